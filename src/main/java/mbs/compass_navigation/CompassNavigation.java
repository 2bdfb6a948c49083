/*
 * Lets players steer compasses toward fixed coordinates or toward another online player, storing
 * each choice in a YAML file keyed by lowercased player name. The /nav command writes x, y, z,
 * isPlayer and player under that key and saves the file at once. A repeating task started in
 * onEnable reads the same entries each tick and re-aims every online player's compass. The config
 * must be loaded before that task runs.
 */
package mbs.compass_navigation;

import com.mbs.connection.Update;
import com.mbs.utils.MBSPath;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CompassNavigation extends JavaPlugin{
	/**
	 * Shared by the tick task and onCommand; holds one section per lowercased player name.
	 */
	FileConfiguration config;
	File configFile;
	/**
	 * Overrides JavaPlugin's getConfig, so every read and write here uses the file loaded in
	 * onEnable.
	 */
	public FileConfiguration getConfig() {
		return config;
	}
	/**
	 * IO failures are only printed, so in-memory changes stay active even if the file is not
	 * written.
	 */
	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onEnable() {
		// configFile is assigned in the same expression so saveConfig writes back to the file that
		// was read.
		config = YamlConfiguration.loadConfiguration(configFile = MBSPath.dataPath("CommpassNavigation.CN"));
		
		super.onEnable();
		// If the Update class cannot be linked, System.exit stops the whole server process, not
		// just this plugin.
		try {
			Update.registerPlugin("CompassNavigation", "1.1");
		}
		catch(NoClassDefFoundError e) {
			Bukkit.getConsoleSender().sendMessage("[알림] MBS 커넥션이 없습니다.");
			Bukkit.getConsoleSender().sendMessage("[알림] 서버를 종료합니다.");
			System.exit(0);
		}
		
		// Every tick, point each configured player's compass at its stored coordinates or tracked player
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, ()->{
			// No world is stored, so fixed coordinates are applied in whatever world the viewer is
			// currently in.
			for(Player p : Bukkit.getOnlinePlayers()) {
				String name = p.getName().toLowerCase();
				if(getConfig().contains(name)) {
					if(!getConfig().getBoolean(name+".isPlayer"))
						p.setCompassTarget(
								new Location(
										p.getWorld(),
										getConfig().getInt(name+".x"),
										getConfig().getInt(name+".y"),
										getConfig().getInt(name+".z")
										)
								);
					else {
						// While the tracked player is offline, the compass keeps its last target.
						if(Bukkit.getPlayer(getConfig().getString(name+".player")) != null) {
							p.setCompassTarget(
									Bukkit.getPlayer(getConfig().getString(name+".player")).getLocation()
									);
						}
					}
				}
			}
		}, 1,1);
		
	}
	
	@Override
	public void onDisable() {
		
		super.onDisable();
	}

	private void help(CommandSender sender) {
		sender.sendMessage(new String[] {
				"§r[§4Commpass§1Navigation] §r도움말 - nav-support@mail.example",
				"/nav <x> <y> <y> [목표] - 자신 혹은 [대상]의 나침반 목표를 <x> <y> <z> 로 설정합니다.",
				"/nav <목표> [대상] - 자신 혹은 [대상]의 나침반 목표를 <목표> 으로 설정합니다.",
				"/nav reset [대상] - 자신 혹은 [대상]의 나침반 목표를 초기화합니다."
				});
	}
	private final String title = "§r[§4Commpass§1Navigation] §r";
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		int x=0,y=0,z=0;
		// Lowercased so keys match the tick task's lookup whatever case the sender's name has.
		String name = sender.getName().toLowerCase();
		// Any exception, such as NumberFormatException from "/nav a 64 0", falls to the catch and
		// shows help.
		try {
			// Argument count picks the form: 3 sets own coordinates, 4 sets another's coordinates,
			// 2 resets or tracks for another, 1 resets or tracks for self.
			switch(args.length) {
				default:
					help(sender);
					break;
				case 3:
					x = Integer.parseInt(args[0]);
					y = Integer.parseInt(args[1]);
					z = Integer.parseInt(args[2]);
					getConfig().set(name+".x", x);
					getConfig().set(name+".y", y);
					getConfig().set(name+".z", z);
					getConfig().set(name+".isPlayer", false);
					// isPlayer false makes the tick task use x/y/z and ignore player.
					getConfig().set(name+".player","");
					sender.sendMessage(title+"목표를 ["+x+"/"+y+"/"+z+"] 좌표로 설정되었습니다.");
					saveConfig();
					break;
				case 4:
					x = Integer.parseInt(args[0]);
					y = Integer.parseInt(args[1]);
					z = Integer.parseInt(args[2]);
					getConfig().set(args[3].toLowerCase()+".x", x);
					getConfig().set(args[3].toLowerCase()+".y", y);
					getConfig().set(args[3].toLowerCase()+".z", z);
					getConfig().set(args[3].toLowerCase()+".isPlayer", false);
					getConfig().set(args[3].toLowerCase()+".player","");
					
					
					sender.sendMessage(title+args[3]+"의 목표를 ["+x+"/"+y+"/"+z+"] 좌표로 설정되었습니다.");
					// The entry is written even if the named player never joined; "/nav 10 64 -5
					// Steve" stores under "steve".
					if(Bukkit.getPlayer(args[3]) != null) Bukkit.getPlayer(args[3]).sendMessage(title+"목표가 ["+x+"/"+y+"/"+z+"] 좌표로 설정되었습니다.");
					saveConfig();
					break;
				case 2:
					if(args[0].equals("reset")) {
						// Only entries holding isPlayer are removed; setting the key to null
						// deletes the whole section.
						if(getConfig().contains(args[1].toLowerCase()+".isPlayer")) {
							getConfig().set(args[1].toLowerCase(), null);
							Player pc = null;
							if(
									(
									pc = Bukkit.getPlayer(args[1])
									)
									!= null
								) {
								pc.sendMessage(title+"목표가 초기화 되었습니다.");
								// Once the entry is gone the tick task stops updating this
								// compass, so it is pointed back to world spawn.
								pc.setCompassTarget(
										pc.getWorld().getSpawnLocation()
										);
							}
						}
						saveConfig();
						break;
					}
					// args[0] is the player to follow and args[1] the player whose compass follows
					// them.
					if(Bukkit.getPlayer(args[0]) != null) {
						Player pc = Bukkit.getPlayer(args[0]);
						Location loc = pc.getLocation();
						// This position is recorded, but with isPlayer true the tick task follows
						// the live location instead.
						getConfig().set(args[1].toLowerCase()+".x", loc.getX());
						getConfig().set(args[1].toLowerCase()+".y", loc.getY());
						getConfig().set(args[1].toLowerCase()+".z", loc.getZ());
						getConfig().set(args[1].toLowerCase()+".isPlayer", true);
						getConfig().set(args[1].toLowerCase()+".player",pc.getName().toLowerCase());
						
						sender.sendMessage(title+args[1]+"의 목표를 "+args[0]+"으로 설정했습니다.");
						if(Bukkit.getPlayer(args[1]) != null) Bukkit.getPlayer(args[1]).sendMessage(title+"목표가 "+args[0]+"님으로 설정되었습니다.");
						saveConfig();
					} else {
						sender.sendMessage(title+args[0]+"님을 찾을 수 없습니다.");
					}
					break;
				case 1:
					if(args[0].equals("reset")) {
						getConfig().set(name, null);
						saveConfig();
						sender.sendMessage(title+"목표가 초기화 되었습니다.");
						if(sender instanceof Player) {
							((Player) sender).setCompassTarget(
									((Player) sender).getWorld().getSpawnLocation()
									);
						}
						break;
					}
					// If the named player is not online, nothing is stored and no message is sent.
					if(Bukkit.getPlayer(args[0]) != null) {
						Player pc = Bukkit.getPlayer(args[0]);
						Location loc = pc.getLocation();
						getConfig().set(name+".x", loc.getX());
						getConfig().set(name+".y", loc.getY());
						getConfig().set(name+".z", loc.getZ());
						getConfig().set(name+".isPlayer", true);
						getConfig().set(name+".player",pc.getName().toLowerCase());
						
						sender.sendMessage(title+"목표를 "+args[0]+"님으로 설정했습니다.");
						saveConfig();
					}
					break;
			}
		}catch(Exception e) {
			help(sender);
		}
		
		return super.onCommand(sender, command, label, args);
	}
}
