// Stand-in for org.bukkit.command.CommandSender of the Bukkit API (1.18), with the permission members
// of Permissible and ServerOperator that the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);

    boolean isOp();
}
