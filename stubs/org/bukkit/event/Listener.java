// Stand-in for org.bukkit.event.Listener of the Bukkit API (1.18).
package org.bukkit.event;

public interface Listener {
}
