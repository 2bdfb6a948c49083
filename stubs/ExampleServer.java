// Example server: does a Bukkit server's part for trying the plugin by hand (see README.md).
import java.io.*;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			if(w.length < 2)
				continue;
			// Any first word other than console joins that name as a player if not yet online,
			// whereas a Bukkit server adds players only when they connect.
			CommandSender s = w[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.join(w[0]);
			try {
				if(w[1].equals("tp"))
					((Player) s).teleport(new Location(null, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
				else if(w[1].equals("quit"))
					Bukkit.quit((Player) s);
				else if(w[1].startsWith("/") && ((Map<?, ?>) yml.get("commands")).containsKey(w[1].substring(1)))
					plugin.onCommand(s, new Command(), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
				else
					s.sendMessage("Unknown command.");
			} catch(RuntimeException e) {
				System.out.println("Unknown action: " + line);
			}
			Bukkit.getScheduler().tick();
			for(Player p : Bukkit.getOnlinePlayers())
				System.out.println(p.getName() + "'s compass points at " + p.getCompassTarget());
		}
		plugin.onDisable();
	}
}
