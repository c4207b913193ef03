/*
 * Boots the plug-in once with no settings and checks what enable leaves behind. That covers the
 * default config.yml, messages.yml and shop.yml in plugins/Booster, a bStats server UUID, and
 * console lines for the Vault, PlaceholderAPI and MysqlPlayerDataBridge hooks. It also covers the
 * four commands and the prepared shop inventory. Because start() empties plugins and writes no
 * config.yml, every value read here is a default the plug-in wrote itself. The test ends by
 * stopping the server and asserting that no error was recorded.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.commands.shop;
import booster.de.jkobs.main.config;

import java.io.File;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.v1_18.StandInServer;

/** Start and stop. */
class StartTest {

    @Test
    void enableWritesTheFilesHooksThePluginsAndDisableRaisesNothing() throws Exception {
        StandInServer server = TestServer.start(Map.of());

        // loadConfiguration gives an empty configuration for a missing file, so these reads would
        // then see false, 0 or null and the assertions fail.
        YamlConfiguration configYml = YamlConfiguration.loadConfiguration(new File("plugins/Booster/config.yml"));
        assertFalse(configYml.getBoolean("mysql.Enable"));
        assertEquals(5, configYml.getInt("Booster.Fly.Time"));
        assertEquals("ENTITY_PLAYER_LEVELUP", configYml.getString("Sound.Booster.Start.Sound"));
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File("plugins/Booster/messages.yml"));
        assertEquals("&4Booster &8| &b", messages.getString("prefix"));
        YamlConfiguration shopYml = YamlConfiguration.loadConfiguration(new File("plugins/Booster/shop.yml"));
        assertEquals(1000, shopYml.getInt("item1.price"));
        assertTrue(YamlConfiguration.loadConfiguration(new File("plugins/bStats/config.yml")).isSet("serverUuid"));

        assertTrue(server.consoleMessages.contains("§8[§4Booster§8] §2Vault erfolgreich geladen!"));
        assertTrue(server.consoleMessages.contains("§8[§4Booster§8] §2PlaceholderAPI wurde geladen!"));
        assertTrue(server.consoleMessages.contains("§8[§4Booster§8] §2MysqlPlayerDataBridge wurde verbunden!"));
        // All four command names, aliases included, must resolve to a plug-in command.
        for (String command : new String[] {"booster", "boost", "bonusbooster", "bb"}) {
            assertNotNull(server.getPluginCommand(command), command);
        }
        // shop_inv is static and already filled at enable: an iron block in slot 10, item3's name
        // in slot 16 and a black glass pane in slot 0.
        assertEquals(Material.IRON_BLOCK, shop.shop_inv.getItem(10).getType());
        assertEquals(config.item3_name, shop.shop_inv.getItem(16).getItemMeta().getDisplayName());
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, shop.shop_inv.getItem(0).getType());

        server.stop();
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }
}
