// Stand-in for org.bukkit.OfflinePlayer of the Bukkit API (1.18): only the members that the plug-in
// and the Vault stand-in call.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();
}
