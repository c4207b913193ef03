/*
 * Takes boosters away from a player's stored count, and the SQL path never goes below 0. remove
 * works on a name given by a command and reports the result to the sender. removesys works on a
 * Player by UUID, sends no message, and is what the booster commands and send use to charge a
 * player.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class removeBooster {
	/**
	 * Escapes backslashes and single quotes so a name can sit in a quoted SQL literal; UUID
	 * strings are used without it.
	 */
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	public static void remove(Player sender, String user, Integer Anzahl) {
		if (config.MysqlEnable) {
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='" + quote(user) + "'") > 0) {																		
				int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `Name`='"+quote(user)+"'"));		// Vorherige Anzahl
				// Clamps at zero: vorher 2 minus Anzahl 5 would be -3, so 0 is written and
				// reported instead.
				if (vorher-Anzahl<0) {
					Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='0' WHERE BINARY Name='"+quote(user)+"'");
					sender.sendMessage(config.removeBooster_success.replace("#player", user).replace("#anzahl", 0+""));				// Erfolg verkünden
				}else {
					Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='"+(vorher-Anzahl)+"' WHERE BINARY Name='"+quote(user)+"'");
					sender.sendMessage(config.removeBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(vorher-Anzahl)));	// Erfolg verkünden
				}
		        
			} else {
				sender.sendMessage(config.not_online);
	       }
		}else {
			// Bukkit.getPlayer finds only online players; the reported count is read back after
			// removal, so it shows whatever YAMLDatabase stored.
			Player p = Bukkit.getPlayer(user);
			YAMLDatabase.remove(p, Anzahl);
			sender.sendMessage(config.removeBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(YAMLDatabase.getAmount(p))));	// Erfolg verkünden
		}
	}
	public static void removesys(Player user, Integer Anzahl) {
		if (config.MysqlEnable) {
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='" + user.getUniqueId().toString() + "'") > 0) {																		
				int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+user.getUniqueId()+"'"));		// Vorherige Anzahl
				// Same clamping as in remove, but keyed by UUID instead of name.
				if (vorher-Anzahl<0) {
					Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='0' WHERE BINARY UUID='"+user.getUniqueId().toString()+"'");
				}else {
					Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='"+(vorher-Anzahl)+"' WHERE BINARY UUID='"+user.getUniqueId().toString()+"'");
				}
			} else {
				// With no row for this UUID, a new row with Anzahl 0 is inserted, so the player
				// has an entry afterwards; nothing is subtracted.
				Datenbank.eintrag("INSERT INTO Booster_Anzahl (`UUID`, `Name`, `Anzahl`) VALUES ('"+user.getUniqueId().toString()+"', '"+quote(user.getName())+"', '0');");
	       }
		}else {
			YAMLDatabase.remove(user, Anzahl);
		}
	}
}
