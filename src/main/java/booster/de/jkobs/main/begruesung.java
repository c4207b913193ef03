/*
 * Prints a four-line banner to the server console, with the given version between two separator
 * lines.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;

/**
 * Die Begrüßung auf der Konsole beim Start des Plugins.
 */
public class begruesung {

    public static void send(String version) {
        Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §8-------------------------------");
        Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2Das Plugin §6Booster§2 wird gestartet!");
        Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §2Version: §6" + version);
        Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §8-------------------------------");
    }
}
