/*
 * Gives anzahl boosters to each online player by calling addBooster.add once per player, so the
 * sender gets one message each.
 */
package booster.de.jkobs.commands;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class giveall {
	public static void give(Integer anzahl, Player sender) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			addBooster.add(sender,p.getName(),anzahl);
		}
	}
}
