// Stand-in for the PlaceholderAPI plug-in: while it is enabled, expansions register with
// me.clip.placeholderapi.PlaceholderAPI, which resolves their placeholders.
package standin.v1_18;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIStandIn extends JavaPlugin {
}
