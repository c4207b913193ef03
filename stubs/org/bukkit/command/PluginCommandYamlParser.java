// Stand-in for org.bukkit.command.PluginCommandYamlParser of the Bukkit API (1.18): makes the
// commands named in a plug-in's plugin.yml.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class PluginCommandYamlParser {
    public static List<Command> parse(Plugin plugin) {
        List<Command> commands = new ArrayList<>();
        // Usage, aliases and permissions in plugin.yml are ignored here, unlike Bukkit.
        for (String name : plugin.getDescription().getCommands().keySet()) {
            commands.add(new PluginCommand(name, plugin));
        }
        return commands;
    }
}
