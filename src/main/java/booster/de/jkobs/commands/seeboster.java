/*
 * Tells the sender how many boosters the named player holds, read by exact name from the SQL table
 * or from the YAML store.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import org.bukkit.command.CommandSender;

public class seeboster {
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	public static void see(String search, CommandSender sender) {
		if (config.MysqlEnable) {
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='"+quote(search)+"'")>0) {							// Spieler Vorhanden?
				int vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `Name`='"+quote(search)+"'")); // Anzahl vorher
				sender.sendMessage(config.seeBooster_success.replace("#player", search).replace("#anzahl", String.valueOf(vorher)));
	        }else {
	        	// A name with no SQL row is reported as holding 0 rather than as unknown.
	        	sender.sendMessage(config.seeBooster_success.replace("#player", search).replace("#anzahl", "0"));	// Nachricht an player
	        }
		}else {
			// The YAML lookup takes the name string directly; the other commands resolve a Player
			// first.
			sender.sendMessage(config.seeBooster_success.replace("#player", search).replace("#anzahl", String.valueOf(YAMLDatabase.getAmount(search))));	// Nachricht an player
		}
	}
}
