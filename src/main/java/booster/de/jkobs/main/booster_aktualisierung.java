package booster.de.jkobs.main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bringt einen Spieler in Einklang mit den laufenden Boostern: Fliegen beim Fly-Booster, Eile beim
 * Break-Booster, jeweils außerhalb der gesperrten Welten.
 */
public class booster_aktualisierung {

    public static void aktualisieren(Player p) {
        String welt = p.getWorld().getName();

        // Fly
        if (main.Fly != 0 && !config.Fly_Blacklist.contains(welt)) {
            p.setAllowFlight(true);
        } else if (p.getGameMode() == GameMode.SURVIVAL || p.getGameMode() == GameMode.ADVENTURE) {
            // Flight is kept only when the config allows the bypass and the player also has the
            // permission.
            if (!(config.FlyBypass && p.hasPermission("booster.bypass"))) {
                p.setAllowFlight(false);
                p.setFlying(false);
            }
        }

        // Break: die Eile wird erst entfernt, damit auch eine niedrigere Stufe greift
        p.removePotionEffect(PotionEffectType.FAST_DIGGING);
        if (main.Break != 0 && !config.Break_Blacklist.contains(welt)) {
            int stufe = config.StufeBreaknoStage;
            if (config.Stufenbooster) {
                switch (main.Break) {
                    case 1:
                        stufe = config.StufeBreakStage1;
                        break;
                    case 2:
                        stufe = config.StufeBreakStage2;
                        break;
                    // Any stage above 2 uses the stage 3 strength.
                    default:
                        stufe = config.StufeBreakStage3;
                        break;
                }
            }
            // stufe is the effect amplifier. A duration of Integer.MAX_VALUE ticks keeps it until
            // the next update removes it.
            p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, Integer.MAX_VALUE, stufe));
        }
    }
}
