// Stand-in for org.bukkit.Location of the Bukkit API (1.18): a point in a world, only the members
// that the plug-in and the stand-in server call.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public String toString() {
        // A null world throws here; Bukkit's toString allows it.
        return world.getName() + " " + x + "/" + y + "/" + z;
    }
}
