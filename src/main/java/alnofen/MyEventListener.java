/*
 * Handles Bukkit join, login, move and chat events to notify permitted players of update lines,
 * hold new logins back from chat until they move, and run each chat message through moderation and
 * decoration. Login puts the player's UUID into the bot map, the first move removes it, and the
 * chat handler cancels messages while the entry remains. The chat handler works in a fixed order:
 * per-world recipients, repeat check, format building, pings, gray prefix, swear and link filter,
 * move check, cooldown, mute, color codes and emotes. Its last step writes the message into the
 * format. The bot, spam and cooldown maps are per instance and are shared by these handlers.
 */
package alnofen;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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

/**
 * Each handler here uses HIGHEST priority, so Bukkit runs it after the lower-priority listeners,
 * and any changes it makes to the event are applied on top of theirs.
 */
public class MyEventListener implements Listener {
    /**
     * Registering in the constructor means building the object is enough to receive events, and
     * each instance that is built is registered on its own.
     */
    public MyEventListener(final Alnofen plugin) {
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    /**
     * Holds players who logged in under the antibot rule and have not moved yet. The value is
     * always true; only the presence of the key matters.
     */
    private ConcurrentHashMap<UUID, Boolean> bot = new ConcurrentHashMap<UUID, Boolean>();
    
    /**
     * Keeps the last chat message each player sent, so the next one can be compared with it. It is
     * replaced on every checked message, including messages that get cancelled.
     */
    private ConcurrentHashMap<UUID, String> spam = new ConcurrentHashMap<UUID, String>();
    
    /**
     * The update check runs on a scheduler thread so the network read does not block the join. The
     * player reference is captured and messaged from that thread.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerJoinEvent(PlayerJoinEvent event) {
    	Player player = event.getPlayer();
        if(player.hasPermission("AlnoFen.update.notify")) {
        	Bukkit.getScheduler().runTaskAsynchronously(Alnofen.getInstance(), () -> {
        	try {
        		// The address is read from the "update_url" config key each time someone with the
        		// notify permission joins.
        		URL url = new URL(Alnofen.getInstance().getConfig().getString("update_url"));
            	Scanner scanner = new Scanner(Alnofen.openUpdateStream(url));
            	while(scanner.hasNext()) {
            		// Spaces are stripped before the compare, so a line such as "1 . 2" is
            		// compared as "1.2".
            		String line = scanner.nextLine().replaceAll(" ", "");
            		// Each line that differs from version.version is sent to the player. A line
            		// equal to it is skipped, so an up-to-date feed sends nothing.
            		if(!(line.equals(version.version))) {
            			player.sendMessage(line);
            		}
            	}
            	scanner.close();
        	} catch(IOException e) {
        		// A read or URL failure ends the task without telling the player anything.
        		return;
        	}
        	});
        }
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerLoginEvent(PlayerLoginEvent event) {
        Player player = event.getPlayer();
        // Entries are added only while "antibot" is enabled and only for players without the
        // bypass permission, so bypassing players are never held back.
        if(Alnofen.getInstance().getConfig().getBoolean("antibot")) {
        	if(!player.hasPermission("AlnoFen.antibot.bypass")) {
        		// Either branch ends with exactly one true entry for the UUID, so a second login
        		// before moving keeps the player held.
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
        // The first move after login releases the player. Later moves find no entry and do
        // nothing, so the message and sound happen once per login.
        if(bot.containsKey(player.getUniqueId())) {
        	bot.remove(player.getUniqueId());
        	player.sendMessage(" ");
        	player.sendMessage("§aYou can now speak!");
        	player.sendMessage(" ");
        	player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.5F);
        }
    }
    
    /**
     * Holds the time in milliseconds of each player's last message that passed the cooldown check.
     */
    private ConcurrentHashMap<UUID, Long> cooldowned = new ConcurrentHashMap<UUID, Long>();
    
    /**
     * This is read from config once, when the listener is built. Field initializers run before the
     * constructor body, so Alnofen.getInstance() must already return the plugin at that point.
     */
    private int cooldowntime = Alnofen.getInstance().getConfig().getInt("cooldown");
    
    /**
     * Every step below reads and rewrites the local msg, and some set the event as cancelled.
     * Later checks still run after an earlier cancel, so one message can draw several warnings.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChatEvent(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        // Recipients become only the players whose world is the same object as the sender's world,
        // so players in other worlds stop receiving the message.
        if (Alnofen.getInstance().getConfig().getBoolean("perworldchat")) {
            event.getRecipients().clear();
            for (Player player2 : Bukkit.getOnlinePlayers()) {
                if (player2.getWorld() == player.getWorld()) {
                    event.getRecipients().add(player2);
                }
            }
        }
        // This check is skipped for players with the bypass permission and when "antispam" is off.
        // In that case the map is neither read nor updated.
        if(!(player.hasPermission("AlnoFen.antispam.bypass"))) {
			if(Alnofen.getInstance().getConfig().getBoolean("antispam")) {
				if(!(spam.containsKey(player.getUniqueId()))) {
					spam.put(player.getUniqueId(), event.getMessage());
				} else {
					String msgg = event.getMessage();
					// This is a case-insensitive substring test. If the last message was "hi",
					// then "HI there" contains it and is cancelled, while "bye" passes.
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
					// The stored text becomes the current message whether or not it was blocked,
					// so the next message is compared with this one.
					spam.remove(player.getUniqueId());
					spam.put(player.getUniqueId(), event.getMessage());
				}
			}
		}
        // The format template comes from "chatformat". The text "player" is swapped for the
        // display name, and "&" becomes "§" so color codes in the config take effect.
        String format = Alnofen.getInstance().getConfig().getString("chatformat");
        format = format.replace("player", player.getDisplayName());
    	format = format.replaceAll("&", "§");
    	// Without a plugin named Vault, the "prefix " and " suffix" markers are deleted. With it,
    	// they are replaced by the prefix and suffix that Alnofen.getChat() returns for the
    	// player.
    	if(Alnofen.getInstance().getServer().getPluginManager().getPlugin("Vault") == null) {
    		format = format.replaceAll("prefix ", "");
        	format = format.replaceAll(" suffix", "");
    	} else {
    		format = format.replace("prefix ", Alnofen.getChat().getPlayerPrefix(player));
        	format = format.replace(" suffix", Alnofen.getChat().getPlayerSuffix(player));
        	format = format.replace("&", "§");
    	}
    	String swearlist = Alnofen.getInstance().getConfig().getString("swearlist"); //the big list of words what ill deal with
        String extensions = Alnofen.getInstance().getConfig().getString("extensions");
        String fix = Alnofen.getInstance().getConfig().getString("ignore");
        // Each config list is split on single spaces. Two adjacent spaces give an empty entry, and
        // an empty entry is contained in every word.
        String[] fixed = fix.split(" ");
        String[] ext = extensions.split(" ");
        String msg = event.getMessage();
        String[] swears = swearlist.split(" ");
        String msg2 = msg;
        // The ping and filter loops work on this word array. The filter joins its masked words
        // back into msg, so msg must be split again if it changes shape.
        String[] words = msg.split(" "); //array going to be used for finding ping words and swear words
        if(Alnofen.getInstance().getConfig().getBoolean("ping_enabled")) {
        	for(int i = 0; i < words.length; i++) {
        		// A word counts as a ping when it starts with "ping_prefix" and its rest matches
        		// an online player's name in any case. With prefix "@", "hey @steve" and a player
        		// named Steve becomes "hey @Steve", and Steve hears a sound.
        		if(words[i].startsWith(Alnofen.getInstance().getConfig().getString("ping_prefix"))) {
        			for(Player player2 : Bukkit.getOnlinePlayers()) {
        				if(words[i].toLowerCase().equalsIgnoreCase(Alnofen.getInstance().getConfig().getString("ping_prefix") + player2.getName())) {
        					msg = msg.replace(words[i], "" + Alnofen.getInstance().getConfig().getString("ping_prefix") + player2.getName() + "");
        					// After a ping match, words is split again from the lowercased
        					// message. From here on, the filter sees lowercase words.
        					msg2 = msg.toLowerCase();
        		            words = msg2.split(" ");
        		            player2.playSound(player2.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1.0F, 1.0F);
        				} else if(words[i].startsWith(Alnofen.getInstance().getConfig().getString("ping_prefix")) && words[i].toLowerCase().equals(Alnofen.getInstance().getConfig().getString("ping_prefix") + "everyone")) {
							// The prefix followed by "everyone", in any case, plays the sound for
							// every online player. The loop over players then stops, because one
							// match already covers everyone.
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
        // Gray chat adds a "§7" prefix for players without the white chat permission. It is added
        // to msg only, not to the words array.
        if (Alnofen.getInstance().getConfig().getBoolean("graychat")) {
            if (!player.hasPermission("AlnoFen.white.chat")) {
            	msg = "§7" + msg;
            }
        }
        // The filter runs only while the static flag on MyCommandExecutor is set, and it has no
        // bypass permission.
        if(MyCommandExecutor.filter) {
        	for(int i = 0; i < words.length; i++) {
        		for(int j = 0; j < swears.length; j++) {
        			// A word is checked when its lowercase form contains any swear entry as a
        			// substring, so "bad" also catches "badly".
        			if(words[i].toLowerCase().contains(swears[j])) {
        				for(int k = 0; k < fixed.length; k++) {
        					int length = fixed.length;
        					length -= 1;
        					// The word is kept if it contains any non-empty ignore entry. Only
        					// when the scan reaches the last entry without a match is the word
        					// masked. An ignore list that splits into zero entries therefore masks
        					// nothing.
        					if(!fixed[k].isEmpty() && words[i].toLowerCase().contains(fixed[k])) {
        						break;
        					} else if(k == length) {
        						// The word is swapped for a marker, and msg is rebuilt by joining
        						// words. The marker is then replaced by one asterisk per original
        						// character, so "bad" becomes "***". Any change to msg that was
        						// not in words, such as the gray prefix, is lost in the rebuild.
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
        					if(!fixed[k].isEmpty() && words2[i].toLowerCase().contains(fixed[k])) {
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
        					if(!fixed[k].isEmpty() && words3[i].toLowerCase().contains(fixed[k])) {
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
        	// Any word containing an extension entry cancels the message. For example, ".com"
        	// matches "site.com". msg is set to "none", so later steps work on that text instead
        	// of the link.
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
        	// The swear warning is triggered by four asterisks in a row. A masked word of four or
        	// more letters triggers it, while a three-letter mask such as "***" does not.
        	if(msg.contains("****")) {
        		player.sendMessage(" ");
        		player.sendMessage("§cPlease do not swear!");
        		player.sendMessage(" ");
				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        	}
        }
        // Players still in the bot map, who have not moved since login, get the message cancelled
        // with a request to move.
        if(bot.containsKey(player.getUniqueId())) {
        	event.setCancelled(true);
        	player.sendMessage(" ");
			player.sendMessage("§cPlease move before sending a message!");
			player.sendMessage(" ");
			player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
        }
        // This stores the filtered text on the event. Later changes reach the event again only
        // through the color branch and through the final format.
        event.setMessage(msg);
        // The cooldown applies only while the MyCommandExecutor flag is on and the player lacks
        // the bypass permission. A player's first message just records the time.
        if(MyCommandExecutor.cooldown) {
        	if(!(player.hasPermission("AlnoFen.cooldown.bypass"))) {
				if(cooldowned.containsKey(player.getUniqueId())) {
					// Both times are cut to whole seconds before the difference is taken. If the
					// stored time is 1000500 ms, the cooldown is 3 and now is 1002100 ms, then
					// 1000 + 3 - 1002 = 1 second is left, so the message is blocked.
					long secondsleft =(cooldowned.get(player.getUniqueId()) / 1000) + cooldowntime - (System.currentTimeMillis() /1000);
                    if(secondsleft > 0) {
                    	player.sendMessage(" ");
                        player.sendMessage("§cYou must wait " + cooldowntime + "§c seconds");
                        player.sendMessage("§cbefore sending another message!");
                        player.sendMessage(" ");
                        event.setCancelled(true);
        				player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F);
                    } else {
                    	// The stored time moves forward only when a message passes. Blocked
                    	// attempts do not restart the wait.
                    	cooldowned.remove(player.getUniqueId());
                        cooldowned.put(player.getUniqueId(), System.currentTimeMillis());
                    }
				} else {
					cooldowned.put(player.getUniqueId(), System.currentTimeMillis());
				}
			}
		}
        // Mute cancels the message for everyone without the bypass permission, after all the
        // earlier checks have already run.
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
        // Only permitted players get "&" turned into "§" in their own text. Other players'
        // ampersands stay literal.
        if(player.hasPermission("AlnoFen.colorcodes.use")) {
        	msg = msg.replaceAll("&", "§");
        }
        // The chosen color name, matched in any case, adds one color code at the front of msg. A
        // name not in this list leaves the message unchanged.
        if(MyCommandExecutor.colored.containsKey(player.getUniqueId())) {
        	if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("black")) {
			    msg = "§0" + msg;
			    event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_blue")) {
				msg = "§1" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("green")) {
				msg = "§2" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("cyan")) {
				msg = "§3" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_red")) {
				msg = "§4" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("purple")) {
				msg = "§5" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("gold")) {
				msg = "§6" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("gray")) {
				msg = "§7" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("dark_gray")) {
				msg = "§8" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("blue")) {
				msg = "§9" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("lime")) {
				msg = "§a" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("aqua")) {
				msg = "§b" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("red")) {
				msg = "§c" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("pink")) {
				msg = "§d" + msg;
				event.setMessage(msg);
			} else if(MyCommandExecutor.colored.get(player.getUniqueId()).equalsIgnoreCase("yellow")) {
				msg = "§e" + msg;
				event.setMessage(msg);
			}
        }
        // Emote tokens are plain, case-sensitive substring replacements. Each occurrence of a
        // token anywhere in the message is replaced.
        if(player.hasPermission("AlnoFen.emotes.use")) {
        	msg = msg.replace(":123:", "\u00a7c1\u00a7e2\u00a7a3\u00a7f");
			msg = msg.replace(":gimme:", "\u00a7b(\u3064\u25d5_\u25d5 )\u3064\u00a7f");
            msg = msg.replace(":hug:", "\u00a7a(\u3065\uff61 \u25d5\u203f\u203f\u25d5\uff61) \u3065 hug :D\u00a7f");
			msg = msg.replace(":shrug:", "\u00a7e\u00af\\_(\u30c4)_/\u00af\u00a7f");
			msg = msg.replace(":tableflip:", "\u00a7a(\u256f\u00b0\u25a1\u00b0)\u256f\u00a7e\ufe35 \u00a7c\u253b\u2501\u253b\u00a7f");
            msg = msg.replace(":oof:", "\u00a7c\u00a7lOOF\u00a7f");
            // Short patterns such as "<3" and "o/" match inside longer text as well. For example,
            // "o/" also changes "go/stop".
            msg = msg.replace("<3", "\u00a7c\u2764\u00a7f");
            msg = msg.replace(":sus:", "\u00a7c\u0d9e \u00a7esus amogus\u00a7f");
            msg = msg.replace(":nineth:", "\u00a7a\u2151 1 nineth\u00a7f");
            msg = msg.replace(":checkered:", "§a▒ get checkers'd§f");
            msg = msg.replace(":yes:", "\u00a7a\u00a7l\u2713\u00a7f");
            msg = msg.replace(":no:", "\u00a7c\u00a7l\u2715\u00a7f");
            msg = msg.replace(":dab:", "\u00a7d<\u00a7eo\u00a7d/\u00a7f");
            msg = msg.replace("o/", "\u00a7do\u00a7e/\u00a7f");
        	msg = msg.replace(":wizard:", "\u00a7e(\u2229'-')\u2283\u00a7c\u2501\u00a7d\u2606\uff9f.*\uff65\uff61\uff9f\u00a7f");
            msg = msg.replace(":star:", "\u00a76\u2b50\u00a7f");
            msg = msg.replace(":pvp:", "\u00a7e\u2694\u00a7f");
            msg = msg.replace(":peace:", "\u00a7e\u270c\u00a7f");
            msg = msg.replace(":doggo:", "\u00a76U\u30fb\u1d25\u30fbU\u00a7f");
        	msg = msg.replace(":catto:", "\u00a76(=^\uff65\u03c9\uff65^=)\u00a7f");
        	msg = msg.replace(":lenny:", "\u00a7a(\u00b0\u0296\u00b0)\u00a7f");
        	msg = msg.replace(":fire:", "\u00a76\ud83d\udd25\u00a7f");
        	msg = msg.replace(":maths:", "\u00a7a\u221a\u00a7e\u00a7l(\u00a7a\u03c0\u00a7a+\u00a7lx\u00a7e\u00a7l)\u00a7a=\u00a7c\u00a7lL\u00a7f");
        	msg = msg.replace(":typing:", "\u00a7e\u270e\u00a76...\u00a7f");
        	msg = msg.replace(":java:", "\u00a7b\u2615\u00a7f");
        	msg = msg.replace(":skull:", "\u2620");
        	msg = msg.replace(":turnip:", "\u00a7d\u00a7l>(\u00a7f\u00a7l>\u00a7f");
        	msg = msg.replace(":pickaxe:", "\u26cf");
        	msg = msg.replace(":shears:", "\u2702");
        	msg = msg.replace(":sword:", "\u00a7b\ud83d\udde1\u00a7f");
        	msg = msg.replace(":axe:", "\ud83e\ude93");
        	msg = msg.replace(":bread:", "\u00a76(\u2261) b r e a d\u00a7f");
        	msg = msg.replace(":breadpog:", "\u00a76(\u2261)\u00a7e :O \u00a7abreadpog\u00a7f");
        	msg = msg.replace(":breadpug:", "\u00a76(\u2261)\u00a7e :3\u00a7a breadpug\u00a7f");
        	msg = msg.replace(":baguette:", "\u00a76(\u2261\u2261\u2261) b a g u e t t e\u00a7f");
        	msg = msg.replace(":long bread:", "\u00a76(\u2261\u2261\u2261) b a g u e t t e\u00a7f");
        	msg = msg.replace(":pog:", "§e:O pog§f");
        	msg = msg.replace(":redpog:", "\u00a7c(\uff89:O)\uff89 redpog\u00a7f");
        	msg = msg.replace(":fredpog:", "§a(:O) fredpog§f");
        	msg = msg.replace(":alphapog:", "§c(:O) alphapog§f");
            msg = msg.replace(":hrtpog:", "\u00a78(\u00a7f:\u00a7bO\u00a73) \u00a7bhrtpog\u00a7f");
            msg = msg.replace(":skypog:", "\u00a70(\u00a71:\u00a78O\u00a7e) \u00a79sky\u00a7fpog\u00a7f");
            msg = msg.replace(":netherpog:", "§e(:§cO) netherpog§f");
            msg = msg.replace(":tortl:", "\u00a7at o r t l .\u00a7f");
            msg = msg.replace(":bruh:", "\u00a7lB R U H\u00a7f");
            msg = msg.replace(":tnpcraft:", "\u00a7c\u1d1b\u0274\u1d18\u00a7a\u1d04\u0280\u1d00\ua730\u1d1b \u00a76\u0274\u1d07\u1d1b\u1d21\u1d0f\u0280\u1d0b\u00a7f");
            msg = msg.replace(":craf:", "\u00a7a\u1d04\u0280\u1d00\ua730\u00a7f");
            // The whole-message tokens below run only if nothing has cancelled the event so far.
            // Each one compares the entire msg, ignoring case, so any prefix added earlier stops a
            // match.
            if(!event.isCancelled()) {
            // A match cancels normal delivery and broadcasts the format with its "message" text
            // emptied, followed by fixed lines. These broadcasts are the only output for that
            // message.
            if(msg.equalsIgnoreCase(":oil:")) {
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
            if(msg.equalsIgnoreCase(":E:")) {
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
            if(msg.equalsIgnoreCase(":F:")) {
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
            if(msg.equalsIgnoreCase(":pig:")) {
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
            }
            // These replacements run whether or not the event was cancelled, because they come
            // after the block that checks for a cancel.
            msg = msg.replace(":aeuio:", "\u00a7c\u1d00\u1d07\u1d1c\u026a\u1d00\u1d0f\u1d07\u1d1c\u1d00\u026a\u1d0f\u1d07\u1d1c\u1d00\u026a\u1d07\u1d0f\u00a7f");
            msg = msg.replace(":puggers:", "\u00a7e\u1d18\u1d1c\u0262\u0262\u1d07\u0280\ua731!\u00a7f");
            msg = msg.replace(":language:", "\u00a7a\u029f\u1d00\u0274\u0262\u1d1c\u1d00\u0262\u1d07 \u028f\u1d0f\u1d1c \u1d0d\u1d1c\ua730\ua730\u026a\u0274 \u029c\u1d07\u1d00\u1d05\u00a7f");
            msg = msg.replace(":mmm:", "\u00a7e\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u00a7f");
            msg = msg.replace(":breadbank:", "\u00a76\u1d21\u1d07\u029f\u1d04\u1d0f\u1d0d\u1d07 \u1d1b\u1d0f \u1d1b\u029c\u1d07 \u00a7a\u0299\u0280\u1d07\u1d00\u1d05\u0299\u1d00\u0274\u1d0b\u00a7f");
            msg = msg.replace(":fredbertiusmaximus:", "\u00a7a\ua730\u0280\u1d07\u1d05\u0299\u1d07\u0280\u1d1b\u026a\u1d1c\ua731 \u1d0d\u1d00x\u026a\u1d0d\u1d1c\ua731 \u0299\u0280\u1d07\u1d00\u1d05\u1d05\u026a\u1d1c\ua731 \u1d18\u1d0f\u0262\u0262\u026a\u1d1c\ua731 \u1d1b\u029c\u1d07 \u1d1b\u029c\u026a\u0280\u1d05 \ua730\u0280\u1d0f\u1d0d \u1d1b\u029c\u1d07 \u1d0b\u026a\u0274\u0262\u1d05\u1d0f\u1d0d \u1d0f\ua730 \u0299\u0280\u1d07\u1d00\u1d05\u1d05\u026a\u1d1c\ua731 \u1d0b\u026a\u0274\u0262\u1d05\u1d0f\u1d0d\u1d0d\u026a\u1d1c\ua731\u00a7f");
            // Plain words such as "halo", "smp" and "yesh" are replaced wherever they occur,
            // including inside longer words such as "smpl".
            msg = msg.replace("halo", "§ahalo :3§f");
            msg = msg.replace(":heh:", "\u00a7c\u00a7lH E H ?\u00a7f");
            msg = msg.replace(":magic:", "\u00a7c(\uff89\u25d5\u30ee\u25d5)\uff89\u00a7d*:\uff65\uff9f\u2727\u00a7f");
            msg = msg.replace("smp", "§ees em pe§f");
            msg = msg.replace(":eh:", "\u00a7aeh\u00a7f");
            msg = msg.replace(":e h:", "\u00a7a\u00a7le h\u00a7f");
            msg = msg.replace("yesh", "\u00a7ayesh\u00a7f");
            msg = msg.replace("y e s h", "\u00a7a\u00a7ly e s h\u00a7f");
            msg = msg.replace(":boo:", "\u00a7cboo!\u00a7f");
            msg = msg.replace(":spoopybread:", "§7(≡)§e wooOoooO spoopy breadpog§f");
            msg = msg.replace(":spooppog:", "§7:OO §espooppog§f");
        }
        // The message is put straight into the format, and Bukkit passes the format to
        // String.format. Doubling "%" keeps it literal, so "50%" becomes "50%%" and is shown as
        // "50%".
        msg = msg.replace("%", "%%");
        format = format.replace("%", "%%");
        // The message is inserted into the format only when "chatformatenabled" is on. Otherwise
        // the format keeps its "message" text unchanged.
        if(Alnofen.getInstance().getConfig().getBoolean("chatformatenabled")) {
        	format = format.replace("message", msg);
        }
        // The built format replaces the event's format. Because it is set last, it includes the
        // result of every step above.
        event.setFormat(format);
    }
}
