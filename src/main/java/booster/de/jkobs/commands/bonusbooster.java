/*
 * Grants a periodic bonus of config.bonus_anzahl boosters once enough days have passed since the
 * player's last claim. The last claim time is stored as a yyyy-MM-dd HH:mm:ss string, either in
 * the LetzterBonus column keyed by UUID or in the YAML store. On a grant the count rises through
 * addBooster.addsys and the stored time is set to now; otherwise the remaining wait is shown.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.entity.Player;

public class bonusbooster {
	public static void use(Player p) {
		// A bonus_time of -1 turns the bonus off; any other value is the wait in days.
		if (config.bonus_time != -1) {																											// Wenn Bonus-Booster erlaubt ist
			SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");																	// Format für die Zeit
			Date LastBooster = null;
			Date now = null;
			try {
				if (config.MysqlEnable) {
					LastBooster = dt.parse(Datenbank.abfrage("SELECT `LetzterBonus` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+p.getUniqueId().toString()+"'"));
				} else {
					LastBooster = dt.parse(YAMLDatabase.getDate(p));
				}
						
				now = new Date();

			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = now.getTime() - LastBooster.getTime();
			// Integer division truncates, so 59 minutes 59 seconds count as 59 minutes.
			long diffMinutes = diff / (60 * 1000) ;
			// Converts days to minutes: bonus_time 7 gives 7*24*60 = 10080.
			long bonustime_min = config.bonus_time*24*60;
			if (diffMinutes>=bonustime_min) {				//Wenn Spieler Bonus-Booster sich holen darf
				addBooster.addsys(p.getName(), config.bonus_anzahl);
				p.sendMessage(config.bonusbooster_successfully);
				if (config.MysqlEnable) {
					// The timestamp is written only after a grant, so a refused attempt does not
					// restart the wait.
					Datenbank.ändern("UPDATE Booster_Anzahl SET LetzterBonus='"+dt.format(now)+"' WHERE BINARY UUID='"+p.getUniqueId().toString()+"'");
				} else {
					YAMLDatabase.setDate(p, dt.format(now));
				}
			}else {
				// Splits the remaining minutes into days, hours and minutes: 10080 - 6000 = 4080
				// minutes gives 2 days, 20 hours and 0 minutes.
				int remainingdays = (int)((bonustime_min-diffMinutes)/24/60);
				int remainingHours = (int)((bonustime_min-diffMinutes)/60%24);
				int remainingMinutes = (int)((bonustime_min-diffMinutes)%60);
				p.sendMessage(config.bonusbooster_remainingTime.replace("#Days", String.valueOf(remainingdays)).replace("#Hours", String.valueOf(remainingHours)).replace("#Minutes", String.valueOf(remainingMinutes)));
			}
		}else {
			p.sendMessage(config.bonusbooster_disabled);
		}
	}
}
