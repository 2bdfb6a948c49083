package mbs.compass_navigation;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.*;

public class CompassNavigationTest {
	final File data = new File("plugins/MBS/CommpassNavigation.CN");
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final CommandSender console = Bukkit.getConsoleSender();
	CompassNavigation plugin;
	Player alice, bob;

	@Before
	public void start() {
		data.delete();
		// The stub CommandSender prints messages to System.out, so redirecting it into out lets
		// tests assert on what players and the console were told.
		System.setOut(new PrintStream(out, true));
		restart();
	}
	@After
	public void stop() {
		Bukkit.reset();
		data.delete();
	}
	// A restart: a new server and plugin; alice and bob join again.
	void restart() {
		Bukkit.reset();
		plugin = new CompassNavigation();
		plugin.onEnable();
		alice = Bukkit.join("Alice");
		bob = Bukkit.join("Bob");
	}
	void nav(CommandSender sender, String... args) {
		plugin.onCommand(sender, new Command(), "nav", args);
		Bukkit.getScheduler().tick();
	}
	void move(Player p, double x, double y, double z) {
		p.teleport(new Location(p.getWorld(), x, y, z));
		Bukkit.getScheduler().tick();
	}
	/**
	 * Compares against the stub Location's "x y z" text, so a target given as 10 is expected as
	 * "10.0".
	 */
	void points(Player p, String target) {
		assertEquals(target, p.getCompassTarget().toString());
	}

	@Test
	public void coordinates() {
		nav(alice, "10", "64", "-5");
		points(alice, "10.0 64.0 -5.0");
		assertEquals(-5, YamlConfiguration.loadConfiguration(data).getInt("alice.z"));
	}
	@Test
	public void coordinatesForAnotherPlayer() {
		nav(console, "1", "2", "3", "BOB");
		points(bob, "1.0 2.0 3.0");
	}
	@Test
	public void followsAPlayerUntilTheyLeave() {
		nav(alice, "bob");
		move(bob, 7, 70, 8);
		points(alice, "7.0 70.0 8.0");
		Bukkit.quit(bob);
		// Bob moves after quitting; alice's compass must stay at his last position, 7 70 8.
		move(bob, 1, 1, 1);
		points(alice, "7.0 70.0 8.0");
	}
	@Test
	public void anotherPlayerFollowsAPlayer() {
		move(alice, 3, 4, 5);
		nav(console, "alice", "bob");
		points(bob, "3.0 4.0 5.0");
		nav(console, "carol", "alice");
		assertTrue(out.toString().contains("carol님을 찾을 수 없습니다."));
	}
	@Test
	public void reset() {
		nav(alice, "10", "64", "-5");
		nav(alice, "reset");
		points(alice, "0.0 64.0 0.0");
		restart();
		// Ticks once so any task the restarted plugin scheduled has run before its config and
		// alice's target are checked.
		Bukkit.getScheduler().tick();
		assertFalse(plugin.getConfig().contains("alice"));
		points(alice, "0.0 64.0 0.0");
	}
	@Test
	public void resetAnotherPlayer() {
		nav(bob, "1", "2", "3");
		nav(console, "reset", "Bob");
		assertTrue(out.toString().contains("[Bob] §r[§4Commpass§1Navigation] §r목표가 초기화 되었습니다."));
		points(bob, "0.0 64.0 0.0");
		restart();
		assertFalse(plugin.getConfig().contains("bob"));
	}
	@Test
	public void help() {
		// Covers no arguments, five arguments and a non-numeric coordinate; each must print help
		// and save nothing for alice.
		for(String[] args : new String[][] {{}, {"1", "2", "3", "4", "5"}, {"1", "x", "3"}}) {
			out.reset();
			nav(alice, args);
			assertTrue(out.toString().contains("도움말"));
		}
		assertFalse(plugin.getConfig().contains("alice"));
	}
	@Test
	public void targetsAreReadBackAtRestart() {
		nav(alice, "10", "64", "-5");
		nav(bob, "alice");
		// Both alice's fixed target and bob following alice must be read back from the data file,
		// so moving alice to 2 3 4 moves only bob's compass.
		restart();
		move(alice, 2, 3, 4);
		points(alice, "10.0 64.0 -5.0");
		points(bob, "2.0 3.0 4.0");
	}
}
