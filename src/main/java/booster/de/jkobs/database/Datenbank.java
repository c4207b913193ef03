/*
 * Wraps a HikariCP connection pool for MySQL. main() must be called first, after the static
 * connection fields are set, because it builds the JDBC URL from them, creates the pool and
 * ensures the Booster_Anzahl table exists. Each helper borrows a connection and returns it through
 * try-with-resources. SQL errors are printed to stderr and swallowed, so callers get the helper's
 * initial return value instead of an exception.
 */
package booster.de.jkobs.database;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Datenbank {
    public static String ip = "localhost";
    public static Integer port = 3306;
    public static String Datenbank;
    public static String user = "root";
    public static String passwort = "";

    /**
     * A single shared config; main() configures it and hands it to the pool.
     */
    private static HikariConfig config = new HikariConfig();
    private static HikariDataSource ds;

    public static void main(){

        config.setJdbcUrl( "jdbc:mysql://" + ip+ ":" +port+"/"+Datenbank+"?useJDBCCompliantTimezoneShift=true&allowMultiQueries=true&useLegacyDatetimeCode=false&autoReconnect=true&serverTimezone=Europe/Berlin"); //Pfad ist immer der gleiche, halt ausser Datenbankname
        config.setUsername(user);
        config.setPassword(passwort);
        config.addDataSourceProperty( "cachePrepStmts" , "true" );
        config.addDataSourceProperty( "prepStmtCacheSize" , "250" );
        config.addDataSourceProperty( "prepStmtCacheSqlLimit" , "2048" );
        ds = new HikariDataSource( config );
        // Creates the table only if it is missing. Anzahl defaults to 0, LetzterBonus defaults to
        // a fixed early timestamp, and ID is indexed.
        String query = "CREATE TABLE IF NOT EXISTS `Booster_Anzahl` (`ID` INT NULL AUTO_INCREMENT,`UUID` TEXT NOT NULL,`Name` TEXT NOT NULL,`Anzahl` INT NOT NULL DEFAULT 0,`LetzterBonus` DATETIME NULL DEFAULT '2000-01-01 00:00:00', INDEX `ID` (`ID`))COLLATE='utf8mb4_general_ci';";
        eintrag(query);
    }





    /**
     * Runs any statement and discards its result; eintrag below does exactly the same.
     */
    public static void ändern(String query) {

        try (Connection con = ds.getConnection();) {
            Statement stmt = con.createStatement();
            stmt.execute( query );
            stmt.close();

        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
    }


    public static void eintrag(String query)
    {

        try (Connection con = ds.getConnection();) {
            Statement stmt = con.createStatement();
            stmt.execute( query );
            stmt.close();

        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
    }

    /**
     * With several rows the loop keeps overwriting, so the first column of the last row wins; with
     * no rows, Ausgabe keeps its initial value. String.valueOf turns a SQL NULL into the text
     * "null".
     */
    public static String abfrage(String query) {
        String Ausgabe = "";
        try (Connection con = ds.getConnection();) {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                Ausgabe =  String.valueOf(rs.getString(1));
            }
            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            System.err.println(ex.getMessage());
        }
        return Ausgabe;
    }

    /**
     * Counts by walking the whole result set, e.g. a SELECT that matches two rows returns 2.
     */
    public static int count(String query) {
        int count = 0;
        try (Connection con = ds.getConnection();) {
            Statement stmt = con.createStatement();
            ResultSet rs = stmt.executeQuery(query);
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

    /**
     * The null check lets close run even if main() never created the pool.
     */
    public static void close(){
        if (ds != null) ds.close();
    }

}
