/*
 * Adds boosters to a player's stored count, either in the Booster_Anzahl SQL table or in the YAML
 * store, chosen by config.MysqlEnable. The SQL path finds the row by exact, case-sensitive name
 * (BINARY), reads the old Anzahl and writes old plus added back. add reports the new total to the
 * issuing player, while addsys reports nothing except a missing row, which goes to the console.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class addBooster {
	
	/**
	 * Doubles each backslash and each single quote so the name can sit inside a single-quoted SQL
	 * string, for example O'Neil becomes O''Neil.
	 */
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	public static void add(Player sender, String user, Integer Anzahl) {
		if (config.MysqlEnable) {
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='" + quote(user) + "'") > 0) {
				int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `Name`='"+quote(user)+"'"));								// Vorherige Anzahl
				// Read-then-write: with vorher 5 and Anzahl 3 the row is set to 8, and the new
				// value is written as a quoted string.
				Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='"+(Anzahl+vorher)+"' WHERE BINARY Name='"+quote(user)+"'");

				sender.sendMessage(config.addBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(Anzahl+vorher)));	// Erfolg verkünden
			} else {
				sender.sendMessage(config.not_online);
	        }
		}else {
			// The YAML path resolves the name through Bukkit.getPlayer, which finds only online
			// players; the reported count is read back from YAMLDatabase after adding.
			Player p = Bukkit.getPlayer(user);
			YAMLDatabase.add(p, Anzahl);
			sender.sendMessage(config.addBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(YAMLDatabase.getAmount(p))));	// Erfolg verkünden
		}
	}
	public static void addsys(String user, Integer Anzahl) {
			if (config.MysqlEnable) {
				
				if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='" + quote(user) + "'") > 0) {
					int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `Name`='"+quote(user)+"'"));								// Vorherige Anzahl
					Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='"+(Anzahl+vorher)+"' WHERE BINARY Name='"+quote(user)+"'");
				} else {
					Bukkit.getConsoleSender().sendMessage(config.not_online);
		        }
			}else {
				Player p = Bukkit.getPlayer(user);
				YAMLDatabase.add(p, Anzahl);
			}
		}
	
}
