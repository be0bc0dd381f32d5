package alnofen;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class MyEventListener implements Listener {
    public MyEventListener(final Alnofen plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    private HashMap<UUID, Boolean> bot = new HashMap<UUID, Boolean>();
    
    private HashMap<UUID, String> spam = new HashMap<UUID, String>();
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoinEvent(PlayerJoinEvent event) {
    	Player player = event.getPlayer();
        if(player.hasPermission("AlnoFen.update.notify")) {
        	try {
        		URL url = new URL("https://updates.example/raw/alnofen");
            	Scanner scanner = new Scanner(url.openStream());
            	while(scanner.hasNext()) {
            		String line = scanner.nextLine().replaceAll(" ", "");
            		if(!(line.equals(version.version))) {
            			player.sendMessage("" + line);
            		}
            	}
            	scanner.close();
        	} catch(IOException e) {
        		return;
        	}
        }
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerLoginEvent(PlayerLoginEvent event) {
        Player player = event.getPlayer();
        if(Alnofen.getInstance().getConfig().getBoolean("antibot")) {
        	if(!player.hasPermission("AlnoFen.antibot.bypass")) {
        		if(!(bot.containsKey(player.getUniqueId()))) {
        			bot.put(player.getUniqueId(), true);
        		} else {
        			bot.remove(player.getUniqueId());
        			bot.put(player.getUniqueId(), true);
        		}
        	}
        }
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerMoveEvent(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        if(bot.containsKey(player.getUniqueId())) {
        	bot.remove(player.getUniqueId());
        	player.sendMessage(" ");
        	player.sendMessage("§aYou can now speak!");
        	player.sendMessage(" ");
        	player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.5F);
        }
    }
    
    private HashMap<UUID, Long> cooldowned = new HashMap<UUID, Long>();
    
    private int cooldowntime = Alnofen.getInstance().getConfig().getInt("cooldown");
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChatEvent(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        if (Alnofen.getInstance().getConfig().getBoolean("perworldchat")) {
            event.getRecipients().clear();
            for (Player player2 : Bukkit.getOnlinePlayers()) {
                if (player2.getWorld() == player.getWorld()) {
                    event.getRecipients().add(player2);
                }
            }
        }
        if(!(player.hasPermission("AlnoFen.antispam.byass"))) {
			if(Alnofen.getInstance().getConfig().getBoolean("antispam")) {
				if(!(spam.containsKey(player.getUniqueId()))) {
					spam.put(player.getUniqueId(), event.getMessage());
				} else {
					String msgg = event.getMessage();
					if(msgg.toLowerCase().contains(spam.get(player.getUniqueId()).toLowerCase())) {
						event.setCancelled(true);
						player.sendMessage(" ");
						player.sendMessage("§c§cYou can't say the same thing twice!");
						player.sendMessage(" ");
						player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
					} else if(msgg.replaceAll("", "").toLowerCase().contains(spam.get(player.getUniqueId()).toLowerCase())) {
						event.setCancelled(true);
						player.sendMessage(" ");
						player.sendMessage("§c§cYou can't say the same thing twice!");
						player.sendMessage(" ");
						player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
					}else if(msgg.replaceAll("", "").toLowerCase().contains(spam.get(player.getUniqueId()).toLowerCase())) {
						event.setCancelled(true);
						player.sendMessage(" ");
						player.sendMessage("§c§cYou can't say the same thing twice!");
						player.sendMessage(" ");
						player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
					}
					spam.remove(player.getUniqueId());
					spam.put(player.getUniqueId(), event.getMessage());
				}
			}
		}
        String format = Alnofen.getInstance().getConfig().getString("chatformat");
        format = format.replaceAll("player", player.getDisplayName());
    	format = format.replaceAll("&", "");
    	if(Alnofen.getInstance().getServer().getPluginManager().getPlugin("Vault") == null) {
    		format = format.replaceAll("prefix ", "");
        	format = format.replaceAll(" suffix", "");
    	} else {
    		format = format.replaceAll("prefix ", Alnofen.getChat().getPlayerPrefix(player));
        	format = format.replaceAll(" suffix", Alnofen.getChat().getPlayerSuffix(player));
        	format = format.replace("&", "");
    	}
    	String swearlist = Alnofen.getInstance().getConfig().getString("swearlist"); //the big list of words what ill deal with
        String extensions = Alnofen.getInstance().getConfig().getString("extensions");
        String fix = Alnofen.getInstance().getConfig().getString("ignore");
        String[] fixed = fix.split(" ");
        String[] ext = extensions.split(" ");
        String msg = event.getMessage();
        String[] swears = swearlist.split(" ");
        String msg2 = msg;
        String[] words = msg.split(" "); //array going to be used for finding ping words and swear words
        if(Alnofen.getInstance().getConfig().getBoolean("ping_enabled")) {
        	for(int i = 0; i < words.length; i++) {
        		if(words[i].startsWith(Alnofen.getInstance().getConfig().getString("ping_prefix"))) {
        			for(Player player2 : Bukkit.getOnlinePlayers()) {
        				if(words[i].toLowerCase().equalsIgnoreCase(Alnofen.getInstance().getConfig().getString("ping_prefix") + player2.getName())) {
        					msg = msg.replace(words[i], "" + Alnofen.getInstance().getConfig().getString("ping_prefix") + player2.getName() + "");
        					msg2 = msg.toLowerCase();
        		            words = msg2.split(" ");
        		            player2.playSound(player2.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.0F);
        				} else if(words[i].startsWith(Alnofen.getInstance().getConfig().getString("ping_prefix")) && words[i].toLowerCase().equals(Alnofen.getInstance().getConfig().getString("ping_prefix") + "everyone")) {
							msg = msg.replaceAll(words[i], "" + Alnofen.getInstance().getConfig().getString("ping_prefix") + "everyone§f");
							msg2 = msg.toLowerCase();
	    		            words = msg2.split(" ");
	    		            for(Player player3 : Bukkit.getOnlinePlayers()) {
	    		            	player3.playSound(player3.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.0F);
	    		            }
	    		            break;
        				}
        			}
        		}
        	}
        }
        if (Alnofen.getInstance().getConfig().getBoolean("graychat")) {
            if (!player.hasPermission("AlnoFen.white.chat")) {
            	msg = "" + msg;
            }
        }
        if(MyCommandExecutor.filter) {
        	for(int i = 0; i < words.length; i++) {
        		for(int j = 0; j < swears.length; j++) {
        			if(words[i].toLowerCase().contains(swears[j])) {
        				for(int k = 0; k < fixed.length; k++) {
        					int length = fixed.length;
        					length -= 1;
        					if(words[i].toLowerCase().contains(fixed[k])) {
        						break;
        					} else if(k == length) {
        						int lengthword = words[i].length();
        						words[i] = "SWEAR";
        						msg = String.join(" ", words);
        						String replace = "";
        						for(int l = 0; l < lengthword; l++) {
        							replace = replace + "*";
        						}
        						msg = msg.replace("SWEAR", replace);
        					}
        				}
        			}
        		}
        	}
        	msg2 = msg;
        	msg2 = msg2.replaceAll("", "");
        	String[] words2 = msg2.split(" ");
        	for(int i = 0; i < words2.length; i++) {
        		for(int j = 0; j < swears.length; j++) {
        			if(words2[i].toLowerCase().contains(swears[j])) {
        				for(int k = 0; k < fixed.length; k++) {
        					int length = fixed.length;
        					length -= 1;
        					if(words2[i].toLowerCase().contains(fixed[k])) {
        						break;
        					} else if(k == length) {
        						int lengthword = words[i].length();
        						words[i] = "SWEAR";
        						msg = String.join(" ", words);
        						String replace = "";
        						for(int l = 0; l < lengthword; l++) {
        							replace = replace + "*";
        						}
        						msg = msg.replace("SWEAR", replace);
        					}
        				}
        			}
        		}
        	}
        	String msg3 = msg;
        	msg3 = msg3.replaceAll("", "");
        	String[] words3 = msg3.split(" ");
        	for(int i = 0; i < words3.length; i++) {
        		for(int j = 0; j < swears.length; j++) {
        			if(words3[i].toLowerCase().contains(swears[j])) {
        				for(int k = 0; k < fixed.length; k++) {
        					int length = fixed.length;
        					length -= 1;
        					if(words3[i].toLowerCase().contains(fixed[k])) {
        						break;
        					} else if(k == length) {
        						int lengthword = words[i].length();
        						words[i] = "SWEAR";
        						msg = String.join(" ", words);
        						String replace = "";
        						for(int l = 0; l < lengthword; l++) {
        							replace = replace + "*";
        						}
        						msg = msg.replace("SWEAR", replace);
        					}
        				}
        			}
        		}
        	}
        	for(int i = 0; i < words.length; i++) {
        		for(int j = 0; j < ext.length; j++) {
        			if(words[i].toLowerCase().contains(ext[j])) {
        				event.setCancelled(true);
        				player.sendMessage(" ");
        				player.sendMessage("§cPlease do not advertise\nwebsites or servers!");
        				player.sendMessage(" ");
        				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        				msg = "none";
        			}
        		}
        	}
        	msg2 = msg;
        	msg2 = msg2.replaceAll("", "");
        	words2 = msg2.split(" ");
        	for(int i = 0; i < words2.length; i++) {
        		for(int j = 0; j < ext.length; j++) {
        			if(words2[i].toLowerCase().contains(ext[j])) {
        				event.setCancelled(true);
        				player.sendMessage(" ");
        				player.sendMessage("§cPlease do not advertise\nwebsites or servers!");
        				player.sendMessage(" ");
        				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        				msg = "none";
        			}
        		}
        	}
        	msg3 = msg;
        	msg3 = msg3.replaceAll("", "");
        	words3 = msg3.split(" ");
        	for(int i = 0; i < words3.length; i++) {
        		for(int j = 0; j < ext.length; j++) {
        			if(words3[i].toLowerCase().contains(ext[j])) {
        				event.setCancelled(true);
        				player.sendMessage(" ");
        				player.sendMessage("§cPlease do not advertise\nwebsites or servers!");
        				player.sendMessage(" ");
        				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        				msg = "none";
        			}
        		}
        	}
        	if(msg.contains("****")) {
        		player.sendMessage(" ");
        		player.sendMessage("§cPlease do not swear!");
        		player.sendMessage(" ");
				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        	}
        }
        if(bot.containsKey(player.getUniqueId())) {
        	event.setCancelled(true);
        	player.sendMessage(" ");
			player.sendMessage("§cPlease move before sending a message!");
			player.sendMessage(" ");
			player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        }
        event.setMessage(msg);
        if(MyCommandExecutor.cooldown) {
        	if(!(player.hasPermission("AlnoFen.cooldown.bypass"))) {
				if(cooldowned.containsKey(player.getUniqueId())) {
					long secondsleft =(cooldowned.get(player.getUniqueId()) / 1000) + cooldowntime - (System.currentTimeMillis() /1000);
                    if(secondsleft > 0) {
                    	player.sendMessage(" ");
                        player.sendMessage("§cYou must wait " + cooldowntime + "§c seconds");
                        player.sendMessage("§cbefore sending another message!");
                        player.sendMessage(" ");
                        event.setCancelled(true);
        				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
                    } else {
                    	cooldowned.remove(player.getUniqueId());
                        cooldowned.put(player.getUniqueId(), System.currentTimeMillis());
                    }
				} else {
					cooldowned.put(player.getUniqueId(), System.currentTimeMillis());
				}
			}
		}
        if(MyCommandExecutor.mute) {
        	if(!(player.hasPermission("AlnoFen.chatmute.bypass"))) {
				player.sendMessage(" ");
				player.sendMessage("§cChat is currently muted!");
				player.sendMessage(" ");
				event.setCancelled(true);
			}
        }
        if (Alnofen.getInstance().getConfig().getBoolean("graychat")) {
            if (!player.hasPermission("AlnoFen.white.chat")) {
            	msg = msg.replaceAll("", "");
            }
        }
        if(player.hasPermission("AlnoFen.colorcodes.use")) {
        	msg = msg.replaceAll("&", "");
        }
        if(MyCommandExecutor.colored.containsKey(player.getUniqueId())) {
        	if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("black")) {
			    msg = "" + msg;
			    event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_blue")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("green")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("cyan")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_red")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("purple")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("gold")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("gray")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_gray")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("blue")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("lime")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("aqua")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("red")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("pink")) {
				msg = "" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("yellow")) {
				msg = "" + msg;
				event.setMessage(msg);
			}
        }
        if(player.hasPermission("AlnoFen.emotes.use")) {
        	msg = msg.replace(":123:", "");
			msg = msg.replace(":gimme:", "");
            msg = msg.replace("", "");
			msg = msg.replace(":shrug:", "");
			msg = msg.replace(":tableflip:", "");
            msg = msg.replace("", "");
            msg = msg.replace("<3", "");
            msg = msg.replace("", "");
            msg = msg.replace(":nineth:", "");
            msg = msg.replace(":checkered:", "§a▒ get checkers'd§f");
            msg = msg.replace(":yes:", "");
            msg = msg.replace("", "");
            msg = msg.replace("", "");
            msg = msg.replace("", "");
        	msg = msg.replace(":wizard:", "");
            msg = msg.replace(":star:", "");
            msg = msg.replace("", "");
            msg = msg.replace(":peace:", "");
            msg = msg.replace(":doggo:", "");
        	msg = msg.replace(":catto:", "");
        	msg = msg.replace(":lenny:", "");
        	msg = msg.replace(":fire:", "");
        	msg = msg.replace(":maths:", "");
        	msg = msg.replace(":typing:", "");
        	msg = msg.replace(":java:", "");
        	msg = msg.replace(":skull:", "");
        	msg = msg.replace(":turnip:", "");
        	msg = msg.replace(":pickaxe:", "");
        	msg = msg.replace(":shears:", "");
        	msg = msg.replace(":sword:", "");
        	msg = msg.replace("", "");
        	msg = msg.replace(":bread:", "");
        	msg = msg.replace(":breadpog:", "");
        	msg = msg.replace(":breadpug:", "");
        	msg = msg.replace(":baguette:", "");
        	msg = msg.replace(":long bread:", "");
        	msg = msg.replace("", "§e:O pog§f");
        	msg = msg.replace(":redpog:", "");
        	msg = msg.replace(":fredpog:", "§a(:O) fredpog§f");
        	msg = msg.replace(":alphapog:", "§c(:O) alphapog§f");
            msg = msg.replace(":hrtpog:", "");
            msg = msg.replace(":skypog:", "");
            msg = msg.replace(":netherpog:", "§e(:§cO) netherpog§f");
            msg = msg.replace(":tortl:", "");
            msg = msg.replace("", "");
            msg = msg.replace("", "");
            msg = msg.replace(":craf:", "");
            if(msg.equalsIgnoreCase("")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("§doil floats on water.");
 	        	Bukkit.broadcastMessage("§dstep 1. wait for it to rain");
 	        	Bukkit.broadcastMessage("§dstep 2. cover yourself in oil");
 	        	Bukkit.broadcastMessage("§dstep 3. fly");
        	}
            if(msg.equalsIgnoreCase(":netherite:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("§cnetherite floats on lava.");
 	        	Bukkit.broadcastMessage("§cstep 1. wait for it to lava");
 	        	Bukkit.broadcastMessage("§cstep 2. §5[Cover Me In Debris]");
 	        	Bukkit.broadcastMessage("§cstep 3. die");
        	}
            if(msg.equalsIgnoreCase(":money:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase(":like:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase(":dislike:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase(":axolotl:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase(":cookie:")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase("")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase("")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        	}
            if(msg.equalsIgnoreCase("")) {
        		msg = "";
 	        	event.setCancelled(true);
 	        	format = format.replaceAll("message", msg);
 	        	Bukkit.broadcastMessage(format);
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
 	        	Bukkit.broadcastMessage("");
        		Bukkit.broadcastMessage("");
        		Bukkit.broadcastMessage("");
        	}
            msg = msg.replace("", "");
            msg = msg.replace(":puggers:", "");
            msg = msg.replace(":language:", "");
            msg = msg.replace(":mmm:", "");
            msg = msg.replace(":breadbank:", "");
            msg = msg.replace(":fredbertiusmaximus:", "");
            msg = msg.replace("halo", "§ahalo :3§f");
            msg = msg.replace("", "");
            msg = msg.replace(":magic:", "");
            msg = msg.replace("", "§ees em pe§f");
            msg = msg.replace("", "");
            msg = msg.replace("", "");
            msg = msg.replace("yesh", "");
            msg = msg.replace("", "");
            msg = msg.replace("", "");
            msg = msg.replace(":spoopybread:", "§7(≡)§e wooOoooO spoopy breadpog§f");
            msg = msg.replace(":spooppog:", "§7:OO §espooppog§f");
        }
        msg = msg.replace("\\\\", "\\\\");
        msg = msg.replace("%", "%%");
        if(Alnofen.getInstance().getConfig().getBoolean("chatformatenabled")) {
        	format = format.replace("message", msg);
        }
        event.setFormat(format);
    }
}
