// Stand-in for org.bukkit.inventory.InventoryView of the Bukkit API (1.18, an abstract class there):
// the window a player has open, with its top inventory and the player's own below.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();
}
