/*
 * Handles the separate /bonusbooster command. Players with the wildcard, bonusbooster or admin
 * node have bonusbooster.use run, and other players get the NoPermission template filled with this
 * command and node. Non-player senders are refused, and the method always returns true.
 */
package booster.de.jkobs.main;

import booster.de.jkobs.commands.bonusbooster;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command_executer_bonus implements CommandExecutor{
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args){    
        if(sender instanceof Player){
            Player player = (Player) sender;
                if(player.hasPermission("booster.*") || player.hasPermission("booster.command.bonusbooster") || player.hasPermission("booster.admin")){
                	bonusbooster.use(player);
                }else{
                	player.sendMessage(config.NoPermission.replace("#command", "/bonusbooster").replace("#perm", "booster.command.bonusbooster"));
                }
        }else{
        	sender.sendMessage(config.Prefix + "Diesen Befehl können nur Spieler ausführen!");
        }
		return true;	
	}
}
