// Stand-in for org.bukkit.plugin.PluginManager of the Bukkit API (1.18): only the members that the
// plug-in and the stand-in server call. standin.v1_18.StandInServer implements it.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
    Plugin getPlugin(String name);

    boolean isPluginEnabled(String name);

    void callEvent(Event event);

    void registerEvents(Listener listener, Plugin plugin);
}
