// Stand-in for org.bukkit.World of the Bukkit API (1.18): only the members that the plug-in calls.
// standin.v1_18.StandInWorld implements it.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    <T extends Entity> T spawn(Location location, Class<T> clazz);

    Entity spawnEntity(Location location, EntityType type);

    Item dropItem(Location location, ItemStack item);
}
