// Stand-in for a Bukkit world: only its spawn point.
package org.bukkit;

public class World {
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
