/*
 * Sets a player's booster count to an exact value, overwriting the old one, in the SQL row matched
 * by exact name or in the YAML store. It then reports the new value to the sender.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setbooster {
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	public static void set(CommandSender sender, String user, Integer Anzahl) {
		if (config.MysqlEnable) {
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='"+quote(user)+"'")>0) {							// Spieler Vorhanden?
				// Anzahl is written unchanged; unlike the remove path, there is no clamping at
				// zero.
				Datenbank.ändern("UPDATE Booster_Anzahl SET Anzahl='"+Anzahl+"' WHERE BINARY Name='"+quote(user)+"'");
				sender.sendMessage(config.setBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(Anzahl)));	// Erfolg verkünden
	        }else {
	        	sender.sendMessage(config.not_online);
	        }
		}else {
			// The name is resolved through Bukkit.getPlayer, which finds only online players.
			Player p = Bukkit.getPlayer(user);
			YAMLDatabase.setAmount(p, Anzahl);
			sender.sendMessage(config.setBooster_success.replace("#player", user).replace("#anzahl", String.valueOf(Anzahl)));	// Erfolg verkünden
		}
	}
}
