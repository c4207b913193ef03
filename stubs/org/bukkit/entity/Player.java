// Stand-in for org.bukkit.entity.Player of the Bukkit API (1.18): only the members that the plug-in
// calls. standin.v1_18.StandInPlayer implements it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getDisplayName();

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    boolean isFlying();

    void setFlying(boolean value);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
