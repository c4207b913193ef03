/*
 * Starts or raises the drop booster. After the count-or-permission check, it sets main.Drop one
 * level higher in stage mode (config.Stufenbooster) or straight to 3 and broadcasts the new stage.
 * It then takes one booster from non-privileged players, plays the start sound and refreshes every
 * online player through booster_aktualisierung. Last, it creates a Timer_drop with the new level.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.Timer_drop;
import booster.de.jkobs.main.booster_aktualisierung;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.firework;
import booster.de.jkobs.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class drop {
	public static void drop(Player p) {
		if (!(main.Drop==3)) {																				// nicht aktiv?
			int vorher = 0;
			if (config.MysqlEnable) {
				if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='"+p.getUniqueId()+"'")>0) {			// Spieler Vorhanden?
					vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+p.getUniqueId()+"'")); // Anzahl vorher
				}
			}else {
				vorher = YAMLDatabase.getAmount(p);				// Anzahl vorher
			}

			// A missing SQL row leaves vorher at 0, so such a player passes only through
			// permissions or op.
			if ((vorher>=1||p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {		// Spieler Booster vorhanden?
					p.sendMessage(config.dropBooster_aktivierung);									// Er spielt dem Spieler mit
					if (config.Firework_drop)
						firework.fire(p);
				// In stage mode each use adds one level: 0 to 1, 1 to 2, 2 to 3, and at 3 the
				// check at the top blocks further use. Without stages the booster goes straight to
				// 3.
				if (config.Stufenbooster) {
					main.Drop++;
				}else {
					main.Drop=3;
				}
				// The broadcast runs after the level change, so #Stage shows the new level.
				for (Player player : Bukkit.getOnlinePlayers()) {
					 player.sendMessage(config.dropBooster_broadcast.replace("#player", p.getDisplayName()).replace("#Stage", String.valueOf(main.Drop)));	// Broadcastet es dann an alle anderen Player
				}
				if (!(p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {
					removeBooster.removesys(p, 1);
				}
				for (Player a : Bukkit.getOnlinePlayers()) {
					if (config.Sound_Booster_starts_active)
						a.playSound(a.getLocation(), config.Sound_Booster_starts_sound, 3, 2);
					booster_aktualisierung.aktualisieren(a);
				}
				// The timer gets the level reached by this use, after all messages and refreshes.
				new Timer_drop(main.Drop);														// Es Startet den Booster
			}else {
				p.sendMessage(config.dropBooster_no_booster);															// Wenn der Spieler es nicht hat
			}
		}else {
			p.sendMessage(config.dropBooster_already_active);														// Ist schon aktiviert
		}
	}
}
