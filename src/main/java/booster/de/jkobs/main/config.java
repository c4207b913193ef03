/*
 * Loads the plugin's settings, chat messages and shop layout from config.yml, messages.yml and
 * shop.yml in the plugin data folder into public static fields, which the rest of the plugin reads
 * directly. create() handles the three files in that fixed order. For each key it either copies
 * the stored value into its field, or writes the default into the YAML tree and leaves the field
 * unchanged; it then saves the file, so missing keys show up on disk. Text values go through
 * replace(), which turns & colour codes, umlaut tokens, #pref and #newline into final chat text,
 * so Prefix has to be loaded before any other message. Around those steps it resolves sound and
 * material names, passes the MySQL settings to Datenbank (connecting only when enabled) and sets
 * the shop title, and fillItem() builds the filler ItemStack from the material string kept in
 * filltiem_material.
 */
package booster.de.jkobs.main;

import booster.de.jkobs.commands.shop;
import booster.de.jkobs.database.Datenbank;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no instance state. Every setting is a mutable static field with a built-in default, and
 * callers always see whatever the most recent create() call left in place. A field whose key is
 * missing from a file keeps its current value, so on a repeated create() it keeps the previously
 * loaded value, not its initializer.
 */
public class config {

    /**
     * MySQL connection settings, overwritten from mysql.ip, mysql.port, mysql.Database, mysql.User
     * and mysql.Password. The port stays text here and is parsed into an int only when create()
     * copies these values into Datenbank's static fields.
     */
    public static String ip = "localhost";
    public static String port = "3306";
    public static String Datenbankname = "Booster";
    public static String User = "root";
    public static String Passwort = "";
    /**
     * Run lengths per booster type, read with getInt from Booster.XP.Time, Booster.Break.Time,
     * Booster.Drop.Time, Booster.Mob.Time and Booster.Fly.Time, each with default 5. No range
     * check is done here, so zero or negative numbers from the file are kept as they are.
     */
    public static Integer Xp_zeit = 5;
    public static Integer Break_zeit = 5;
    public static Integer Drop_zeit = 5;
    public static Integer Mob_zeit = 5;
    public static Integer Fly_zeit = 5;
    /**
     * Message defaults are already in converted form. For example, the file default "#pref Booster
     * wurden f%ue%r ..." passed through replace() gives Prefix followed by the rest with ü and §
     * codes, which is this initializer. Tokens such as #player and #anzahl are not touched by
     * replace() and remain in the stored string.
     */
    public static String addBooster_success = "§4Booster §8| §b Booster wurden für §6#player§b §bauf §6#anzahl§b gesetzt!";
    public static String removeBooster_success = "§4Booster §8| §b Booster wurden für §6#player§b §bauf §6#anzahl§b gesetzt!";
    public static String setBooster_success = "§4Booster §8| §b Booster wurden für §6#player§b §bauf §6#anzahl§b gesetzt!";
    public static String seeBooster_success = "§4Booster §8| §b Der Spieler §6#player§b besitzt §6#anzahl§b Booster!";
    public static String breakBooster_aktivierung = "§4Booster §8| §b Du hast den §6Break-Booster§b aktiviert!";
    /**
     * Broadcast, countdown and end templates begin with line breaks. The messages.yml defaults
     * write these as #newline tokens, and replace() turns each one into a real "\n".
     */
    public static String breakBooster_broadcast = "\n\n\n§4Booster §8| §b Der Spieler §6#player§b §bhat den §6Break-Booster§b aktiviert!";
    /**
     * Both the Stage variant (with #Stageold and #Stagenew) and the noStage variant (with #time
     * only) are loaded whatever Stufenbooster says. Broadcast fields differ: their Stage text
     * replaces the noStage text only when Stufenbooster is true.
     */
    public static String breakBooster_countdown_Stage = "\n\n\n§4Booster §8| §b §6Break-Booster x#Stageold§b wird in §6#time§b Sekunden deaktiviert! Danach §6x#Stagenew";
    public static String breakBooster_countdown_noStage = "\n\n\n§4Booster §8| §b §6Break-Booster§b wird in §6#time§b Sekunden deaktiviert!";
    public static String breakBooster_end_Stage = "\n\n\n§4Booster §8| §b §6Break-Booster x#Stageold§b wurde nun deaktiviert! Jetzt §6x#Stagenew";
    /**
     * Loaded from breakBooster.waitStartCounter. It is the only message tied to the Break start
     * countdown configured by Break_Start_Countdown and Break_Start_Countdown_Time.
     */
    public static String breakBooster_waitStartCounter = "\n\n\n§4Booster §8| §b §cBitte Warte bis der Countdown abgelaufen ist!";
    public static String breakBooster_end_noStage = "\n\n\n§4Booster §8| §b §6Break-Booster§b wurde nun deaktiviert!";
    public static String breakBooster_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster!";
    public static String breakBooster_already_active = "§4Booster §8| §b §cEs ist bereits ein Break-Booster aktiviert!";
    public static String dropBooster_aktivierung = "§4Booster §8| §b Du hast den §6Drop-Booster§b aktiviert!";
    public static String dropBooster_broadcast = "\n\n\n§4Booster §8| §b Der Spieler §6#player§b §bhat den §6Drop-Booster§b aktiviert!";
    public static String dropBooster_countdown_Stage = "\n\n\n§4Booster §8| §b §6Drop-Booster x#Stageold§b wird in §6#time§b Sekunden deaktiviert! Danach §6x#Stagenew";
    public static String dropBooster_countdown_noStage = "\n\n\n§4Booster §8| §b §6Drop-Booster§b wird in §6#time§b Sekunden deaktiviert!";
    public static String dropBooster_end_Stage = "\n\n\n§4Booster §8| §b §6Drop-Booster x#Stageold§b wurde nun deaktiviert! Jetzt §6x#Stagenew";
    public static String dropBooster_end_noStage = "\n\n\n§4Booster §8| §b §6Drop-Booster§b wurde nun deaktiviert!";
    public static String dropBooster_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster!";
    public static String dropBooster_already_active = "§4Booster §8| §b §cEs ist bereits ein Drop-Booster aktiviert!";
    /**
     * The Fly booster has no stage variants. Its broadcast, countdown and end texts each come from
     * one key (flyBooster.broadcast, flyBooster.countdown, flyBooster.end), and no Stufe fields
     * exist for Fly.
     */
    public static String flyBooster_aktivierung = "§4Booster §8| §b Du hast den §6Fly-Booster§b aktiviert!";
    public static String flyBooster_broadcast = "\n\n\n§4Booster §8| §b Der Spieler §6#player§b §bhat den §6Fly-Booster§b aktiviert!";
    public static String flyBooster_countdown = "\n\n\n§4Booster §8| §b §6Fly-Booster§b wird in §6#time§b Sekunden deaktiviert!";
    public static String flyBooster_end = "\n\n\n§4Booster §8| §b §6Fly-Booster§b wurde nun deaktiviert!";
    public static String flyBooster_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster!";
    public static String flyBooster_already_active = "§4Booster §8| §b §cEs ist bereits ein Fly-Booster aktiviert!";
    public static String mobBooster_aktivierung = "§4Booster §8| §b Du hast den §6Mob-Booster§b aktiviert!";
    public static String mobBooster_broadcast = "\n\n\n§4Booster §8| §b Der Spieler §6#player§b §bhat den §6Mob-Booster§b aktiviert!";
    public static String mobBooster_countdown_noStage = "\n\n\n§4Booster §8| §b §6Mob-Booster§b wird in §6#time§b Sekunden deaktiviert!";
    public static String mobBooster_countdown_Stage = "\n\n\n§4Booster §8| §b §6Mob-Booster x#Stageold§b wird in §6#time§b Sekunden deaktiviert! Danach §6x#Stagenew";
    public static String mobBooster_end_noStage = "\n\n\n§4Booster §8| §b §6Mob-Booster§b wurde nun deaktiviert!";
    public static String mobBooster_end_Stage = "\n\n\n§4Booster §8| §b §6Mob-Booster x#Stageold§b wurde nun deaktiviert! Jetzt §6x#Stagenew";
    public static String mobBooster_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster!";
    public static String mobBooster_already_active = "§4Booster §8| §b §cEs ist bereits ein Mob-Booster aktiviert!";
    public static String xpBooster_aktivierung = "§4Booster §8| §b Du hast den §6Xp-Booster§b aktiviert!";
    public static String xpBooster_broadcast = "\n\n\n§4Booster §8| §b Der Spieler §6#player§b §bhat den §6Xp-Booster§b aktiviert!";
    public static String xpBooster_countdown_noStage = "\n\n\n§4Booster §8| §b §6Xp-Booster§b wird in §6#time§b Sekunden deaktiviert!";
    public static String xpBooster_countdown_Stage = "\n\n\n§4Booster §8| §b §6Xp-Booster x#Stageold§b wird in §6#time§b Sekunden deaktiviert! Danach §6x#Stagenew";
    public static String xpBooster_end_noStage = "\n\n\n§4Booster §8| §b §6Xp-Booster§b wurde nun deaktiviert!";
    public static String xpBooster_end_Stage = "\n\n\n§4Booster §8| §b §6Xp-Booster x#Stageold§b wurde nun deaktiviert! Jetzt §6x#Stagenew";
    public static String xpBooster_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster!";
    public static String xpBooster_already_active = "§4Booster §8| §b §cEs ist bereits ein Xp-Booster aktiviert!";
    /**
     * Loaded from shop.no_money in messages.yml, not from shop.yml, even though the other shop
     * texts live in shop.yml.
     */
    public static String shop_no_money = "§4Booster §8| §b §cDu hast nicht genügend Geld!";
    /**
     * Each of the three shop items has a name, lore, purchase message, price and amount, all read
     * from the item1, item2 and item3 sections of shop.yml. Names, lore and messages go through
     * replace(); price, amount and material do not.
     */
    public static String item1_name = "§61 Booster";
    /**
     * Starts as a fixed-size Arrays.asList list. Once the key is present it is replaced by the
     * mutable ArrayList that replace(List) returns.
     */
    public static List<String> item1_lore = Arrays.asList("§8---------", "§21.000 €");
    public static String item1_buy_msg = "§4Booster §8| §b Du hast dir 1 Booster gekauft!";
    /**
     * Read with getDouble, although the written default is the integer 1000. The file stores 1000,
     * and loading it back gives 1000.0.
     */
    public static Double item1_price = 1000.0D;
    public static Integer item1_amount = 1;
    /**
     * After shop.yml is read, create() copies this into shop.GUI_NAME, so the shop title follows
     * the configured name.
     */
    public static String shop_name = "§c§lBooster Shop";
    public static String item2_name = "§65 Booster";
    public static List<String> item2_lore = Arrays.asList("§8---------", "§24.000 €");
    public static String item2_buy_msg = "§4Booster §8| §b Du hast dir 5 Booster gekauft!";
    public static Double item2_price = 4000.0D;
    public static Integer item2_amount = 5;
    public static String item3_name = "§6100 Booster";
    public static List<String> item3_lore = Arrays.asList("§8-----------", "§250.000 €");
    public static String item3_buy_msg = "§4Booster §8| §b Du hast dir 100 Booster gekauft!";
    public static Double item3_price = 50000.0D;
    public static Integer item3_amount = 100;
    /**
     * Loaded from Player_help and Admin_help. The file defaults put #pref at the start of each
     * line and #newline between lines, so one YAML string becomes many prefixed chat lines once
     * replace() has run.
     */
    public static String help = "§4Booster §8| §b§8------ §cBooster help §8------\n§4Booster §8| §b\n§4Booster §8| §b'§9/booster§b' listet alle Booster auf.\n§4Booster §8| §b'§9/booster break§b' Aktiviere den Break-Booster.\n§4Booster §8| §b'§9/booster buy§b' Öffnet den Shop.\n§4Booster §8| §b'§9/bonusbooster §b| §9/bb§b' Gibt dir einen Bonusbooster.\n§4Booster §8| §b'§9/booster drop§b' Aktiviere den Drop-Booster.\n§4Booster §8| §b'§9/booster fly§b' Aktiviere den Fly-Booster.\n§4Booster §8| §b'§9/booster mob§b' Aktiviere den Mob-Booster.\n§4Booster §8| §b'§9/booster send §7<Player> <Anzahl>§b' Sende einem Spieler Booster.\n§4Booster §8| §b'§9/booster shop§b' Öffnet den Shop.\n§4Booster §8| §b'§9/booster update§b' Aktualisiert deine Booster.\n§4Booster §8| §b'§9/booster xp§b' Aktiviere den XP-Booster.\n§4Booster §8| §b\n§4Booster §8| §b§8------------------------";
    public static String Admin_help = "§4Booster §8| §b§8------ §cBooster help §8------\n§4Booster §8| §b\n§4Booster §8| §b§8------ §6Player help §8------\n§4Booster §8| §b\n§4Booster §8| §b'§9/booster§b' listet alle Booster auf.\n§4Booster §8| §b'§9/booster break§b' Aktiviere den Break-Booster.\n§4Booster §8| §b'§9/booster buy§b' Öffnet den Shop.\n§4Booster §8| §b'§9/bonusbooster §b| §9/bb§b' Gibt dir einen Bonusbooster.\n§4Booster §8| §b'§9/booster drop§b' Aktiviere den Drop-Booster.\n§4Booster §8| §b'§9/booster fly§b' Aktiviere den Fly-Booster.\n§4Booster §8| §b'§9/booster mob§b' Aktiviere den Mob-Booster.\n§4Booster §8| §b'§9/booster send §7<Player> <Anzahl>§b' Sende einem Spieler Booster.\n§4Booster §8| §b'§9/booster shop§b' Öffnet den Shop.\n§4Booster §8| §b'§9/booster update§b' Aktualisiert deine Booster.\n§4Booster §8| §b'§9/booster xp§b' Aktiviere den XP-Booster.\n§4Booster §8| §b\n§4Booster §8| §b§8------ §6Admin help §8------\n§4Booster §8| §b\n§4Booster §8| §b'§9/booster add §7<Player> <Anzahl>§b' Gibt dem Spieler Booster.\n§4Booster §8| §b'§9/booster giveall §7<Anzahl>§b' Gibt jedem Spieler Booster.\n§4Booster §8| §b'§9/booster reload §b| §9/booster rl§b' Reloaded die Config.\n§4Booster §8| §b'§9/booster remove §7<Player> <Anzahl>§b' Entfernt dem Spieler Booster.\n§4Booster §8| §b'§9/booster see §7<Player>§b' Zeigt die Anzahl der Booster des Spielers an.\n§4Booster §8| §b'§9/booster set §7<Player> <Anzahl>§b' Setzt dem Spieler Booster.\n§4Booster §8| §b\n§4Booster §8| §b§8------------------------";
    /**
     * Template for the status listing. #anzahl and #statusbreak, #statusdrop, #statusmob,
     * #statusfly and #statusxp survive replace() untouched, and the show_status_* strings below
     * fit those status slots.
     */
    public static String overview = "§4Booster §8| §b §8------ §cBooster §8------\n§4Booster §8| §b Du besitzt noch §6#anzahl§b Booster.\n§4Booster §8| §b\n§4Booster §8| §b Der §6Break-Booster§b ist #statusbreak. Aktiviere ihn mit: '§9/booster break§b'\n§4Booster §8| §b Der §6Drop-Booster§b ist #statusdrop. Aktiviere ihn mit: '§9/booster drop§b'\n§4Booster §8| §b Der §6Mob-Booster§b ist #statusmob. Aktiviere ihn mit: '§9/booster mob§b'\n§4Booster §8| §b Der §6Fly-Booster§b ist #statusfly. Aktiviere ihn mit: '§9/booster fly§b'\n§4Booster §8| §b Der §6XP-Booster§b ist #statusxp. Aktiviere ihn mit: '§9/booster xp§b'\n§4Booster §8| §b §8--------------------";
    public static String send_sender = "§4Booster §8| §b Du hast §6#player§b erfolgreich §6#anzahl§b Booster gegeben.";
    public static String send_receiver = "§4Booster §8| §b Du hast von §6#player§b, §6#anzahl§b Booster bekommen.";
    public static String send_no_booster = "§4Booster §8| §b §cDu hast nicht genügend Booster.";
    /**
     * Loaded from send.little_amount. Its default text reports a lower bound of 1 for a transfer
     * amount, but this class does not enforce that value.
     */
    public static String send_little_amount = "§4Booster §8| §b §cDie Anzahl darf nicht kleiner als §61§c sein.";
    public static String seeBooster_error = "§4Booster §8| §b Bitte benutze ''§9/booster see §7<player>§b''.";
    public static String giveall_error = "§4Booster §8| §b Bitte benutze ''§9/booster giveall §7<anzahl>§b''.";
    public static String setBooster_error = "§4Booster §8| §b Bitte benutze ''§6/booster set §7<player> <anzahl>§b''.";
    public static String addBooster_error = "§4Booster §8| §b Bitte benutze ''§9/booster add §7<player> <anzahl>§b''.";
    public static String removeBooster_error = "§4Booster §8| §b Bitte benutze ''§9/booster remove §7<player> <anzahl>§b''.";
    public static String send_error = "§4Booster §8| §b Bitte benutze ''§9/booster send §7<player> <anzahl>§b''.";
    public static String not_online = "§4Booster §8| §b §cSpieler wurde nicht gefunden!";
    public static String xpBottleDeny = "§4Booster §8| §b §cDu kannst während eines XP-Boosters keine XP-Flaschen nutzen!";
    /**
     * Read from Bonusbooster.Time (default 7) and Bonusbooster.Count (default 1) with getInt. No
     * unit or range is applied here.
     */
    public static Integer bonus_time = 7;
    public static Integer bonus_anzahl = 1;
    public static String bonusbooster_disabled = "§4Booster §8| §b §6Bunusbooster ist deaktiviert!";
    public static String bonusbooster_successfully = "§4Booster §8| §b §6Du hast einen Bonus-Booster bekommen.";
    /**
     * Holds the tokens #Days, #Hours and #Minutes, which replace() leaves in place.
     */
    public static String bonusbooster_remainingTime = "§4Booster §8| §b Du musst noch §6#Days Tage§b,§6 #Hours Stunden§b,§6 #Minutes Minuten §bwarten.";
    /**
     * Status snippets for the overview. The Stage form carries #Stage and is overwritten from the
     * file only while Stufenbooster is true, so with staging off the built-in text stays.
     */
    public static String show_status_active_noStage = "§2aktiviert§b";
    public static String show_status_active_Stage = "§2aktiviert§b §6x#Stage§b";
    public static String show_status_disable = "§cdeaktiviert§b";
    /**
     * Loaded from show.booster.bypass, so the key name and the field name do not match.
     */
    public static String show_booster_infinity = "§4unendlich§b";
    public static String Break_Start_Countdown_msg = "§4Booster §8| §c Achtung, Break Booster startet in #time Sekunden!";
    /**
     * The value that replace() puts in for #pref. Its default is replace("&4Booster &8| &b"), i.e.
     * "§4Booster §8| §b". A message takes the Prefix that is current when it is converted, so a
     * later change to Prefix does not alter messages already stored.
     */
    public static String Prefix = "§4Booster §8| §b";
    /**
     * Each sound setting is an on/off flag plus a resolved Sound. The matching private *_input
     * string keeps the raw name from config.yml and is used only inside create(). The Sound fields
     * stay null until create() has resolved them.
     */
    public static Boolean Sound_Booster_ends_active = true;
    private static String Sound_Booster_ends_sound_input;
    public static Sound Sound_Booster_ends_sound;
    public static Boolean Sound_Booster_starts_active = true;
    private static String Sound_Booster_starts_sound_input;
    public static Sound Sound_Booster_starts_sound;
    public static Boolean Sound_Shop_active = true;
    public static Sound Sound_Shop;
    private static String Sound_Shop_input;
    /**
     * Per-type flags read from Booster.<type>.FireworkOnStart, each with default true.
     */
    public static Boolean Firework_xp = true;
    public static Boolean Firework_drop = true;
    public static Boolean Firework_break = true;
    public static Boolean Firework_fly = true;
    public static Boolean Firework_mob = true;
    /**
     * Read from Booster.Break.Break_Start_Countdown.Enable and .Time. Break_Start_Countdown_Time
     * is a primitive int, unlike the boxed Integer settings around it.
     */
    public static Boolean Break_Start_Countdown = false;
    public static int Break_Start_Countdown_Time = 5;
    /**
     * Messages from the OnJoin section of messages.yml, one per booster type.
     */
    public static String Join_xp = "§4Booster §8| §b Es ist ein §6Xp-Booster§b aktiv!";
    public static String Join_break = "§4Booster §8| §b Es ist ein §6Break-Booster§b aktiv!";
    public static String Join_drop = "§4Booster §8| §b Es ist ein §6Drop-Booster§b aktiv!";
    public static String Join_mob = "§4Booster §8| §b Es ist ein §6Mob-Booster§b aktiv!";
    public static String Join_fly = "§4Booster §8| §b Es ist ein §6Fly-Booster§b aktiv!";
    /**
     * Comma-split values of the EndWarnigs and EndSounds keys, kept as strings and never parsed
     * into numbers here. Splitting keeps spaces, so "20, 10" gives "20" and " 10". When the key is
     * absent the array keeps its current contents, which is this initializer on the first call.
     */
    private static String[] EndWarnig_Break = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndWarnig_Fly = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndWarnig_Drop = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndWarnig_Mob = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndWarnig_Xp = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndSound_Break = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndSound_Fly = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndSound_Drop = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndSound_Mob = new String[]{"20", "10", "5", "3", "2", "1"};
    private static String[] EndSound_Xp = new String[]{"20", "10", "5", "3", "2", "1"};
    /**
     * Views made by Arrays.asList over the arrays above. They are fixed-size, so add or remove
     * throws UnsupportedOperationException. They are null until create() first runs, and each call
     * rebuilds them whether or not the key was present.
     */
    public static List<String> EndWarnings_Break;
    public static List<String> EndWarnings_Fly;
    public static List<String> EndWarnings_Drop;
    public static List<String> EndWarnings_Mob;
    public static List<String> EndWarnings_Xp;
    public static List<String> EndSounds_Break;
    public static List<String> EndSounds_Fly;
    public static List<String> EndSounds_Drop;
    public static List<String> EndSounds_Mob;
    public static List<String> EndSounds_Xp;
    /**
     * Placeholder texts from the Placeholder section. They go through replace() as well, so an &
     * typed there becomes a § colour code.
     */
    public static String PAPI_active = "aktiviert";
    public static String PAPI_inactive = "deaktiviert";
    public static String PAPI_infinity = "unendlich";
    /**
     * Holds the tokens #command and #perm, which replace() does not change.
     */
    public static String NoPermission = "§4Booster §8| §b Für §6#command§b fehlt dir die Permission §6#perm§b!";
    public static String BoosterCheck = "§4Booster §8| §b Deine Booster wurden aktualisiert.";
    /**
     * Read from Booster.EnableStage in config.yml. It is loaded before messages.yml is opened
     * because it decides whether the Stage broadcast and status texts replace their noStage
     * counterparts.
     */
    public static Boolean Stufenbooster = false;
    /**
     * For Break, Drop, Mob and XP there is a noStage value and three stage values, read from
     * Booster.<type>.Stages.noStage and Stages.Stage.1 to 3. Defaults are 40/10/25/40 for Break
     * and 1/1/2/3 for the others. Fly has none.
     */
    public static Integer StufeBreaknoStage = 40;
    public static Integer StufeBreakStage1 = 10;
    public static Integer StufeBreakStage2 = 25;
    public static Integer StufeBreakStage3 = 40;
    public static Integer StufeDropnoStage = 1;
    public static Integer StufeDropStage1 = 1;
    public static Integer StufeDropStage2 = 2;
    public static Integer StufeDropStage3 = 3;
    public static Integer StufeMobnoStage = 1;
    public static Integer StufeMobStage1 = 1;
    public static Integer StufeMobStage2 = 2;
    public static Integer StufeMobStage3 = 3;
    public static Integer StufeXpnoStage = 1;
    public static Integer StufeXpStage1 = 1;
    public static Integer StufeXpStage2 = 2;
    public static Integer StufeXpStage3 = 3;
    /**
     * The raw material names from shop.yml. The Material fields are resolved from these strings at
     * the end of create(), and when a name does not resolve the built-in block is used instead.
     */
    private static String item1_material_input = "IRON_BLOCK";
    /**
     * The filler material string that fillItem() receives. create() resets it at the start of
     * every call according to main.alteItems, then overwrites it with fillitem.Material from
     * shop.yml when that key exists.
     */
    public static String filltiem_material = "IRON_BLOCK";
    public static Boolean filltiem_enable = true;
    /**
     * Read from Booster.XP.DisableXPBottles, default true. xpBottleDeny holds the related player
     * message.
     */
    public static Boolean DisableXPBottles = true;
    public static Material item1_material = Material.IRON_BLOCK;
    private static String item2_material_input = "GOLD_BLOCK";
    public static Material item2_material = Material.GOLD_BLOCK;
    private static String item3_material_input = "DIAMOND_BLOCK";
    public static Material item3_material = Material.DIAMOND_BLOCK;
    /**
     * Read from UpdateMessage, Booster.EnableFlyBypass and mysql.Enable. MysqlEnable decides
     * whether create() calls Datenbank.main().
     */
    public static Boolean UpdateMsg = true;
    public static Boolean FlyBypass = false;
    public static Boolean MysqlEnable = false;
    /**
     * Witherdrop_Drop and Ores_Drop come from the Booster.Drop section; the fall-damage delay flag
     * and time come from Booster.Fly.FallDamageDelay, with time default 5.
     */
    public static Boolean Witherdrop_Drop = false;
    public static Boolean FallDamage_Delay_Enable = false;
    public static Integer FallDamage_Delay_Time = 5;
    /**
     * Typed List<?> because YAML getList returns whatever list the file holds, with no check that
     * the elements are strings. The initializers contain the same two world names that create()
     * writes as the file default, so behaviour on the first run matches the file it creates.
     */
    public static List<?> XP_Blacklist = Arrays.asList("World1", "World2");
    public static List<?> Fly_Blacklist = Arrays.asList("World1", "World2");
    public static List<?> Drop_Blacklist = Arrays.asList("World1", "World2");
    public static List<?> Mob_Blacklist = Arrays.asList("World1", "World2");
    public static List<?> Break_Blacklist = Arrays.asList("World1", "World2");
    public static Boolean Ores_Drop = false;

