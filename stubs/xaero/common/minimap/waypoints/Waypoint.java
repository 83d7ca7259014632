// Stand-in for Xaero's Minimap Waypoint; toString is its line in the waypoints file.
package xaero.common.minimap.waypoints;

public class Waypoint {
	private int x;
	private int y;
	private int z;
	private final String name;
	private String symbol;
	private final int color;
	private int visibilityType;

	public Waypoint(int x, int y, int z, String name, String symbol, int color) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.name = name;
		this.symbol = symbol;
		this.color = color;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public String getName() {
		return name;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setVisibilityType(int visibilityType) {
		this.visibilityType = visibilityType;
	}

	@Override
	public String toString() {
		return "waypoint:%s:%s:%d:%d:%d:%d:%s".formatted(name, symbol, x, y, z, color, WaypointVisibilityType.values()[visibilityType]);
	}
}
