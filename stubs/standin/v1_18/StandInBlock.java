// Stand-in for the server's blocks (CraftBlock on a real server): a block of a world with the drops
// that breaking it gives without a tool; ores give their raw item or gem, others themselves.
package standin.v1_18;

import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class StandInBlock implements Block {
    private final Location location;
    private Material type;

    public StandInBlock(Location location, Material type) {
        this.location = location;
        this.type = type;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public void setType(Material type) {
        this.type = type;
    }

    @Override
    public Collection<ItemStack> getDrops() {
        String name = type.name().replace("DEEPSLATE_", "").replace("NETHER_", "");
        switch (name) {
            case "AIR":
                return List.of();
            case "LAPIS_ORE":
                // Counts are fixed here, whereas in the game lapis ore drops 4 to 9 and redstone
                // ore 4 or 5.
                return List.of(new ItemStack(Material.LAPIS_LAZULI, 4));
            case "REDSTONE_ORE":
                return List.of(new ItemStack(Material.REDSTONE, 4));
            case "GOLD_ORE":
                return List.of(new ItemStack(type == Material.NETHER_GOLD_ORE ? Material.GOLD_NUGGET : Material.RAW_GOLD, 1));
            case "IRON_ORE":
            case "COPPER_ORE":
                return List.of(new ItemStack(Material.valueOf("RAW_" + name.replace("_ORE", ""))));
            case "QUARTZ_ORE":
            case "COAL_ORE":
            case "DIAMOND_ORE":
            case "EMERALD_ORE":
                return List.of(new ItemStack(Material.valueOf(name.replace("_ORE", ""))));
            default:
                // Every other block drops itself here, even one that drops something else in the
                // game, such as stone, which gives cobblestone.
                return List.of(new ItemStack(type));
        }
    }
}
