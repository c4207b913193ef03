// Stand-in for the server's worlds (CraftWorld on a real server): a named world that keeps the
// entities spawned and the items dropped in it.
package standin.v1_18;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps every spawned entity and dropped item in a public list; spawn accepts only fireworks and
 * experience orbs and throws for other classes, unlike Bukkit's World.spawn.
 */
public class StandInWorld implements World {
    private final String name;
    public final List<StandInEntity> entities = new ArrayList<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Location spawnLocation() {
        return new Location(this, 0, 64, 0);
    }

    private StandInEntity add(EntityType type, Location location, ItemStack item) {
        StandInEntity entity = new StandInEntity(type, location, item);
        entities.add(entity);
        return entity;
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (clazz == Firework.class) {
            return clazz.cast(add(EntityType.FIREWORK, location, null));
        }
        if (clazz == ExperienceOrb.class) {
            return clazz.cast(add(EntityType.EXPERIENCE_ORB, location, null));
        }
        throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        return add(type, location, null);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        return add(EntityType.DROPPED_ITEM, location, item);
    }
}
