/*
 * Checks the fly and break boosters end to end. start() boots one server with a fly and break time
 * of 1, fall-damage grace on and a break start countdown of 3. Each test then feeds console lines
 * and reads player messages, flight flags, haste, stored booster counts and the plug-in's static
 * counters. The tests share that server, its players and the plug-in's state, so the order
 * annotations matter: the second test relies on the first having spent Bob's booster and ended
 * fly. Message lists only grow, so steps are checked against a mark of the list size taken just
 * before them.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;

/** Fly, break with start countdown, refresh and the console's starts. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FlyBreakTest {
    /**
     * Shared by all three ordered tests, which run one after another on the same server without
     * restarting it.
     */
    static StandInServer server;
    static StandInPlayer alice, bob, carl;

    @BeforeAll
    static void start() throws Exception {
        // A fly and break time of 1 are short enough that "wait 60" lets a booster run out within
        // one test.
        server = TestServer.start(Map.of("Booster.Fly.Time", 1, "Booster.Fly.FallDamageDelay.Enable", true, "Booster.Break.Time", 1,
                "Booster.Break.Break_Start_Countdown.Enable", true, "Booster.Break.Break_Start_Countdown.Time", 3));
        // Only Bob gets booster.player. Carl is put in World1, where the tests expect neither
        // flight nor haste. "tick 2" lets the join handling finish before the players are read.
        TestServer.run("join Alice", "join Bob", "perm Bob booster.player", "join Carl", "world Carl World1", "tick 2");
        alice = server.player("Alice");
        bob = server.player("Bob");
        carl = server.player("Carl");
    }

    /** The amplifier of the player's haste, -1 without haste. */
    static int haste(StandInPlayer p) {
        // FAST_DIGGING is Bukkit's name for haste. Haste II has amplifier 1, so it gives 1 here.
        return p.getActivePotionEffects().stream().filter(e -> e.getType() == PotionEffectType.FAST_DIGGING).mapToInt(PotionEffect::getAmplifier).findAny().orElse(-1);
    }

    /**
     * subList is a view over the growing list, so read it before running more lines; an append
     * after that makes the view fail on its next use.
     */
    static List<String> since(StandInPlayer p, int mark) {
        return p.messages.subList(mark, p.messages.size());
    }

    @Test
    @Order(1)
    void flyTakesABoosterLetsAllOutsideTheBlacklistFlyAndEndsWithWarningsAndFallGrace() throws Exception {
        // Bob's single booster pays for the first start, and the second start is refused with
        // already_active while fly runs.
        TestServer.run("booster add Bob 1", "as Bob booster fly", "as Bob booster fly");
        assertEquals(0, YAMLDatabase.getAmount(bob));
        // Every online player, Carl in World1 too, gets the broadcast with #player replaced by
        // Bob.
        for (StandInPlayer p : List.of(alice, bob, carl)) {
            assertTrue(p.messages.contains(config.flyBooster_broadcast.replace("#player", "Bob")), p.getName());
        }
        assertTrue(bob.messages.contains(config.flyBooster_already_active));
        // orElseThrow fails the test if the start spawned no firework in "world".
        Firework rocket = (Firework) server.world("world").entities.stream().filter(e -> e.getType() == EntityType.FIREWORK).findAny().orElseThrow();
        assertEquals(1, rocket.getFireworkMeta().getEffects().size());
        assertEquals(2, rocket.getFireworkMeta().getPower());
        // Alice flies although only Bob started the booster, so the booster applies to everyone
        // outside World1.
        assertTrue(alice.getAllowFlight() && bob.getAllowFlight());
        assertFalse(carl.getAllowFlight());
        // While fly runs, Bob's fall is not cancelled.
        assertFalse(server.fall(bob).isCancelled());

        // Alice is put in creative so the later assertion can show that the end of fly leaves her
        // flight alone.
        TestServer.run("gamemode Alice creative");
        int mark = bob.messages.size();
        TestServer.run("wait 60");
        // The expected tail is exact: warnings at 20, 10, 5, 3, 2 and 1, then the end message,
        // with nothing else between them.
        List<String> expected = new ArrayList<>();
        for (String s : new String[] {"20", "10", "5", "3", "2", "1"}) {
            expected.add(config.flyBooster_countdown.replace("#time", s));
        }
        expected.add(config.flyBooster_end);
        assertEquals(expected, since(bob, mark));
        assertFalse(bob.getAllowFlight());
        assertTrue(alice.getAllowFlight());
        // Right after the end, a fall is cancelled during the grace period, and after "wait 5" it
        // goes through again.
        assertTrue(server.fall(bob).isCancelled());
        TestServer.run("wait 5");
        assertFalse(server.fall(bob).isCancelled());

        // A start with no boosters left is refused and changes nothing: main.Fly stays 0 and the
        // count stays 0.
        TestServer.run("as Bob booster fly");
        assertTrue(bob.messages.contains(config.flyBooster_no_booster));
        assertEquals(0, main.Fly);
        assertEquals(0, YAMLDatabase.getAmount(bob));
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }

    @Test
    @Order(2)
    void breakCountsDownRefusesAStartMeanwhileThenGivesHasteUntilItsEnd() throws Exception {
        // Bob gets 2 boosters. The second start is refused with waitStartCounter while the
        // countdown of the first runs.
        TestServer.run("booster add Bob 2", "as Bob booster break", "as Bob booster break");
        assertTrue(bob.messages.contains(config.breakBooster_waitStartCounter));
        int mark = bob.messages.size();
        // "wait 3" covers the whole countdown, so the messages run 3, 2, 1 and then the broadcast,
        // in that order.
        TestServer.run("wait 3");
        assertEquals(List.of(config.Break_Start_Countdown_msg.replace("#time", "3"), config.Break_Start_Countdown_msg.replace("#time", "2"),
                config.Break_Start_Countdown_msg.replace("#time", "1"), config.breakBooster_broadcast.replace("#player", "Bob")), since(bob, mark));
        assertEquals(config.StufeBreaknoStage, haste(bob));
        assertEquals(-1, haste(carl));
        // Only the start that went through was charged, leaving 1 of the 2 boosters.
        assertEquals(1, YAMLDatabase.getAmount(bob));
        TestServer.run("wait 60");
        // After the end, the end message is Bob's last line and his haste is gone.
        assertEquals(config.breakBooster_end_noStage, bob.messages.get(bob.messages.size() - 1));
        assertEquals(-1, haste(bob));
    }

    @Test
    @Order(3)
    void consoleStartsAsServerAndEveryRefreshFollowsTheRunningBoostersAndBlacklists() throws Exception {
        // "wait 3" lets the break countdown finish before the other boosters start. The broadcasts
        // name "Server" as the starter.
        TestServer.run("booster fly", "booster break", "wait 3", "booster drop", "booster mob", "booster xp");
        assertTrue(alice.messages.contains(config.flyBooster_broadcast.replace("#player", "Server")));
        assertTrue(alice.messages.contains(config.breakBooster_broadcast.replace("#player", "Server")));
        assertTrue(alice.messages.contains(config.dropBooster_broadcast.replace("#player", "Server")));
        assertTrue(alice.messages.contains(config.mobBooster_broadcast.replace("#player", "Server")));
        assertTrue(alice.messages.contains(config.xpBooster_broadcast.replace("#player", "Server")));
        assertEquals(List.of(3, 3, 3, 3, 3), List.of(main.Fly, main.Break, main.Drop, main.Mob, main.Xp));
        // A second console start of each booster is refused, and those answers land in the
        // console's own message list.
        TestServer.run("booster fly", "booster break", "booster drop", "booster mob", "booster xp");
        assertTrue(server.consoleMessages.containsAll(List.of(config.flyBooster_already_active, config.breakBooster_already_active,
                config.dropBooster_already_active, config.mobBooster_already_active, config.xpBooster_already_active)));

        // Flight and haste are removed by hand, and "booster update" must restore both and report
        // BoosterCheck.
        bob.setAllowFlight(false);
        bob.removePotionEffect(PotionEffectType.FAST_DIGGING);
        TestServer.run("as Bob booster update");
        assertTrue(bob.getAllowFlight());
        assertEquals(config.StufeBreaknoStage, haste(bob));
        assertTrue(bob.messages.contains(config.BoosterCheck));

        bob.setAllowFlight(false);
        // A respawn alone gives the flight back.
        TestServer.run("respawn Bob");
        assertTrue(bob.getAllowFlight());

        // After the move to World1, flight is still on after one tick and gone after the next, so
        // the removal lags one tick; haste is removed as well.
        TestServer.run("world Bob World1", "tick 1");
        assertTrue(bob.getAllowFlight());
        TestServer.run("tick 1");
        assertFalse(bob.getAllowFlight());
        assertEquals(-1, haste(bob));

        // A player who joins while both boosters run gets flight and haste at once. After they are
        // taken away, they are back one tick later.
        TestServer.run("join Dave");
        StandInPlayer dave = server.player("Dave");
        assertTrue(dave.getAllowFlight());
        assertEquals(config.StufeBreaknoStage, haste(dave));
        dave.setAllowFlight(false);
        dave.removePotionEffect(PotionEffectType.FAST_DIGGING);
        TestServer.run("tick 1");
        assertTrue(dave.getAllowFlight());
        assertEquals(config.StufeBreaknoStage, haste(dave));
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }
}
