// Stand-in for Xaero's Minimap WaypointVisibilityType.
package xaero.common.minimap.waypoints;

public enum WaypointVisibilityType {
	LOCAL, WORLD_MAP_GLOBAL
}
