package booster.de.jkobs;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.v1_18.Console;
import standin.v1_18.StandInServer;

/**
 * Starts the stand-in server with the plug-in, as the console does, for one test class: the plug-in
 * keeps its state in static fields, so each test class runs in a JVM of its own (see pom.xml).
 */
public final class TestServer {
    /**
     * One server per JVM, which run sends every line to.
     */
    public static StandInServer server;

    private TestServer() {
    }

    /** Writes the given config.yml settings into an empty plugins folder, then starts the server. */
    public static StandInServer start(Map<String, Object> settings, String... leftOut) throws Exception {
        // Emptied first, so that files of an earlier run can't stand in for the defaults.
        delete(new File("plugins"));
        // An empty map writes no config.yml, and the plug-in then writes its own defaults.
        if (!settings.isEmpty()) {
            YamlConfiguration config = new YamlConfiguration();
            // Dotted keys become nested sections, so "Booster.Fly.Time" lands under Booster and
            // then Fly.
            settings.forEach(config::set);
            config.save(new File("plugins/Booster/config.yml"));
        }
        // leftOut names plug-ins that are not loaded, such as "Vault".
        server = StandInServer.start(Arrays.asList(leftOut), false);
        // Waits for the asynchronous work started on enable before any test step runs.
        server.getScheduler().awaitAsync();
        return server;
    }

    /** Runs console lines, such as "join Alice op" or "as Alice booster fly". */
    public static void run(String... lines) throws InterruptedException {
        for (String line : lines) {
            Console.run(server, line);
        }
    }

    /** The settings for MySQL mode against the MariaDB server that .ci/run starts. */
    public static final Map<String, Object> MYSQL = Map.of("mysql.Enable", true, "mysql.User", "booster", "mysql.Password", "booster", "mysql.Database", "Booster");

    /** Drops the table Booster_Anzahl, so that the plug-in starts on an empty one. */
    public static void dropTable() throws SQLException {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/Booster", "booster", "booster");
             Statement statement = connection.createStatement()) {
            statement.execute("DROP TABLE IF EXISTS Booster_Anzahl");
        }
    }

    /**
     * Depth first, since a directory can only be deleted once it is empty. listFiles gives null
     * for a plain or missing file.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
