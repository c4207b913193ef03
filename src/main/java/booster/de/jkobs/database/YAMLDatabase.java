/*
 * Keeps per-player booster data in Booster.yml in the plugin's data folder, keyed by UUID string
 * with the child keys Name, Anzahl and Bonusbooster. The file is loaded once into memory when the
 * class initializes. Reads use that copy, and each write saves the whole file. Writers that meet
 * an unknown player create all three keys, with Bonusbooster defaulting to the same timestamp as
 * the MySQL column default. If a save fails, the stack trace is printed and the in-memory change
 * stays while the file does not.
 */
package booster.de.jkobs.database;

import booster.de.jkobs.main.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class YAMLDatabase {
    /**
     * Static initialization calls main.thisp(), so the class must not be loaded before the plugin
     * instance is available.
     */
    private static File config = new File(main.thisp().getDataFolder().getPath(), "Booster.yml");
    private static YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(config);
    /**
     * Players without an entry have 0 boosters.
     */
    public static Integer getAmount(Player p){
        if(yamlConfiguration.contains(p.getUniqueId().toString())){
            return yamlConfiguration.getInt(p.getUniqueId().toString()+".Anzahl");
        }else
            return 0;
    }
    /**
     * A linear scan over the top-level keys that compares the stored Name exactly, case included.
     * The first match wins, and the result is 0 when nothing matches.
     */
    public static Integer getAmount(String name){
        for (String UUIDs: yamlConfiguration.getConfigurationSection("").getKeys(false)) {
            if(yamlConfiguration.getString(UUIDs+".Name").equals(name))
                return yamlConfiguration.getInt(UUIDs+".Anzahl");
        }

        return 0;
    }
    /**
     * Adds to an existing count, e.g. 3 plus 2 stores 5; a new player starts with Anzahl itself.
     */
    public static void add(Player p, Integer Anzahl){
        if(yamlConfiguration.contains(p.getUniqueId().toString())){
            yamlConfiguration.set(p.getUniqueId().toString()+".Anzahl", yamlConfiguration.getInt(p.getUniqueId().toString()+".Anzahl")+Anzahl);
        }else{
            yamlConfiguration.set(p.getUniqueId().toString()+".Name", p.getName());
            yamlConfiguration.set(p.getUniqueId().toString()+".Bonusbooster", "2000-01-01 00:00:00");
            yamlConfiguration.set(p.getUniqueId().toString()+".Anzahl", Anzahl);
        }
        try {
            yamlConfiguration.save(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Changes only existing entries and does not clamp the count, e.g. 1 minus 2 stores -1.
     */
    public static void remove(Player p, Integer Anzahl){
        if(yamlConfiguration.contains(p.getUniqueId().toString())) {
            yamlConfiguration.set(p.getUniqueId().toString() + ".Anzahl", yamlConfiguration.getInt(p.getUniqueId().toString() + ".Anzahl") - Anzahl);
            try {
                yamlConfiguration.save(config);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Overwrites the bonus date; a new entry starts with Anzahl 0.
     */
    public static void setDate(Player p, String date){
        if(yamlConfiguration.contains(p.getUniqueId().toString())) {
            yamlConfiguration.set(p.getUniqueId().toString() + ".Bonusbooster", date);
        }else{
            yamlConfiguration.set(p.getUniqueId().toString()+".Name", p.getName());
            yamlConfiguration.set(p.getUniqueId().toString()+".Bonusbooster", date);
            yamlConfiguration.set(p.getUniqueId().toString()+".Anzahl", 0);
        }
        try {
            yamlConfiguration.save(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces the count outright, unlike add, which sums.
     */
    public static void setAmount(Player p, Integer Amount){
        if(yamlConfiguration.contains(p.getUniqueId().toString())) {
            yamlConfiguration.set(p.getUniqueId().toString() + ".Anzahl", Amount);
        }else{
            yamlConfiguration.set(p.getUniqueId().toString()+".Name", p.getName());
            yamlConfiguration.set(p.getUniqueId().toString()+".Bonusbooster", "2000-01-01 00:00:00");
            yamlConfiguration.set(p.getUniqueId().toString()+".Anzahl", Amount);
        }
        try {
            yamlConfiguration.save(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the stored date text, or the default timestamp for players without an entry.
     */
    public static String getDate(Player p){
        if(yamlConfiguration.contains(p.getUniqueId().toString())) {
            return yamlConfiguration.getString(p.getUniqueId().toString() + ".Bonusbooster");
        }else
            return "2000-01-01 00:00:00";
    }
    public static boolean exist(Player p){
        return yamlConfiguration.contains(p.getUniqueId().toString());
    }
    /**
     * Keeps Name current for the name-based getAmount lookup, and saves the file even when no
     * entry exists.
     */
    public static void setName(Player p){
        if(yamlConfiguration.contains(p.getUniqueId().toString()))
            yamlConfiguration.set(p.getUniqueId().toString()+".Name", p.getName());
        try {
            yamlConfiguration.save(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
