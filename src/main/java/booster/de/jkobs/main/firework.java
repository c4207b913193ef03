/*
 * Spawns a firework at the player's location with a large ball effect in aqua and blue, a green
 * fade, flicker and trail, and power 2. Any exception is written to the console with its message
 * instead of being propagated to the caller.
 */
package booster.de.jkobs.main;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class firework{
	public static void fire(Player p){
		try{
		    Firework fw = p.getWorld().spawn(p.getLocation(),Firework.class);
		    FireworkEffect effect = FireworkEffect.builder().withColor(Color.AQUA).withColor(Color.BLUE).flicker(true).trail(true).withFade(Color.GREEN).withFade(Color.GREEN).with(FireworkEffect.Type.BALL_LARGE).build();  
		    FireworkMeta data = fw.getFireworkMeta();
		    data.addEffect(effect);
		    data.setPower(2);
		    fw.setFireworkMeta(data);
		}catch(Exception e){
			Bukkit.getConsoleSender().sendMessage(config.Prefix + "§cFirework konnte nicht geladen werden:\n" + e.getMessage());
		}
	}
}
