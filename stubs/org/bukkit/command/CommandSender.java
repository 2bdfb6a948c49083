// Stand-in for a Bukkit command sender: prints what it is sent, with its name.
package org.bukkit.command;

public class CommandSender {
	final String name;

	public CommandSender(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public void sendMessage(String[] messages) {
		for(String m : messages)
			sendMessage(m);
	}
}
