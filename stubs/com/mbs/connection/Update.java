// Stand-in for the MBS connection's plugin registry: says on the console which plugin registered.
package com.mbs.connection;

import org.bukkit.Bukkit;

public class Update {
	public static void registerPlugin(String name, String version) {
		Bukkit.getConsoleSender().sendMessage("[MBS] " + name + " " + version + " registered");
	}
}
