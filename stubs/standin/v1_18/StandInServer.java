// Stand-in for a Minecraft 1.18 server (CraftServer on a real one): loads the stand-ins of Vault,
// PlaceholderAPI and MysqlPlayerDataBridge (each can be left out) and the plug-in from its plugin.yml
// with data folder plugins/<name>, registers their commands, dispatches command lines, calls
// @EventHandler methods, keeps players and worlds, and acts out what happens in the game (joins,
// deaths, spawners, mining, clicks...) as events. Every message is kept by its receiver and, with
// echo on, printed with the receiver's name. Errors logged as SEVERE are kept in errors.
package standin.v1_18;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.PluginCommandYamlParser;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPluginLoader;

public class StandInServer implements Server, PluginManager, ServicesManager {
    private record RegisteredHandler(Listener listener, Method method, Plugin plugin) {
    }

    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<>();
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<RegisteredHandler> handlers = new ArrayList<>();
    private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
    private final StandInScheduler scheduler = new StandInScheduler();
    private final JavaPluginLoader loader = new JavaPluginLoader(this);
    public final List<String> consoleMessages = Collections.synchronizedList(new ArrayList<>());
    public final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    private final boolean echo;
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            deliver("Console", consoleMessages, message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            // Every node is granted here, whereas Bukkit's console is an operator and still lacks
            // nodes declared with default false.
            return true;
        }

