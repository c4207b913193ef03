// Stand-in for org.bukkit.inventory.PlayerInventory of the Bukkit API (1.18).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);
}
