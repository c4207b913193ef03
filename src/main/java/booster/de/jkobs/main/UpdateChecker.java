/*
 * Fetches the latest version on a Bukkit async task and passes its trimmed first line to the
 * consumer. The consumer therefore runs on that async thread. It is not called when the response
 * is empty; a read failure is only reported to the console.
 */
package booster.de.jkobs.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Liest asynchron die neueste veröffentlichte Version der Ressource. Die Adresse ist eine
 * Einstellung: die JVM-Eigenschaft booster.updateUrl ersetzt die von Spigot, die Id wird angehängt.
 */
public class UpdateChecker {

    private final Plugin plugin;
    private final int resourceId;

    public UpdateChecker(Plugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
            // The id is appended with no separator, so the base must end where the id belongs. The
            // property is read anew on every check.
            String adresse = System.getProperty("booster.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(adresse).openStream(), StandardCharsets.UTF_8))) {
                String version = reader.readLine();
                if (version != null) {
                    consumer.accept(version.trim());
                }
            } catch (IOException exception) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cUpdates konnten nicht geprüft werden: " + exception.getMessage());
            }
        });
    }
}
