/*
 * Stops every non-player entity except piglins, foxes and villagers from picking up items. The
 * types are compared by name, so the class refers to no enum constants that a server version may
 * lack.
 */
package booster.de.jkobs.main;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;

public class Listener_12 implements org.bukkit.event.Listener {

    @EventHandler
    public void onItemPickUp (EntityPickupItemEvent e){

        if(e.getEntity().getType() != EntityType.PLAYER){
            if(e.getEntityType().toString().equals("PIGLIN") | e.getEntityType().toString().equals("FOX") | e.getEntityType().toString().equals("VILLAGER")){

                return;
            }
            e.setCancelled(true);
        }
    }
}
