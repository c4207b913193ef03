/*
 * Starts each booster type for one player, in order: break, drop, fly, mob, xp.
 */
package booster.de.jkobs.commands;

import org.bukkit.entity.Player;

public class startall {
    public static void start(Player p){
        breakbooster.breakboster(p);
        drop.drop(p);
        fly.fly(p);
        mob.mob(p);
        xp.xp(p);
    }
}