    /**
     * Must run before the static Sound, Material and EndWarnings fields are used, since those are
     * filled only here. It does file I/O on all three YAML files and may open the database, and it
     * runs entirely on the calling thread.
     */
    public static void create() {
        // The version-dependent filler default is set before shop.yml is read. Because this
        // happens on every call, a fillitem.Material key removed between calls falls back to this
        // default, unlike other fields, which keep their last loaded value.
        if (main.alteItems) {
            filltiem_material = "15";
        } else {
            filltiem_material = "BLACK_STAINED_GLASS_PANE";
        }
        // If the file does not exist yet, the loaded configuration is empty. Every contains()
        // check then fails, and the save below writes the complete set of defaults.
        File configFile = new File(main.thisp().getDataFolder().getPath(), "config.yml");
        YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(configFile);
        // Every setting follows the same pattern. Example: if mysql.Enable is missing, false is
        // written into the tree and MysqlEnable keeps its current value. If it holds true,
        // MysqlEnable becomes true and nothing is written.
        if (yamlConfiguration.contains("mysql.Enable")) {
            MysqlEnable = yamlConfiguration.getBoolean("mysql.Enable");
        } else {
            yamlConfiguration.set("mysql.Enable", false);
        }
        if (yamlConfiguration.contains("mysql.ip")) {
            ip = yamlConfiguration.getString("mysql.ip");
        } else {
            yamlConfiguration.set("mysql.ip", "localhost");
        }
        // Read as text. Integer.parseInt turns it into a number only when it is handed to
        // Datenbank.
        if (yamlConfiguration.contains("mysql.port")) {
            port = yamlConfiguration.getString("mysql.port");
        } else {
            yamlConfiguration.set("mysql.port", "3306");
        }
        if (yamlConfiguration.contains("mysql.Database")) {
            Datenbankname = yamlConfiguration.getString("mysql.Database");
        } else {
            yamlConfiguration.set("mysql.Database", "Booster");
        }
        if (yamlConfiguration.contains("mysql.User")) {
            User = yamlConfiguration.getString("mysql.User");
        } else {
            yamlConfiguration.set("mysql.User", "root");
        }
        if (yamlConfiguration.contains("mysql.Password")) {
            Passwort = yamlConfiguration.getString("mysql.Password");
        } else {
            yamlConfiguration.set("mysql.Password", "");
        }
        if (yamlConfiguration.contains("UpdateMessage")) {
            UpdateMsg = yamlConfiguration.getBoolean("UpdateMessage");
        } else {
            yamlConfiguration.set("UpdateMessage", true);
        }
        // Stufenbooster is loaded here, before messages.yml, because the broadcast and
        // show.status.active.Stage branches further down check it.
        if (yamlConfiguration.contains("Booster.EnableStage")) {
            Stufenbooster = yamlConfiguration.getBoolean("Booster.EnableStage");
        } else {
            yamlConfiguration.set("Booster.EnableStage", false);
        }
        if (yamlConfiguration.contains("Booster.EnableFlyBypass")) {
            FlyBypass = yamlConfiguration.getBoolean("Booster.EnableFlyBypass");
        } else {
            yamlConfiguration.set("Booster.EnableFlyBypass", false);
        }
        // Durations are read with getInt, and the defaults written for missing keys match the
        // field initializers (5 each).
        if (yamlConfiguration.contains("Booster.XP.Time")) {
            Xp_zeit = yamlConfiguration.getInt("Booster.XP.Time");
        } else {
            yamlConfiguration.set("Booster.XP.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Break.Time")) {
            Break_zeit = yamlConfiguration.getInt("Booster.Break.Time");
        } else {
            yamlConfiguration.set("Booster.Break.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Drop.Time")) {
            Drop_zeit = yamlConfiguration.getInt("Booster.Drop.Time");
        } else {
            yamlConfiguration.set("Booster.Drop.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Mob.Time")) {
            Mob_zeit = yamlConfiguration.getInt("Booster.Mob.Time");
        } else {
            yamlConfiguration.set("Booster.Mob.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Fly.Time")) {
            Fly_zeit = yamlConfiguration.getInt("Booster.Fly.Time");
        } else {
            yamlConfiguration.set("Booster.Fly.Time", 5);
        }
        // Break stage keys. Stage.1 sits before the Break_Start_Countdown keys and Stage.2 and
        // Stage.3 after them. Each key is checked on its own, so the order here has no effect on
        // the result.
        if (yamlConfiguration.contains("Booster.Break.Stages.noStage")) {
            StufeBreaknoStage = yamlConfiguration.getInt("Booster.Break.Stages.noStage");
        } else {
            yamlConfiguration.set("Booster.Break.Stages.noStage", 40);
        }
        if (yamlConfiguration.contains("Booster.Break.Stages.Stage.1")) {
            StufeBreakStage1 = yamlConfiguration.getInt("Booster.Break.Stages.Stage.1");
        } else {
            yamlConfiguration.set("Booster.Break.Stages.Stage.1", 10);
        }
        // Enables the start countdown for the Break booster; Break_Start_Countdown_msg in
        // messages.yml supplies the text with #time.
        if (yamlConfiguration.contains("Booster.Break.Break_Start_Countdown.Enable")) {
            Break_Start_Countdown = yamlConfiguration.getBoolean("Booster.Break.Break_Start_Countdown.Enable");
        } else {
            yamlConfiguration.set("Booster.Break.Break_Start_Countdown.Enable", false);
        }
        if (yamlConfiguration.contains("Booster.Break.Break_Start_Countdown.Time")) {
            Break_Start_Countdown_Time = yamlConfiguration.getInt("Booster.Break.Break_Start_Countdown.Time");
        } else {
            yamlConfiguration.set("Booster.Break.Break_Start_Countdown.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Break.Stages.Stage.2")) {
            StufeBreakStage2 = yamlConfiguration.getInt("Booster.Break.Stages.Stage.2");
        } else {
            yamlConfiguration.set("Booster.Break.Stages.Stage.2", 25);
        }
        if (yamlConfiguration.contains("Booster.Break.Stages.Stage.3")) {
            StufeBreakStage3 = yamlConfiguration.getInt("Booster.Break.Stages.Stage.3");
        } else {
            yamlConfiguration.set("Booster.Break.Stages.Stage.3", 40);
        }
        // The key is spelled EndWarnigs and has to match exactly in config.yml. "20,10,5,3,2,1"
        // splits into six strings, "20" through "1".
        if (yamlConfiguration.contains("Booster.Break.EndWarnigs")) {
            EndWarnig_Break = yamlConfiguration.getString("Booster.Break.EndWarnigs").split(",");
        } else {
            yamlConfiguration.set("Booster.Break.EndWarnigs", "20,10,5,3,2,1");
        }
        // The list is rebuilt after either branch, so it always wraps the current array, including
        // the initializer on first start.
        EndWarnings_Break = Arrays.asList(EndWarnig_Break);
        // Same form as EndWarnigs: a single comma-separated string, not a YAML list, and no
        // numeric parsing here.
        if (yamlConfiguration.contains("Booster.Break.EndSounds")) {
            EndSound_Break = yamlConfiguration.getString("Booster.Break.EndSounds").split(",");
        } else {
            yamlConfiguration.set("Booster.Break.EndSounds", "20,10,5,3,2,1");
        }
        EndSounds_Break = Arrays.asList(EndSound_Break);
        // Drop stage values use defaults 1, 1, 2, 3. They are read with getInt, so a decimal in
        // the file does not keep its fraction.
        if (yamlConfiguration.contains("Booster.Drop.Stages.noStage")) {
            StufeDropnoStage = yamlConfiguration.getInt("Booster.Drop.Stages.noStage");
        } else {
            yamlConfiguration.set("Booster.Drop.Stages.noStage", 1);
        }
        if (yamlConfiguration.contains("Booster.Drop.Stages.Stage.1")) {
            StufeDropStage1 = yamlConfiguration.getInt("Booster.Drop.Stages.Stage.1");
        } else {
            yamlConfiguration.set("Booster.Drop.Stages.Stage.1", 1);
        }
        if (yamlConfiguration.contains("Booster.Drop.Stages.Stage.2")) {
            StufeDropStage2 = yamlConfiguration.getInt("Booster.Drop.Stages.Stage.2");
        } else {
            yamlConfiguration.set("Booster.Drop.Stages.Stage.2", 2);
        }
        if (yamlConfiguration.contains("Booster.Drop.Stages.Stage.3")) {
            StufeDropStage3 = yamlConfiguration.getInt("Booster.Drop.Stages.Stage.3");
        } else {
            yamlConfiguration.set("Booster.Drop.Stages.Stage.3", 3);
        }
        if (yamlConfiguration.contains("Booster.Drop.EndWarnigs")) {
            EndWarnig_Drop = yamlConfiguration.getString("Booster.Drop.EndWarnigs").split(",");
        } else {
            yamlConfiguration.set("Booster.Drop.EndWarnigs", "20,10,5,3,2,1");
        }
        EndWarnings_Drop = Arrays.asList(EndWarnig_Drop);
        if (yamlConfiguration.contains("Booster.Drop.EndSounds")) {
            EndSound_Drop = yamlConfiguration.getString("Booster.Drop.EndSounds").split(",");
        } else {
            yamlConfiguration.set("Booster.Drop.EndSounds", "20,10,5,3,2,1");
        }
        EndSounds_Drop = Arrays.asList(EndSound_Drop);
        // Drop-section switches for wither drops and ore drops, both default false.
        if (yamlConfiguration.contains("Booster.Drop.Witherdrop")) {
            Witherdrop_Drop = yamlConfiguration.getBoolean("Booster.Drop.Witherdrop");
        } else {
            yamlConfiguration.set("Booster.Drop.Witherdrop", false);
        }
        if (yamlConfiguration.contains("Booster.Drop.Ores_Drop")) {
            Ores_Drop = yamlConfiguration.getBoolean("Booster.Drop.Ores_Drop");
        } else {
            yamlConfiguration.set("Booster.Drop.Ores_Drop", false);
        }
        // Mob stage keys follow the same layout as Drop and XP, with defaults 1, 1, 2, 3.
        if (yamlConfiguration.contains("Booster.Mob.Stages.noStage")) {
            StufeMobnoStage = yamlConfiguration.getInt("Booster.Mob.Stages.noStage");
        } else {
            yamlConfiguration.set("Booster.Mob.Stages.noStage", 1);
        }
        if (yamlConfiguration.contains("Booster.Mob.Stages.Stage.1")) {
            StufeMobStage1 = yamlConfiguration.getInt("Booster.Mob.Stages.Stage.1");
        } else {
            yamlConfiguration.set("Booster.Mob.Stages.Stage.1", 1);
        }
        if (yamlConfiguration.contains("Booster.Mob.Stages.Stage.2")) {
            StufeMobStage2 = yamlConfiguration.getInt("Booster.Mob.Stages.Stage.2");
        } else {
            yamlConfiguration.set("Booster.Mob.Stages.Stage.2", 2);
        }
        if (yamlConfiguration.contains("Booster.Mob.Stages.Stage.3")) {
            StufeMobStage3 = yamlConfiguration.getInt("Booster.Mob.Stages.Stage.3");
        } else {
            yamlConfiguration.set("Booster.Mob.Stages.Stage.3", 3);
        }
        if (yamlConfiguration.contains("Booster.Mob.EndWarnigs")) {
            EndWarnig_Mob = yamlConfiguration.getString("Booster.Mob.EndWarnigs").split(",");
        } else {
            yamlConfiguration.set("Booster.Mob.EndWarnigs", "20,10,5,3,2,1");
        }
        EndWarnings_Mob = Arrays.asList(EndWarnig_Mob);
        if (yamlConfiguration.contains("Booster.Mob.EndSounds")) {
            EndSound_Mob = yamlConfiguration.getString("Booster.Mob.EndSounds").split(",");
        } else {
            yamlConfiguration.set("Booster.Mob.EndSounds", "20,10,5,3,2,1");
        }
        EndSounds_Mob = Arrays.asList(EndSound_Mob);
        // XP keys use the section name "XP" in upper case, while the field names use Xp.
        if (yamlConfiguration.contains("Booster.XP.Stages.noStage")) {
            StufeXpnoStage = yamlConfiguration.getInt("Booster.XP.Stages.noStage");
        } else {
            yamlConfiguration.set("Booster.XP.Stages.noStage", 1);
        }
        if (yamlConfiguration.contains("Booster.XP.Stages.Stage.1")) {
            StufeXpStage1 = yamlConfiguration.getInt("Booster.XP.Stages.Stage.1");
        } else {
            yamlConfiguration.set("Booster.XP.Stages.Stage.1", 1);
        }
        if (yamlConfiguration.contains("Booster.XP.Stages.Stage.2")) {
            StufeXpStage2 = yamlConfiguration.getInt("Booster.XP.Stages.Stage.2");
        } else {
            yamlConfiguration.set("Booster.XP.Stages.Stage.2", 2);
        }
        if (yamlConfiguration.contains("Booster.XP.Stages.Stage.3")) {
            StufeXpStage3 = yamlConfiguration.getInt("Booster.XP.Stages.Stage.3");
        } else {
            yamlConfiguration.set("Booster.XP.Stages.Stage.3", 3);
        }
        if (yamlConfiguration.contains("Booster.XP.EndWarnigs")) {
            EndWarnig_Xp = yamlConfiguration.getString("Booster.XP.EndWarnigs").split(",");
        } else {
            yamlConfiguration.set("Booster.XP.EndWarnigs", "20,10,5,3,2,1");
        }
        EndWarnings_Xp = Arrays.asList(EndWarnig_Xp);
        if (yamlConfiguration.contains("Booster.XP.EndSounds")) {
            EndSound_Xp = yamlConfiguration.getString("Booster.XP.EndSounds").split(",");
        } else {
            yamlConfiguration.set("Booster.XP.EndSounds", "20,10,5,3,2,1");
        }
        EndSounds_Xp = Arrays.asList(EndSound_Xp);
        if (yamlConfiguration.contains("Booster.XP.FireworkOnStart")) {
            Firework_xp = yamlConfiguration.getBoolean("Booster.XP.FireworkOnStart");
        } else {
            yamlConfiguration.set("Booster.XP.FireworkOnStart", true);
        }
        // Only the flag is loaded here; xpBottleDeny in messages.yml is the text that goes with
        // it.
        if (yamlConfiguration.contains("Booster.XP.DisableXPBottles")) {
            DisableXPBottles = yamlConfiguration.getBoolean("Booster.XP.DisableXPBottles");
        } else {
            yamlConfiguration.set("Booster.XP.DisableXPBottles", true);
        }
        // getList keeps whatever element types the YAML list holds, for example numbers if the
        // file lists bare numbers.
        if (yamlConfiguration.contains("Booster.XP.WorldBlacklist")) {
            XP_Blacklist = yamlConfiguration.getList("Booster.XP.WorldBlacklist");
        } else {
            // A new mutable list is built for the file default. The field keeps its initializer,
            // which contains the same two names.
            ArrayList<String> Blacklist = new ArrayList<>();
            Blacklist.add("World1");
            Blacklist.add("World2");
            yamlConfiguration.set("Booster.XP.WorldBlacklist", Blacklist);
        }
        if (yamlConfiguration.contains("Booster.Break.FireworkOnStart")) {
            Firework_break = yamlConfiguration.getBoolean("Booster.Break.FireworkOnStart");
        } else {
            yamlConfiguration.set("Booster.Break.FireworkOnStart", true);
        }
        if (yamlConfiguration.contains("Booster.Break.WorldBlacklist")) {
            Break_Blacklist = yamlConfiguration.getList("Booster.Break.WorldBlacklist");
        } else {
            ArrayList<String> Blacklist = new ArrayList<>();
            Blacklist.add("World1");
            Blacklist.add("World2");
            yamlConfiguration.set("Booster.Break.WorldBlacklist", Blacklist);
        }
        if (yamlConfiguration.contains("Booster.Fly.FireworkOnStart")) {
            Firework_fly = yamlConfiguration.getBoolean("Booster.Fly.FireworkOnStart");
        } else {
            yamlConfiguration.set("Booster.Fly.FireworkOnStart", true);
        }
        // Fly has EndWarnigs and EndSounds like the other types, even though it has no stages.
        if (yamlConfiguration.contains("Booster.Fly.EndWarnigs")) {
            EndWarnig_Fly = yamlConfiguration.getString("Booster.Fly.EndWarnigs").split(",");
        } else {
            yamlConfiguration.set("Booster.Fly.EndWarnigs", "20,10,5,3,2,1");
        }
        EndWarnings_Fly = Arrays.asList(EndWarnig_Fly);
        if (yamlConfiguration.contains("Booster.Fly.EndSounds")) {
            EndSound_Fly = yamlConfiguration.getString("Booster.Fly.EndSounds").split(",");
        } else {
            yamlConfiguration.set("Booster.Fly.EndSounds", "20,10,5,3,2,1");
        }
        EndSounds_Fly = Arrays.asList(EndSound_Fly);
        // Fall-damage delay settings for the Fly booster: an enable flag (default false) and a
        // time (default 5) read with getInt.
        if (yamlConfiguration.contains("Booster.Fly.FallDamageDelay.Enable")) {
            FallDamage_Delay_Enable = yamlConfiguration.getBoolean("Booster.Fly.FallDamageDelay.Enable");
        } else {
            yamlConfiguration.set("Booster.Fly.FallDamageDelay.Enable", false);
        }
        if (yamlConfiguration.contains("Booster.Fly.FallDamageDelay.Time")) {
            FallDamage_Delay_Time = yamlConfiguration.getInt("Booster.Fly.FallDamageDelay.Time");
        } else {
            yamlConfiguration.set("Booster.Fly.FallDamageDelay.Time", 5);
        }
        if (yamlConfiguration.contains("Booster.Fly.WorldBlacklist")) {
            Fly_Blacklist = yamlConfiguration.getList("Booster.Fly.WorldBlacklist");
        } else {
            ArrayList<String> Blacklist = new ArrayList<>();
            Blacklist.add("World1");
            Blacklist.add("World2");
            yamlConfiguration.set("Booster.Fly.WorldBlacklist", Blacklist);
        }
        if (yamlConfiguration.contains("Booster.Mob.FireworkOnStart")) {
            Firework_mob = yamlConfiguration.getBoolean("Booster.Mob.FireworkOnStart");
        } else {
            yamlConfiguration.set("Booster.Mob.FireworkOnStart", true);
        }
        if (yamlConfiguration.contains("Booster.Mob.WorldBlacklist")) {
            Mob_Blacklist = yamlConfiguration.getList("Booster.Mob.WorldBlacklist");
        } else {
            ArrayList<String> Blacklist = new ArrayList<>();
            Blacklist.add("World1");
            Blacklist.add("World2");
            yamlConfiguration.set("Booster.Mob.WorldBlacklist", Blacklist);
        }
        if (yamlConfiguration.contains("Booster.Drop.FireworkOnStart")) {
            Firework_drop = yamlConfiguration.getBoolean("Booster.Drop.FireworkOnStart");
        } else {
            yamlConfiguration.set("Booster.Drop.FireworkOnStart", true);
        }
        if (yamlConfiguration.contains("Booster.Drop.WorldBlacklist")) {
            Drop_Blacklist = yamlConfiguration.getList("Booster.Drop.WorldBlacklist");
        } else {
            ArrayList<String> Blacklist = new ArrayList<>();
            Blacklist.add("World1");
            Blacklist.add("World2");
            yamlConfiguration.set("Booster.Drop.WorldBlacklist", Blacklist);
        }
        // Bonus settings sit outside the Booster section, under Bonusbooster.
        if (yamlConfiguration.contains("Bonusbooster.Time")) {
            bonus_time = yamlConfiguration.getInt("Bonusbooster.Time");
        } else {
            yamlConfiguration.set("Bonusbooster.Time", 7);
        }
        if (yamlConfiguration.contains("Bonusbooster.Count")) {
            bonus_anzahl = yamlConfiguration.getInt("Bonusbooster.Count");
        } else {
            yamlConfiguration.set("Bonusbooster.Count", 1);
        }
        // The default sound name depends on main.minecraft18. The same name serves as the file
        // default and as the fallback when a configured name does not resolve.
        String sound;
        if (main.minecraft18) {
            sound = "LEVEL_UP";
        } else {
            sound = "ENTITY_PLAYER_LEVELUP";
        }
        if (yamlConfiguration.contains("Sound.Booster.Start.Enable")) {
            Sound_Booster_starts_active = yamlConfiguration.getBoolean("Sound.Booster.Start.Enable");
        } else {
            yamlConfiguration.set("Sound.Booster.Start.Enable", true);
        }
        if (yamlConfiguration.contains("Sound.Booster.Start.Sound")) {
            Sound_Booster_starts_sound_input = yamlConfiguration.getString("Sound.Booster.Start.Sound");
        } else {
            // Unlike the other settings, the missing-key branch also sets the input, because the
            // *_input fields have no initializer and valueOf(null) would always fail.
            Sound_Booster_starts_sound_input = sound;
            yamlConfiguration.set("Sound.Booster.Start.Sound", sound);
        }
        if (yamlConfiguration.contains("Sound.Booster.End.Enable")) {
            Sound_Booster_ends_active = yamlConfiguration.getBoolean("Sound.Booster.End.Enable");
        } else {
            yamlConfiguration.set("Sound.Booster.End.Enable", true);
        }
        if (yamlConfiguration.contains("Sound.Booster.End.Sound")) {
            Sound_Booster_ends_sound_input = yamlConfiguration.getString("Sound.Booster.End.Sound");
        } else {
            Sound_Booster_ends_sound_input = sound;
            yamlConfiguration.set("Sound.Booster.End.Sound", sound);
        }
        if (yamlConfiguration.contains("Sound.Shop.Enable")) {
            Sound_Shop_active = yamlConfiguration.getBoolean("Sound.Shop.Enable");
        } else {
            yamlConfiguration.set("Sound.Shop.Enable", true);
        }
        if (yamlConfiguration.contains("Sound.Shop.Sound")) {
            Sound_Shop_input = yamlConfiguration.getString("Sound.Shop.Sound");
        } else {
            Sound_Shop_input = sound;
            yamlConfiguration.set("Sound.Shop.Sound", sound);
        }
        // config.yml is saved before sound names are resolved, so a name that does not resolve is
        // left in the file as written. An IOException is only printed, and processing continues
        // with the values in memory.
        try {
            yamlConfiguration.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sound.valueOf matches the exact enum constant name, case included.
        // "entity_player_levelup" throws IllegalArgumentException, a null input throws
        // NullPointerException, and both lead to the console message and the version default
        // sound.
        try {
            Sound sound_start = Sound.valueOf(Sound_Booster_starts_sound_input);
            if (sound_start == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound Start wurde nicht gefunden!");
                Sound_Booster_starts_sound = Sound.valueOf(sound);
            } else {
                Sound_Booster_starts_sound = sound_start;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound Start wurde nicht gefunden!");
            Sound_Booster_starts_sound = Sound.valueOf(sound);
        }
        // Same resolution for the end sound, falling back to the same version default.
        try {
            Sound sound_end = Sound.valueOf(Sound_Booster_ends_sound_input);
            if (sound_end == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound End wurde nicht gefunden!");
                Sound_Booster_ends_sound = Sound.valueOf(sound);
            } else {
                Sound_Booster_ends_sound = sound_end;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound End wurde nicht gefunden!");
            Sound_Booster_ends_sound = Sound.valueOf(sound);
        }
        // Same resolution for the shop sound.
        try {
            Sound sound_shop = Sound.valueOf(Sound_Shop_input);
            if (sound_shop == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound Shop wurde nicht gefunden!");
                Sound_Shop = Sound.valueOf(sound);
            } else {
                Sound_Shop = sound_shop;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDer Sound Shop wurde nicht gefunden!");
            Sound_Shop = Sound.valueOf(sound);
        }
        // The database settings are copied on every call, whether or not MySQL is enabled, so
        // Datenbank holds the current values. parseInt turns "3306" into 3306; a non-numeric port
        // throws NumberFormatException, which leaves create() before messages.yml and shop.yml are
        // read.
        Datenbank.Datenbank = Datenbankname;
        Datenbank.user = User;
        Datenbank.port = Integer.parseInt(port);
        Datenbank.passwort = Passwort;
        Datenbank.ip = ip;
        // Datenbank.main() is called only when mysql.Enable is true.
        if (MysqlEnable) {
            Datenbank.main();
        }
        // messages.yml is read after config.yml because the Stage branches below depend on
        // Stufenbooster.
        File messages = new File(main.thisp().getDataFolder().getPath(), "messages.yml");
        YamlConfiguration yamlConfiguration_msg = YamlConfiguration.loadConfiguration(messages);
        // The prefix has to be loaded first because replace() puts Prefix in for #pref in every
        // later message. It also passes through replace() itself, so "&4Booster &8| &b" becomes
        // "§4Booster §8| §b". A #pref inside it would be replaced by the previous Prefix.
        if (yamlConfiguration_msg.contains("prefix")) {
            Prefix = replace(yamlConfiguration_msg.getString("prefix"));
        } else {
            yamlConfiguration_msg.set("prefix", "&4Booster &8| &b");
        }
        if (yamlConfiguration_msg.contains("addBooster.success")) {
            addBooster_success = replace(yamlConfiguration_msg.getString("addBooster.success"));
        } else {
            // Defaults are written in raw form, with & codes, %ue% tokens and #pref. They are
            // converted only when loaded on a later call, so on first start the field keeps its
            // initializer, which already holds the converted text.
            yamlConfiguration_msg.set("addBooster.success", "#pref Booster wurden f%ue%r &6#player&b &bauf &6#anzahl&b gesetzt!");
        }
        if (yamlConfiguration_msg.contains("addBooster.error")) {
            addBooster_error = replace(yamlConfiguration_msg.getString("addBooster.error"));
        } else {
            yamlConfiguration_msg.set("addBooster.error", "#pref Bitte benutze ''&9/booster add &7<player> <anzahl>&b''.");
        }
        if (yamlConfiguration_msg.contains("removeBooster.success")) {
            removeBooster_success = replace(yamlConfiguration_msg.getString("removeBooster.success"));
        } else {
            yamlConfiguration_msg.set("removeBooster.success", "#pref Booster wurden f%ue%r &6#player&b &bauf &6#anzahl&b gesetzt!");
        }
        if (yamlConfiguration_msg.contains("removeBooster.error")) {
            removeBooster_error = replace(yamlConfiguration_msg.getString("removeBooster.error"));
        } else {
            yamlConfiguration_msg.set("removeBooster.error", "#pref Bitte benutze ''&9/booster remove &7<player> <anzahl>&b''.");
        }
        if (yamlConfiguration_msg.contains("setBooster.success")) {
            setBooster_success = replace(yamlConfiguration_msg.getString("setBooster.success"));
        } else {
            yamlConfiguration_msg.set("setBooster.success", "#pref Booster wurden f%ue%r &6#player&b &bauf &6#anzahl&b gesetzt!");
        }
        if (yamlConfiguration_msg.contains("setBooster.error")) {
            setBooster_error = replace(yamlConfiguration_msg.getString("setBooster.error"));
        } else {
            yamlConfiguration_msg.set("setBooster.error", "#pref Bitte benutze ''&6/booster set &7<player> <anzahl>&b''.");
        }
        if (yamlConfiguration_msg.contains("seeBooster.success")) {
            seeBooster_success = replace(yamlConfiguration_msg.getString("seeBooster.success"));
        } else {
            yamlConfiguration_msg.set("seeBooster.success", "#pref Der Spieler &6#player&b besitzt &6#anzahl&b Booster!");
        }
        if (yamlConfiguration_msg.contains("seeBooster.error")) {
            seeBooster_error = replace(yamlConfiguration_msg.getString("seeBooster.error"));
        } else {
            yamlConfiguration_msg.set("seeBooster.error", "#pref Bitte benutze ''&9/booster see &7<player>&b''.");
        }
        if (yamlConfiguration_msg.contains("giveall.error")) {
            giveall_error = replace(yamlConfiguration_msg.getString("giveall.error"));
        } else {
            yamlConfiguration_msg.set("giveall.error", "#pref Bitte benutze ''&9/booster giveall &7<anzahl>&b''.");
        }
        if (yamlConfiguration_msg.contains("breakBooster.aktivierung")) {
            breakBooster_aktivierung = replace(yamlConfiguration_msg.getString("breakBooster.aktivierung"));
        } else {
            yamlConfiguration_msg.set("breakBooster.aktivierung", "#pref Du hast den &6Break-Booster&b aktiviert!");
        }
        if (yamlConfiguration_msg.contains("breakBooster.Break_Start_Countdown")) {
            Break_Start_Countdown_msg = replace(yamlConfiguration_msg.getString("breakBooster.Break_Start_Countdown"));
        } else {
            yamlConfiguration_msg.set("breakBooster.Break_Start_Countdown", "#pref &cAchtung, Break Booster startet in #time Sekunden!");
        }
        // This Break key is spelled noStages/Stages, while the Drop, Mob and XP keys use
        // noStage/Stage; file keys must match exactly.
        if (yamlConfiguration_msg.contains("breakBooster.broadcast.noStages")) {
            breakBooster_broadcast = replace(yamlConfiguration_msg.getString("breakBooster.broadcast.noStages"));
        } else {
            yamlConfiguration_msg.set("breakBooster.broadcast.noStages", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Break-Booster&b aktiviert!");
        }
        // The Stage text is loaded after the noStage text and overwrites it only when
        // Stufenbooster is true. With both keys present and staging on, breakBooster_broadcast
        // holds the Stages text; with staging off it holds the noStages text.
        if (yamlConfiguration_msg.contains("breakBooster.broadcast.Stages")) {
            if (Stufenbooster) {
                breakBooster_broadcast = replace(yamlConfiguration_msg.getString("breakBooster.broadcast.Stages"));
            }
        } else {
            yamlConfiguration_msg.set("breakBooster.broadcast.Stages", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Break-Booster&b aktiviert! &6x#Stage");
        }
        if (yamlConfiguration_msg.contains("breakBooster.countdown.noStages")) {
            breakBooster_countdown_noStage = replace(yamlConfiguration_msg.getString("breakBooster.countdown.noStages"));
        } else {
            yamlConfiguration_msg.set("breakBooster.countdown.noStages", "#newline #newline #newline#pref &6Break-Booster&b wird in &6#time&b Sekunden deaktiviert!");
        }
        // Countdown Stage text is loaded without a Stufenbooster check, so both countdown fields
        // always reflect the file.
        if (yamlConfiguration_msg.contains("breakBooster.countdown.Stages")) {
            breakBooster_countdown_Stage = replace(yamlConfiguration_msg.getString("breakBooster.countdown.Stages"));
        } else {
            yamlConfiguration_msg.set("breakBooster.countdown.Stages", "#newline #newline #newline#pref &6Break-Booster x#Stageold&b wird in &6#time&b Sekunden deaktiviert! Danach &6x#Stagenew");
        }
        // End messages use singular keys end.noStage and end.Stage for Break as well, unlike its
        // broadcast and countdown keys.
        if (yamlConfiguration_msg.contains("breakBooster.end.noStage")) {
            breakBooster_end_noStage = replace(yamlConfiguration_msg.getString("breakBooster.end.noStage"));
        } else {
            yamlConfiguration_msg.set("breakBooster.end.noStage", "#newline #newline #newline#pref &6Break-Booster&b wurde nun deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("breakBooster.end.Stage")) {
            breakBooster_end_Stage = replace(yamlConfiguration_msg.getString("breakBooster.end.Stage"));
        } else {
            yamlConfiguration_msg.set("breakBooster.end.Stage", "#newline #newline #newline#pref &6Break-Booster x#Stageold&b wurde nun deaktiviert! Jetzt &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("breakBooster.no_booster")) {
            breakBooster_no_booster = replace(yamlConfiguration_msg.getString("breakBooster.no_booster"));
        } else {
            yamlConfiguration_msg.set("breakBooster.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster!");
        }
        if (yamlConfiguration_msg.contains("breakBooster.already_active")) {
            breakBooster_already_active = replace(yamlConfiguration_msg.getString("breakBooster.already_active"));
        } else {
            yamlConfiguration_msg.set("breakBooster.already_active", "#pref &cEs ist bereits ein Break-Booster aktiviert!");
        }
        // Text for the Break start countdown, loaded unconditionally like the other Break
        // messages.
        if (yamlConfiguration_msg.contains("breakBooster.waitStartCounter")) {
            breakBooster_waitStartCounter = replace(yamlConfiguration_msg.getString("breakBooster.waitStartCounter"));
        } else {
            yamlConfiguration_msg.set("breakBooster.waitStartCounter", "#pref &cBitte Warte bis der Countdown abgelaufen ist!");
        }
        if (yamlConfiguration_msg.contains("dropBooster.aktivierung")) {
            dropBooster_aktivierung = replace(yamlConfiguration_msg.getString("dropBooster.aktivierung"));
        } else {
            yamlConfiguration_msg.set("dropBooster.aktivierung", "#pref Du hast den &6Drop-Booster&b aktiviert!");
        }
        if (yamlConfiguration_msg.contains("dropBooster.broadcast.noStage")) {
            dropBooster_broadcast = replace(yamlConfiguration_msg.getString("dropBooster.broadcast.noStage"));
        } else {
            yamlConfiguration_msg.set("dropBooster.broadcast.noStage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Drop-Booster&b aktiviert!");
        }
        // The same override rule as for Break: the Drop Stage broadcast replaces the noStage text
        // only when staging is enabled.
        if (yamlConfiguration_msg.contains("dropBooster.broadcast.Stage")) {
            if (Stufenbooster) {
                dropBooster_broadcast = replace(yamlConfiguration_msg.getString("dropBooster.broadcast.Stage"));
            }
        } else {
            yamlConfiguration_msg.set("dropBooster.broadcast.Stage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Drop-Booster&b aktiviert! &6x#Stage");
        }
        if (yamlConfiguration_msg.contains("dropBooster.countdown.noStage")) {
            dropBooster_countdown_noStage = replace(yamlConfiguration_msg.getString("dropBooster.countdown.noStage"));
        } else {
            yamlConfiguration_msg.set("dropBooster.countdown.noStage", "#newline #newline #newline#pref &6Drop-Booster&b wird in &6#time&b Sekunden deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("dropBooster.countdown.Stage")) {
            dropBooster_countdown_Stage = replace(yamlConfiguration_msg.getString("dropBooster.countdown.Stage"));
        } else {
            yamlConfiguration_msg.set("dropBooster.countdown.Stage", "#newline #newline #newline#pref &6Drop-Booster x#Stageold&b wird in &6#time&b Sekunden deaktiviert! Danach &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("dropBooster.end.noStage")) {
            dropBooster_end_noStage = replace(yamlConfiguration_msg.getString("dropBooster.end.noStage"));
        } else {
            yamlConfiguration_msg.set("dropBooster.end.noStage", "#newline #newline #newline#pref &6Drop-Booster&b wurde nun deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("dropBooster.end.Stage")) {
            dropBooster_end_Stage = replace(yamlConfiguration_msg.getString("dropBooster.end.Stage"));
        } else {
            yamlConfiguration_msg.set("dropBooster.end.Stage", "#newline #newline #newline#pref &6Drop-Booster x#Stageold&b wurde nun deaktiviert! Jetzt &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("dropBooster.no_booster")) {
            dropBooster_no_booster = replace(yamlConfiguration_msg.getString("dropBooster.no_booster"));
        } else {
            yamlConfiguration_msg.set("dropBooster.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster!");
        }
        if (yamlConfiguration_msg.contains("dropBooster.already_active")) {
            dropBooster_already_active = replace(yamlConfiguration_msg.getString("dropBooster.already_active"));
        } else {
            yamlConfiguration_msg.set("dropBooster.already_active", "#pref &cEs ist bereits ein Drop-Booster aktiviert!");
        }
        if (yamlConfiguration_msg.contains("flyBooster.aktivierung")) {
            flyBooster_aktivierung = replace(yamlConfiguration_msg.getString("flyBooster.aktivierung"));
        } else {
            yamlConfiguration_msg.set("flyBooster.aktivierung", "#pref Du hast den &6Fly-Booster&b aktiviert!");
        }
        // Fly messages come from single keys with no stage split and no Stufenbooster check.
        if (yamlConfiguration_msg.contains("flyBooster.broadcast")) {
            flyBooster_broadcast = replace(yamlConfiguration_msg.getString("flyBooster.broadcast"));
        } else {
            yamlConfiguration_msg.set("flyBooster.broadcast", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Fly-Booster&b aktiviert!");
        }
        if (yamlConfiguration_msg.contains("flyBooster.countdown")) {
            flyBooster_countdown = replace(yamlConfiguration_msg.getString("flyBooster.countdown"));
        } else {
            yamlConfiguration_msg.set("flyBooster.countdown", "#newline #newline #newline#pref &6Fly-Booster&b wird in &6#time&b Sekunden deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("flyBooster.end")) {
            flyBooster_end = replace(yamlConfiguration_msg.getString("flyBooster.end"));
        } else {
            yamlConfiguration_msg.set("flyBooster.end", "#newline #newline #newline#pref &6Fly-Booster&b wurde nun deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("flyBooster.no_booster")) {
            flyBooster_no_booster = replace(yamlConfiguration_msg.getString("flyBooster.no_booster"));
        } else {
            yamlConfiguration_msg.set("flyBooster.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster!");
        }
        if (yamlConfiguration_msg.contains("flyBooster.already_active")) {
            flyBooster_already_active = replace(yamlConfiguration_msg.getString("flyBooster.already_active"));
        } else {
            yamlConfiguration_msg.set("flyBooster.already_active", "#pref &cEs ist bereits ein Fly-Booster aktiviert!");
        }
        if (yamlConfiguration_msg.contains("mobBooster.aktivierung")) {
            mobBooster_aktivierung = replace(yamlConfiguration_msg.getString("mobBooster.aktivierung"));
        } else {
            yamlConfiguration_msg.set("mobBooster.aktivierung", "#pref Du hast den &6Mob-Booster&b aktiviert!");
        }
        if (yamlConfiguration_msg.contains("mobBooster.broadcast.noStage")) {
            mobBooster_broadcast = replace(yamlConfiguration_msg.getString("mobBooster.broadcast.noStage"));
        } else {
            yamlConfiguration_msg.set("mobBooster.broadcast.noStage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Mob-Booster&b aktiviert!");
        }
        // The Mob Stage broadcast overrides the noStage text only when Stufenbooster is true.
        if (yamlConfiguration_msg.contains("mobBooster.broadcast.Stage")) {
            if (Stufenbooster) {
                mobBooster_broadcast = replace(yamlConfiguration_msg.getString("mobBooster.broadcast.Stage"));
            }
        } else {
            yamlConfiguration_msg.set("mobBooster.broadcast.Stage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Mob-Booster&b aktiviert! &6x#Stage");
        }
        if (yamlConfiguration_msg.contains("mobBooster.countdown.noStage")) {
            mobBooster_countdown_noStage = replace(yamlConfiguration_msg.getString("mobBooster.countdown.noStage"));
        } else {
            yamlConfiguration_msg.set("mobBooster.countdown.noStage", "#newline #newline #newline#pref &6Mob-Booster&b wird in &6#time&b Sekunden deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("mobBooster.countdown.Stage")) {
            mobBooster_countdown_Stage = replace(yamlConfiguration_msg.getString("mobBooster.countdown.Stage"));
        } else {
            yamlConfiguration_msg.set("mobBooster.countdown.Stage", "#newline #newline #newline#pref &6Mob-Booster x#Stageold&b wird in &6#time&b Sekunden deaktiviert! Danach &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("mobBooster.end.noStage")) {
            mobBooster_end_noStage = replace(yamlConfiguration_msg.getString("mobBooster.end.noStage"));
        } else {
            yamlConfiguration_msg.set("mobBooster.end.noStage", "#newline #newline #newline#pref &6Mob-Booster&b wurde nun deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("mobBooster.end.Stage")) {
            mobBooster_end_Stage = replace(yamlConfiguration_msg.getString("mobBooster.end.Stage"));
        } else {
            yamlConfiguration_msg.set("mobBooster.end.Stage", "#newline #newline #newline#pref &6Mob-Booster x#Stageold&b wurde nun deaktiviert! Jetzt &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("mobBooster.no_booster")) {
            mobBooster_no_booster = replace(yamlConfiguration_msg.getString("mobBooster.no_booster"));
        } else {
            yamlConfiguration_msg.set("mobBooster.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster!");
        }
        if (yamlConfiguration_msg.contains("mobBooster.already_active")) {
            mobBooster_already_active = replace(yamlConfiguration_msg.getString("mobBooster.already_active"));
        } else {
            yamlConfiguration_msg.set("mobBooster.already_active", "#pref &cEs ist bereits ein Mob-Booster aktiviert!");
        }
        if (yamlConfiguration_msg.contains("xpBooster.aktivierung")) {
            xpBooster_aktivierung = replace(yamlConfiguration_msg.getString("xpBooster.aktivierung"));
        } else {
            yamlConfiguration_msg.set("xpBooster.aktivierung", "#pref Du hast den &6Xp-Booster&b aktiviert!");
        }
        if (yamlConfiguration_msg.contains("xpBooster.broadcast.noStage")) {
            xpBooster_broadcast = replace(yamlConfiguration_msg.getString("xpBooster.broadcast.noStage"));
        } else {
            yamlConfiguration_msg.set("xpBooster.broadcast.noStage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Xp-Booster&b aktiviert!");
        }
        // The XP Stage broadcast overrides the noStage text only when Stufenbooster is true.
        if (yamlConfiguration_msg.contains("xpBooster.broadcast.Stage")) {
            if (Stufenbooster) {
                xpBooster_broadcast = replace(yamlConfiguration_msg.getString("xpBooster.broadcast.Stage"));
            }
        } else {
            yamlConfiguration_msg.set("xpBooster.broadcast.Stage", "#newline #newline #newline#pref Der Spieler &6#player&b &bhat den &6Xp-Booster&b aktiviert! &6x#Stage");
        }
        if (yamlConfiguration_msg.contains("xpBooster.countdown.noStage")) {
            xpBooster_countdown_noStage = replace(yamlConfiguration_msg.getString("xpBooster.countdown.noStage"));
        } else {
            yamlConfiguration_msg.set("xpBooster.countdown.noStage", "#newline #newline #newline#pref &6Xp-Booster&b wird in &6#time&b Sekunden deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("xpBooster.countdown.Stage")) {
            xpBooster_countdown_Stage = replace(yamlConfiguration_msg.getString("xpBooster.countdown.Stage"));
        } else {
            yamlConfiguration_msg.set("xpBooster.countdown.Stage", "#newline #newline #newline#pref &6Xp-Booster x#Stageold&b wird in &6#time&b Sekunden deaktiviert! Danach &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("xpBooster.end.noStage")) {
            xpBooster_end_noStage = replace(yamlConfiguration_msg.getString("xpBooster.end.noStage"));
        } else {
            yamlConfiguration_msg.set("xpBooster.end.noStage", "#newline #newline #newline#pref &6Xp-Booster&b wurde nun deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("xpBooster.end.Stage")) {
            xpBooster_end_Stage = replace(yamlConfiguration_msg.getString("xpBooster.end.Stage"));
        } else {
            yamlConfiguration_msg.set("xpBooster.end.Stage", "#newline #newline #newline#pref &6Xp-Booster x#Stageold&b wurde nun deaktiviert! Jetzt &6x#Stagenew");
        }
        if (yamlConfiguration_msg.contains("xpBooster.no_booster")) {
            xpBooster_no_booster = replace(yamlConfiguration_msg.getString("xpBooster.no_booster"));
        } else {
            yamlConfiguration_msg.set("xpBooster.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster!");
        }
        if (yamlConfiguration_msg.contains("xpBooster.already_active")) {
            xpBooster_already_active = replace(yamlConfiguration_msg.getString("xpBooster.already_active"));
        } else {
            yamlConfiguration_msg.set("xpBooster.already_active", "#pref &cEs ist bereits ein Xp-Booster aktiviert!");
        }
        // Stored in messages.yml under shop.no_money, apart from the shop.yml texts.
        if (yamlConfiguration_msg.contains("shop.no_money")) {
            shop_no_money = replace(yamlConfiguration_msg.getString("shop.no_money"));
        } else {
            yamlConfiguration_msg.set("shop.no_money", "#pref &cDu hast nicht gen%ue%gend Geld!");
        }
        // Each #pref in the help text becomes the current Prefix and each #newline becomes "\n".
        // The default thus becomes many chat lines that each start with the prefix.
        if (yamlConfiguration_msg.contains("Player_help")) {
            help = replace(yamlConfiguration_msg.getString("Player_help"));
        } else {
            yamlConfiguration_msg.set("Player_help", "#pref&8------ &cBooster help &8------#newline#pref#newline#pref'&9/booster&b' listet alle Booster auf.#newline#pref'&9/booster break&b' Aktiviere den Break-Booster.#newline#pref'&9/booster buy&b' %OE%ffnet den Shop.#newline#pref'&9/bonusbooster &b| &9/bb&b' Gibt dir einen Bonusbooster.#newline#pref'&9/booster drop&b' Aktiviere den Drop-Booster.#newline#pref'&9/booster fly&b' Aktiviere den Fly-Booster.#newline#pref'&9/booster mob&b' Aktiviere den Mob-Booster.#newline#pref'&9/booster send &7<Player> <Anzahl>&b' Sende einem Spieler Booster.#newline#pref'&9/booster shop&b' %OE%ffnet den Shop.#newline#pref'&9/booster update&b' Aktualisiert deine Booster.#newline#pref'&9/booster xp&b' Aktiviere den XP-Booster.#newline#pref#newline#pref&8------------------------");
        }
        // The admin help default repeats the player help lines and then adds the admin section,
        // all in one string.
        if (yamlConfiguration_msg.contains("Admin_help")) {
            Admin_help = replace(yamlConfiguration_msg.getString("Admin_help"));
        } else {
            yamlConfiguration_msg.set("Admin_help", "#pref&8------ &cBooster help &8------#newline#pref#newline#pref&8------ &6Player help &8------#newline#pref#newline#pref'&9/booster&b' listet alle Booster auf.#newline#pref'&9/booster break&b' Aktiviere den Break-Booster.#newline#pref'&9/booster buy&b' %OE%ffnet den Shop.#newline#pref'&9/bonusbooster &b| &9/bb&b' Gibt dir einen Bonusbooster.#newline#pref'&9/booster drop&b' Aktiviere den Drop-Booster.#newline#pref'&9/booster fly&b' Aktiviere den Fly-Booster.#newline#pref'&9/booster mob&b' Aktiviere den Mob-Booster.#newline#pref'&9/booster send &7<Player> <Anzahl>&b' Sende einem Spieler Booster.#newline#pref'&9/booster shop&b' %OE%ffnet den Shop.#newline#pref'&9/booster update&b' Aktualisiert deine Booster.#newline#pref'&9/booster xp&b' Aktiviere den XP-Booster.#newline#pref#newline#pref&8------ &6Admin help &8------#newline#pref#newline#pref'&9/booster add &7<Player> <Anzahl>&b' Gibt dem Spieler Booster.#newline#pref'&9/booster giveall &7<Anzahl>&b' Gibt jedem Spieler Booster.#newline#pref'&9/booster reload &b| &9/booster rl&b' Reloaded die Config.#newline#pref'&9/booster remove &7<Player> <Anzahl>&b' Entfernt dem Spieler Booster.#newline#pref'&9/booster see &7<Player>&b' Zeigt die Anzahl der Booster des Spielers an.#newline#pref'&9/booster set &7<Player> <Anzahl>&b' Setzt dem Spieler Booster.#newline#pref#newline#pref&8------------------------");
        }
        if (yamlConfiguration_msg.contains("overview")) {
            overview = replace(yamlConfiguration_msg.getString("overview"));
        } else {
            yamlConfiguration_msg.set("overview", "#pref &8------ &cBooster &8------#newline#pref Du besitzt noch &6#anzahl&b Booster.#newline#pref#newline#pref Der &6Break-Booster&b ist #statusbreak. Aktiviere ihn mit: '&9/booster break&b'#newline#pref Der &6Drop-Booster&b ist #statusdrop. Aktiviere ihn mit: '&9/booster drop&b'#newline#pref Der &6Mob-Booster&b ist #statusmob. Aktiviere ihn mit: '&9/booster mob&b'#newline#pref Der &6Fly-Booster&b ist #statusfly. Aktiviere ihn mit: '&9/booster fly&b'#newline#pref Der &6XP-Booster&b ist #statusxp. Aktiviere ihn mit: '&9/booster xp&b'#newline#pref &8--------------------");
        }
        // Status snippets keep the trailing &b so the text after the status slot in the overview
        // goes back to the base colour.
        if (yamlConfiguration_msg.contains("show.status.active.noStage")) {
            show_status_active_noStage = replace(yamlConfiguration_msg.getString("show.status.active.noStage"));
        } else {
            yamlConfiguration_msg.set("show.status.active.noStage", "&2aktiviert&b");
        }
        // Only the active Stage snippet depends on Stufenbooster; inactive and noStage are loaded
        // unconditionally.
        if (yamlConfiguration_msg.contains("show.status.active.Stage")) {
            if (Stufenbooster) {
                show_status_active_Stage = replace(yamlConfiguration_msg.getString("show.status.active.Stage"));
            }
        } else {
            yamlConfiguration_msg.set("show.status.active.Stage", "&2aktiviert &6x#Stage&b");
        }
        if (yamlConfiguration_msg.contains("show.status.inactive")) {
            show_status_disable = replace(yamlConfiguration_msg.getString("show.status.inactive"));
        } else {
            yamlConfiguration_msg.set("show.status.inactive", "&cdeaktiviert&b");
        }
        if (yamlConfiguration_msg.contains("show.booster.bypass")) {
            show_booster_infinity = replace(yamlConfiguration_msg.getString("show.booster.bypass"));
        } else {
            yamlConfiguration_msg.set("show.booster.bypass", "&4unendlich&b");
        }
        // Transfer messages. #player and #anzahl are left for substitution.
        if (yamlConfiguration_msg.contains("send.sender")) {
            send_sender = replace(yamlConfiguration_msg.getString("send.sender"));
        } else {
            yamlConfiguration_msg.set("send.sender", "#pref Du hast &6#player&b erfolgreich &6#anzahl&b Booster gegeben.");
        }
        if (yamlConfiguration_msg.contains("send.receiver")) {
            send_receiver = replace(yamlConfiguration_msg.getString("send.receiver"));
        } else {
            yamlConfiguration_msg.set("send.receiver", "#pref Du hast von &6#player&b, &6#anzahl&b Booster bekommen.");
        }
        if (yamlConfiguration_msg.contains("send.no_booster")) {
            send_no_booster = replace(yamlConfiguration_msg.getString("send.no_booster"));
        } else {
            yamlConfiguration_msg.set("send.no_booster", "#pref &cDu hast nicht gen%ue%gend Booster.");
        }
        if (yamlConfiguration_msg.contains("send.little_amount")) {
            send_little_amount = replace(yamlConfiguration_msg.getString("send.little_amount"));
        } else {
            yamlConfiguration_msg.set("send.little_amount", "#pref &cDie Anzahl darf nicht kleiner als &61&c sein.");
        }
        if (yamlConfiguration_msg.contains("send.error")) {
            send_error = replace(yamlConfiguration_msg.getString("send.error"));
        } else {
            yamlConfiguration_msg.set("send.error", "#pref Bitte benutze '&9/booster send &7<player> <anzahl>&b'.");
        }
        if (yamlConfiguration_msg.contains("not_online")) {
            not_online = replace(yamlConfiguration_msg.getString("not_online"));
        } else {
            yamlConfiguration_msg.set("not_online", "#pref &cSpieler wurde nicht gefunden!");
        }
        // Bonus booster messages. remainingTime keeps #Days, #Hours and #Minutes intact.
        if (yamlConfiguration_msg.contains("bonusbooster.disabled")) {
            bonusbooster_disabled = replace(yamlConfiguration_msg.getString("bonusbooster.disabled"));
        } else {
            yamlConfiguration_msg.set("bonusbooster.disabled", "#pref &6Bunusbooster ist deaktiviert!");
        }
        if (yamlConfiguration_msg.contains("bonusbooster.successfully")) {
            bonusbooster_successfully = replace(yamlConfiguration_msg.getString("bonusbooster.successfully"));
        } else {
            yamlConfiguration_msg.set("bonusbooster.successfully", "#pref &6Du hast einen Bonus-Booster bekommen.");
        }
        if (yamlConfiguration_msg.contains("bonusbooster.remainingTime")) {
            bonusbooster_remainingTime = replace(yamlConfiguration_msg.getString("bonusbooster.remainingTime"));
        } else {
            yamlConfiguration_msg.set("bonusbooster.remainingTime", "#pref &bDu musst noch &6#Days Tage&b,&6 #Hours Stunden&b,&6 #Minutes Minuten &bwarten.");
        }
        // Join messages are read in the order Xp, Fly, Drop, Mob, Break, with xpBottleDeny between
        // Xp and Fly; each key is independent.
        if (yamlConfiguration_msg.contains("OnJoin.Xp")) {
            Join_xp = replace(yamlConfiguration_msg.getString("OnJoin.Xp"));
        } else {
            yamlConfiguration_msg.set("OnJoin.Xp", "#pref &bEs ist ein &6Xp-Booster&b aktiv!");
        }
        if (yamlConfiguration_msg.contains("xpBottleDeny")) {
            xpBottleDeny = replace(yamlConfiguration_msg.getString("xpBottleDeny"));
        } else {
            yamlConfiguration_msg.set("xpBottleDeny", "#pref &cDu kannst während eines XP-Boosters keine XP-Flaschen nutzen!");
        }
        if (yamlConfiguration_msg.contains("OnJoin.Fly")) {
            Join_fly = replace(yamlConfiguration_msg.getString("OnJoin.Fly"));
        } else {
            yamlConfiguration_msg.set("OnJoin.Fly", "#pref &bEs ist ein &6Fly-Booster&b aktiv!");
        }
        if (yamlConfiguration_msg.contains("OnJoin.Drop")) {
            Join_drop = replace(yamlConfiguration_msg.getString("OnJoin.Drop"));
        } else {
            yamlConfiguration_msg.set("OnJoin.Drop", "#pref &bEs ist ein &6Drop-Booster&b aktiv!");
        }
        if (yamlConfiguration_msg.contains("OnJoin.Mob")) {
            Join_mob = replace(yamlConfiguration_msg.getString("OnJoin.Mob"));
        } else {
            yamlConfiguration_msg.set("OnJoin.Mob", "#pref &bEs ist ein &6Mob-Booster&b aktiv!");
        }
        if (yamlConfiguration_msg.contains("OnJoin.Break")) {
            Join_break = replace(yamlConfiguration_msg.getString("OnJoin.Break"));
        } else {
            yamlConfiguration_msg.set("OnJoin.Break", "#pref &bEs ist ein &6Break-Booster&b aktiv!");
        }
        // The placeholder defaults contain no colour codes, although a configured value may still
        // carry & codes, which replace() converts.
        if (yamlConfiguration_msg.contains("Placeholder.active")) {
            PAPI_active = replace(yamlConfiguration_msg.getString("Placeholder.active"));
        } else {
            yamlConfiguration_msg.set("Placeholder.active", "aktiviert");
        }
        if (yamlConfiguration_msg.contains("Placeholder.inactive")) {
            PAPI_inactive = replace(yamlConfiguration_msg.getString("Placeholder.inactive"));
        } else {
            yamlConfiguration_msg.set("Placeholder.inactive", "deaktiviert");
        }
        if (yamlConfiguration_msg.contains("Placeholder.bypass")) {
            PAPI_infinity = replace(yamlConfiguration_msg.getString("Placeholder.bypass"));
        } else {
            yamlConfiguration_msg.set("Placeholder.bypass", "unendlich");
        }
        if (yamlConfiguration_msg.contains("No_Permission")) {
            NoPermission = replace(yamlConfiguration_msg.getString("No_Permission"));
        } else {
            yamlConfiguration_msg.set("No_Permission", "#pref F%ue%r &6#command&b fehlt dir die Permission &6#perm&b!");
        }
        if (yamlConfiguration_msg.contains("BoosterCheck")) {
            BoosterCheck = replace(yamlConfiguration_msg.getString("BoosterCheck"));
        } else {
            yamlConfiguration_msg.set("BoosterCheck", "#pref &bDeine Booster wurden aktualisiert.");
        }
        // Saved separately from config.yml, and an IOException is only printed.
        try {
            yamlConfiguration_msg.save(messages);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // shop.yml is read last. Its names, lore and buy messages go through replace(), so #pref
        // in them resolves to the Prefix loaded from messages.yml.
        File shopFile = new File(main.thisp().getDataFolder().getPath(), "shop.yml");
        YamlConfiguration yamlConfiguration_shop = YamlConfiguration.loadConfiguration(shopFile);
        if (yamlConfiguration_shop.contains("shop.name")) {
            shop_name = replace(yamlConfiguration_shop.getString("shop.name"));
        } else {
            yamlConfiguration_shop.set("shop.name", "&c&lBooster Shop");
        }
        if (yamlConfiguration_shop.contains("item1.name")) {
            item1_name = replace(yamlConfiguration_shop.getString("item1.name"));
        } else {
            yamlConfiguration_shop.set("item1.name", "&61 Booster");
        }
        // getStringList reads the lore list and replace(List) converts each line. ["&8---------",
        // "&21.000 €"] becomes ["§8---------", "§21.000 €"].
        if (yamlConfiguration_shop.contains("item1.lore")) {
            item1_lore = replace(yamlConfiguration_shop.getStringList("item1.lore"));
        } else {
            yamlConfiguration_shop.set("item1.lore", Arrays.asList("&8---------", "&21.000 €"));
        }
        if (yamlConfiguration_shop.contains("item1.buy_msg")) {
            item1_buy_msg = replace(yamlConfiguration_shop.getString("item1.buy_msg"));
        } else {
            yamlConfiguration_shop.set("item1.buy_msg", "#pref Du hast dir 1 Booster gekauft!");
        }
        // getDouble accepts the integer default written below; 1000 reads back as 1000.0.
        if (yamlConfiguration_shop.contains("item1.price")) {
            item1_price = yamlConfiguration_shop.getDouble("item1.price");
        } else {
            yamlConfiguration_shop.set("item1.price", 1000);
        }
        if (yamlConfiguration_shop.contains("item1.amount")) {
            item1_amount = yamlConfiguration_shop.getInt("item1.amount");
        } else {
            yamlConfiguration_shop.set("item1.amount", 1);
        }
        // The material name is stored raw, with no replace(), and resolved to a Material at the
        // end of create().
        if (yamlConfiguration_shop.contains("item1.Material")) {
            item1_material_input = yamlConfiguration_shop.getString("item1.Material");
        } else {
            yamlConfiguration_shop.set("item1.Material", "IRON_BLOCK");
        }
        if (yamlConfiguration_shop.contains("item2.name")) {
            item2_name = replace(yamlConfiguration_shop.getString("item2.name"));
        } else {
            yamlConfiguration_shop.set("item2.name", "&65 Booster");
        }
        if (yamlConfiguration_shop.contains("item2.lore")) {
            item2_lore = replace(yamlConfiguration_shop.getStringList("item2.lore"));
        } else {
            yamlConfiguration_shop.set("item2.lore", Arrays.asList("&8---------", "&24.000 €"));
        }
        if (yamlConfiguration_shop.contains("item2.buy_msg")) {
            item2_buy_msg = replace(yamlConfiguration_shop.getString("item2.buy_msg"));
        } else {
            yamlConfiguration_shop.set("item2.buy_msg", "#pref Du hast dir 5 Booster gekauft!");
        }
        // item2 follows the same layout as item1, with defaults 4000 and 5 and GOLD_BLOCK.
        if (yamlConfiguration_shop.contains("item2.price")) {
            item2_price = yamlConfiguration_shop.getDouble("item2.price");
        } else {
            yamlConfiguration_shop.set("item2.price", 4000);
        }
        if (yamlConfiguration_shop.contains("item2.amount")) {
            item2_amount = yamlConfiguration_shop.getInt("item2.amount");
        } else {
            yamlConfiguration_shop.set("item2.amount", 5);
        }
        if (yamlConfiguration_shop.contains("item2.Material")) {
            item2_material_input = yamlConfiguration_shop.getString("item2.Material");
        } else {
            yamlConfiguration_shop.set("item2.Material", "GOLD_BLOCK");
        }
        if (yamlConfiguration_shop.contains("item3.name")) {
            item3_name = replace(yamlConfiguration_shop.getString("item3.name"));
        } else {
            yamlConfiguration_shop.set("item3.name", "&6100 Booster");
        }
        if (yamlConfiguration_shop.contains("item3.lore")) {
            item3_lore = replace(yamlConfiguration_shop.getStringList("item3.lore"));
        } else {
            yamlConfiguration_shop.set("item3.lore", Arrays.asList("&8-----------", "&250.000 €"));
        }
        if (yamlConfiguration_shop.contains("item3.buy_msg")) {
            item3_buy_msg = replace(yamlConfiguration_shop.getString("item3.buy_msg"));
        } else {
            yamlConfiguration_shop.set("item3.buy_msg", "#pref Du hast dir 100 Booster gekauft!");
        }
        // item3 defaults are 50000 and 100 with DIAMOND_BLOCK as the material.
        if (yamlConfiguration_shop.contains("item3.price")) {
            item3_price = yamlConfiguration_shop.getDouble("item3.price");
        } else {
            yamlConfiguration_shop.set("item3.price", 50000);
        }
        if (yamlConfiguration_shop.contains("item3.amount")) {
            item3_amount = yamlConfiguration_shop.getInt("item3.amount");
        } else {
            yamlConfiguration_shop.set("item3.amount", 100);
        }
        if (yamlConfiguration_shop.contains("item3.Material")) {
            item3_material_input = yamlConfiguration_shop.getString("item3.Material");
        } else {
            yamlConfiguration_shop.set("item3.Material", "DIAMOND_BLOCK");
        }
        // When the key exists the raw string is used as it is. When it is missing, the written
        // default matches the value set at the top of create() for the same main.alteItems state.
        if (yamlConfiguration_shop.contains("fillitem.Material")) {
            filltiem_material = yamlConfiguration_shop.getString("fillitem.Material");
        } else if (main.alteItems) {
            yamlConfiguration_shop.set("fillitem.Material", "15");
        } else {
            yamlConfiguration_shop.set("fillitem.Material", "BLACK_STAINED_GLASS_PANE");
        }
        // Saved before the materials are resolved, so an unknown material name stays in the file.
        try {
            yamlConfiguration_shop.save(shopFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The title is set after shop_name has been loaded from shop.yml, so it follows the
        // configured name.
        if (main.minecraft113) {
            shop.GUI_NAME = shop_name;
        } else {
            // before 1.13 the title gets an invisible colour-code suffix appended
            shop.GUI_NAME = shop_name + "§3§4§5§3";
        }
        // Material.valueOf needs the exact enum name in upper case, so "iron_block" throws and
        // item1 falls back to IRON_BLOCK with a console message. fillItem() upper-cases its input,
        // but these lookups do not.
        try {
            Material item1_material_found = Material.valueOf(item1_material_input);
            if (item1_material_found == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item1 wurde nicht gefunden!");
                item1_material = Material.IRON_BLOCK;
            } else {
                item1_material = item1_material_found;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item1 wurde nicht gefunden!");
            item1_material = Material.IRON_BLOCK;
        }
        // item2 resolves in the same way and falls back to GOLD_BLOCK.
        try {
            Material item2_material_found = Material.valueOf(item2_material_input);
            if (item2_material_found == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item2 wurde nicht gefunden!");
                item2_material = Material.GOLD_BLOCK;
            } else {
                item2_material = item2_material_found;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item2 wurde nicht gefunden!");
            item2_material = Material.GOLD_BLOCK;
        }
        // item3 resolves in the same way and falls back to DIAMOND_BLOCK.
        try {
            Material item3_material_found = Material.valueOf(item3_material_input);
            if (item3_material_found == null) {
                Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item3 wurde nicht gefunden!");
                item3_material = Material.DIAMOND_BLOCK;
            } else {
                item3_material = item3_material_found;
            }
        } catch (Exception e) {
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Item3 wurde nicht gefunden!");
            item3_material = Material.DIAMOND_BLOCK;
        }
    }

    /**
     * The steps run in a fixed order: & to §, the umlaut tokens, then #pref, then #newline. Prefix
     * is already stored with § codes, so putting it in after the & step leaves it unchanged.
     * "#pref &cDu hast nicht gen%ue%gend Booster!" becomes "§4Booster §8| §b §cDu hast nicht
     * genügend Booster!". Every & becomes §, with no escape, and a null Text throws
     * NullPointerException.
     */
    private static String replace(String Text) {
        return Text.replace("&", "§").replace("%ue%", "ü").replace("%UE%", "Ü").replace("%oe%", "ö").replace("%OE%", "Ö").replace("%ae%", "ä").replace("%AE%", "Ä").replace("#pref", Prefix).replace("#newline", "\n");
    }

    /**
     * Applies the same chain to each line and returns a new mutable ArrayList. The input list is
     * left untouched, and an empty list gives an empty list.
     */
    private static List<String> replace(List<String> Text) {
        List<String> ret = new ArrayList<>();
        for (String s : Text) {
            ret.add(s.replace("&", "§").replace("%ue%", "ü").replace("%UE%", "Ü").replace("%oe%", "ö").replace("%OE%", "Ö").replace("%ae%", "ä").replace("%AE%", "Ä").replace("#pref", Prefix).replace("#newline", "\n"));
        }
        return ret;
    }

    /**
     * Builds a single filler item from a material string and returns a stack of AIR when the
     * string does not resolve, so the result is never null. The deprecation warning being
     * suppressed comes from the ItemStack constructor that takes a short data value.
     */
    @SuppressWarnings("deprecation")
    public static ItemStack fillItem(String item) {
        ItemStack glass = null;
        try {
            // The legacy pane is looked up by name at run time, so no STAINED_GLASS_PANE constant
            // is needed in the Material enum at compile time. Short.parseShort accepts only a whole
            // number in the short range: "15" gives 15, while a name throws and lands in the
            // catch.
            if (main.alteItems) {
                // legacy versions: item is the data value (colour) of the stained glass pane
                glass = new ItemStack(Material.valueOf("STAINED_GLASS_PANE"), 1, Short.parseShort(item));
            } else {
                // Upper-cases and turns dots into underscores before the lookup, so
                // "black.stained.glass.pane" matches BLACK_STAINED_GLASS_PANE.
                glass = new ItemStack(Material.valueOf(item.toUpperCase().replace(".", "_")));
            }
            // The meta is read and written back unchanged.
            ItemMeta itemMetaglass = glass.getItemMeta();
            glass.setItemMeta(itemMetaglass);
            // Sets the stack size to 1 on both branches.
            glass.setAmount(1);
            return glass;
        } catch (Exception e) {
            // Any failure ends up here, for example a null item, "40000" (outside the short
            // range), or an unknown name. The caller gets an AIR stack and a console message
            // instead of an exception.
            Bukkit.getConsoleSender().sendMessage("§8[§4Booster§8] §cDas Material Fillitem wurde nicht gefunden!");
            glass = new ItemStack(Material.AIR);
            return glass;
        }
    }
}
