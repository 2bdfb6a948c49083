// Stand-in for the Bukkit scheduler: keeps repeating tasks and runs those due at each server tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	final List<Runnable> tasks = new ArrayList<>();
	long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long start = tick + delay;
		tasks.add(() -> {
			if(tick >= start && (tick - start) % period == 0)
				task.run();
		});
		return tasks.size();
	}
	public void tick() {
		tick++;
		tasks.forEach(Runnable::run);
	}
}
