// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Integer, Runnable> tasks = new HashMap<>();
    private final Map<Integer, long[]> nextAndPeriod = new HashMap<>();
    private long ticks;
    private int lastId;

    public synchronized int scheduleAsyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, task);
        nextAndPeriod.put(lastId, new long[] {ticks + Math.max(delay, 1), Math.max(period, 1)});
        return lastId;
    }

    public synchronized void cancelTask(int id) {
        tasks.remove(id);
    }

    public synchronized void tick() {
        ticks++;
        for (int id : new ArrayList<>(tasks.keySet())) {
            long[] time = nextAndPeriod.get(id);
            if (time[0] <= ticks && tasks.containsKey(id)) {
                time[0] += time[1];
                tasks.get(id).run();
            }
        }
    }
}
