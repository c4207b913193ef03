// Stand-in for org.bukkit.event.Cancellable of the Bukkit API (1.18).
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
