/*
 * Counts the mob booster down once per second, starting one second after construction, with
 * warnings taken from the configured second lists. On the last of Mob_zeit times 60 runs, the task
 * stops itself, lowers main.Mob and updates every online player.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;

/**
 * Lässt eine Stufe des Mob-Boosters Mob_zeit Minuten laufen. Am Ende sinkt die Stufe um eins
 * (mit Stufen) oder auf 0 (ohne Stufen).
 */
public class Timer_mob {

    int sekunden = config.Mob_zeit * 60;
    int task;

    public Timer_mob(int stage) {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                sekunden--;
                int alt = main.Mob;
                // Read each second, so with stages main.Mob 2 becomes 1, floored at 0; without
                // stages it becomes 0.
                int neu = config.Stufenbooster ? Math.max(alt - 1, 0) : 0;
                if (sekunden > 0) {
                    String text = config.Stufenbooster ? config.mobBooster_countdown_Stage : config.mobBooster_countdown_noStage;
                    Timer_fly.warnen(sekunden, config.EndWarnings_Mob, config.EndSounds_Mob, Timer_fly.stufen(text, alt, neu));
                    return;
                }
                Bukkit.getScheduler().cancelTask(task);
                main.Mob = neu;
                String text = config.Stufenbooster ? config.mobBooster_end_Stage : config.mobBooster_end_noStage;
                Timer_fly.beenden(Timer_fly.stufen(text, alt, neu));
            }
        }, 20, 20);
    }
}
