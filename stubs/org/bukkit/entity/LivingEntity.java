// Stand-in for org.bukkit.entity.LivingEntity of the Bukkit API (1.18): only the members that the
// plug-in and the stand-in server call.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface LivingEntity extends Entity {
    boolean getCanPickupItems();

    void setCanPickupItems(boolean pickup);

    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    Collection<PotionEffect> getActivePotionEffects();
}
