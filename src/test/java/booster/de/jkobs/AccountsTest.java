/*
 * Drives one plugin instance in YAML storage mode through fixed command lines and checks what each
 * player and the console receive, and the stored booster counts. Setup serves a version file from
 * a temp directory through booster.updateUrl, so the update check reads it. Because all tests
 * share players and counts, each expected number depends on the tests run before it in @Order.
 * Helpers capture only new messages, read counts from the database and resolve placeholders.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.commands.shop;
import booster.de.jkobs.database.YAMLDatabase;
import booster.de.jkobs.main.config;
import booster.de.jkobs.main.main;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;

/**
 * YAML mode: overview, help, shop, send, admin counts, reload, bonus, tab completion, join,
 * placeholders and the console. The methods share the server's state, in order. The update address
 * holds another version than the running one.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AccountsTest {
    /**
     * Set once in start and shared by all the ordered tests.
     */
    static StandInServer server;

    @BeforeAll
    static void start() throws Exception {
        Path update = Files.createTempDirectory("update");
        // The file is named so that the directory URI plus the appended resource id resolves to
        // it. Its content must differ from the running version, because the join test expects an
        // update notice.
        Files.writeString(update.resolve("88889"), "2.0\n");
        // Set before the server starts; UpdateChecker reads the property again on each check.
        System.setProperty("booster.updateUrl", update.toUri().toString());
        // Bonusbooster.Count 2 is why each successful bonus later raises a count by 2: 7 to 9,
        // then 9 to 11.
        server = TestServer.start(Map.of("Bonusbooster.Count", 2));
        // Only the third player joins with op. The other two get just booster.player, so admin
        // subcommands are refused for them.
        TestServer.run("join Alice", "join Bob", "join Op op", "perm Alice booster.player", "perm Bob booster.player");
    }

    /** Runs the lines and returns what "Console" or the named player received meanwhile. */
    static List<String> said(String who, String... lines) throws InterruptedException {
        // The size is recorded before the lines run and the tail is copied afterwards. This
        // excludes earlier messages, and the returned list does not change as later messages
        // arrive.
        List<String> box = who.equals("Console") ? server.consoleMessages : server.player(who).messages;
        int from = box.size();
        TestServer.run(lines);
        return new ArrayList<>(box.subList(from, box.size()));
    }

    static int count(String name) {
        return YAMLDatabase.getAmount(server.player(name));
    }

    static String papi(String name, String text) {
        return PlaceholderAPI.setPlaceholders(server.player(name), text);
    }

    /**
     * counted(send_sender, "Bob", 2), for example, gives the sender text with #player set to Bob
     * and #anzahl set to 2.
     */
    static String counted(String text, String player, int anzahl) {
        return text.replace("#player", player).replace("#anzahl", String.valueOf(anzahl));
    }

    @Test
    @Order(1)
    void overviewHelpAndRights() throws Exception {
        // Alice is set to 3 from the console. Her overview shows 3 boosters and a disabled fly
        // booster, her help is the plain help text with no placeholder left, and add is refused
        // with the command and permission named.
        List<String> alice = said("Alice", "booster add Alice 3", "as Alice booster", "as Alice booster help", "as Alice booster add Bob 1");
        assertTrue(alice.get(0).contains("§63§b Booster"), alice.get(0));
        assertTrue(alice.get(0).contains("§6Fly-Booster§b ist " + config.show_status_disable));
        assertEquals(config.help, alice.get(1));
        assertFalse(alice.get(1).contains("#"), alice.get(1));
        assertEquals(config.NoPermission.replace("#command", "/booster add").replace("#perm", "booster.command.add"), alice.get(2));

        List<String> op = said("Op", "as Op booster", "as Op booster help", "as Op booster plugin");
        // The operator's overview shows the infinity text instead of a count.
        assertTrue(op.get(0).contains("§6" + config.show_booster_infinity + "§b Booster"), op.get(0));
        assertEquals(config.Admin_help, op.get(1));
        assertTrue(op.contains(config.Prefix + "§2Version: §61.0"), op.toString());

        TestServer.run("join Carl");
        // Carl's first call is refused. After he is given booster.command and booster.bypass, his
        // overview shows the infinity text without op.
        List<String> carl = said("Carl", "as Carl booster", "perm Carl booster.command", "perm Carl booster.bypass", "as Carl booster");
        assertEquals(config.NoPermission.replace("#command", "/booster").replace("#perm", "booster.command"), carl.get(0));
        assertTrue(carl.get(1).contains(config.show_booster_infinity), carl.get(1));
    }

    @Test
    @Order(2)
    void shopSellsForVaultMoney() throws Exception {
        StandInPlayer alice = server.player("Alice");
        TestServer.run("as Alice booster shop");
        assertEquals(shop.GUI_NAME, alice.getOpenInventory().getTitle());
        assertTrue(shop.GUI_NAME.startsWith("§c§lBooster Shop"), shop.GUI_NAME);
        alice.getInventory().setItem(3, new ItemStack(Material.STONE));
        assertFalse(server.click(alice, 30).isCancelled());
        assertEquals(shop.GUI_NAME, alice.getOpenInventory().getTitle());

        // The money command adds to the balance. 999 is below the price, so nothing is bought and
        // the count stays 3. One more makes 1000, and the purchase takes all of it, leaving 0 with
        // one booster more.
        List<String> poor = said("Alice", "money Alice 999", "click Alice 10");
        assertEquals(List.of(config.shop_no_money), poor);
        assertEquals(3, count("Alice"));
        assertEquals(999, main.eco.getBalance(alice));

        List<String> paid = said("Alice", "money Alice 1", "as Alice booster buy", "click Alice 10");
        assertEquals(config.item1_buy_msg, paid.get(0));
        assertEquals(4, count("Alice"));
        assertEquals(0, main.eco.getBalance(alice));
        // The shop closes after a successful purchase.
        assertNotEquals(shop.GUI_NAME, alice.getOpenInventory().getTitle());
    }

    @Test
    @Order(3)
    void sendGivesOwnBoosters() throws Exception {
        // Alice is set to 5 and sends 2, so she keeps 3 and Bob goes from 0 to 2.
        TestServer.run("booster set Alice 5");
        List<String> bob = server.player("Bob").messages;
        assertEquals(List.of(counted(config.send_sender, "Bob", 2)), said("Alice", "as Alice booster send Bob 2"));
        assertEquals(counted(config.send_receiver, "Alice", 2), bob.get(bob.size() - 1));
        assertEquals(3, count("Alice"));
        assertEquals(2, count("Bob"));
        // These are refused in order: too many (4 of 3), zero, an offline name and a non-number.
        // The offline case also prints the usage line, so four commands give five messages, and
        // neither count changes.
        List<String> alice = said("Alice", "as Alice booster send Bob 4", "as Alice booster send Bob 0", "as Alice booster send Zed 1", "as Alice booster send Bob x");
        assertEquals(List.of(config.send_no_booster, config.send_little_amount, config.not_online, "/booster", config.send_error), alice);
        assertEquals(3, count("Alice"));
        assertEquals(2, count("Bob"));
    }

    @Test
    @Order(4)
    void adminCountsFromPlayerAndConsole() throws Exception {
        // Bob goes 2+3=5, then 5-1=4, then set to 7, and giveall 1 lifts him to 8. The malformed
        // lines at the end give their errors, with the unknown name again followed by the usage
        // line.
        List<String> op = said("Op", "as Op booster add Bob 3", "as Op booster remove Bob 1", "as Op booster set Bob 7", "as Op booster see Bob",
                "as Op booster giveall 1", "as Op booster add Bob", "as Op booster remove Bob x", "as Op booster set Zed 1", "as Op booster see", "as Op booster giveall x");
        assertEquals(List.of(counted(config.addBooster_success, "Bob", 5), counted(config.removeBooster_success, "Bob", 4),
                counted(config.setBooster_success, "Bob", 7), counted(config.seeBooster_success, "Bob", 7)), op.subList(0, 4));
        assertTrue(op.contains(counted(config.addBooster_success, "Bob", 8)), op.toString());
        assertEquals(List.of(config.addBooster_error, config.removeBooster_error, config.not_online, "/booster", config.seeBooster_error, config.giveall_error),
                op.subList(op.size() - 6, op.size()));
        // giveall 1 also lifted Alice from 3 to 4.
        assertEquals(4, count("Alice"));

        // From the console, Bob goes 8+2-3=7 and back to 8 by giveall, and Alice is set to 6 and
        // then lifted to 7. The remaining lines are malformed or unknown and only produce
        // messages.
        List<String> console = said("Console", "booster add Bob 2", "booster remove Bob 3", "booster set Alice 6", "booster giveall 1", "booster see Bob",
                "booster add Bob x", "booster set Zed 1", "booster see", "booster giveall", "booster", "booster foo", "booster plugin");
        assertEquals(7, count("Alice"));
        assertEquals(8, count("Bob"));
        assertTrue(console.contains(counted(config.seeBooster_success, "Bob", 8)), console.toString());
        for (String error : new String[] {config.addBooster_error, config.not_online, config.seeBooster_error, config.giveall_error, config.Prefix + "§2Version: §61.0"}) {
            assertTrue(console.contains(error), error);
        }
        // The giveall usage line appears exactly twice among the console's replies.
        assertEquals(2, console.stream().filter("§8[§4Booster§8] §2booster giveall <Anzahl>"::equals).count());
    }

    @Test
    @Order(5)
    void placeholdersAndOverviewFollowTheRunningBooster() throws Exception {
        String fly = "%booster_status_fly% %booster_status_fly_boolean% %booster_status_fly_stage%";
        // With no booster running, fly shows inactive, false and stage 0. Alice's count is 7, and
        // Op's is the infinity text.
        assertEquals(config.PAPI_inactive + " false 0", papi("Alice", fly));
        assertEquals("7 " + config.PAPI_infinity, papi("Alice", "%booster_count%") + " " + papi("Op", "%booster_count%"));
        // Without stages the fly booster starts at stage 3, which the stage placeholder then
        // shows.
        TestServer.run("booster fly");
        assertEquals(config.PAPI_active + " true 3", papi("Alice", fly));
        assertTrue(said("Alice", "as Alice booster").get(0).contains("§6Fly-Booster§b ist " + config.show_status_active_noStage));
    }

    @Test
    @Order(6)
    void joinStoresTheNameAnnouncesBoostersAndUpdates() throws Exception {
        // The console has already reported an update, because the served version differs from the
        // running one.
        assertTrue(server.consoleMessages.stream().anyMatch(m -> m.startsWith("§8[§4Booster§8] §cEs sind Updates vorhanden!")));
        UUID uuid = server.player("Bob").getUniqueId();
        TestServer.run("quit Bob");
        // Bob rejoins with his UUID under a new name. The fly booster from the previous test still
        // runs, so the only message is the fly join notice. The count 8 stays with the UUID, and
        // Booster.yml now stores the new name.
        StandInPlayer robert = server.join("Robert", uuid, false);
        assertEquals(List.of(config.Join_fly), robert.messages);
        assertEquals(List.of(counted(config.seeBooster_success, "Robert", 8)), said("Console", "booster see Robert"));
        assertEquals("Robert", YamlConfiguration.loadConfiguration(new File("plugins/Booster/Booster.yml")).getString(uuid + ".Name"));
        // A player joining as admin gets the fly notice first and the update notice second.
        List<String> admin = server.join("Olaf", true).messages;
        assertEquals(config.Join_fly, admin.get(0));
        assertTrue(admin.get(1).startsWith("§8[§4Booster§8] §cEs sind Updates vorhanden!"), admin.toString());
    }

    @Test
    @Order(7)
    void tabCompletesCommandsAndOnlineNames() {
        // "f" matches only fly among the subcommands. "A" matches only Alice among the online
        // names.
        assertEquals(List.of("fly"), server.tabComplete(server.player("Alice"), "booster f"));
        assertEquals(List.of("Alice"), server.tabComplete(server.player("Alice"), "boost add A"));
    }

    @Test
    @Order(8)
    void bonusEveryFewDays() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StandInPlayer alice = server.player("Alice");
        // The first try lacks the permission. Once it is granted, the bonus adds 2 (7 to 9) and
        // stores the current time as the claim date, within five seconds.
        List<String> first = said("Alice", "as Alice bonusbooster", "perm Alice booster.command.bonusbooster", "as Alice bonusbooster");
        assertEquals(config.NoPermission.replace("#command", "/bonusbooster").replace("#perm", "booster.command.bonusbooster"), first.get(0));
        assertEquals(config.bonusbooster_successfully, first.get(1));
        assertEquals(9, count("Alice"));
        assertTrue(Math.abs(format.parse(YAMLDatabase.getDate(alice)).getTime() - System.currentTimeMillis()) < 5000);

        // The claim date is moved back 26 hours 3 minutes. With a seven-day interval, 168h minus
        // 26h3m leaves 141h57m, which is 5 days 21 hours 57 minutes.
        YAMLDatabase.setDate(alice, format.format(new Date(System.currentTimeMillis() - (26 * 60 + 3) * 60_000L)));
        String left = config.bonusbooster_remainingTime.replace("#Days", "5").replace("#Hours", "21").replace("#Minutes", "57");
        // The bb alias and booster bonus both give only the remaining-time text and add nothing,
        // so the count stays 9.
        assertEquals(List.of(left, left), said("Alice", "as Alice bb", "as Alice booster bonus"));
        assertEquals("5 21 57", papi("Alice", "%booster_bonus_remeaning_days% %booster_bonus_remeaning_hour% %booster_bonus_remeaning_min%"));
        assertEquals(9, count("Alice"));
    }

    @Test
    @Order(9)
    void reloadTakesChangedFilesFromPlayerAndConsole() throws Exception {
        // The message file and a negative bonus time are changed on disk. The reload must pick up
        // both, and the negative time disables the bonus.
        edit("messages.yml", "not_online", "#pref &cWeg!");
        edit("config.yml", "Bonusbooster.Time", -1);
        List<String> op = said("Op", "as Op booster reload", "as Op booster add Zed 1");
        // #pref is replaced by the prefix, and the & colour code is converted.
        assertEquals(List.of(config.Prefix + "§2 Erfolgreich reloaded.", config.Prefix + " §cWeg!", "/booster"), op);
        assertEquals(List.of(config.bonusbooster_disabled), said("Alice", "as Alice bb"));
        assertEquals(config.bonusbooster_disabled, papi("Alice", "%booster_bonus_remeaning_min%"));

        edit("messages.yml", "not_online", "#pref &cFort!");
        // A time of 0 makes the bonus available again at once, so a further claim adds 2 (9 to
        // 11).
        edit("config.yml", "Bonusbooster.Time", 0);
        List<String> console = said("Console", "booster rl", "booster add Zed 1");
        assertEquals(List.of("§8[§4Booster§8] §2Erfolgreich reloaded.", config.Prefix + " §cFort!", "/booster"), console.subList(console.size() - 3, console.size()));
        assertEquals(List.of(config.bonusbooster_successfully), said("Alice", "as Alice bb"));
        assertEquals(11, count("Alice"));
        // The server recorded no errors during the whole sequence.
        assertTrue(server.errors.isEmpty(), server.errors.toString());
    }

    /**
     * Loads the plugin's file, changes one key and saves it in place. The change is seen only
     * after a reload command.
     */
    static void edit(String file, String key, Object value) throws Exception {
        File path = new File("plugins/Booster", file);
        YamlConfiguration yaml = YamlConfiguration.loadConfiguration(path);
        yaml.set(key, value);
        yaml.save(path);
    }
}
