// Stand-in for org.bukkit.event.player.PlayerRespawnEvent of the Bukkit API (1.18).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
    public PlayerRespawnEvent(Player player) {
        super(player);
    }
}
