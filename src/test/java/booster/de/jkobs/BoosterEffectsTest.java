/*
 * Checks what running boosters change in the world. After startall all five stages are 3:
 * experience, mob drops, ore drops and spawner output grow, and experience bottles are refused.
 * After the run time everything is back to normal. The ordered tests share one server, one player
 * and the main world. The helpers clear the world's entities first, so each returned list shows
 * only what that action left.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.v1_18.StandInEntity;
import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;
import standin.v1_18.StandInWorld;

/** Startall, xp, drop (with ore drops), mob and pickup, no stages. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BoosterEffectsTest {
    static StandInServer server;
    static StandInPlayer bob;
    static StandInWorld world;

    @BeforeAll
    static void start() throws Exception {
        // Ore drops are switched on, so that mining iron during the drop booster doubles the raw
        // iron.
        server = TestServer.start(Map.of("Booster.Drop.Ores_Drop", true));
        TestServer.run("join Alice op", "join Bob");
        bob = server.player("Bob");
        world = server.world("world");
    }

    /** What a mob of this type, dying with these drops, leaves in the world. */
    static String kill(EntityType type, boolean canPickup, Material... drops) {
        world.entities.clear();
        StandInEntity mob = (StandInEntity) world.spawnEntity(world.spawnLocation(), type);
        mob.setCanPickupItems(canPickup);
        server.kill(mob, Arrays.stream(drops).map(ItemStack::new).toList());
        return world.entities.toString();
    }

    static String mine(Material type, ItemStack tool) {
        world.entities.clear();
        bob.getInventory().setItemInMainHand(tool);
        // Yields whether the break event was cancelled, followed by the entities the mining left.
        return server.mine(bob, type, 3).isCancelled() + " " + world.entities;
    }

    static boolean bottleCancelled() {
        bob.getInventory().setItemInMainHand(new ItemStack(Material.EXPERIENCE_BOTTLE));
        return server.use(bob).isCancelled();
    }

    @Test
    @Order(1)
    void startallStartsAllFive() throws Exception {
        TestServer.run("as Alice booster startall");
        // Without stages every booster starts at 3, and the join update has already given flight
        // and a potion effect.
        assertEquals(List.of(3, 3, 3, 3, 3), List.of(main.Fly, main.Break, main.Drop, main.Mob, main.Xp));
        assertTrue(bob.getAllowFlight());
        assertFalse(bob.getActivePotionEffects().isEmpty());
    }

    @Test
    @Order(2)
    void runningBoostersMultiplyXpDropsAndSpawnsAndRefuseBottles() throws Exception {
        // 5 experience becomes 10 in the main world but stays 5 in World1. The bottle is refused
        // with a message.
        assertEquals(10, server.pickUpExperience(bob, 5));
        server.changeWorld(bob, "World1");
        assertEquals(5, server.pickUpExperience(bob, 5));
        server.changeWorld(bob, "world");
        assertTrue(bottleCancelled());
        assertTrue(bob.messages.contains(config.xpBottleDeny));

        // Drops double for a zombie and a pig, but not for a donkey, a player, an armor stand or a
        // zombie that can pick up items.
        assertEquals("[ROTTEN_FLESH x 1, ROTTEN_FLESH x 1]", kill(EntityType.ZOMBIE, false, Material.ROTTEN_FLESH));
        assertEquals("[PORKCHOP x 1, PORKCHOP x 1, SADDLE x 1]", kill(EntityType.PIG, false, Material.PORKCHOP, Material.SADDLE));
        assertEquals("[LEATHER x 1]", kill(EntityType.DONKEY, false, Material.LEATHER));
        assertEquals("[BONE x 1]", kill(EntityType.PLAYER, false, Material.BONE));
        assertEquals("[STONE x 1]", kill(EntityType.ARMOR_STAND, false, Material.STONE));
        assertEquals("[ROTTEN_FLESH x 1]", kill(EntityType.ZOMBIE, true, Material.ROTTEN_FLESH));

        // Normal mining is cancelled and replaced by two raw iron plus the orb. Silk touch leaves
        // the event alone with one ore, and creative mode drops nothing.
        assertEquals("true [RAW_IRON x 1, RAW_IRON x 1, EXPERIENCE_ORB 3]", mine(Material.IRON_ORE, new ItemStack(Material.STONE)));
        ItemStack silk = new ItemStack(Material.DIAMOND_PICKAXE);
        silk.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
        assertEquals("false [IRON_ORE x 1, EXPERIENCE_ORB 3]", mine(Material.IRON_ORE, silk));
        TestServer.run("gamemode Bob creative");
        assertEquals("false []", mine(Material.IRON_ORE, new ItemStack(Material.STONE)));
        TestServer.run("gamemode Bob survival");

        // While the mob booster runs, a spawner gives 1 plus StufeMobnoStage zombies.
        assertEquals(1 + config.StufeMobnoStage, server.spawner("world", EntityType.ZOMBIE));
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }

    @Test
    @Order(3)
    void afterTheirTimeEveryBoosterIsGone() throws Exception {
        // After 300 seconds every booster has ended, and each ending updated all players.
        TestServer.run("wait 300");
        assertEquals(List.of(0, 0, 0, 0, 0), List.of(main.Fly, main.Break, main.Drop, main.Mob, main.Xp));
        assertEquals(5, server.pickUpExperience(bob, 5));
        assertFalse(bottleCancelled());
        assertEquals("[ROTTEN_FLESH x 1]", kill(EntityType.ZOMBIE, false, Material.ROTTEN_FLESH));
        // Mining is no longer cancelled and gives a single raw iron.
        assertEquals("false [RAW_IRON x 1, EXPERIENCE_ORB 3]", mine(Material.IRON_ORE, new ItemStack(Material.STONE)));
        assertEquals(1, server.spawner("world", EntityType.ZOMBIE));
        assertFalse(bob.getAllowFlight());
        assertTrue(bob.getActivePotionEffects().stream().noneMatch(e -> e.getType() == PotionEffectType.FAST_DIGGING));
    }

    @Test
    void mobsMayNotPickUpItemsButFoxesMay() {
        assertTrue(server.pickup("world", EntityType.ZOMBIE).isCancelled());
        assertFalse(server.pickup("world", EntityType.FOX).isCancelled());
    }
}
