// Stand-in for org.bukkit.command.TabCompleter of the Bukkit API (1.18).
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {
    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
