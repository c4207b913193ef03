// Stand-in for the server's item meta (CraftMetaItem and CraftMetaFirework on a real server): the
// display name, lore and firework data of an item or rocket.
package standin.v1_18;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class StandInMeta implements FireworkMeta {
    private String displayName;
    private List<String> lore;
    private final List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    @Override
    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public List<FireworkEffect> getEffects() {
        return effects;
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    public void setPower(int power) {
        // No range check; Bukkit rejects a power below 0 or above 127.
        this.power = power;
    }
}
