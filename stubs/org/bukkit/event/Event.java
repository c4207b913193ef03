// Stand-in for org.bukkit.event.Event of the Bukkit API (1.18): the base of all events.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
