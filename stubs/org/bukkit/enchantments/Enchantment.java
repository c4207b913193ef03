// Stand-in for org.bukkit.enchantments.Enchantment of the Bukkit API (1.18): only the enchantment
// that the plug-in checks.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment SILK_TOUCH = new Enchantment("silk_touch") {
    };

    private final String key;

    protected Enchantment(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
