/*
 * Plugin entry point for a booster system that detects the running server version, wires commands
 * and listeners, hooks optional plugins, and starts metrics and an update check. onEnable sets the
 * static version flags first, stores the instance in m, then calls Vault, config.create,
 * RegisterPAPI and RegisterMPDB, which read m, so m must be assigned before them. Other classes
 * reach the plugin and shared state through the public static fields and thisp().
 */
package booster.de.jkobs.main;

import booster.de.jkobs.commands.shop;
import booster.de.jkobs.database.Datenbank;

import net.milkbowl.vault.economy.Economy;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    /**
     * Shared static values starting at 0; this class declares them but never reads or changes
     * them.
     */
    public static Integer Fly = 0;
    public static  Integer Break = 0;
    public static  Integer Xp = 0;
    public static  Integer Drop = 0;
    public static  Integer Mob = 0;
    public static Plugin m;
    public static Boolean Updates = false;
    public static Economy eco = null;

    /**
     * Version flags derived from the server implementation's package name in onEnable;
     * minecraft112 starts true and is cleared only for 1.8 to 1.11.
     */
    public static boolean minecraft18;
    public static boolean minecraft113;
    public static boolean minecraft112 = true;
    public static boolean minecraft117 = false;
    public static boolean disableFallDamage;
    public static boolean alteItems = false;
    public static boolean mpdb = false;

    @Override
    public void onEnable() {
        begruesung.send(this.getDescription().getVersion());

        // On a server whose package name contains "1_8", minecraft18 and alteItems become true and
        // minecraft112 becomes false, so Listener_12 is not registered.
        minecraft18 = Bukkit.getServer().getClass().getPackage().getName().contains("1_8");
        minecraft113 = Bukkit.getServer().getClass().getPackage().getName().contains("1_13");

        // alteItems is true for 1.8 through 1.12, one version wider than the range that clears
        // minecraft112.
        alteItems = Bukkit.getServer().getClass().getPackage().getName().contains("1_12");

        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_11")) {
            minecraft112 = false;
            alteItems = true;
        }
        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_10")) {
            alteItems = true;
            minecraft112 = false;
        }
        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_9")) {
            alteItems = true;
            minecraft112 = false;
        }
        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_8")) {
            alteItems = true;
            minecraft112 = false;
        }
        // Both 1.17 and 1.18 set minecraft117.
        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_17")) {
            minecraft117 = true;
        }
        if(Bukkit.getServer().getClass().getPackage().getName().contains("1_18")) {
            minecraft117 = true;
        }
        getCommand("booster").setExecutor(new command_executer());
        getCommand("boost").setExecutor(new command_executer());
        getCommand("booster").setTabCompleter(new TabComplete());
        getCommand("boost").setTabCompleter(new TabComplete());

        getCommand("bonusbooster").setExecutor(new command_executer_bonus());
        getCommand("bb").setExecutor(new command_executer_bonus());
        // Listener_12 is added only when no 1.8 to 1.11 match cleared minecraft112.
        if(minecraft112) {
            Bukkit.getServer().getPluginManager().registerEvents(new Listener_12(), this);
        }
        Bukkit.getServer().getPluginManager().registerEvents(new Listener(), this);
        // The static methods below dereference m, so they would fail with a NullPointerException
        // if called before this assignment.
        m = this;

        Vault();
        config.create();
        RegisterPAPI();
        RegisterMPDB();

        // mpdb is only set by RegisterMPDB, so this check has to come after that call.
        if(mpdb) {
            Bukkit.getServer().getPluginManager().registerEvents(new Listener_MPDB(), this);
        }

        int pluginId = 10307;
        new Metrics( this, pluginId);

        int resourceId = 88889;
        // The callback compares the reported version to this plugin's version ignoring case and
        // records the result in Updates.
        new UpdateChecker(this, resourceId).getVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2Keine Updates vorhanden!");
                Updates = false;

            } else {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cEs sind Updates vorhanden!\n§6https://www.spigotmc.org/resources/booster-spigot-bungee-cord-faehig-mit-mysql.88889/");
                Updates = true;
            }
        });
        // Applies the booster refresh to every player already online when the plugin is enabled.
        for(Player all : Bukkit.getOnlinePlayers()) {
            booster_aktualisierung.aktualisieren(all);
        }
        shop.createInv();
    }
    public static Plugin thisp() {
        return m;
    }

    /**
     * eco stays null if Vault is not installed, no Economy service is registered, or the provider
     * is null; all three cases print the same failure message.
     */
    public static void Vault() {
        if (m.getServer().getPluginManager().getPlugin("Vault") != null) {
            RegisteredServiceProvider<Economy> rsp = m.getServer().getServicesManager().getRegistration(Economy.class);
            if (rsp != null) {
                eco = rsp.getProvider();
                if (eco != null) {
                    Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2Vault erfolgreich geladen!");
                } else {
                    Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cVault konnte nicht geladen werden!");
                }
            } else {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cVault konnte nicht geladen werden!");
            }
        } else {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cVault konnte nicht geladen werden!");
        }
    }
    /**
     * The placeholder expansion is registered only if that plugin is already enabled; otherwise a
     * warning is printed and nothing else changes.
     */
    public static void RegisterPAPI() {
        if(m.getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new PAPI().register();
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2PlaceholderAPI wurde geladen!");
        }
        else {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §6PlaceholderAPI konnte nicht geladen werden!");
        }
    }
    /**
     * Sets mpdb only on success and prints nothing when the bridge plugin is absent.
     */
    public static void RegisterMPDB() {
        if(m.getServer().getPluginManager().isPluginEnabled("MysqlPlayerDataBridge")) {
            mpdb = true;
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2MysqlPlayerDataBridge wurde verbunden!");
        }
    }

    @Override
    public void onDisable() {
        // The database connection is closed when the plugin is disabled.
        Datenbank.close();
    }
}
