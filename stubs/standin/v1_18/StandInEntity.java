// Stand-in for the server's entities (CraftEntity and its kinds on a real server): a mob, a dropped
// item, an experience orb or a firework rocket in a world. Mobs here take no potion effects.
package standin.v1_18;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * One class answers to all four interfaces whatever its type, whereas a real entity implements
 * only the interfaces of its kind.
 */
public class StandInEntity implements LivingEntity, Firework, ExperienceOrb, Item {
    private final EntityType type;
    private final Location location;
    private final ItemStack itemStack;
    private boolean canPickupItems;
    private FireworkMeta fireworkMeta = new StandInMeta();
    private int experience;

    public StandInEntity(EntityType type, Location location, ItemStack itemStack) {
        this.type = type;
        this.location = location;
        this.itemStack = itemStack;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean getCanPickupItems() {
        return canPickupItems;
    }

    @Override
    public void setCanPickupItems(boolean pickup) {
        this.canPickupItems = pickup;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        // The effect is dropped and false is returned, whereas on a real server a living mob takes
        // the effect.
        return false;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return Collections.emptyList();
    }

    @Override
    public FireworkMeta getFireworkMeta() {
        return fireworkMeta;
    }

    @Override
    public void setFireworkMeta(FireworkMeta meta) {
        this.fireworkMeta = meta;
    }

    @Override
    public void setExperience(int value) {
        this.experience = value;
    }

    @Override
    public String toString() {
        if (type == EntityType.DROPPED_ITEM) {
            return itemStack.toString();
        }
        return type == EntityType.EXPERIENCE_ORB ? type + " " + experience : type.toString();
    }
}
