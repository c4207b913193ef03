/*
 * Runs the plug-in in MySQL mode against a MariaDB server on localhost. Each command's effect is
 * checked by reading the table Booster_Anzahl directly over JDBC, outside the plug-in's own
 * connection pool. start() drops the table first, so enable must create it, and then joins Alice.
 * The ordered tests build on each other's rows: the second leaves Alice at 4 and Bob at 13, and
 * the fourth reads Bob's 13. The fifth stops the server, so it has to stay last.
 */
package booster.de.jkobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.main.config;

import com.zaxxer.hikari.HikariDataSource;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import standin.v1_18.StandInPlayer;
import standin.v1_18.StandInServer;

/** MySQL mode: the counts in the table Booster_Anzahl of the MariaDB server on localhost. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MysqlTest {
    /**
     * Shared by the ordered tests. bob is set in the first test and used again by the fourth.
     */
    static StandInServer server;
    static StandInPlayer alice;
    static StandInPlayer bob;

    @BeforeAll
    static void start() throws Exception {
        TestServer.dropTable();
        server = TestServer.start(TestServer.MYSQL);
        // Alice, joined with the flag true, is the player the later tests run the admin commands
        // as.
        alice = server.join("Alice", true);
    }

    /** The first column of the first row, read by plain JDBC, or null. */
    static String get(String sql, String value) throws SQLException {
        // Opens a fresh connection per query with the same database and credentials as
        // TestServer.MYSQL.
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/Booster", "booster", "booster");
             PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, value);
            ResultSet result = statement.executeQuery();
            // Gives null when no row matches, as for a name that was never stored.
            return result.next() ? result.getString(1) : null;
        }
    }

    static int count(String name) throws SQLException {
        // Integer.parseInt(null) throws NumberFormatException, so count only works for stored
        // names; missing rows are read through get instead.
        return Integer.parseInt(get("SELECT Anzahl FROM Booster_Anzahl WHERE Name=?", name));
    }

    /** The last answer a command gave. */
    static String answer(List<String> messages) {
        // Throws if the list is empty.
        return messages.get(messages.size() - 1);
    }

    @Test
    @Order(1)
    void enableCreatesTheTableAndJoinStoresTheNameAgainstTheUuid() throws Exception {
        // The join alone created Alice's row with count 0 and her UUID.
        assertEquals(0, count("Alice"));
        assertEquals(alice.getUniqueId().toString(), get("SELECT UUID FROM Booster_Anzahl WHERE Name=?", "Alice"));
        // Bobby joins and quits, then Bob joins under the same UUID. GROUP_CONCAT over every row
        // with that UUID must give just "Bob", so the name was updated in place and no second row
        // was added.
        UUID uuid = server.join("Bobby", false).getUniqueId();
        server.quit("Bobby");
        bob = server.join("Bob", uuid, false);
        assertEquals("Bob", get("SELECT GROUP_CONCAT(Name) FROM Booster_Anzahl WHERE UUID=?", uuid.toString()));
    }

    @Test
    @Order(2)
    void adminCommandsAndSendReadAndWriteTheRowFromPlayerAndConsole() throws Exception {
        // Player and console give the same result: 5 + 4 = 9, then 9 - 2 - 3 = 4.
        TestServer.run("as Alice booster add Bob 5", "booster add Bob 4");
        assertEquals(9, count("Bob"));
        TestServer.run("as Alice booster remove Bob 2", "booster remove Bob 3");
        assertEquals(4, count("Bob"));
        // Removing 10 from 4 stops at 0 rather than -6, and the success message reports 0.
        TestServer.run("as Alice booster remove Bob 10");
        assertEquals(config.removeBooster_success.replace("#player", "Bob").replace("#anzahl", "0"), answer(alice.messages));
        assertEquals(0, count("Bob"));
        // 0 + 1 - 5 again stops at 0.
        TestServer.run("booster add Bob 1", "booster remove Bob 5");
        assertEquals(0, count("Bob"));
        // set overwrites the count, first with 6 and then with 8.
        TestServer.run("as Alice booster set Bob 6");
        assertEquals(6, count("Bob"));
        TestServer.run("booster set Bob 8", "as Alice booster see Bob");
        assertEquals(config.seeBooster_success.replace("#player", "Bob").replace("#anzahl", "8"), answer(alice.messages));
        TestServer.run("booster see Bob");
        assertEquals(config.seeBooster_success.replace("#player", "Bob").replace("#anzahl", "8"), answer(server.consoleMessages));

        // Alice, set to 3, sends 2: she keeps 1 and Bob gets 8 + 2 = 10. A second send of 2 from
        // her 1 is refused.
        TestServer.run("booster set Alice 3", "as Alice booster send Bob 2");
        assertEquals(config.send_sender.replace("#player", "Bob").replace("#anzahl", "2"), answer(alice.messages));
        assertEquals(1, count("Alice"));
        assertEquals(10, count("Bob"));
        TestServer.run("as Alice booster send Bob 2");
        assertEquals(config.send_no_booster, answer(alice.messages));
        // giveall adds to every online player: Alice 1 + 1 + 2 = 4 and Bob 10 + 1 + 2 = 13.
        TestServer.run("as Alice booster giveall 1", "booster giveall 2");
        assertEquals(4, count("Alice"));
        assertEquals(13, count("Bob"));

        // see reports 0 for an unknown name. add to a name that is not online is refused with
        // not_online plus the usage line and writes no row.
        TestServer.run("as Alice booster see Nobody");
        assertEquals(config.seeBooster_success.replace("#player", "Nobody").replace("#anzahl", "0"), answer(alice.messages));
        TestServer.run("as Alice booster add Nobody 2");
        assertEquals(List.of(config.not_online, "/booster"), alice.messages.subList(alice.messages.size() - 2, alice.messages.size()));
        assertEquals(null, get("SELECT Anzahl FROM Booster_Anzahl WHERE Name=?", "Nobody"));
    }

    @Test
    @Order(3)
    void shopPurchaseAndBonusBoosterWriteTheRow() throws Exception {
        // The count is read first, so the sums below do not depend on the earlier tests.
        int before = count("Alice");
        // With 1000 money, a click on slot 10 of the opened shop buys item1 and adds item1_amount
        // boosters.
        TestServer.run("money Alice 1000", "as Alice booster shop", "click Alice 10");
        assertEquals(config.item1_buy_msg, alice.messages.get(alice.messages.size() - 1));
        assertEquals(before + config.item1_amount, count("Alice"));

        TestServer.run("as Alice bonusbooster");
        assertEquals(config.bonusbooster_successfully, answer(alice.messages));
        assertEquals(before + config.item1_amount + config.bonus_anzahl, count("Alice"));
        // LetzterBonus holds the claim time as text in yyyy-MM-dd HH:mm:ss, parsed here in the
        // JVM's default time zone. The age may be up to a second negative because the seconds are
        // truncated, and must be under 2 minutes.
        String stored = get("SELECT LetzterBonus FROM Booster_Anzahl WHERE Name=?", "Alice");
        long age = System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(stored).getTime();
        assertTrue(age >= -1000 && age < 120_000, stored);
        // A second claim straight away is refused with bonus_time days, 0 hours and 0 minutes
        // left, and the count does not change.
        TestServer.run("as Alice bonusbooster");
        assertEquals(config.bonusbooster_remainingTime.replace("#Days", String.valueOf(config.bonus_time))
                .replace("#Hours", "0").replace("#Minutes", "0"), answer(alice.messages));
        assertEquals(before + config.item1_amount + config.bonus_anzahl, count("Alice"));
    }

    @Test
    @Order(4)
    void overviewAndPlaceholderShowTheRowsCount() throws Exception {
        // Bob needs booster.command for the bare command. Its overview's second line must show 13,
        // and %booster_count% must resolve to the same 13.
        bob.permissions.add("booster.command");
        TestServer.run("as Bob booster");
        assertTrue(answer(bob.messages).contains(config.overview.split("\n")[1].replace("#anzahl", "13")), answer(bob.messages));
        assertEquals("13", PlaceholderAPI.setPlaceholders(bob, "%booster_count%"));
    }

    @Test
    @Order(5)
    void stopClosesThePool() throws Exception {
        // Stopping the server must close the plug-in's Hikari pool. The pool is read by reflection
        // from the private static field ds, so get(null) needs no instance.
        server.stop();
        assertTrue(server.errors.isEmpty(), server.errors.toString());
        Field pool = Datenbank.class.getDeclaredField("ds");
        pool.setAccessible(true);
        assertTrue(((HikariDataSource) pool.get(null)).isClosed());
    }
}
