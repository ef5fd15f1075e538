// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor();
    private final List<Future<?>> tasks = new ArrayList<>();

    public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(ticks.scheduleAtFixedRate(() -> {
            synchronized (this) {
                task.run();
            }
        }, Math.max(delay, 1) * 50, Math.max(period, 1) * 50, TimeUnit.MILLISECONDS));
        return tasks.size();
    }

    public synchronized void cancelTask(int id) {
        // An id this stub never returned throws; Bukkit's cancelTask ignores unknown ids.
        tasks.get(id - 1).cancel(false);
    }

    public void stop() {
        ticks.shutdownNow();
    }
}
