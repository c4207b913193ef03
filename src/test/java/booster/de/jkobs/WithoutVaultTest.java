/*
 * Starts the plug-in without Vault, with the update check pointed at a local folder. It checks
 * that no update is announced, that a shop click sells nothing, and that the booster count stays.
 * The system property has to be set before start, because the console line is already expected
 * once start returns.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;

/** The shop with Vault left out, and the join's update check when the newest version is the running one. */
class WithoutVaultTest {

    @Test
    void shopSellsNothingAndNoUpdateIsAnnounced() throws Exception {
        // The file 88889 in a temporary folder holds 1.0, which the test expects to match the
        // running version. The folder's URI becomes the update URL.
        Path update = Files.createTempDirectory("update");
        Files.writeString(update.resolve("88889"), "1.0\n");
        System.setProperty("booster.updateUrl", update.toUri().toString());
        // "Vault" is passed as a plug-in to leave out of the start.
        StandInServer server = TestServer.start(Map.of(), "Vault");
        assertTrue(server.consoleMessages.contains("§8[§4Booster§8] §2Keine Updates vorhanden!"), server.consoleMessages.toString());

        TestServer.run("join Alice op", "booster set Alice 2", "as Alice booster shop", "click Alice 10");
        StandInPlayer alice = server.player("Alice");
        // The click yields exactly two lines, the missing-Vault notice and shop_no_money, and
        // Alice keeps her 2 boosters.
        assertEquals(List.of(config.Prefix + "§4Vault nicht eingerichtet!", config.shop_no_money), alice.messages);
        assertEquals(2, YAMLDatabase.getAmount(alice));
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }
}
