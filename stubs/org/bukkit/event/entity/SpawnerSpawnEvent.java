// Stand-in for org.bukkit.event.entity.SpawnerSpawnEvent of the Bukkit API (1.18): a mob spawner
// spawns a mob.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class SpawnerSpawnEvent extends EntityEvent implements Cancellable {
    private boolean canceled;

    public SpawnerSpawnEvent(Entity spawnee) {
        super(spawnee);
    }

    @Override
    public boolean isCancelled() {
        return canceled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.canceled = cancel;
    }
}
