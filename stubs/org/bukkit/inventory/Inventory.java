// Stand-in for org.bukkit.inventory.Inventory of the Bukkit API (1.18): only the members that the
// plug-in and the stand-in server call.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