        @Override
        public boolean isOp() {
            return true;
        }
    };

    private StandInServer(boolean echo) {
        this.echo = echo;
        Logger.getLogger("").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
                    errors.add(record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /**
     * Starts the server: the stand-in plug-ins not left out, then the plug-in of plugin.yml, all
     * enabled in that order. bStats is switched off in its config, as its owner may, so that nothing
     * leaves this machine.
     */
    public static StandInServer start(Collection<String> leftOut, boolean echo) throws IOException, ReflectiveOperationException {
        StandInServer server = new StandInServer(echo);
        Bukkit.setServer(server);
        server.world("world");
        File bStats = new File("plugins/bStats/config.yml");
        if (!bStats.exists()) {
            YamlConfiguration config = new YamlConfiguration();
            config.set("enabled", false);
            config.save(bStats);
        }
        String[][] standIns = {{"Vault", VaultStandIn.class.getName()}, {"PlaceholderAPI", PlaceholderAPIStandIn.class.getName()},
                {"MysqlPlayerDataBridge", MysqlPlayerDataBridgeStandIn.class.getName()}};
        for (String[] standIn : standIns) {
            if (!leftOut.contains(standIn[0])) {
                server.load(new PluginDescriptionFile(standIn[0], "stand-in", standIn[1]));
            }
        }
        try (InputStream stream = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            server.load(new PluginDescriptionFile(stream));
        }
        // Plug-ins are enabled in load order without reading depend or softdepend, whereas Bukkit
        // orders plug-ins by those declarations.
        for (Plugin plugin : server.plugins.values()) {
            server.loader.enablePlugin(plugin);
        }
        return server;
    }

    private void load(PluginDescriptionFile description) throws ReflectiveOperationException {
        Plugin plugin = loader.loadPlugin(description, new File("plugins", description.getName()));
        plugins.put(description.getName(), plugin);
        for (Command command : PluginCommandYamlParser.parse(plugin)) {
            // Only each command's name is registered, so plugin.yml aliases and the
            // "<plug-in>:<command>" form reach nothing here, unlike Bukkit's command map.
            commands.put(command.getName(), (PluginCommand) command);
        }
    }

    /** Disables the plug-ins in reverse order; an exception from onDisable is logged. */
    public void stop() {
        List<Plugin> order = new ArrayList<>(plugins.values());
        Collections.reverse(order);
        for (Plugin plugin : order) {
            loader.disablePlugin(plugin);
        }
    }

    void deliver(String receiver, List<String> messages, String message) {
        messages.add(message);
        if (echo) {
            for (String line : message.split("\n")) {
                if (!line.isBlank()) {
                    System.out.println("[" + receiver + "] " + line.replaceAll("§.", ""));
                }
            }
        }
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        // This is a fixed value, whereas a real server puts its build before the same "(MC:
        // <version>)" ending.
        return "1.18.2-stand-in (MC: 1.18.2)";
    }

    @Override
    public boolean getOnlineMode() {
        // This is fixed to offline mode, which matches the name-based UUIDs that join gives.
        return false;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // This returns a copied snapshot, whereas CraftServer gives a live unmodifiable view of
        // its player list.
        return Collections.unmodifiableCollection(new ArrayList<>(players.values()));
    }

    /** As on a real server: the exact name in any case, else the only or shortest name it begins. */
    @Override
    public Player getPlayer(String name) {
        Player found = null;
        for (StandInPlayer player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    public StandInPlayer player(String name) {
        StandInPlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("No player " + name + " is online");
        }
        return player;
    }

    public StandInWorld world(String name) {
        return worlds.computeIfAbsent(name, StandInWorld::new);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public ServicesManager getServicesManager() {
        return this;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored, whereas Bukkit keeps it as the inventory's holder.
        return new StandInInventory(size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        // This is an exact, case-sensitive lookup by name, whereas Bukkit's command map lowercases
        // the name and also finds aliases.
        return commands.get(name);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable ex) {
            Logger.getLogger("Server").log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getName(), ex);
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public boolean isPluginEnabled(String name) {
        Plugin plugin = plugins.get(name);
        return plugin != null && plugin.isEnabled();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Registering works for a disabled plug-in too, whereas Bukkit throws
        // IllegalPluginAccessException.
        Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
        methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.getAnnotation(EventHandler.class) != null && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new RegisteredHandler(listener, method, plugin));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        // Handlers run in registration order and the EventHandler priority and ignoreCancelled
        // settings are unused, whereas Bukkit runs handlers from LOWEST to MONITOR priority and
        // skips ignoreCancelled handlers once the event is cancelled.
        for (RegisteredHandler handler : new ArrayList<>(handlers)) {
            if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (InvocationTargetException | IllegalAccessException ex) {
                    Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
                    Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + handler.plugin.getName(), cause);
                }
            }
        }
    }

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        // Only one provider per service is kept, the last one registered, whatever its priority,
        // whereas Bukkit keeps them all, fires ServiceRegisterEvent, and getRegistration gives the
        // one with the highest priority.
        services.put(service, new RegisteredServiceProvider<>(service, provider, priority, plugin));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        return (RegisteredServiceProvider<T>) services.get(service);
    }

    // What happens in the game, acted out as the events a real server fires.

    /** A player joins the world "world"; the UUID is the one an offline-mode server gives. */
    public StandInPlayer join(String name, boolean op) {
        return join(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), op);
    }

    public StandInPlayer join(String name, UUID uuid, boolean op) {
        StandInPlayer player = new StandInPlayer(this, name, uuid, world("world").spawnLocation());
        player.op = op;
        players.put(name, player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        // Unlike a real server, this fires no PlayerQuitEvent.
        players.remove(player(name).getName());
    }

    public void changeWorld(StandInPlayer player, String world) {
        player.location = world(world).spawnLocation();
        callEvent(new PlayerChangedWorldEvent(player));
    }

    public void respawn(StandInPlayer player) {
        callEvent(new PlayerRespawnEvent(player));
    }

    /** The player picks up experience; returns the amount received. */
    public int pickUpExperience(StandInPlayer player, int amount) {
        PlayerExpChangeEvent event = new PlayerExpChangeEvent(player, amount);
        callEvent(event);
        return event.getAmount();
    }

    /** The player uses the item in the main hand. */
    public PlayerInteractEvent use(StandInPlayer player) {
        ItemStack item = player.getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(player, item.getType() == Material.AIR ? null : item);
        callEvent(event);
        return event;
    }

    /** The player breaks a block; unless cancelled, it drops as in survival (silk touch: itself). */
    public BlockBreakEvent mine(StandInPlayer player, Material type, int exp) {
        StandInBlock block = new StandInBlock(player.getLocation(), type);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        event.setExpToDrop(exp);
        callEvent(event);
        if (!event.isCancelled() && player.getGameMode() != GameMode.CREATIVE) {
            boolean silk = player.getInventory().getItemInMainHand().getEnchantments().containsKey(Enchantment.SILK_TOUCH);
            // Drops go straight into the world: BlockDropItemEvent is not fired and the event's
            // setDropItems(false) is not honoured, unlike on a real server.
            for (ItemStack drop : silk ? List.of(new ItemStack(type)) : block.getDrops()) {
                block.getWorld().dropItem(block.getLocation(), drop);
            }
            if (event.getExpToDrop() > 0) {
                block.getWorld().spawn(block.getLocation(), org.bukkit.entity.ExperienceOrb.class).setExperience(event.getExpToDrop());
            }
            block.setType(Material.AIR);
        }
        return event;
    }

    /** A mob of the world dies with these drops, which the server drops after the event. */
    public EntityDeathEvent kill(String world, EntityType type, List<ItemStack> drops) {
        StandInWorld where = world(world);
        StandInEntity mob = (StandInEntity) where.spawnEntity(where.spawnLocation(), type);
        return kill(mob, drops);
    }

    public EntityDeathEvent kill(StandInEntity mob, List<ItemStack> drops) {
        EntityDeathEvent event = new EntityDeathEvent(mob, new ArrayList<>(drops));
        callEvent(event);
        ((StandInWorld) mob.getWorld()).entities.remove(mob);
        for (ItemStack drop : event.getDrops()) {
            mob.getWorld().dropItem(mob.getLocation(), drop);
        }
        return event;
    }

    /** A spawner of the world spawns a mob of this type; returns how many mobs of it came. */
    public int spawner(String world, EntityType type) {
        StandInWorld where = world(world);
        int before = where.entities.size();
        StandInEntity mob = (StandInEntity) where.spawnEntity(where.spawnLocation(), type);
        // A real server fires SpawnerSpawnEvent before the mob enters the world, whereas here the
        // mob is added first and taken out again if the event is cancelled.
        SpawnerSpawnEvent event = new SpawnerSpawnEvent(mob);
        callEvent(event);
        if (event.isCancelled()) {
            where.entities.remove(mob);
        }
        return (int) where.entities.subList(before, where.entities.size()).stream().filter(entity -> entity.getType() == type).count();
    }

    /** A mob of this type tries to pick up an item lying in the world. */
    public EntityPickupItemEvent pickup(String world, EntityType type) {
        StandInWorld where = world(world);
        StandInEntity mob = (StandInEntity) where.spawnEntity(where.spawnLocation(), type);
        EntityPickupItemEvent event = new EntityPickupItemEvent(mob, where.dropItem(where.spawnLocation(), new ItemStack(Material.STONE)));
        callEvent(event);
        return event;
    }

    public EntityDamageEvent fall(StandInPlayer player) {
        EntityDamageEvent event = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.FALL, 3);
        callEvent(event);
        return event;
    }

    /** A click on a slot of the open window: the top inventory's slots first, then the player's. */
    public InventoryClickEvent click(StandInPlayer player, int rawSlot) {
        InventoryClickEvent event = new InventoryClickEvent(player.getOpenInventory(), rawSlot);
        callEvent(event);
        return event;
    }
}
