// The stand-in server's console, the program's start: loads the plug-in as a 1.18 server would and
// reads commands from standard input, one a line (see README.md). "--without <plug-in>" leaves out
// the stand-in of Vault, PlaceholderAPI or MysqlPlayerDataBridge.
package standin.v1_18;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import me.clip.placeholderapi.PlaceholderAPI;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        List<String> leftOut = new ArrayList<>();
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--without")) {
                leftOut.add(args[++i]);
            }
        }
        StandInServer server = StandInServer.start(leftOut, true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // "stop" is taken here and never reaches command dispatch, unlike the stop command on a
        // real server.
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            if (!line.isBlank()) {
                try {
                    run(server, line.trim());
                } catch (RuntimeException ex) {
                    System.out.println("? " + ex);
                }
            }
        }
        server.stop();
        System.exit(0);
    }

    /** Runs one console line; see README.md for the lines it knows. */
    public static void run(StandInServer server, String line) throws InterruptedException {
        String[] word = line.split(" ");
        String rest = word.length > 2 ? line.split(" ", 3)[2] : "";
        switch (word[0]) {
            case "join" -> server.join(word[1], word.length > 2 && word[2].equals("op"));
            case "quit" -> server.quit(word[1]);
            // This sets the flag directly, whereas the game's /op command saves the operator and
            // sends a message.
            case "op" -> server.player(word[1]).op = true;
            case "perm" -> server.player(word[1]).permissions.add(word[2]);
            case "as" -> server.dispatchCommand(server.player(word[1]), rest);
            case "tab" -> System.out.println("completions: " + server.tabComplete(server.player(word[1]), rest));
            case "money" -> {
                RegisteredServiceProvider<Economy> vault = server.getRegistration(Economy.class);
                if (vault == null) {
                    System.out.println("Vault is left out");
                    return;
                }
                if (word.length > 2) {
                    vault.getProvider().depositPlayer(server.player(word[1]), Double.parseDouble(word[2]));
                }
                System.out.println("balance: " + vault.getProvider().getBalance(server.player(word[1])));
            }
            case "papi" -> System.out.println(server.isPluginEnabled("PlaceholderAPI")
                    ? PlaceholderAPI.setPlaceholders(server.player(word[1]), rest) : "PlaceholderAPI is left out");
            case "world" -> server.changeWorld(server.player(word[1]), word[2]);
            case "respawn" -> server.respawn(server.player(word[1]));
            case "gamemode" -> server.player(word[1]).setGameMode(GameMode.valueOf(word[2].toUpperCase()));
            case "hold" -> {
                ItemStack item = new ItemStack(Material.valueOf(word[2].toUpperCase()));
                if (word.length > 3 && word[3].equals("silk")) {
                    item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
                }
                server.player(word[1]).getInventory().setItemInMainHand(item);
            }
            case "xp" -> System.out.println("xp received: " + server.pickUpExperience(server.player(word[1]), Integer.parseInt(word[2])));
            case "use" -> System.out.println("cancelled: " + server.use(server.player(word[1])).isCancelled());
            case "mine" -> {
                StandInWorld world = (StandInWorld) server.player(word[1]).getWorld();
                int before = world.entities.size();
                BlockBreakEvent event = server.mine(server.player(word[1]), Material.valueOf(word[2].toUpperCase()), word.length > 3 ? Integer.parseInt(word[3]) : 0);
                System.out.println("drops: " + world.entities.subList(before, world.entities.size()) + ", cancelled: " + event.isCancelled());
            }
            case "kill" -> {
                StandInWorld world = server.world(word[1]);
                int before = world.entities.size();
                List<ItemStack> drops = Arrays.stream(word).skip(3).map(name -> new ItemStack(Material.valueOf(name.toUpperCase()))).collect(Collectors.toList());
                server.kill(word[1], EntityType.valueOf(word[2].toUpperCase()), drops);
                System.out.println("drops: " + world.entities.subList(before, world.entities.size()));
            }
            case "spawner" -> System.out.println("mobs: " + server.spawner(word[1], EntityType.valueOf(word[2].toUpperCase())));
            case "pickup" -> System.out.println("cancelled: " + server.pickup(word[1], EntityType.valueOf(word[2].toUpperCase())).isCancelled());
            case "fall" -> System.out.println("cancelled: " + server.fall(server.player(word[1])).isCancelled());
            case "click" -> System.out.println("cancelled: " + server.click(server.player(word[1]), Integer.parseInt(word[2])).isCancelled());
            case "status" -> {
                StandInPlayer player = server.player(word[1]);
                System.out.println(player.getName() + ": world " + player.getWorld().getName() + ", " + player.getGameMode()
                        + ", flight allowed " + player.getAllowFlight() + ", flying " + player.isFlying()
                        + ", effects " + player.getActivePotionEffects().stream().map(effect -> effect.getType().getName() + " " + effect.getAmplifier()).collect(Collectors.toList())
                        + ", window " + player.getOpenInventory().getTitle());
            }
            case "tick" -> server.getScheduler().tick(Long.parseLong(word[1]));
            case "wait" -> server.getScheduler().tick(Long.parseLong(word[1]) * 20);
            default -> server.dispatchCommand(server.getConsoleSender(), line);
        }
        server.getScheduler().awaitAsync();
    }
}
