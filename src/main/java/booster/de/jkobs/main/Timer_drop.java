/*
 * Runs the drop booster down on a one-second repeating task that starts after one second. Each run
 * sends the warnings and sounds due for the remaining seconds. After Drop_zeit times 60 runs, the
 * task cancels itself, sets main.Drop to the next stage and tells every player.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;

/**
 * Lässt eine Stufe des Drop-Boosters Drop_zeit Minuten laufen. Am Ende sinkt die Stufe um eins
 * (mit Stufen) oder auf 0 (ohne Stufen).
 */
public class Timer_drop {

    int sekunden = config.Drop_zeit * 60;
    int task;

    public Timer_drop(int stage) {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                sekunden--;
                int alt = main.Drop;
                // With stages 3 gives 2 and 0 stays 0; without stages the result is always 0.
                int neu = config.Stufenbooster ? Math.max(alt - 1, 0) : 0;
                if (sekunden > 0) {
                    String text = config.Stufenbooster ? config.dropBooster_countdown_Stage : config.dropBooster_countdown_noStage;
                    Timer_fly.warnen(sekunden, config.EndWarnings_Drop, config.EndSounds_Drop, Timer_fly.stufen(text, alt, neu));
                    return;
                }
                Bukkit.getScheduler().cancelTask(task);
                main.Drop = neu;
                String text = config.Stufenbooster ? config.dropBooster_end_Stage : config.dropBooster_end_noStage;
                Timer_fly.beenden(Timer_fly.stufen(text, alt, neu));
            }
        }, 20, 20);
    }
}
