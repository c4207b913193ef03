/*
 * PlaceholderAPI expansion under the identifier booster, so %booster_<params>% is answered by
 * onPlaceholderRequest. Player-bound requests read the stored booster count from MySQL or YAML, or
 * the time left until the next bonus, computed from the stored last-bonus date. Status requests
 * report the server-wide stages in main's static fields as true or false, as a stage number, or as
 * configured active and inactive text. persist keeps the expansion registered when PlaceholderAPI
 * reloads, and getVersion follows the plugin description's version.
 */
package booster.de.jkobs.main;

import booster.de.jkobs.database.Datenbank;
import booster.de.jkobs.database.YAMLDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PAPI extends PlaceholderExpansion {

    @Override
    public String getIdentifier() {
        return "booster";
    }

    @Override
    public String getAuthor() {
        return "Jkobs";
    }

    @Override
    public String getVersion() {
        return main.thisp().getDescription().getVersion();
    }

    @Override
    public boolean canRegister(){
        return true;
    }

    @Override
    public boolean persist(){ return true; }

    /**
     * Player-specific placeholders need p; the status_* placeholders below also answer without a
     * player. An unknown parameter, or a last-bonus date that cannot be read, returns null.
     */
    @Override
    public String onPlaceholderRequest(Player p, String params){

        if(p != null){
            // count returns config.PAPI_infinity for players with bypass, wildcard or admin
            // permission and for operators. Other players get the stored amount, which stays 0
            // when MySQL has no row for the UUID; a non-numeric stored value makes Integer.valueOf
            // throw.
            if(params.equals("count")){

                int vorher = 0;
                if(config.MysqlEnable){
                    if(Datenbank.count("SELECT * FROM Booster_Anzahl WHERE BINARY UUID='" + p.getUniqueId().toString() + "'") > 0) {
                        vorher = Integer.valueOf(Datenbank.abfrage("SELECT `Anzahl` FROM `Booster_Anzahl` WHERE BINARY `UUID`='" + p.getUniqueId().toString() + "'"));

                    }
                }else{
                    // Without MySQL the amount comes from the YAML store.
                    vorher = YAMLDatabase.getAmount(p);
                }


                if(p.hasPermission("booster.bypass") | p.hasPermission("booster.*") | p.hasPermission("booster.admin") | p.isOp()){
                    return config.PAPI_infinity;
                }
                return String.valueOf(vorher);
            }
            // The three bonus_remeaning_* placeholders share one calculation: bonus_time is in
            // days, and -1 disables it. The last-bonus timestamp is parsed as yyyy-MM-dd HH:mm:ss,
            // and the whole minutes since then are subtracted from bonus_time * 1440. For example,
            // bonus_time 1 with a bonus 100 minutes ago leaves 1340 minutes, shown as days 0,
            // hours 22 and minutes 20.
            if(params.equals("bonus_remeaning_min")) {
                //nicht deaktiviert
                if(config.bonus_time != -1) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date LastBooster = null;
                    Date now = null;

                    try {
                        if (config.MysqlEnable) {
                            LastBooster = format.parse(Datenbank.abfrage("SELECT `LetzterBonus` FROM `Booster_Anzahl` WHERE BINARY `UUID`='" + p.getUniqueId().toString() + "'"));//Datum holen

                        } else {
                            LastBooster = format.parse(YAMLDatabase.getDate(p));//Datum holen
                        }
                        //Jetzige zeit
                        now = new Date();

                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }

                    // Minutes are truncated, so 119 seconds count as 1 minute. Once the full
                    // period has passed, every unit shows 0.
                    long diff = now.getTime() - LastBooster.getTime();//Differenz in Millisekunden
                    long diffMinutes = diff / (60 * 1000);

                    long bonustime_min = config.bonus_time * 24 * 60;


                    if (diffMinutes >= bonustime_min) {//Zeit ist abgelaufen
                        return "0";
                    }
                    //Verbleibende minuten bis zur nächsten stunde

                    int remeaning = (int) (bonustime_min - diffMinutes);

                    // Only the part below a full hour is returned: 1340 % 60 = 20.
                    remeaning = remeaning % 60;

                    return String.valueOf(remeaning);
                }else{
                    return config.bonusbooster_disabled;
                }
            }
            if(params.equals("bonus_remeaning_hour")) {
                //nicht deaktiviert
                if(config.bonus_time != -1) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date LastBooster = null;
                    Date now = null;

                    try {
                        if (config.MysqlEnable) {
                            LastBooster = format.parse(Datenbank.abfrage("SELECT `LetzterBonus` FROM `Booster_Anzahl` WHERE BINARY `UUID`='" + p.getUniqueId().toString() + "'"));//Datum holen

                        } else {
                            LastBooster = format.parse(YAMLDatabase.getDate(p));//Datum holen
                        }
                        //Jetzige zeit
                        now = new Date();

                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }

                    long diff = now.getTime() - LastBooster.getTime();//Differenz in Millisekunden
                    long diffMinutes = diff / (60 * 1000);

                    long bonustime_min = config.bonus_time * 24 * 60;


                    if (diffMinutes >= bonustime_min) {//Zeit ist abgelaufen
                        return "0";
                    }
                    //Verbleibende Stunden ohne volle Tage

                    int remeaning = (int) (bonustime_min - diffMinutes);

                    // Hours left after full days are removed: 1340 / 60 = 22, and % 24 keeps 22,
                    // while 1500 minutes would give 25 % 24 = 1.
                    remeaning = remeaning/60%24;

                    return String.valueOf(remeaning);
                }else{
                    return config.bonusbooster_disabled;
                }
            }

            if(params.equals("bonus_remeaning_days")) {
                //nicht deaktiviert
                if(config.bonus_time != -1) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date LastBooster = null;
                    Date now = null;

                    try {
                        if (config.MysqlEnable) {
                            LastBooster = format.parse(Datenbank.abfrage("SELECT `LetzterBonus` FROM `Booster_Anzahl` WHERE BINARY `UUID`='" + p.getUniqueId().toString() + "'"));//Datum holen

                        } else {
                            LastBooster = format.parse(YAMLDatabase.getDate(p));//Datum holen
                        }
                        //Jetzige zeit
                        now = new Date();

                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }

                    long diff = now.getTime() - LastBooster.getTime();//Differenz in Millisekunden
                    long diffMinutes = diff / (60 * 1000);

                    long bonustime_min = config.bonus_time * 24 * 60;


                    if (diffMinutes >= bonustime_min) {//Zeit ist abgelaufen
                        return "0";
                    }
                    //Verbleibende volle Tage

                    int remeaning = (int) (bonustime_min - diffMinutes);

                    // Whole days only: 1340 minutes gives 0, and 2900 gives 2.
                    remeaning = remeaning/24/60;

                    return String.valueOf(remeaning);
                }else{
                    return config.bonusbooster_disabled;
                }
            }
        }



        // The status placeholders need no player, and player-bound names requested with a null p
        // fall through to here. Any non-zero stage counts as active.
        if (params.equals("status_xp_boolean")) {
            if(main.Xp != 0){
                return String.valueOf(true);
            }else{
                return String.valueOf(false);
            }
        }
            if(params.equals("status_xp")){
            if(main.Xp != 0){
                return config.PAPI_active;
            }else{
                return config.PAPI_inactive;
            }
        }
        // Stage placeholders return the raw stage number, which is 0 when the booster is off.
        if(params.equals("status_xp_stage")){
            return String.valueOf(main.Xp);
        }


        if(params.equals("status_fly_boolean")){
            if(main.Fly != 0){
                return String.valueOf(true);
            }else{
                return String.valueOf(false);
            }
        }
        if(params.equals("status_fly_stage")){
            return String.valueOf(main.Fly);
        }
        if(params.equals("status_fly")){
            if(main.Fly != 0){
                return config.PAPI_active;
            }else{
                return config.PAPI_inactive;
            }
        }







        if(params.equals("status_break_boolean")){
            if(main.Break != 0){
                return String.valueOf(true);
            }else{
                return String.valueOf(false);
            }
        }
        if(params.equals("status_break_stage")){
            return String.valueOf(main.Break);
        }
        if(params.equals("status_break")){
            if(main.Break != 0){
                return config.PAPI_active;
            }else{
                return config.PAPI_inactive;
            }
        }





        if(params.equals("status_mob_boolean")){
            if(main.Mob != 0){
                return String.valueOf(true);
            }else{
                return String.valueOf(false);
            }
        }
        if(params.equals("status_mob_stage")){
            return String.valueOf(main.Mob);
        }
        if(params.equals("status_mob")){
            if(main.Mob != 0){
                return config.PAPI_active;
            }else{
                return config.PAPI_inactive;
            }
        }

        if(params.equals("status_drop_boolean")){
            if(main.Drop != 0){
                return String.valueOf(true);
            }else{
                return String.valueOf(false);
            }
        }
        if(params.equals("status_drop_stage")){
            return String.valueOf(main.Drop);
        }
        if(params.equals("status_drop")){
            if(main.Drop != 0){
                return config.PAPI_active;
            }else{
                return config.PAPI_inactive;
            }
        }




        return null;
    }


}
