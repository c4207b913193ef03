// Stand-in for net.craftersland.data.bridge.api.events.SyncCompleteEvent of MysqlPlayerDataBridge:
// fired once a joined player's data is synchronised.
package net.craftersland.data.bridge.api.events;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SyncCompleteEvent extends Event {
    private final Player player;

    public SyncCompleteEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
