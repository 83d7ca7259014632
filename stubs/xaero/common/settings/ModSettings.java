// Stand-in for Xaero's Minimap settings.
package xaero.common.settings;

import java.io.IOException;
import java.nio.file.Files;

import xaero.common.XaeroMinimapSession;

public class ModSettings {
	public static final String[] ENCHANT_COLORS = "0123456789abcdef".split("");

	public void saveWaypoints(XaeroMinimapSession world) throws IOException {
		Files.write(world.file(), world.getList().stream().map(Object::toString).toList());
	}
}
