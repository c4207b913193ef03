// Stand-in for org.bukkit.inventory.meta.ItemMeta of the Bukkit API (1.18).
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    void setLore(List<String> lore);
}
