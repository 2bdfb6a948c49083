// Stand-in for the Bukkit server (a host not rebuilt here): a world, its players, a scheduler, a console.
package org.bukkit;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final World world = new World();
	static BukkitScheduler scheduler = new BukkitScheduler();

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}
	public static CommandSender getConsoleSender() {
		return new CommandSender("CONSOLE");
	}
	// Host actions: a player joins at spawn unless online, or leaves; reset empties the server.
	public static Player join(String name) {
		return players.computeIfAbsent(name.toLowerCase(), k -> new Player(name, world));
	}
	public static void quit(Player p) {
		players.remove(p.getName().toLowerCase());
	}
	public static void reset() {
		players.clear();
		scheduler = new BukkitScheduler();
	}
}
