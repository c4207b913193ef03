/*
 * When the data-bridge plugin reports a player's sync as complete, refreshes that player's booster
 * state through booster_aktualisierung.aktualisieren.
 */
package booster.de.jkobs.main;

import net.craftersland.data.bridge.api.events.SyncCompleteEvent;

import org.bukkit.event.EventHandler;

public class Listener_MPDB implements org.bukkit.event.Listener {

    @EventHandler
    public static void syncComplete(final SyncCompleteEvent event) {
        booster_aktualisierung.aktualisieren(event.getPlayer());

    }

}
