// Stand-in for a Bukkit command, handed to onCommand.
package org.bukkit.command;

public class Command {
}
