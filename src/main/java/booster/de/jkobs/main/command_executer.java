/*
 * Handles the /booster command by choosing a subcommand from the first argument, checking
 * permissions, validating argument counts, parsing numbers and passing the work to the classes in
 * the commands package. Players and non-player senders such as the console take separate branches.
 * Players are checked against a permission node for each subcommand. The console branch has no
 * permission checks and starts server-wide boosters itself by changing the shared static counters
 * on main (Fly, Break, Drop, Mob, Xp), broadcasting, playing sounds, refreshing every online
 * player through booster_aktualisierung and creating a timer. All feedback text comes from static
 * strings on config.
 */
package booster.de.jkobs.main;

import booster.de.jkobs.commands.addBooster;
import booster.de.jkobs.commands.bonusbooster;
import booster.de.jkobs.commands.breakbooster;
import booster.de.jkobs.commands.drop;
import booster.de.jkobs.commands.fly;
import booster.de.jkobs.commands.giveall;
import booster.de.jkobs.commands.help;
import booster.de.jkobs.commands.mob;
import booster.de.jkobs.commands.removeBooster;
import booster.de.jkobs.commands.seeboster;
import booster.de.jkobs.commands.send;
import booster.de.jkobs.commands.setbooster;
import booster.de.jkobs.commands.shop;
import booster.de.jkobs.commands.startall;
import booster.de.jkobs.commands.xp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command_executer implements CommandExecutor{
	/**
	 * Returns false only where a named target player is not online, in set, add, remove and send
	 * for players and in add, remove and set for the console. Bukkit then also prints the
	 * command's usage text. Every other path returns true, including permission denials and wrong
	 * argument counts, which send their own error messages.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args){    
        if(sender instanceof Player){
            Player player = (Player) sender;
            if(args.length == 0){
            	// A bare /booster shows the short help to anyone who has the wildcard, command,
            	// player or admin node, or who is op.
            	if(player.hasPermission("booster.*") || player.hasPermission("booster.command") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            		help.little(player);
            	}else{
            		// NoPermission is a template: #command and #perm are replaced so the denial
            		// names the command that was typed and the node that was missing.
            		player.sendMessage(config.NoPermission.replace("#command", "/booster").replace("#perm", "booster.command"));
            	}
            }else{
            	// Lowercasing makes subcommands case-insensitive, so "/booster FLY" matches "fly".
            	// Extra arguments are ignored by subcommands that never read them.
            	switch(args[0].toLowerCase()){
            		case "fly":
            			// The player-level subcommands fly, xp, drop, mob, break, shop/buy and
            			// send also accept booster.player. The admin subcommands startall, see,
            			// giveall, set, add, remove, bonus and reload leave that node out.
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.fly") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				fly.fly(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster fly").replace("#perm", "booster.command.fly"));
            			}
            		break;
            		case "xp":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.xp") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				xp.xp(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster xp").replace("#perm", "booster.command.xp"));
            			}
            		break;
            		case "drop":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.drop") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				drop.drop(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster drop").replace("#perm", "booster.command.drop"));
            			}
            		break;
            		case "mob":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.mob") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				mob.mob(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster mob").replace("#perm", "booster.command.mob"));
            			}
            		break;
            		// update has no permission check, so any player can refresh their own booster
            		// display and then receive BoosterCheck.
            		case "update":
            			booster_aktualisierung.aktualisieren(player);
            			player.sendMessage(config.BoosterCheck);
            		break;
            		case "break":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.break") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				breakbooster.breakboster(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster break").replace("#perm", "booster.command.break"));
            			}
            		break;
            		case "shop":
            		// shop and buy fall through to the same body and share the node
            		// booster.command.buy.
            		case "buy":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.buy") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				shop.shop(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster buy/shop").replace("#perm", "booster.command.buy"));
            			}
            		break;
            		case "startall":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.startall") || player.isOp() || player.hasPermission("booster.admin")){
            				startall.start(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster startall").replace("#perm", "booster.command.startall"));
            			}
            		break;
            		case "see":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.see") || player.isOp() || player.hasPermission("booster.admin")){
            				// Exactly one target name is required, so "/booster see" or "/booster
            				// see a b" both get seeBooster_error.
            				if(args.length == 2){
            					seeboster.see(args[1], player);
            				}else{
            					player.sendMessage(config.seeBooster_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster see").replace("#perm", "booster.command.see"));
            			}
            		break;
            		case "giveall":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.giveall") || player.isOp() || player.hasPermission("booster.admin")){
            				if(args.length == 2){
            					// Integer.valueOf throws NumberFormatException on input such as
            					// "abc". The catch turns that, and any exception thrown inside
            					// give, into giveall_error.
            					try{
            						giveall.give(Integer.valueOf(args[1]), player);
            					}catch(Exception e){
            						player.sendMessage(config.giveall_error);
            					}
            				}else{
            					player.sendMessage(config.giveall_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster giveall").replace("#perm", "booster.command.giveall"));
            			}
            		break;
            		case "set":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.set") || player.isOp() || player.hasPermission("booster.admin")){
            				// The expected form is set <name> <amount>; for example "/booster set
            				// Steve 5" gives an args length of 3.
            				if(args.length == 3){
            					// The online check runs before the number is parsed. An offline
            					// name with a bad amount therefore reports not_online rather than
            					// setBooster_error.
            					if(Bukkit.getPlayer(args[1]) != null){
            						try{
            							// Exceptions from set itself also end up in the catch and
            							// are shown as setBooster_error.
            							setbooster.set(player, args[1], Integer.valueOf(args[2]));
            						}catch(Exception e){
            							player.sendMessage(config.setBooster_error);
            						}
            					}else{
            						player.sendMessage(config.not_online);
            						return false;
            					}
            				}else{
            					player.sendMessage(config.setBooster_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster set").replace("#perm", "booster.command.set"));
            			}
            		break;
            		case "add":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.add") || player.isOp() || player.hasPermission("booster.admin")){
            				if(args.length == 3){
            					// Same shape as set: count check, online check, then parse. Any
            					// exception from add becomes addBooster_error.
            					if(Bukkit.getPlayer(args[1]) != null){
            						try{
            							addBooster.add(player, args[1], Integer.valueOf(args[2]));
            						}catch(Exception e){
            							player.sendMessage(config.addBooster_error);
            						}
            					}else{
            						player.sendMessage(config.not_online);
            						return false;
            					}
            				}else{
            					player.sendMessage(config.addBooster_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster add").replace("#perm", "booster.command.add"));
            			}
            		break;
            		case "remove":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.remove") || player.isOp() || player.hasPermission("booster.admin")){
            				if(args.length == 3){
            					// Same shape as set and add. Any exception from remove becomes
            					// removeBooster_error.
            					if(Bukkit.getPlayer(args[1]) != null){
            						try{
            							removeBooster.remove(player, args[1], Integer.valueOf(args[2]));
            						}catch(Exception e){
            							player.sendMessage(config.removeBooster_error);
            						}
            					}else{
            						player.sendMessage(config.not_online);
            						return false;
            					}
            				}else{
            					player.sendMessage(config.removeBooster_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster remove").replace("#perm", "booster.command.remove"));
            			}
            		break;
            		case "send":
            			// send is the only subcommand with a target and an amount that
            			// booster.player also allows.
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.send") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				if(args.length == 3){
            					if(Bukkit.getPlayer(args[1]) != null){
            						try{
            							send.send(player, args[1], Integer.valueOf(args[2]));
            						}catch(Exception e){
            							player.sendMessage(config.send_error);
            						}
            					}else{
            						player.sendMessage(config.not_online);
            						return false;
            					}
            				}else{
            					player.sendMessage(config.send_error);
            				}
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster send").replace("#perm", "booster.command.send"));
            			}
            		break;
            		case "bonus":
            		case "bonusbooster":
            			// bonus and bonusbooster call the same handler as the separate
            			// /bonusbooster command. Here op status also grants access, whereas
            			// command_executer_bonus does not check isOp.
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.bonusbooster") || player.isOp() || player.hasPermission("booster.admin")){
            				bonusbooster.use(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/bonusbooster").replace("#perm", "booster.command.bonusbooster"));
            			}
            		break;
            		case "rl":
            		case "reload":
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.reload") || player.isOp() || player.hasPermission("booster.admin")){
            				// Reload re-runs the Vault hookup, re-reads the config and then
            				// rebuilds the shop inventory, so createInv runs after the config
            				// values are reloaded.
            				main.Vault();
            				config.create();
            				shop.createInv();
            				player.sendMessage(config.Prefix + "§2 Erfolgreich reloaded.");
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster reload").replace("#perm", "booster.command.reload"));
            			}
            		break;
            		// There is no permission check; any player can see the plugin info. The
            		// version is read from the plugin description.
            		case "plugin":
            			player.sendMessage(config.Prefix + "§8----- §4Booster Plugin-Info §8-----");
            			player.sendMessage(config.Prefix + "§2");
            			player.sendMessage(config.Prefix + "§2Das Plugin Booster wurde von §6MaxMuster§2 programmiert!");
            			player.sendMessage(config.Prefix + "§2Version: §6" + main.thisp().getDescription().getVersion());
            			player.sendMessage(config.Prefix + "§2");
            			player.sendMessage(config.Prefix + "§8----------------------------");
            		break;
            		case "help":
            		// help and any unknown subcommand share this body. The first branch already
            		// covers the wildcard, op and admin, so only holders of
            		// booster.command.adminhelp, booster.command.help or booster.player are sorted
            		// further by the else-if. Admins get Admin_help and the others get help.print.
            		default:
            			if(player.hasPermission("booster.*") || player.hasPermission("booster.command.adminhelp") || player.isOp() || player.hasPermission("booster.admin")){
            				player.sendMessage(config.Admin_help);
            			}else if(player.hasPermission("booster.*") || player.hasPermission("booster.command.help") || player.isOp() || player.hasPermission("booster.player") || player.hasPermission("booster.admin")){
            				help.print(player);
            			}else{
            				player.sendMessage(config.NoPermission.replace("#command", "/booster help").replace("#perm", "booster.command.help"));
            			}
            		break;
            	}
            }
        }else{
        	// From here on the sender is not a Player, for example the console, and no permission
        	// checks are made.
        	if(args.length == 0){
	        		// A usage list with a fixed prefix is sent when no arguments are given. The
	        		// same list is repeated in the default case below.
	        		sender.sendMessage("§8[§4Booster§8] §2booster add <Player> <Anzahl>");
					sender.sendMessage("§8[§4Booster§8] §2booster remove <Player> <Anzahl>");
					sender.sendMessage("§8[§4Booster§8] §2booster set <Player> <Anzahl>");
					sender.sendMessage("§8[§4Booster§8] §2booster fly");
					sender.sendMessage("§8[§4Booster§8] §2booster break");
					sender.sendMessage("§8[§4Booster§8] §2booster drop");
					sender.sendMessage("§8[§4Booster§8] §2booster mob");
					sender.sendMessage("§8[§4Booster§8] §2booster xp");
					sender.sendMessage("§8[§4Booster§8] §2booster giveall <Anzahl>");
					sender.sendMessage("§8[§4Booster§8] §2booster see <Player>");
        	}else{
        		switch(args[0].toLowerCase()){
            		case "add":
            			// The console add calls addsys with only the target name, because there is
            			// no sending player to pass.
            			if(args.length == 3){
            				if(Bukkit.getPlayer(args[1]) != null){
            					try{
            						addBooster.addsys(args[1], Integer.valueOf(args[2]));
            						// The #anzahl placeholder is filled with the literal "X", not
            						// the parsed amount. This message is sent only if addsys
            						// returns without throwing.
            						sender.sendMessage(config.addBooster_success.replace("#player", Bukkit.getPlayer(args[1]).getName()).replace("#anzahl", "X"));
            					}catch(Exception e){
            						sender.sendMessage(config.addBooster_error);
            					}
            				}else{
            					sender.sendMessage(config.not_online);
            					return false;
            				}
            			}else{
            				sender.sendMessage(config.addBooster_error);
            			}
            		break;
            		case "remove":
            			if(args.length == 3){
            				if(Bukkit.getPlayer(args[1]) != null){
            					try{
            						// removesys takes the Player object, which is looked up again
            						// by name after the null check.
            						removeBooster.removesys(Bukkit.getPlayer(args[1]), Integer.valueOf(args[2]));
            						sender.sendMessage(config.removeBooster_success.replace("#player", Bukkit.getPlayer(args[1]).getName()).replace("#anzahl", "X"));
            					}catch(Exception e){
            						sender.sendMessage(config.removeBooster_error);
            					}
            				}else{
            					sender.sendMessage(config.not_online);
            					return false;
            				}
            			}else{
            				sender.sendMessage(config.removeBooster_error);
            			}
            		break;
            		case "set":
                        if(args.length == 3){
                        	if(Bukkit.getPlayer(args[1]) != null){
                        		try{
                        			// set takes a CommandSender, so the same method serves both
                        			// the player branch and this one.
                        			setbooster.set(sender, args[1], Integer.valueOf(args[2]));
                        		}catch(Exception e){
                        			sender.sendMessage(config.setBooster_error);
                        		}
                        	}else{
                        		sender.sendMessage(config.not_online);
        						return false;
                        	}
                        }else{
                        	sender.sendMessage(config.setBooster_error);
                        }
                    break;
            		case "fly":
            			// A value of 3 marks the booster as already running. Fly is set straight
            			// to 3 with no stages, and every online player sees a broadcast with
            			// #player set to "Server".
            			if(main.Fly != 3){
            				sender.sendMessage(config.flyBooster_aktivierung);
            				for(Player player : Bukkit.getOnlinePlayers()){
            					player.sendMessage(config.flyBooster_broadcast.replace("#player", "Server"));
            				}
            				// The flag is set before the refresh loop below, so each aktualisieren
            				// call runs with Fly already at 3.
            				main.Fly = 3;
            				for(Player all : Bukkit.getOnlinePlayers()){
            					if(config.Sound_Booster_starts_active == true){
            						// The sound plays at each player's own location with volume 3
            						// and pitch 2, and only when the config switch is on.
            						all.playSound(all.getLocation(), config.Sound_Booster_starts_sound, 3f, 2f);
            					}
            					booster_aktualisierung.aktualisieren(all);
            				}
            				// The timer is created without keeping a reference. Its constructor is
            				// left to schedule whatever it needs.
            				new Timer_fly();
            			}else{
            				sender.sendMessage(config.flyBooster_already_active);
            			}
            		break;
            		case "break":
                        // Unlike the other boosters, this branch only sends the activation message
                        // and passes the current Break value and "Server" to Timer_break. It does
                        // no counter change, broadcast or refresh here.
                        if(main.Break != 3){
                        	sender.sendMessage(config.breakBooster_aktivierung);
                    		new Timer_break(main.Break, "Server");
                        }else{
                        	sender.sendMessage(config.breakBooster_already_active);
                        }
                    break;
                    case "drop":
                        if(main.Drop != 3){
                        	sender.sendMessage(config.dropBooster_aktivierung);
                        	// In stage mode each console start raises Drop by one, for example
                        	// from 1 to 2, until it reaches 3 and further starts are refused.
                        	// Without stage mode it jumps straight to 3.
                        	if(config.Stufenbooster == true){
                        		main.Drop++;
                        	}else{
                        		main.Drop = 3;
                        	}
                    		for(Player all : Bukkit.getOnlinePlayers()){
                    			// #Stage is given the value after the increment, so the broadcast
                    			// shows the new stage.
                    			all.sendMessage(config.dropBooster_broadcast.replace("#player", "Server").replace("#Stage", String.valueOf(main.Drop)));
                    		}
                    		for(Player all : Bukkit.getOnlinePlayers()){
            					if(config.Sound_Booster_starts_active == true){
            						all.playSound(all.getLocation(), config.Sound_Booster_starts_sound, 3f, 2f);
            					}
            					booster_aktualisierung.aktualisieren(all);
            				}
                    		// Timer_drop receives the stage that was just set.
                    		new Timer_drop(main.Drop);
                        }else{
                        	sender.sendMessage(config.dropBooster_already_active);
                        }
                    break;
                    case "mob":
                        if(main.Mob != 3){
                        	sender.sendMessage(config.mobBooster_aktivierung);
                        	// Mob follows the same stage rule as Drop: plus one in stage mode,
                        	// otherwise straight to 3.
                        	if(config.Stufenbooster == true){
                        		main.Mob++;
                        	}else{
                        		main.Mob = 3;
                        	}
                    		for(Player all : Bukkit.getOnlinePlayers()){
                    			all.sendMessage(config.mobBooster_broadcast.replace("#player", "Server").replace("#Stage", String.valueOf(main.Mob)));
                    		}
                    		for(Player all : Bukkit.getOnlinePlayers()){
            					if(config.Sound_Booster_starts_active == true){
            						all.playSound(all.getLocation(), config.Sound_Booster_starts_sound, 3f, 2f);
            					}
            					booster_aktualisierung.aktualisieren(all);
            				}
                    		new Timer_mob(main.Mob);
                        }else{
                        	sender.sendMessage(config.mobBooster_already_active);
                        }
                    break;
                    case "xp":
                        if(main.Xp != 3){
                        	sender.sendMessage(config.xpBooster_aktivierung);
                        	// Xp follows the same stage rule: from 0 three console starts reach 3,
                        	// after which xpBooster_already_active is sent.
                        	if(config.Stufenbooster == true){
                        		main.Xp++;
                        	}else{
                        		main.Xp = 3;
                        	}
                    		for(Player all : Bukkit.getOnlinePlayers()){
                    			all.sendMessage(config.xpBooster_broadcast.replace("#player", "Server").replace("#Stage", String.valueOf(main.Xp)));
                    		}
                    		for(Player all : Bukkit.getOnlinePlayers()){
            					if(config.Sound_Booster_starts_active == true){
            						all.playSound(all.getLocation(), config.Sound_Booster_starts_sound, 3f, 2f);
            					}
            					booster_aktualisierung.aktualisieren(all);
            				}
                    		new Timer_xp(main.Xp);
                        }else{
                        	sender.sendMessage(config.xpBooster_already_active);
                        }
                    break;
                    case "giveall":
                    	if(args.length == 2){
                    		try{
                    			// The amount is parsed again inside the loop for each player. A
                    			// bad number throws on the first player, so nobody receives
                    			// anything and giveall_error is sent once. If a later addsys call
                    			// throws, the players before it keep their boosters. With no
                    			// players online nothing is parsed and no message is sent.
                    			for(Player p : Bukkit.getOnlinePlayers()){
                    				addBooster.addsys(p.getName(), Integer.valueOf(args[1]));
                    				// One success message per player goes back to the sender,
                    				// again with "X" in place of the amount.
                    				sender.sendMessage(config.addBooster_success.replace("#player", p.getName()).replace("#anzahl", "X"));
                    			}
                    		}catch(Exception e){
                    			sender.sendMessage(config.giveall_error);
                    		}
                    	}else{
                    		sender.sendMessage(config.giveall_error);
                    	}
                    break;
                    case "see":
                        if(args.length == 2){
                        	// see takes a CommandSender here, so the console can look up any name
                        	// without a permission check.
                        	seeboster.see(args[1], sender);
                        }else{
                        	sender.sendMessage(config.seeBooster_error);
                        }
                    break;
                    case "rl":
            		case "reload":
            				// Same reload order as the player branch, but with a fixed prefix
            				// instead of config.Prefix in the reply.
            				main.Vault();
            				config.create();
            				shop.createInv();
            				sender.sendMessage("§8[§4Booster§8] §2Erfolgreich reloaded.");
            		break;
            		case "plugin":
            			sender.sendMessage(config.Prefix + "§8----- §4Booster Plugin-Info §8-----");
            			sender.sendMessage(config.Prefix + "§2");
            			sender.sendMessage(config.Prefix + "§2Das Plugin Booster wurde von §6MaxMuster§2 programmiert!");
            			sender.sendMessage(config.Prefix + "§2Version: §6" + main.thisp().getDescription().getVersion());
            			sender.sendMessage(config.Prefix + "§2");
            			sender.sendMessage(config.Prefix + "§8-------------------------------");
            		break;
            		default:
            			sender.sendMessage("§8[§4Booster§8] §2booster add <Player> <Anzahl>");
    					sender.sendMessage("§8[§4Booster§8] §2booster remove <Player> <Anzahl>");
    					sender.sendMessage("§8[§4Booster§8] §2booster set <Player> <Anzahl>");
    					sender.sendMessage("§8[§4Booster§8] §2booster fly");
    					sender.sendMessage("§8[§4Booster§8] §2booster break");
    					sender.sendMessage("§8[§4Booster§8] §2booster drop");
    					sender.sendMessage("§8[§4Booster§8] §2booster mob");
    					sender.sendMessage("§8[§4Booster§8] §2booster xp");
    					sender.sendMessage("§8[§4Booster§8] §2booster giveall <Anzahl>");
    					sender.sendMessage("§8[§4Booster§8] §2booster see <Player>");
            		break;
        		}
        	}
        }
		// This single exit covers every path that did not return false early.
		return true;	
	}
}
