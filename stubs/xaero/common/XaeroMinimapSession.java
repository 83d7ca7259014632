// Stand-in for Xaero's Minimap session: its own waypoints manager, world and set.
package xaero.common;

import java.nio.file.Path;
import java.util.List;

import xaero.common.minimap.waypoints.Waypoint;

public record XaeroMinimapSession(Path file, List<Waypoint> getList) {
	public XaeroMinimapSession getWaypointsManager() {
		return this;
	}

	public XaeroMinimapSession getWaypoints() {
		return this;
	}

	public XaeroMinimapSession getCurrentWorld() {
		return this;
	}
}
