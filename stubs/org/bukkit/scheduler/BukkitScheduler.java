// Stand-in for the Bukkit API (not the real one): each asynchronous task runs on a thread of its own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Thread> tasks = new ArrayList<>();

    /**
     * Returns nothing here; Bukkit returns the BukkitTask.
     */
    public synchronized void runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getName() + " async task");
        thread.setDaemon(true);
        thread.start();
        tasks.removeIf(ended -> !ended.isAlive());
        tasks.add(thread);
    }

    /** Waits until every asynchronous task started so far has ended. */
    public void awaitTasks() throws InterruptedException {
        List<Thread> started;
        synchronized (this) {
            started = new ArrayList<>(tasks);
        }
        for (Thread thread : started) {
            thread.join();
        }
    }
}
