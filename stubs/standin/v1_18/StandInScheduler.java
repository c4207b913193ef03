// Stand-in for the server's scheduler (CraftScheduler on a real server): sync tasks run on the
// caller's thread as the stand-in is told to tick, 20 ticks a second; async tasks start at once on
// threads of their own.
package standin.v1_18;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInScheduler implements BukkitScheduler {
    private final Map<Integer, Task> tasks = new TreeMap<>();
    private final List<Thread> asyncThreads = new ArrayList<>();
    private int nextId = 1;
    private long currentTick;

    private static final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextRun;

        Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }
    }

    private synchronized Task add(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(delay, 0), period);
        tasks.put(task.id, task);
        return task;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1).id;
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period).id;
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, -1);
    }

    @Override
    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    @Override
    public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        Task task = new Task(nextId++, plugin, runnable, currentTick, -1);
        // Each task gets a new thread of its own, whereas CraftScheduler uses a thread pool.
        Thread thread = new Thread(() -> run(task), "Async task #" + task.id);
        asyncThreads.add(thread);
        thread.start();
        return task;
    }

    /** Moves time on by the given number of ticks, running every sync task that falls due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            List<Task> due = new ArrayList<>();
            synchronized (this) {
                currentTick++;
                for (Task task : tasks.values()) {
                    if (task.nextRun <= currentTick) {
                        due.add(task);
                    }
                }
            }
            for (Task task : due) {
                synchronized (this) {
                    if (!tasks.containsKey(task.id)) {
                        continue;
                    }
                    // A period of 0 runs once here, whereas CraftScheduler turns it into 1 and
                    // repeats the task every tick.
                    if (task.period > 0) {
                        task.nextRun += task.period;
                    } else {
                        tasks.remove(task.id);
                    }
                }
                run(task);
            }
        }
    }

    /** Waits until every async task started so far has ended. */
    public void awaitAsync() throws InterruptedException {
        List<Thread> threads;
        synchronized (this) {
            threads = new ArrayList<>(asyncThreads);
        }
        for (Thread thread : threads) {
            thread.join();
        }
    }

    private static void run(Task task) {
        try {
            task.runnable.run();
        } catch (Throwable ex) {
            // This is logged as SEVERE, so StandInServer's errors list keeps it, whereas
            // CraftScheduler logs it as a warning.
            Logger.getLogger(task.plugin.getName()).log(Level.SEVERE, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", ex);
        }
    }
}
