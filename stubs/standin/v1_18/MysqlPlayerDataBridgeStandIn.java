// Stand-in for the MysqlPlayerDataBridge plug-in: it has no player data to synchronise here, and
// fires SyncCompleteEvent one tick after each join, as the plug-in does once a sync ends.
package standin.v1_18;

import net.craftersland.data.bridge.api.events.SyncCompleteEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MysqlPlayerDataBridgeStandIn extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        getServer().getScheduler().runTask(this, () -> getServer().getPluginManager().callEvent(new SyncCompleteEvent(event.getPlayer())));
    }
}
