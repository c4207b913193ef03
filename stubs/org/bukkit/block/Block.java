// Stand-in for org.bukkit.block.Block of the Bukkit API (1.18): only the members that the plug-in
// calls. standin.v1_18.StandInBlock implements it.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public interface Block {
    World getWorld();

    Location getLocation();

    Material getType();

    void setType(Material type);

    Collection<ItemStack> getDrops();
}
