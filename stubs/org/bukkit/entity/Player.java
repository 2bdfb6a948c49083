// Stand-in for a Bukkit player: a command sender with a place in a world and a compass target.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	final World world;
	Location location, compassTarget;

	public Player(String name, World world) {
		super(name);
		this.world = world;
		location = compassTarget = world.getSpawnLocation();
	}
	public World getWorld() {
		return world;
	}
	public Location getLocation() {
		return location;
	}
	public void teleport(Location location) {
		this.location = location;
	}
	public Location getCompassTarget() {
		return compassTarget;
	}
	public void setCompassTarget(Location target) {
		compassTarget = target;
	}
}
