/*
 * Reacts to Bukkit server events to apply boosters and to sell booster counts through a shop GUI.
 * Joining, respawning and changing worlds call booster_aktualisierung.aktualisieren for the
 * player, and joining also keeps one Booster_Anzahl row per UUID with the current name. Non-zero
 * static fields in main switch on doubled XP, an extra mob per spawner spawn and extra drops.
 * Clicks in the inventory titled shop.GUI_NAME are cancelled and, for three block types, charge
 * the player through shop.buy and add the configured amount to the stored Anzahl.
 */
package booster.de.jakobg.main;

import booster.de.jkobs.commands.shop;
import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.main.booster_aktualisierung;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Listener implements org.bukkit.event.Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        booster_aktualisierung.aktualisieren(e.getPlayer());
        // A known UUID gets its stored name updated; otherwise a new row is inserted, with Anzahl
        // left at the table default of 0.
        if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE UUID='" + e.getPlayer().getUniqueId().toString() + "'")
                > 0) {
            Datenbank.ändern("UPDATE Booster_Anzahl SET Name='" + e.getPlayer().getName() + "' WHERE UUID='" + e.getPlayer().getUniqueId().toString() + "'");
        } else {
            Datenbank.ändern("INSERT INTO `Booster_Anzahl` (`UUID`, `Name`) VALUES ('" + e.getPlayer().getUniqueId() + "', '" + e.getPlayer().getName() + "');");
        }
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        booster_aktualisierung.aktualisieren(e.getPlayer());
    }

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent e) {
        booster_aktualisierung.aktualisieren(e.getPlayer());
    }

    @EventHandler
    public void ongetXP(PlayerExpChangeEvent e) {
        // Any non-zero main.Xp doubles the gained amount, e.g. 7 becomes 14.
        if (main.Xp != 0) {
            e.setAmount(e.getAmount() * 2);
        }
    }

    @EventHandler
    public void onSpawn(SpawnerSpawnEvent e) {
        if (main.Mob != 0) {
            // One more entity of the same type appears at the spawned entity's location, so each
            // spawner spawn yields two mobs.
            e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation(), e.getEntityType());
        }
    }

    @EventHandler
    public void onDeth(EntityDeathEvent e) {
        if (main.Drop != 0) {
            // One extra item of each material in the drop list
            for (ItemStack item : e.getDrops()) {
                // new ItemStack(type) has amount 1 and no meta, so a stack of 3 bones adds a
                // single plain bone, while two separate stacks of one material add two.
                e.getEntity().getLocation().getWorld().dropItem(e.getEntity().getLocation(), new ItemStack(item.getType()));
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        // Only players can buy; clicks by any other HumanEntity are ignored.
        if (!(e.getWhoClicked() instanceof Player)) {
            return;
        }
        Player player = (Player) e.getWhoClicked();
        // The null check skips clicks outside any inventory; cancelling every click in the shop
        // view keeps its items from being taken or moved.
        if (e.getClickedInventory() != null && e.getView().getTitle().equals(shop.GUI_NAME)) {
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            // Only these three block types are handled; clicking any other item is simply
            // cancelled.
            switch (e.getCurrentItem().getType()) {
                case IRON_BLOCK:
                    player.closeInventory();
                    // After a successful purchase the count is read, added to and written back:
                    // stored 4 plus an item1_amount of 10 gives 14. If abfrage returns "" because
                    // the row is missing or the query failed, Integer.valueOf throws
                    // NumberFormatException.
                    if (shop.buy(player, config.item1_price)) {
                        player.sendMessage(config.item1_buy_msg);
                        int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE `UUID`='" + player.getUniqueId() + "'"));
                        Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='" + (config.item1_amount + vorher) + "' WHERE UUID='" + player.getUniqueId().toString() + "'");
                    } else {
                        player.sendMessage(config.shop_no_money);
                    }
                    break;
                case GOLD_BLOCK:
                    player.closeInventory();
                    // Same purchase flow using item2_price, item2_buy_msg and item2_amount.
                    if (shop.buy(player, config.item2_price)) {
                        player.sendMessage(config.item2_buy_msg);
                        int vorherg = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE `UUID`='" + player.getUniqueId() + "'"));
                        Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='" + (config.item2_amount + vorherg) + "' WHERE UUID='" + player.getUniqueId().toString() + "'");
                    } else {
                        player.sendMessage(config.shop_no_money);
                    }
                    break;
                case DIAMOND_BLOCK:
                    player.closeInventory();
                    // Same purchase flow using item3_price, item3_buy_msg and item3_amount.
                    if (shop.buy(player, config.item3_price)) {
                        player.sendMessage(config.item3_buy_msg);
                        int vorherd = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE `UUID`='" + player.getUniqueId() + "'"));
                        Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='" + (config.item3_amount + vorherd) + "' WHERE UUID='" + player.getUniqueId().toString() + "'");
                    } else {
                        player.sendMessage(config.shop_no_money);
                    }
            }
        }
    }
}
