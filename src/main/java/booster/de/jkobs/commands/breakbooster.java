/*
 * Starts the break booster for a player. It refuses while the Timer_break start countdown runs or
 * while main.Break is 3. Otherwise it allows the start if the player holds at least one booster,
 * has one of the bypass permissions or is op. A Timer_break is created with the current main.Break
 * level, and a booster is taken only from players without those permissions.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.Timer_break;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import org.bukkit.entity.Player;

public class breakbooster {
	public static void breakboster(Player p) {
		if (Timer_break.startconterrun) {
			p.sendMessage(config.breakBooster_waitStartCounter);
			return;
		}
		// A value of 3 counts as already active; any other value lets a new start through.
		if (!(main.Break==3)) {																// Nicht aktiv?
			int vorher = 0;
			if (config.MysqlEnable) {
				if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE UUID='"+p.getUniqueId()+"'")>0) {						// Spieler Vorhanden?
					vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+p.getUniqueId()+"'")); // Anzahl vorher
				}
			}else {
				vorher = YAMLDatabase.getAmount(p);			// Anzahl vorher
			}

			// With no SQL row, vorher stays 0, so only the permission and op checks can pass.
			if ((vorher>=1||p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {		// Spieler Booster vorhanden?
				p.sendMessage(config.breakBooster_aktivierung);										// Er spielt dem Player mit
				new Timer_break(main.Break, p.getDisplayName());									// Es Startet den Booster
				// Uses the same permission set as above, so privileged players start the booster
				// without spending one.
				if (!(p.hasPermission("booster.*")||p.hasPermission("booster.bypass") || p.isOp() || p.hasPermission("booster.admin"))) {
					removeBooster.removesys(p, 1);
				}
				
			}else {
				p.sendMessage(config.breakBooster_no_booster);																// Wenn der Spieler es nicht hat
			}
		}else {
			p.sendMessage(config.breakBooster_already_active);															// Ist schon aktiviert
		}
	}
}
