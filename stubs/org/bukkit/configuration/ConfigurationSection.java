// Stand-in for org.bukkit.configuration.ConfigurationSection of the Bukkit API (1.18).
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);
}
