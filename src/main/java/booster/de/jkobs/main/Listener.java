/*
 * Bukkit event handlers that apply the server-wide booster stages held in main's static fields
 * (Break, Fly, Xp, Mob, Drop) to gameplay and run the booster shop menu. On join, respawn and
 * world change they call booster_aktualisierung.aktualisieren for the player. On join they also
 * store the player's current name in MySQL or the YAML store and announce active boosters. The XP,
 * spawner, death and ore-break handlers multiply their results by a count read from config: it is
 * chosen by stage when config.Stufenbooster is on and taken from a single noStage value otherwise,
 * and per-world blacklists turn each boost off. Clicks in the shop GUI charge the player through
 * shop.buy and grant boosters through addBooster.addsys.
 */
package booster.de.jkobs.main;

import booster.de.jkobs.commands.addBooster;
import booster.de.jkobs.commands.shop;
import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class Listener implements org.bukkit.event.Listener {

    /**
     * Entity type names, compared against EntityType.toString(), whose death drops are never
     * duplicated by the drop booster. Keeping them as strings means the list refers to no enum
     * constants that a given server version may lack.
     */
    ArrayList<String> blockedEntitys = new ArrayList<>(Arrays.asList("DONKEY","PIGLIN","FOX","LLAMA","LLAMA_SPIT","MULE"));

    /**
     * Escapes a value for use inside a single-quoted SQL literal. Each backslash is doubled first,
     * then each single quote is doubled, so a'b becomes a''b.
     */
    private static String sqlText(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Refreshes the joining player's booster state, keeps the stored name in step with the UUID,
     * and tells the player which boosters are running.
     */
    @EventHandler
    public void onJoin (PlayerJoinEvent e){
        booster_aktualisierung.aktualisieren(e.getPlayer());

        //Name synchronisieren
        if(config.MysqlEnable) {
            // With MySQL, an existing row for the UUID gets its Name updated; otherwise a new row
            // is inserted with only UUID and Name set here. BINARY makes the UUID comparison
            // byte-exact, so letter case matters.
            if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='" + e.getPlayer().getUniqueId().toString() + "'") > 0) {
                Datenbank.ändern("UPDATE Booster_Anzahl SET Name='" + sqlText(e.getPlayer().getName()) + "' WHERE BINARY UUID='" + e.getPlayer().getUniqueId().toString() + "'");
            } else {
                Datenbank.ändern("INSERT INTO `Booster_Anzahl` (`UUID`, `Name`) VALUES ('" + e.getPlayer().getUniqueId() + "', '" + sqlText(e.getPlayer().getName()) + "');");
            }
        }else{
            // Without MySQL the YAML store records the name instead.
            YAMLDatabase.setName(e.getPlayer());
        }



        //Aktive Booster melden

        if(config.Stufenbooster) {

            // In stage mode a booster counts as active for any non-zero stage, while the else
            // branch below announces only values above zero.
            if (main.Break != 0) {
                e.getPlayer().sendMessage(config.Join_break);
            }
            if (main.Fly != 0) {
                e.getPlayer().sendMessage(config.Join_fly);
            }
            if (main.Xp != 0) {
                e.getPlayer().sendMessage(config.Join_xp);
            }
            if (main.Mob != 0) {
                e.getPlayer().sendMessage(config.Join_mob);
            }
            if (main.Drop != 0) {
                e.getPlayer().sendMessage(config.Join_drop);
            }
        }else{//Alle BOOSTER sind auf nichtstufen modus, daher bei > 0
            if (main.Break > 0) {
                e.getPlayer().sendMessage(config.Join_break);
            }
            if (main.Fly > 0) {
                e.getPlayer().sendMessage(config.Join_fly);
            }
            if (main.Xp > 0) {
                e.getPlayer().sendMessage(config.Join_xp);
            }
            if (main.Mob > 0) {
                e.getPlayer().sendMessage(config.Join_mob);
            }
            if (main.Drop > 0) {
                e.getPlayer().sendMessage(config.Join_drop);
            }

        }



            //Update nachricht senden
            if(config.UpdateMsg){
                if(main.Updates){
                // The | operators evaluate every permission check, but the result is the same as
                // with ||. The notice reaches admins, holders of booster.* or booster.updates, and
                // operators, and only when UpdateMsg is enabled and main.Updates is set.
                if(e.getPlayer().hasPermission("booster.admin")| e.getPlayer().hasPermission("booster.*")|e.getPlayer().isOp()| e.getPlayer().hasPermission("booster.updates")){
                e.getPlayer().sendMessage("§8[§4Booster§8] §cEs sind Updates vorhanden!\n§6https://www.spigotmc.org/resources/booster-spigot-bungee-cord-faehig-mit-mysql.88889/");
            }}

        }
    }

    /**
     * A respawned player gets the same refresh as on join.
     */
    @EventHandler
    public void onRespawn (PlayerRespawnEvent e){
        booster_aktualisierung.aktualisieren(e.getPlayer());
    }


    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent e){
        // The refresh is scheduled on the main thread two server ticks later, so it runs after
        // this world-change handler has returned rather than inside it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                booster_aktualisierung.aktualisieren(e.getPlayer());
            }
        },2);


    }






    /**
     * Multiplies collected experience by count + 1, so count is the number of extra copies: with
     * StufeXpStage2 = 1 at stage 2, an amount of 7 becomes 14. A stage outside 1 to 3 leaves count
     * at 0 and the factor at 1. Worlds named in XP_Blacklist are never boosted.
     */
    @EventHandler
    public void ongetXP (PlayerExpChangeEvent e){
        if(config.Stufenbooster){


            int anzahl = 0;
            switch(main.Xp){
                case 1:
                    anzahl = config.StufeXpStage1;
                    break;
                case 2:
                    anzahl = config.StufeXpStage2;
                    break;
                case 3:
                    anzahl = config.StufeXpStage3;
                    break;
                default:
                    break;
            }

            if(main.Xp != 0) {
                if (!config.XP_Blacklist.contains(e.getPlayer().getLocation().getWorld().getName())) {
                    e.setAmount(e.getAmount() * (anzahl + 1));
                }
            }
        }else{

            // Without stages, only a positive Xp value boosts, and it uses the single
            // StufeXpnoStage count.
            if(main.Xp > 0) {
                if (!config.XP_Blacklist.contains(e.getPlayer().getLocation().getWorld().getName())) {
                    e.setAmount(e.getAmount() * (config.StufeXpnoStage + 1));
                }
            }

        }
    }
    /**
     * The spawner's own mob still appears, and this adds count more entities of the same type at
     * its location, so StufeMobStage1 = 2 yields three mobs per spawn. A stage outside 1 to 3 adds
     * none.
     */
    @EventHandler
    public void onSpawn (SpawnerSpawnEvent e){
        if(config.Stufenbooster){

            if(main.Mob != 0) {
                if (!config.Mob_Blacklist.contains(e.getEntity().getLocation().getWorld().getName())) {
                    int anzahl = 0;
                    switch (main.Mob) {
                        case 1:
                            anzahl = config.StufeMobStage1;
                            break;
                        case 2:
                            anzahl = config.StufeMobStage2;
                            break;
                        case 3:
                            anzahl = config.StufeMobStage3;
                            break;
                        default:
                            break;
                    }

                    for (int i = 0; i < anzahl; i++) {
                        e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation(), e.getEntityType());
                    }


                }
            }
        }else{

            if(main.Mob > 0) {

                if(!config.Mob_Blacklist.contains(e.getEntity().getLocation().getWorld().getName())) {

                    // In non-stage mode the count comes from StufeMobnoStage, and Mob must be
                    // above zero.
                    for (int i = 0; i < config.StufeMobnoStage; i++) {
                        e.getEntity().getLocation().getWorld().spawnEntity(e.getEntity().getLocation(), e.getEntityType());
                    }
                }
            }

        }
    }
    /**
     * Stops use of experience bottles while the XP booster is positive and DisableXPBottles is
     * set. The player is sent xpBottleDeny and the interaction is cancelled.
     */
    @EventHandler
    public void onInteract (PlayerInteractEvent e){
        if(e.getItem() == null)return;

        // The bottle material is looked up by name because older servers call it EXP_BOTTLE.
        // Material.valueOf throws IllegalArgumentException if the chosen name is absent, so
        // main.alteItems must match the running server.
        if(e.getItem().getType() != Material.valueOf(main.alteItems?"EXP_BOTTLE":"EXPERIENCE_BOTTLE"))return;


        if(main.Xp > 0 && config.DisableXPBottles){
            //IS ITEM XP Bottle


            e.getPlayer().sendMessage(config.xpBottleDeny);
            e.setCancelled(true);

        }

    }

    /**
     * Duplicates a dying entity's drops: each item in getDrops() is dropped count more times next
     * to the normal drops, so count 2 gives three of each. Armor stands and chest minecarts are
     * skipped at once.
     */
    @EventHandler
    public void onDeth (EntityDeathEvent e){
        if(e.getEntityType() == EntityType.ARMOR_STAND | e.getEntityType() == EntityType.MINECART_CHEST){
            return;
        }

        if(main.Drop != 0) {
            if(!config.Drop_Blacklist.contains(e.getEntity().getLocation().getWorld().getName())) {

                int anzahl = 0;
                // The count uses the same stage table as block drops. Unlike XP and mobs, Drop
                // only has to be non-zero here, even in non-stage mode.
                if(config.Stufenbooster) {


                    switch (main.Drop) {
                        case 1:
                            anzahl = config.StufeDropStage1;
                            break;
                        case 2:
                            anzahl = config.StufeDropStage2;
                            break;
                        case 3:
                            anzahl = config.StufeDropStage3;
                            break;
                        default:
                            break;
                    }
                }else{
                    anzahl = config.StufeDropnoStage;
                }

                // Entities able to pick up items get no extra drops at all.
                if (e.getEntity().getCanPickupItems()) return;

                for (int o = 0; o < anzahl; o++) {


                    //Withter drops
                    if (e.getEntityType() == EntityType.WITHER && !config.Witherdrop_Drop) return;

                    // Player deaths and types in blockedEntitys are skipped, and saddles are never
                    // copied. The outer loop still runs count times for them but drops nothing.
                    if (e.getEntityType() != EntityType.PLAYER) {
                        if (!blockedEntitys.contains(e.getEntityType().toString())) {


                            for (ItemStack item : e.getDrops()) {
                                if (item.getType() != Material.SADDLE) {
                                    e.getEntity().getLocation().getWorld().dropItem(e.getEntity().getLocation(), item);
                                }
                            }
                        }

                    }
                }


            }
        }
    }

    /**
     * Multiplies ore output when Ores_Drop is on, Drop is non-zero and the world is not
     * blacklisted. Creative mode, or silk touch on the main-hand item, leaves the break untouched.
     */
    @EventHandler
    public void onDrop(BlockBreakEvent e){
        if(main.Drop != 0) {
            if(!config.Drop_Blacklist.contains(e.getBlock().getLocation().getWorld().getName())) {


                if (config.Ores_Drop) {

                    if(e.getPlayer().getGameMode() == GameMode.CREATIVE) return;
                    if(e.getPlayer().getInventory().getItemInMainHand() != null) {


                        if(e.getPlayer().getInventory().getItemInMainHand().getEnchantments().containsKey(Enchantment.SILK_TOUCH)) return;
                    }

                    int anzahl = 0;
                    if(config.Stufenbooster){
                        switch (main.Drop) {
                            case 1:
                                anzahl = config.StufeDropStage1;
                                break;
                            case 2:
                                anzahl = config.StufeDropStage2;
                                break;
                            case 3:
                                anzahl = config.StufeDropStage3;
                                break;
                            default:
                                break;
                        }
                    }else{
                        anzahl = config.StufeDropnoStage;
                    }

                    Material DropItem = null;
                    // Switching on the type name rather than on enum constants lets one build
                    // handle materials that exist only in some server versions. Lapis and redstone
                    // ores drop their normal block drops count extra times and leave DropItem
                    // null, so the vanilla break still happens. Ores not listed also leave
                    // DropItem null and are not boosted.
                    switch (e.getBlock().getType().toString()) {

                        case "DEEPSLATE_LAPIS_ORE":
                        case "DEEPSLATE_REDSTONE_ORE":
                        case "REDSTONE_ORE":
                        case "LEGACY_GLOWING_REDSTONE_ORE":
                        case "GLOWING_REDSTONE_ORE":
                        case "LAPIS_ORE":
                            for (int o = 0; o < anzahl ; o++) {
                                for(ItemStack item : e.getBlock().getDrops()){
                                    e.getBlock().getLocation().getWorld().dropItem(e.getBlock().getLocation(), item);
                                }
                            }
                            break;
                        case "GOLD_ORE":
                            // On servers flagged minecraft117, gold and iron ore yield raw metal,
                            // and on earlier ones an ingot. The RAW_* names are resolved with
                            // valueOf because older enums lack them.
                            if (main.minecraft117) {//1,17
                                DropItem = Material.valueOf("RAW_GOLD");
                            } else {
                                DropItem = Material.GOLD_INGOT;
                            }
                            break;
                        case "IRON_ORE":
                            if (main.minecraft117) {//1,17
                                DropItem = Material.valueOf("RAW_IRON");
                            } else {
                                DropItem = Material.IRON_INGOT;
                            }
                            break;
                        case "DEEPSLATE_COAL_ORE":
                        case "COAL_ORE":
                            DropItem = Material.COAL;
                            break;
                        case "NETHER_GOLD_ORE"://Nether Gold Ore
                            DropItem = Material.GOLD_NUGGET;
                            break;
                        case "DEEPSLATE_DIAMOND_ORE":
                        case "DIAMOND_ORE":
                            DropItem = Material.DIAMOND;
                            break;

                        case "DEEPSLATE_EMERALD_ORE":
                        case "EMERALD_ORE":
                            DropItem = Material.EMERALD;
                            break;
                        case "NETHER_QUARTZ_ORE":
                            DropItem = Material.QUARTZ;
                            break;
                        // Deepslate iron ore and deepslate gold ore, as well as both copper ores,
                        // always map to raw items, with no version check.
                        case "DEEPSLATE_IRON_ORE":
                            DropItem = Material.valueOf("RAW_IRON");
                            break;
                        case "DEEPSLATE_COPPER_ORE":
                        case "COPPER_ORE":
                            DropItem = Material.valueOf("RAW_COPPER");
                            break;
                        case "DEEPSLATE_GOLD_ORE":
                            DropItem = Material.valueOf("RAW_GOLD");
                            break;
                    }

                    // For mapped ores, count + 1 single items are dropped, so count 2 on diamond
                    // ore gives three diamonds. The block is then set to air by hand, the event's
                    // experience is spawned as an orb, and the event is cancelled so no vanilla
                    // drop or experience follows.
                    if (DropItem != null) {

                        for(int o = 0; o < anzahl+1; o++) {
                            e.getBlock().getLocation().getWorld().dropItem(e.getBlock().getLocation(), new ItemStack(DropItem));
                            e.getBlock().setType(Material.AIR);
                        }


                        e.getBlock().setType(Material.AIR);
                        e.getBlock().getWorld().spawn(e.getBlock().getLocation(), ExperienceOrb.class).setExperience(e.getExpToDrop());//Exp Drop
                        e.setCancelled(true);

                    }
                }
            }
        }
    }
    /**
     * Handles clicks in the booster shop. Only clicks in the top inventory of a view titled
     * shop.GUI_NAME are processed, and those are always cancelled so no item can be moved. Slots
     * 10, 13 and 16 sell item1, item2 and item3.
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        // getWhoClicked returns a HumanEntity, which is cast here to Player.
        Player player = (Player) e.getWhoClicked();
        if(e.getInventory() == null || e.getCurrentItem() == null) return;

        if(!e.getWhoClicked().getOpenInventory().getTitle().equals(shop.GUI_NAME)) return;
        //GUI ist im Offenen zustand
        if(e.getWhoClicked().getOpenInventory().getTopInventory() != e.getClickedInventory()) return;
        //Es wurde das 'Shop'-GUI geklickt
        e.setCancelled(true);

        // Each slot closes the menu first, then charges the configured price through shop.buy. On
        // success the player is told and addBooster.addsys credits the configured amount by player
        // name, with an optional sound at volume 3 and pitch 2; on failure shop_no_money is sent.
        if(e.getSlot() == 10){
            player.closeInventory();

            if(shop.buy(player,config.item1_price)){
                player.sendMessage(config.item1_buy_msg);
                addBooster.addsys(player.getName(), config.item1_amount);
                if(config.Sound_Shop_active){
                    player.playSound(player.getLocation(), config.Sound_Shop, 3, 2);
                }

            }else{
                player.sendMessage(config.shop_no_money);
            }
        }

        if(e.getSlot() == 13){
            player.closeInventory();

            if(shop.buy(player,config.item2_price)){
                player.sendMessage(config.item2_buy_msg);
                addBooster.addsys(player.getName(), config.item2_amount);
                if(config.Sound_Shop_active){
                    player.playSound(player.getLocation(), config.Sound_Shop, 3, 2);
                }

            }else{
                player.sendMessage(config.shop_no_money);
            }
        }

        if(e.getSlot() == 16){
            player.closeInventory();

            if(shop.buy(player,config.item3_price)){
                player.sendMessage(config.item3_buy_msg);
                addBooster.addsys(player.getName(), config.item3_amount);
                if(config.Sound_Shop_active){
                    player.playSound(player.getLocation(), config.Sound_Shop, 3, 2);
                }

            }else{
                player.sendMessage(config.shop_no_money);
            }

        }





    }

    /**
     * Cancels fall damage for players while main.disableFallDamage is set; other damage causes and
     * other entities pass through.
     */
    @EventHandler
    public void onDamage (EntityDamageEvent e){
        if(e.getEntity().getType() == EntityType.PLAYER){

            if(e.getCause() == EntityDamageEvent.DamageCause.FALL) {
                if (main.disableFallDamage) {
                    e.setCancelled(true);
                }
            }
        }
    }

}
