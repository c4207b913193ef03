// Stand-in for org.bukkit.entity.Entity of the Bukkit API (1.18): only the members that the plug-in
// calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    EntityType getType();

    Location getLocation();

    World getWorld();
}
