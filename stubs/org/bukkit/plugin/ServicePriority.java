// Stand-in for org.bukkit.plugin.ServicePriority of the Bukkit API (1.18).
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
