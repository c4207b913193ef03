/*
 * Checks the drop booster in stage mode on a fresh server. Each start while it runs raises
 * main.Drop by one stage and costs a booster, each end lowers it by one, and stage 3 is the top.
 * With a drop time of 1, the 30 waited between the first two starts staggers their ends, so the
 * later "wait 30" ends only the first.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;

/** Stage mode (the boosters with Booster.EnableStage): stages rise per start, fall per end, stop at 3. */
class StageBoosterTest {

    @Test
    void dropStagesRiseWithEachStartFallWithEachEndAndStopAtThree() throws Exception {
        StandInServer server = TestServer.start(Map.of("Booster.EnableStage", true, "Booster.Drop.Time", 1));
        TestServer.run("join Bob", "perm Bob booster.player", "booster add Bob 4", "as Bob booster drop", "wait 30", "as Bob booster drop");
        StandInPlayer bob = server.player("Bob");
        assertEquals(2, main.Drop);
        // The world is cleared first, so after the zombie dies with one rotten flesh, the entity
        // count is just what the kill left: 1 + StufeDropStage2 at stage 2.
        server.world("world").entities.clear();
        server.kill("world", EntityType.ZOMBIE, List.of(new ItemStack(Material.ROTTEN_FLESH)));
        assertEquals(1 + config.StufeDropStage2, server.world("world").entities.size());

        TestServer.run("wait 30");
        assertEquals(1, main.Drop);
        assertTrue(bob.messages.contains(config.dropBooster_end_Stage.replace("#Stageold", "2").replace("#Stagenew", "1")));

        // Bob had 4 boosters and 2 are spent. Two more starts lift stage 1 to 3 and use the rest,
        // and the third is refused with already_active, leaving 0.
        TestServer.run("as Bob booster drop", "as Bob booster drop", "as Bob booster drop");
        assertEquals(3, main.Drop);
        assertEquals(config.dropBooster_already_active, bob.messages.get(bob.messages.size() - 1));
        assertEquals(0, YAMLDatabase.getAmount(bob));
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }
}
