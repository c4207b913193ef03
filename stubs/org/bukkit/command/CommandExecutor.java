// Stand-in for org.bukkit.command.CommandExecutor of the Bukkit API (1.18).
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
