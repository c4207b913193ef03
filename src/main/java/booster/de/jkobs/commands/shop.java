/*
 * Builds one 27-slot chest inventory and keeps it for reuse, opens it for players, and charges
 * prices through the economy held in main.eco. createInv must run after GUI_NAME and the config
 * values are set and before any call to shop, because shop_inv stays null until createInv assigns
 * it. Every player who opens the shop sees the same shared inventory.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class shop {

    /**
     * Read only when createInv runs, so a later change does not retitle the existing inventory.
     */
    public static String GUI_NAME;
    public static Inventory shop_inv;

    public static void createInv() {
        Inventory inventory = Bukkit.createInventory(null, 27, GUI_NAME);
        //Erstelle im GUI Items bzw. den inhalt vom GUI
        if (config.filltiem_enable) {
            ItemStack fillitem = config.fillItem(config.filltiem_material);
            ItemMeta metafill = fillitem.getItemMeta();
            // A single-space name hides the filler's default item name in the tooltip.
            metafill.setDisplayName(" ");
            fillitem.setItemMeta(metafill);
            for (int i = 0; i < 27; i++) {
                inventory.setItem(i, fillitem);
            }
        }
        ItemStack Iron = new ItemStack(config.item1_material);

        ItemMeta meta = Iron.getItemMeta();
        meta.setDisplayName(config.item1_name);
        meta.setLore(config.item1_lore);
        Iron.setItemMeta(meta);
        // In a 9-wide grid, slots 10, 13 and 16 are the second, fifth and eighth cells of the
        // middle row.
        inventory.setItem(10, Iron);

        ItemStack Gold = new ItemStack(config.item2_material);

        meta = Gold.getItemMeta();
        meta.setDisplayName(config.item2_name);
        meta.setLore(config.item2_lore);
        Gold.setItemMeta(meta);
        inventory.setItem(13, Gold);

        ItemStack Diamond = new ItemStack(config.item3_material);

        meta = Diamond.getItemMeta();
        meta.setDisplayName(config.item3_name);
        meta.setLore(config.item3_lore);
        Diamond.setItemMeta(meta);
        inventory.setItem(16, Diamond);

        shop_inv = inventory;
    }

    public static void shop(Player p) {
        p.openInventory(shop_inv);
    }

    /**
     * Returns true only after a withdrawal. With no economy it sends a message and returns false;
     * if the balance is too low it returns false silently, e.g. balance 50.0 and preis 100.0
     * withdraws nothing.
     */
    public static boolean buy(Player p, Double preis) {
        if (main.eco == null) {
            p.sendMessage(config.Prefix + "§4Vault nicht eingerichtet!");
            return false;
        }
        if (main.eco.getBalance(p) < preis) {
            return false;
        } else {
            main.eco.withdrawPlayer(p, preis);
            return true;
        }
    }

}
