/*
 * Runs SQL text against a MySQL database over JDBC, opening a new connection for every call from
 * the static connection settings. main builds url from ip, port and Datenbank and creates the
 * Booster_Anzahl table, so it must run before the other methods, which all read url. ändern and
 * eintrag execute statements, abfrage returns the first column of the last row of a query, and
 * count returns the number of rows.
 */
package booster.de.jakobg.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Datenbank {

    public static String ip = "localhost";
    public static Integer port = 3306;
    public static String Datenbank;
    public static String user = "root";
    public static String passwort = "";
    public static String url;

    public static void main() {
        // url is built only here, so a later change to ip, port or Datenbank takes effect only
        // after main runs again; a null Datenbank ends up as the text "null" in the path.
        url =  "jdbc:mysql://" + ip + ":" + port + "/" + Datenbank + "?useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=Europe/Berlin";
        try (Connection con = DriverManager
                .getConnection(url, user, passwort)) {
            // Any SQLException from this statement, including one raised when the table already
            // exists, is dropped without output by the empty catch.
            String query = "CREATE TABLE `Booster_Anzahl` (`ID` INT NULL AUTO_INCREMENT,`UUID` TEXT NOT NULL,`Name` TEXT NOT NULL,`Anzahl` INT NOT NULL DEFAULT 0, INDEX `ID` (`ID`)"
                    + ")COLLATE='utf8mb4_general_ci';";
            Statement stmt = con.createStatement();
            stmt.execute(query);
            stmt.close();
        } catch (SQLException ex) {
        }
    }

    /**
     * Errors are printed to standard error and not rethrown, so the caller cannot tell whether the
     * statement took effect; eintrag behaves the same.
     */
    public static void ändern(String query) {
        try (Connection con = DriverManager
                .getConnection(url, user, passwort)) {
            Statement stmt = con.createStatement();
            stmt.execute(query);
            stmt.close();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
    }

    public static void eintrag(String query) {
        try (Connection con = DriverManager
                .getConnection(url, user, passwort)) {
            Statement stmt = con.createStatement();
            stmt.execute(query);
            stmt.close();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
    }

    public static String abfrage(String query) {
        String Ausgabe = "";
        try (Connection con = DriverManager
                .getConnection(url, user, passwort)) {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                // Each row overwrites Ausgabe, so rows "3" then "5" give "5"; with no rows or on
                // error the result stays "", and a SQL NULL becomes the text "null".
                Ausgabe = String.valueOf(rs.getString(1));
            }
            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
        return Ausgabe;
    }

    public static int count(String query) {
        int count = 0;
        try (Connection con = DriverManager
                .getConnection(url, user, passwort)) {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            // Rows are counted by walking the whole result set; if the query fails, 0 is returned.
            while (rs.next()) {
                count++;
            }
            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
        return count;
    }
}
