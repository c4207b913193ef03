// Stand-in for org.bukkit.potion.PotionEffectType of the Bukkit API (1.18): only the effect the
// plug-in gives.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType FAST_DIGGING = new PotionEffectType("FAST_DIGGING") {
    };

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
