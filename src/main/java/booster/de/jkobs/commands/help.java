/*
 * Shows the help text, and a status summary built from the config.overview template. little fills
 * #statusxp, #statusfly, #statusbreak, #statusdrop and #statusmob from the levels in main, where 0
 * means inactive. It fills #anzahl from the player's stored booster count, or with the infinity
 * text for bypass holders.
 */
package booster.de.jkobs.commands;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import org.bukkit.entity.Player;

public class help {
	public static void print(Player p) {
		p.sendMessage(config.help);
	}
	public static void little(Player p) {
		int anzahl = 0;
		if (config.MysqlEnable) {
			// anzahl stays 0 when the player has no SQL row.
			if (Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='"+p.getUniqueId().toString()+"'")>0) { // Gibt es den User?
				anzahl = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='"+p.getUniqueId().toString()+"'")); // Boosteranzahl
			}
		} else {
			anzahl = YAMLDatabase.getAmount(p);
		}
		// Order matters: after each status marker is swapped in, every #Stage still in the text is
		// replaced. A #Stage that comes from the inserted status text takes that booster's level,
		// while a #Stage written in the template itself is already used up by the XP step.
		String Text = config.overview;
		String placheholder;
		// Fly ignores this choice: when active it always gets the no-stage text, and #Stage is
		// cleared.
		if (config.Stufenbooster) {
			placheholder = config.show_status_active_Stage;
		}else {
			placheholder = config.show_status_active_noStage;
		}
		// XP
		if (main.Xp != 0)
			Text = Text.replace("#statusxp", placheholder).replace("#Stage", String.valueOf(main.Xp));
		else
			Text = Text.replace("#statusxp", config.show_status_disable).replace("#Stage", String.valueOf(main.Xp));
		// Fly
		if (main.Fly != 0)
			Text = Text.replace("#statusfly", config.show_status_active_noStage).replace("#Stage", "");
		else
			Text = Text.replace("#statusfly", config.show_status_disable).replace("#Stage", String.valueOf(main.Fly));
		// Break
		if (main.Break != 0)
			Text = Text.replace("#statusbreak", placheholder).replace("#Stage", String.valueOf(main.Break));
		else
			Text = Text.replace("#statusbreak", config.show_status_disable).replace("#Stage", String.valueOf(main.Break));
		// Drop
		if (main.Drop != 0)
			Text = Text.replace("#statusdrop", placheholder).replace("#Stage", String.valueOf(main.Drop));
		else
			Text = Text.replace("#statusdrop", config.show_status_disable).replace("#Stage", String.valueOf(main.Drop));
		// Mobs
		if (main.Mob != 0)
			Text = Text.replace("#statusmob", placheholder).replace("#Stage", String.valueOf(main.Mob));
		else
			Text = Text.replace("#statusmob", config.show_status_disable).replace("#Stage", String.valueOf(main.Mob));
		// Only booster.bypass switches the count to the infinity text; op, booster.* and
		// booster.admin do not.
		if (p.hasPermission("booster.bypass"))
			Text = Text.replace("#anzahl", config.show_booster_infinity);
		else
			Text = Text.replace("#anzahl", String.valueOf(anzahl));

		p.sendMessage(Text);
	}
}
