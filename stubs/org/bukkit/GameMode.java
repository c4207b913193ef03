// Stand-in for org.bukkit.GameMode of the Bukkit API (1.18).
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR
}
