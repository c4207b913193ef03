/*
 * Activates the XP booster, where main.Xp holds the current stage and 3 blocks further starts. A
 * player needs a stored booster count of at least one, read from MySQL or YAML, unless a bypass
 * permission or op status lets them through. Activation raises the stage, broadcasts it to
 * everyone online, takes one booster from non-bypass players, plays the start sound and refreshes
 * each online player. It then starts Timer_xp with the new stage.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.Timer_xp;
import booster.de.jkobs.main.booster_aktualisierung;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.firework;
import booster.de.jkobs.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class xp {
    public static void xp(Player p) {
        if (main.Xp != 3) {
            // Stays 0 when the player has no stored row, so only bypass holders can pass the check
            // below.
            int vorher = 0;
            if (config.MysqlEnable) {
                // Counts matching rows first so that Anzahl is read only when a row exists.
                if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='" + p.getUniqueId() + "'") > 0) {
                    vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='" + p.getUniqueId() + "'"));
                }
            } else {
                vorher = YAMLDatabase.getAmount(p);
            }
            if (vorher >= 1 || p.hasPermission("booster.*") || p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin")) {
                p.sendMessage(config.xpBooster_aktivierung);
                if (config.Firework_xp)
                    firework.fire(p);
                // With Stufenbooster, each start adds one stage, e.g. 1 becomes 2 and the
                // broadcast shows stage 2, and 2 becomes 3, after which the first check rejects
                // further starts. Without it, the stage jumps straight to 3.
                if (config.Stufenbooster)
                    main.Xp++;
                else
                    main.Xp = 3;
                for (Player player : Bukkit.getOnlinePlayers()) {
                    player.sendMessage(config.xpBooster_broadcast.replace("#player", p.getDisplayName()).replace("#Stage", String.valueOf(main.Xp)));
                }
                // This is the same permission set as the entry check, so these players start the
                // booster without spending one.
                if (!(p.hasPermission("booster.*") || p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {
                    removeBooster.removesys(p, 1);
                }
                for (Player a : Bukkit.getOnlinePlayers()) {
                    if (config.Sound_Booster_starts_active) {
                        a.playSound(a.getLocation(), config.Sound_Booster_starts_sound, 3, 2);
                    }
                    booster_aktualisierung.aktualisieren(a);
                }
                // The timer receives the stage after the increment.
                new Timer_xp(main.Xp);

            } else {
                p.sendMessage(config.xpBooster_no_booster);
            }
        } else {
            p.sendMessage(config.xpBooster_already_active);
        }
    }
}
