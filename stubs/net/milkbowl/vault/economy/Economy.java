// Stand-in for net.milkbowl.vault.economy.Economy of the Vault API: only the members that the plug-in
// and the stand-in console call. standin.v1_18.VaultStandIn implements it.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    double getBalance(OfflinePlayer player);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
