package booster.de.jkobs.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Lässt den Fly-Booster Fly_zeit Minuten laufen: jede Sekunde Warnungen und Töne nach
 * EndWarnings_Fly und EndSounds_Fly, am Ende wird Fliegen wieder genommen.
 */
public class Timer_fly {

    /**
     * Fly_zeit is in minutes, e.g. 5 gives 300 one-second runs.
     */
    int sekunden = config.Fly_zeit * 60;
    int task;

    public Timer_fly() {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                // Lowered before the check, so the warnings cover the remaining seconds down to 1,
                // and the end comes on the run that reaches 0.
                sekunden--;
                if (sekunden > 0) {
                    warnen(sekunden, config.EndWarnings_Fly, config.EndSounds_Fly, config.flyBooster_countdown);
                    return;
                }
                Bukkit.getScheduler().cancelTask(task);
                main.Fly = 0;
                beenden(config.flyBooster_end);
                // Flight has just been taken away by beenden(), so players who are falling get a
                // grace time without fall damage.
                if (config.FallDamage_Delay_Enable) {
                    main.disableFallDamage = true;
                    // FallDamage_Delay_Time is in seconds, e.g. 5 gives 100 ticks.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(main.thisp(), new Runnable() {
                        @Override
                        public void run() {
                            main.disableFallDamage = false;
                        }
                    }, config.FallDamage_Delay_Time * 20L);
                }
            }
        }, 20, 20);
    }

    /**
     * Sendet allen Spielern den Countdown, wenn die verbleibenden Sekunden in den Warnungen stehen,
     * und spielt den End-Ton, wenn sie in den Tönen stehen. Die Einträge werden getrimmt.
     */
    public static void warnen(int sekunden, List<String> warnungen, List<String> toene, String text) {
        // The match is checked per player, but the result is the same for every player.
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (steht(sekunden, warnungen)) {
                all.sendMessage(text.replace("#time", String.valueOf(sekunden)));
            }
            if (steht(sekunden, toene) && config.Sound_Booster_ends_active) {
                all.playSound(all.getLocation(), config.Sound_Booster_ends_sound, 3, 2);
            }
        }
    }

    private static boolean steht(int sekunden, List<String> liste) {
        for (String eintrag : liste) {
            // Compared as text after trimming, so " 60" matches 60 but "060" does not. An empty
            // list never matches.
            if (eintrag.trim().equals(String.valueOf(sekunden))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setzt die laufende Stufe (#Stageold) und die folgende (#Stagenew) in einen Text ein.
     */
    public static String stufen(String text, int alt, int neu) {
        // For example, with alt 3 and neu 2, "#Stageold -> #Stagenew" becomes "3 -> 2".
        return text.replace("#Stageold", String.valueOf(alt)).replace("#Stagenew", String.valueOf(neu));
    }

    /**
     * Meldet allen Spielern das Ende eines Boosters und aktualisiert sie.
     */
    public static void beenden(String text) {
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.sendMessage(text);
            booster_aktualisierung.aktualisieren(all);
        }
    }
}
