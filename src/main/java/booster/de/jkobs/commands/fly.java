/*
 * Starts the fly booster, which has no stages. It checks the player's booster count or bypass
 * permissions, broadcasts the start and sets main.Fly to 3. It then takes one booster from players
 * lacking the bypass permissions, plays the start sound, refreshes each online player and creates
 * a Timer_fly.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.Timer_fly;
import booster.de.jkobs.main.booster_aktualisierung;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.firework;
import booster.de.jkobs.main.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class fly {
	public static void fly(Player p) {
		if (!(main.Fly==3)) {																				// Nicht aktiv?
			int vorher = 0;
			if (config.MysqlEnable) {
				if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='"+p.getUniqueId()+"'")>0) {				// Spieler ist Vorhanden?
					vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+p.getUniqueId()+"'")); // Anzahl vorher
				}
			}else {
				vorher = YAMLDatabase.getAmount(p);	 // Anzahl vorher
			}
			// A missing SQL row leaves vorher at 0, so only permissions or op let such a player
			// through.
			if ((vorher>=1||p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {		// Spieler hat Booster?
					p.sendMessage(config.flyBooster_aktivierung);													// Spielt dem Spieler mit
					for (Player player : Bukkit.getOnlinePlayers()) {
						 player.sendMessage(config.flyBooster_broadcast.replace("#player", p.getDisplayName()));
					}
					if (config.Firework_fly)
						firework.fire(p);
					// Fly always jumps straight to 3 whatever config.Stufenbooster says, so a
					// second use is refused until main.Fly changes again.
					main.Fly=3;
				if (!(p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {
					removeBooster.removesys(p, 1);
				}
				for (Player a : Bukkit.getOnlinePlayers()) {
					if (config.Sound_Booster_starts_active)
						a.playSound(a.getLocation(), config.Sound_Booster_starts_sound, 3, 2);
					booster_aktualisierung.aktualisieren(a);
				}
				new Timer_fly();
			}else {
				p.sendMessage(config.flyBooster_no_booster);									// Wenn der Spieler es nicht hat
			}
		}else {
			p.sendMessage(config.flyBooster_already_active);							// Ist schon aktiviert				
		}
	}
}
