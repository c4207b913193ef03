/*
 * Starts the break booster for all online players and then runs it down on a one-second repeating
 * task. When configured, a once-per-second start countdown comes first. The shared flag
 * startconterrun is true only while that countdown runs. main.Break holds the active stage, which
 * the run-down reads each second and finally lowers.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Startet den Break-Booster, auf Wunsch nach einem Start-Countdown, und lässt ihn Break_zeit Minuten
 * laufen. stage ist die Stufe vor dem Start, player der Name dessen, der ihn gestartet hat.
 */
public class Timer_break {

    /** Läuft gerade der Start-Countdown? Solange startet kein weiterer Break-Booster. */
    public static boolean startconterrun = false;

    int sekunden;
    int task;

    public Timer_break(int stage, String player) {
        if (config.Break_Start_Countdown) {
            startconterrun = true;
            sekunden = config.Break_Start_Countdown_Time;
            task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
                @Override
                public void run() {
                    // The countdown task first runs at tick 0. With a countdown time of 5 it sends
                    // 5, 4, 3, 2 and 1, and the sixth run, at five seconds, starts the booster. A
                    // time of 0 or less starts it on the first run.
                    if (sekunden > 0) {
                        for (Player all : Bukkit.getOnlinePlayers()) {
                            all.sendMessage(config.Break_Start_Countdown_msg.replace("#time", String.valueOf(sekunden)));
                        }
                        sekunden--;
                        return;
                    }
                    Bukkit.getScheduler().cancelTask(task);
                    startconterrun = false;
                    starten(stage, player);
                }
            }, 0, 20);
        } else {
            starten(stage, player);
        }
    }

    private void starten(int stage, String player) {
        // With stages the booster runs one stage above the stage passed in, so 2 gives 3. Without
        // stages it always runs at 3.
        if (config.Stufenbooster) {
            main.Break = stage + 1;
        } else {
            main.Break = 3;
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            all.sendMessage(config.breakBooster_broadcast.replace("#player", player).replace("#Stage", String.valueOf(main.Break)));
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            if (config.Firework_break && all.getDisplayName().equals(player)) {
                firework.fire(all);
            }
            if (config.Sound_Booster_starts_active) {
                all.playSound(all.getLocation(), config.Sound_Booster_starts_sound, 3, 2);
            }
            booster_aktualisierung.aktualisieren(all);
        }

        // The run-down starts after one second and decrements first. With Break_zeit 5 the counter
        // goes from 299 down to 1 with possible warnings, and the run at second 300 ends the
        // booster.
        sekunden = config.Break_zeit * 60;
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                sekunden--;
                int alt = main.Break;
                // The next stage is derived from main.Break each second. With stages it is one
                // lower, floored at 0; without stages it is 0.
                int neu = config.Stufenbooster ? Math.max(alt - 1, 0) : 0;
                if (sekunden > 0) {
                    String text = config.Stufenbooster ? config.breakBooster_countdown_Stage : config.breakBooster_countdown_noStage;
                    Timer_fly.warnen(sekunden, config.EndWarnings_Break, config.EndSounds_Break, Timer_fly.stufen(text, alt, neu));
                    return;
                }
                Bukkit.getScheduler().cancelTask(task);
                main.Break = neu;
                String text = config.Stufenbooster ? config.breakBooster_end_Stage : config.breakBooster_end_noStage;
                Timer_fly.beenden(Timer_fly.stufen(text, alt, neu));
            }
        }, 20, 20);
    }
}
