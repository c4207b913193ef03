/*
 * Suggests completions for the booster command. With one argument it filters the fixed subcommand
 * list by prefix. With two arguments after one of the player-targeted subcommands, it filters the
 * names of online players by prefix, ignoring case.
 */
package booster.de.jkobs.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * Vervollständigt /booster und /boost: zuerst die Unterbefehle von command_executer, danach bei add,
 * remove, set, send und see die Namen der Spieler, die online sind.
 */
public class TabComplete implements TabCompleter {

    public static List<String> befehle = Arrays.asList("add", "bonus", "bonusbooster", "break", "buy", "drop", "fly", "giveall", "help", "mob", "plugin", "reload", "remove", "rl", "see", "send", "set", "shop", "startall", "update", "xp");
    public static List<String> spielerbefehle = Arrays.asList("add", "remove", "set", "send", "see");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> vorschlaege = new ArrayList<>();
        if (args.length == 1) {
            for (String befehl : befehle) {
                // Only the typed word is lowercased, and the list entries are already lowercase,
                // so "FL" still yields "fly". An empty word matches every entry.
                if (befehl.startsWith(args[0].toLowerCase())) {
                    vorschlaege.add(befehl);
                }
            }
        } else if (args.length == 2 && spielerbefehle.contains(args[0].toLowerCase())) {
            for (Player all : Bukkit.getOnlinePlayers()) {
                if (all.getName().toLowerCase().startsWith(args[1].toLowerCase())) {
                    // The name is added in its original case, even though the match ignored case.
                    vorschlaege.add(all.getName());
                }
            }
        }
        return vorschlaege;
    }
}
