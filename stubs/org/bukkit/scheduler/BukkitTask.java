// Stand-in for org.bukkit.scheduler.BukkitTask of the Bukkit API (1.18).
package org.bukkit.scheduler;

public interface BukkitTask {
}
