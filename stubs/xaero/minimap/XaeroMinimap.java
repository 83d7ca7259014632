// Stand-in for Xaero's Minimap mod instance.
package xaero.minimap;

import xaero.common.settings.ModSettings;

public class XaeroMinimap {
	public static final XaeroMinimap instance = new XaeroMinimap();
	private final ModSettings settings = new ModSettings();

	public ModSettings getSettings() {
		return settings;
	}
}
