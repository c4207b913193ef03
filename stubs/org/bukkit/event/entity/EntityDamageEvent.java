// Stand-in for org.bukkit.event.entity.EntityDamageEvent of the Bukkit API (1.18).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    public enum DamageCause {
        FALL, ENTITY_ATTACK, LAVA, VOID
    }

    private final DamageCause cause;
    private boolean cancelled;

    /**
     * The damage amount is dropped here, whereas Bukkit keeps it for getDamage.
     */
    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee);
        this.cause = cause;
    }

    public DamageCause getCause() {
        return cause;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
