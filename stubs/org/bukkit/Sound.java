// Stand-in for org.bukkit.Sound of the Bukkit API (1.18): the sound the plug-in's config names by
// default and a few others to choose from.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_NOTE_BLOCK_PLING, ENTITY_FIREWORK_ROCKET_LAUNCH
}
