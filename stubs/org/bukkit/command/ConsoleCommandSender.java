// Stand-in for org.bukkit.command.ConsoleCommandSender of the Bukkit API (1.18).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
