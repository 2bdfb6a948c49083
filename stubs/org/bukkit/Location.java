// Stand-in for a Bukkit location: a point in a world.
package org.bukkit;

public class Location {
	final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	public double getX() {
		return x;
	}
	public double getY() {
		return y;
	}
	public double getZ() {
		return z;
	}
	public String toString() {
		return x + " " + y + " " + z;
	}
}
