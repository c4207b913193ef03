/*
 * Counts the XP booster down on a one-second repeating task that starts after one second, warning
 * when a listed second is reached. After Xp_zeit times 60 runs, it cancels itself, writes the next
 * stage to main.Xp and announces the end to all players.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;

/**
 * Lässt eine Stufe des XP-Boosters Xp_zeit Minuten laufen. Am Ende sinkt die Stufe um eins
 * (mit Stufen) oder auf 0 (ohne Stufen).
 */
public class Timer_xp {

    int sekunden = config.Xp_zeit * 60;
    int task;

    public Timer_xp(int stage) {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(main.thisp(), new Runnable() {
            @Override
            public void run() {
                sekunden--;
                int alt = main.Xp;
                // With stages main.Xp 3 becomes 2 and 0 stays 0; without stages the next stage is
                // always 0.
                int neu = config.Stufenbooster ? Math.max(alt - 1, 0) : 0;
                if (sekunden > 0) {
                    String text = config.Stufenbooster ? config.xpBooster_countdown_Stage : config.xpBooster_countdown_noStage;
                    Timer_fly.warnen(sekunden, config.EndWarnings_Xp, config.EndSounds_Xp, Timer_fly.stufen(text, alt, neu));
                    return;
                }
                Bukkit.getScheduler().cancelTask(task);
                main.Xp = neu;
                String text = config.Stufenbooster ? config.xpBooster_end_Stage : config.xpBooster_end_noStage;
                Timer_fly.beenden(Timer_fly.stufen(text, alt, neu));
            }
        }, 20, 20);
    }
}
