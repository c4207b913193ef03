// Stand-in for the server's players (CraftPlayer on a real server): a player with operator status and
// granted permission nodes, a place in a world, flight, game mode, potion effects, an inventory and
// an open window. It keeps every message and sound it receives.
package standin.v1_18;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    public boolean op;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = Collections.synchronizedList(new ArrayList<>());
    public final List<Sound> sounds = new ArrayList<>();
    Location location;
    private boolean allowFlight;
    private boolean flying;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final StandInInventory inventory;
    private final StandInView craftingView;
    private StandInView openView;

    public StandInPlayer(StandInServer server, String name, UUID uuid, Location location) {
        this.server = server;
        this.name = name;
        this.uuid = uuid;
        this.location = location;
        this.inventory = new StandInInventory(36, name);
        this.craftingView = new StandInView(this, new StandInInventory(5, "Crafting"));
    }

    @Override
    public void sendMessage(String message) {
        server.deliver(name, messages, message);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPermission(String node) {
        // Operators hold every node and other players only their granted nodes, whereas Bukkit
        // also applies each declared permission's default, so a node with default true goes to
        // every player.
        return op || permissions.contains(node);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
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
        return true;
    }

    /**
     * The argument is ignored and getCanPickupItems stays true, whereas Bukkit stores the value.
     */
    @Override
    public void setCanPickupItems(boolean pickup) {
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
        if (!flight) {
            flying = false;
        }
    }

    @Override
    public boolean isFlying() {
        return flying;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    /** Like the game, creative and spectator grant flight, survival and adventure take it. */
    @Override
    public void setGameMode(GameMode mode) {
        // Unlike CraftPlayer, this fires no PlayerGameModeChangeEvent first.
        this.gameMode = mode;
        setAllowFlight(mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only the sound is kept; location, volume and pitch are ignored.
        sounds.add(sound);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView != null ? openView : craftingView;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        openView = new StandInView(this, (StandInInventory) inventory);
        return openView;
    }

    @Override
    public void closeInventory() {
        // This only forgets the window, whereas a real server fires InventoryCloseEvent.
        openView = null;
    }
}
