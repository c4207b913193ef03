// Stand-in for org.bukkit.inventory.InventoryHolder of the Bukkit API (1.18).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
