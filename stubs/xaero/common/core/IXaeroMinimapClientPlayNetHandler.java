// Stand-in for Xaero's Minimap interface on the network handler.
package xaero.common.core;

import xaero.common.XaeroMinimapSession;

public interface IXaeroMinimapClientPlayNetHandler {
	XaeroMinimapSession getXaero_minimapSession();
}
