/*
 * Transfers boosters from the sending player to another player named in the command. It rejects
 * amounts of 0 or less, checks the sender's balance, and checks that the receiver has an SQL row
 * or, for YAML, is online. It then subtracts with removeBooster.removesys and adds with
 * addBooster.addsys. Both sides get a message, the receiver only when online.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class send {
	private static String quote(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	public static void send(Player sender, String user, Integer Anzahl) {
		if (Anzahl>0) {																												// Anzahl größer als 0
			int vorher = 0;
			if (config.MysqlEnable) {
				if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='"+sender.getUniqueId().toString()+"'")>0) {			// PLayer vorhanden?
					vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+sender.getUniqueId().toString()+"'")); // Anzahl vorher 
				}
			}else {
				vorher = YAMLDatabase.getAmount(sender);		// Anzahl vorher
			}
			// A sender without an SQL row has vorher 0 and fails here for any positive amount;
			// permissions give no exemption in this command.
			if (vorher>=Anzahl) {																										// Hat Sender genug Booster?
				if (config.MysqlEnable) {
					if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY Name='" + quote(user) + "'") <= 0) {
						sender.sendMessage(config.not_online);
						return;
					}
				}else if (Bukkit.getPlayer(user) == null) {
					sender.sendMessage(config.not_online);
					return;
				}
				// Removal runs before addition. The checks above mean removesys finds the sender's
				// row and addsys finds the receiver's.
				removeBooster.removesys(sender, Anzahl);
				addBooster.addsys(user, Anzahl);																														// Empfänger
				sender.sendMessage(config.send_sender.replace("#player", user).replace("#anzahl", String.valueOf(Anzahl)));											// Sender Nachricht
				// On the SQL path the receiver may be offline, so the message goes out only when
				// getPlayer finds them.
				if (Bukkit.getPlayer(user) instanceof Player)
						Bukkit.getPlayer(user).sendMessage(config.send_receiver.replace("#player", sender.getDisplayName()).replace("#anzahl", String.valueOf(Anzahl)));	// Empfänger Nachricht
			}else
			{
				sender.sendMessage(config.send_no_booster);
			}
		}else {
			sender.sendMessage(config.send_little_amount);																			// Anzahl ist nicht größer als 0
		}
	}
}
