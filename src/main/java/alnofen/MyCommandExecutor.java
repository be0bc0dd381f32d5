/*
 * Handles the plugin's chat commands: a ping, six "feelings", chat colour choice, an emote list,
 * and the /alnofen admin command with its subcommands, plus tab completion for three of them.
 * onCommand compares command.getName() with each name in turn in one long chain of independent if
 * blocks. A matched block either returns early, with false to show the usage text, or falls
 * through to the final return true, because no later block tests the same name. The per-player
 * colour map and the filter, cooldown and mute toggles are public static, so any class can read
 * them; /chatcolor and /alnofen are the only places here that write them. The shortcut commands
 * /chatfilter, /cc and /mutechat do not repeat the admin logic; they send /alnofen back through
 * the server's dispatcher, which calls onCommand again.
 */
package alnofen;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * One instance is the executor for every command listed in the constructor. The instance itself
 * only holds the plugin reference; all mutable state is in the static fields, so it persists
 * however many instances exist.
 */
public class MyCommandExecutor
implements CommandExecutor,TabCompleter{
        /**
         * Assigned at the end of the constructor from its argument. The constructor and onCommand
         * reach the plugin through Alnofen.getInstance() instead, so that accessor must already
         * return the running plugin before this class is built.
         */
        private final Alnofen plugin;

        /**
         * Makes this object the executor for each command name, so Bukkit calls onCommand whenever
         * any of them is run. Each name must be declared as a command of the plugin; otherwise
         * getCommand returns null and the call on it fails before the remaining commands are
         * registered.
         */
        public MyCommandExecutor(Alnofen plugin){
            Alnofen.getInstance().getCommand("alnofen").setExecutor(this);
            Alnofen.getInstance().getCommand("cc").setExecutor(this);
            Alnofen.getInstance().getCommand("mutechat").setExecutor(this);
            Alnofen.getInstance().getCommand("chatcolor").setExecutor(this);
            Alnofen.getInstance().getCommand("chatfilter").setExecutor(this);
            Alnofen.getInstance().getCommand("emotes").setExecutor(this);
            Alnofen.getInstance().getCommand("ping").setExecutor(this);
            // The six feeling commands are routed here only if chatfeelings is true when the
            // object is built. onCommand checks the flag again on every call. If a later reload
            // sets it to false, those commands still arrive here but skip their blocks and end at
            // return true with no reply.
            if (Alnofen.getInstance().getConfig().getBoolean("chatfeelings")){
            Alnofen.getInstance().getCommand("feelings").setExecutor(this);
            Alnofen.getInstance().getCommand("hug").setExecutor(this);
            Alnofen.getInstance().getCommand("kiss").setExecutor(this);
            Alnofen.getInstance().getCommand("scream").setExecutor(this);
            Alnofen.getInstance().getCommand("slap").setExecutor(this);
            Alnofen.getInstance().getCommand("punch").setExecutor(this);
            Alnofen.getInstance().getCommand("stab").setExecutor(this);
            }
            this.plugin = plugin;
        }

   /**
    * Maps a player's UUID to the colour word chosen with /chatcolor, kept exactly as typed, so
    * "/chatcolor Red" stores "Red". A new choice replaces the old entry. "reset" passes the
    * whitelist and is stored like any colour; only "list" is handled without storing.
    * ConcurrentHashMap allows reads and writes from different threads without extra locking.
    */
   public static ConcurrentHashMap<UUID, String> colored = new ConcurrentHashMap<>();
   /**
    * These three toggles start as filter on, cooldown on and chat unmuted. They are flipped only
    * by /alnofen, and a config reload does not reset them.
    */
   public static boolean filter = true;
   public static boolean cooldown = true;
   public static boolean mute = false;

   /**
    * A false return makes Bukkit show the command's usage text; only the argument checks below
    * return false. Every other path returns true, including an unknown target name and a
    * successful colour change. The blocks test only the command name, so their order matters only
    * in that each must return or fall through without reaching another block's work.
    */
   @Override
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
       // Plays a sound to one named online player and confirms it to the sender. Only args[0] is
       // read; any extra arguments are ignored.
       if (command.getName().equalsIgnoreCase("ping")){ 
            if (args.length == 0) {
                return false;
            }
            // matches("[ ]") must match the whole argument, so it is true only when args[0] is
            // exactly one space character. Any other text goes on to the name lookup. The same
            // check appears in every block that takes an argument.
            if (args[0].matches("[ ]")){
                return false;
            }
            // Names are compared ignoring case, and the first online player that matches ends the
            // search. For example, "abc" finds a player named "ABC".
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    // The sound is played through the target Player at the target's own location,
                    // at volume 1 and pitch 1, so it reaches that player and not the sender.
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e Pinged "+player.getName());
                    return true;
                }
            }
            // Reached only when no online player matched. The block then falls through to return
            // true, so the sender sees this message and not the usage text.
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");

        }

       // The whole feelings group, including the list, is nested in this flag check. The flag is
       // read from the live config on every call, so a reload changes the result on the next
       // command.
       if (Alnofen.getInstance().getConfig().getBoolean("chatfeelings")){
       // Prints a fixed list of the six feeling commands. It reads no arguments and ends at the
       // final return true.
       if (command.getName().equalsIgnoreCase("feelings")){ 
                sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
                sender.sendMessage("§a§lFEELINGS LIST:");
                sender.sendMessage("§e/§6hug");
                sender.sendMessage("§e/§6kiss");
                sender.sendMessage("§e/§6scream");
                sender.sendMessage("§e/§6slap");
                sender.sendMessage("§e/§6punch");
                sender.sendMessage("§e/§6stab");
                sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
        }

       // Each of the six feeling blocks follows the same steps. A missing argument shows the usage
       // text. Naming yourself sends a self-message. Otherwise the target gets a sound and both
       // sides get a message naming the other.
       if (command.getName().equalsIgnoreCase("hug")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            // The self case is tested before the online-player loop. Naming yourself therefore
            // gets this one-sided message, even though you would also match in the loop. The
            // comparison ignores case, so "ABC" typed by abc counts as self.
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                // In the self case the sender hears the sound, because the sender is also the
                // target.
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §ahugged§7 yourself..."); 
                    return true;
            }
            // Same case-insensitive first-match search as ping. The sound goes only to the target,
            // while the sender and the target each get a message with the other's name.
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §ahugged§7 "+player.getName()+" §7:D");
                    player.sendMessage("§7"+sender.getName()+"§a hugged§7 you §7:D");
                    return true;
                }
            }
            // Falls through to return true with this message when no one online has that name, as
            // in ping.
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }

       // Same steps as hug; only the verb, the colour code and the face text differ. The same
       // holds for scream, slap, punch and stab.
       if (command.getName().equalsIgnoreCase("kiss")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §ckissed§7 yourself..."); 
                    return true;
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §ckissed§7 "+player.getName()+" §7:3");
                    player.sendMessage("§7"+sender.getName()+"§c kissed§7 you §7:3");
                    return true;
                }
            }
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }

       if (command.getName().equalsIgnoreCase("scream")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            // The self-message says "at yourself" because the two-sided messages for this feeling
            // also use "at".
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §4screamed§7 at yourself o-o"); 
                    return true;
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §4screamed§7 at "+player.getName()+" §7o-o");
                    player.sendMessage("§7"+sender.getName()+"§4 screamed§7 at you o-o");
                    return true;
                }
            }
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }

       if (command.getName().equalsIgnoreCase("slap")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §eslapped§7 yourself :( "); 
                    return true;
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §eslapped§7 "+player.getName()+" §7:(");
                    player.sendMessage("§7"+sender.getName()+"§e slapped§7 you :(");
                    return true;
                }
            }
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }

       if (command.getName().equalsIgnoreCase("punch")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §6punched§7 yourself ;( "); 
                    return true;
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §6punched§7 "+player.getName()+" §7;(");
                    player.sendMessage("§7"+sender.getName()+"§6 punched§7 you ;(");
                    return true;
                }
            }
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }
       // The last feeling block. After it the feelings flag check closes, so chatcolor and the
       // blocks below run whatever chatfeelings is set to.
       if (command.getName().equalsIgnoreCase("stab")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
            if (args[0].equalsIgnoreCase(sender.getName())) {
                Player player = (Player) sender;
                player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                sender.sendMessage("§7You §dstabbed§7 yourself x-x "); 
                    return true;
            }
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (args[0].equalsIgnoreCase(player.getName())) {
                    player.playSound(player.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, 1, 1);
                    sender.sendMessage("§7You §dstabbed§7 "+player.getName()+" §7x-x");
                    player.sendMessage("§7"+sender.getName()+"§d stabbed§7 you x-x");
                    return true;
                }
            }
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c There is no player online with that name.");
        }
        }
       // Validates a colour word, then either prints the colour list or stores the choice in
       // colored for the sender.
       if (command.getName().equalsIgnoreCase("chatcolor")){ 
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
                // The empty if branch accepts a word, and the else returns false for anything not
                // listed. This whitelist must stay in step with the chatcolor word list in
                // onTabComplete: a word missing here shows the usage text even if tab completion
                // offers it. Matching ignores case, so "RED" passes.
                if (args[0].equalsIgnoreCase("list")
                            || args[0].equalsIgnoreCase("reset")
                            || args[0].equalsIgnoreCase("white")
                            || args[0].equalsIgnoreCase("black")
                            || args[0].equalsIgnoreCase("dark_blue")
                            || args[0].equalsIgnoreCase("green")
                            || args[0].equalsIgnoreCase("cyan")
                            || args[0].equalsIgnoreCase("dark_red")
                            || args[0].equalsIgnoreCase("purple")
                            || args[0].equalsIgnoreCase("gold")
                            || args[0].equalsIgnoreCase("gray")
                            || args[0].equalsIgnoreCase("dark_gray")
                            || args[0].equalsIgnoreCase("blue")
                            || args[0].equalsIgnoreCase("lime")
                            || args[0].equalsIgnoreCase("aqua")
                            || args[0].equalsIgnoreCase("red")
                            || args[0].equalsIgnoreCase("pink")
                            || args[0].equalsIgnoreCase("yellow")) {
          } else { return false; }
                // list is handled before the player check, so the console can view it too. It
                // returns at once and stores nothing.
                if (args[0].equalsIgnoreCase("list")) {
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
            // Each line shows the command word, then sample text in the matching colour code, so
            // the list doubles as a preview.
            sender.sendMessage("§e/chatcolor §6reset §f| §fExample Text");
            sender.sendMessage("§e/chatcolor §6white §f| §fExample Text");
            sender.sendMessage("§e/chatcolor §6black §f| §0Example Text");
            sender.sendMessage("§e/chatcolor §6dark_blue §f| §1Example Text");
            sender.sendMessage("§e/chatcolor §6green §f| §2Example Text");
            sender.sendMessage("§e/chatcolor §6cyan §f| §3Example Text");
            sender.sendMessage("§e/chatcolor §6dark_red §4| §4Example Text");
            sender.sendMessage("§e/chatcolor §6purple §f| §5Example Text");
            sender.sendMessage("§e/chatcolor §6gold §f| §6Example Text");
            sender.sendMessage("§e/chatcolor §6gray §f| §7Example Text");
            sender.sendMessage("§e/chatcolor §6dark_gray §f| §8Example Text");
            sender.sendMessage("§e/chatcolor §6blue §f| §9Example Text");
            sender.sendMessage("§e/chatcolor §6lime §f| §aExample Text");
            sender.sendMessage("§e/chatcolor §6aqua §f| §bExample Text");
            sender.sendMessage("§e/chatcolor §6red §f| §cExample Text");
            sender.sendMessage("§e/chatcolor §6pink §f| §dExample Text");
            sender.sendMessage("§e/chatcolor §6yellow §f| §eExample Text");
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-"); 
            return true;
                }
            // Storing a colour needs a player UUID, so a sender that is not a Player gets the
            // usage text. This applies only after list has been handled.
            if (!(sender instanceof Player)) { return false; }
            Player player = (Player) sender;
            colored.remove(player.getUniqueId());
            // Stores args[0] with its original case, and sends no confirmation. The method then
            // ends at the final return true.
            colored.put(player.getUniqueId(), args[0]);
            }
         
       // These three shortcuts re-dispatch as the same sender, so the /alnofen permission and
       // logic apply. Each toggle or clear lives only in the alnofen block.
       if (command.getName().equalsIgnoreCase("chatfilter")){
            // The dispatched line re-enters onCommand as the same sender with command name alnofen
            // and argument filter. This call's own result is the final return true, whatever the
            // nested command did.
            Alnofen.getInstance().getServer().dispatchCommand(sender, "alnofen filter");
       }
       if (command.getName().equalsIgnoreCase("cc")){
            // The nested /alnofen clear sends the blank lines and the broadcast, as described at
            // the clear block.
            Alnofen.getInstance().getServer().dispatchCommand(sender, "alnofen clear");
       }
       if (command.getName().equalsIgnoreCase("mutechat")){
            // The nested /alnofen mute flips the shared mute flag, so running /mutechat twice
            // unmutes again.
            Alnofen.getInstance().getServer().dispatchCommand(sender, "alnofen mute");
       }

       // Sends a fixed header, a usage note and one long string of emote codes, each separated by
       // \n inside a single sendMessage call. It reads no arguments.
       if (command.getName().equalsIgnoreCase("emotes")){
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
            sender.sendMessage("§a§lEMOTE LIST:");
            sender.sendMessage("§7§oRequires permission 'AlnoFen.emotes.use' to use.\n§7Big emotes do not work in sentences, example:\n§7Hello there :cookie:\nWill not work but\n:cookie:\n§7will work.");
            sender.sendMessage(":123: \u00a7c1\u00a7e2\u00a7a3\u00a7f\n:gimme: \u00a7b(\u3064\u25d5_\u25d5 )\u3064\u00a7f\n:hug: \u00a7a(\u3065\uff61 \u25d5\u203f\u203f\u25d5\uff61) \u3065 hug :D\u00a7f\n:shrug: \u00a7e\u00af\\_(\u30c4)_/\u00af\u00a7f\n:tableflip: \u00a7a(\u256f\u00b0\u25a1\u00b0)\u256f\u00a7e\ufe35 \u00a7c\u253b\u2501\u253b\u00a7f\n:oof: \u00a7c\u00a7lOOF\u00a7f\n<3 \u00a7c\u2764\u00a7f\n:sus: \u00a7c\u0d9e \u00a7esus amogus\u00a7f\n:nineth: \u00a7a\u2151 1 nineth\u00a7f\n:checkered: \u00a7a\u2592 get checkers'd\u00a7f\n:yes: \u00a7a\u00a7l\u2713\u00a7f\n:no: \u00a7c\u00a7l\u2715\u00a7f\n:dab: \u00a7d<\u00a7eo\u00a7d/\u00a7f\no/ \u00a7do\u00a7e/\u00a7f\n:wizard: \u00a7e(\u2229'-')\u2283\u00a7c\u2501\u00a7d\u2606\uff9f.*\uff65\uff61\uff9f\u00a7f\n:star: \u00a76\u2b50\u00a7f\n:pvp: \u00a7e\u2694\u00a7f\n:peace: \u00a7e\u270c\u00a7f\n:doggo: \u00a76U\u30fb\u1d25\u30fbU\u00a7f\n:catto: \u00a76(=^\uff65\u03c9\uff65^=)\u00a7f\n:lenny: \u00a7a(\u00b0\u0296\u00b0)\u00a7f\n:fire: \u00a76\ud83d\udd25\u00a7f\n:maths: \u00a7a\u221a\u00a7e\u00a7l(\u00a7a\u03c0\u00a7a+\u00a7lx\u00a7e\u00a7l)\u00a7a=\u00a7c\u00a7lL\u00a7f\n:typing: \u00a7e\u270e\u00a76...\u00a7f\n:java: \u00a7b\u2615\u00a7f\n:skull: \u2620\n:turnip: \u00a7d\u00a7l>(\u00a7f\u00a7l>\u00a7f\n:pickaxe: \u26cf\n:shears: \u2702\n:sword: \u00a7b\ud83d\udde1\u00a7f\n:axe: \ud83e\ude93\n:bread: \u00a76(\u2261) b r e a d\u00a7f\n:breadpog: \u00a76(\u2261)\u00a7e :O \u00a7abreadpog\u00a7f\n:breadpug: \u00a76(\u2261)\u00a7e :3\u00a7a breadpug\u00a7f\n:baguette: or :long bread: \u00a76(\u2261\u2261\u2261) b a g u e t t e\u00a7f\n:pog: \u00a7e:O pog\u00a7f\n:redpog: \u00a7c(\uff89:O)\uff89 redpog\u00a7f\n:fredpog: \u00a7a(:O) fredpog\u00a7f\n:alphapog: \u00a7c(:O) alphapog\u00a7f\n:hrtpog: \u00a78(\u00a7f:\u00a7bO\u00a73) \u00a7bhrtpog\u00a7f\n:skypog: \u00a70(\u00a71:\u00a78O\u00a7e) \u00a79sky\u00a7fpog\u00a7f\n:netherpog: \u00a7e(:\u00a7cO) netherpog\u00a7f\n:tortl: \u00a7at o r t l .\u00a7f\n:bruh: \u00a7lB R U H\u00a7f\n:tnpcraft: \u00a7c\u1d1b\u0274\u1d18\u00a7a\u1d04\u0280\u1d00\ua730\u1d1b \u00a76\u0274\u1d07\u1d1b\u1d21\u1d0f\u0280\u1d0b\u00a7f\n:craf: \u00a7a\u1d04\u0280\u1d00\ua730\u00a7f\n:money: \u00a7aBIG MONEY ICON\u00a7f\n:like: \u00a7bTHUMBS UP ICON\u00a7f\n:dislike: \u00a7cTHUMBS DOWN ICON\u00a7f\n:cookie: \u00a76COOKIE ICON\u00a7f\n:axolotl: \u00a7dAXOLOTL FACE\u00a7f\n:E: \u00a7lFAT E\u00a7f\n:F: \u00a7lFAT F\u00a7f\n:aeuio: \u00a7c\u1d00\u1d07\u1d1c\u026a\u1d00\u1d0f\u1d07\u1d1c\u1d00\u026a\u1d0f\u1d07\u1d1c\u1d00\u026a\u1d07\u1d0f\u00a7f\n:puggers: \u00a7e\u1d18\u1d1c\u0262\u0262\u1d07\u0280\ua731!\u00a7f\n:language: \u00a7a\u029f\u1d00\u0274\u0262\u1d1c\u1d00\u0262\u1d07 \u028f\u1d0f\u1d1c \u1d0d\u1d1c\ua730\ua730\u026a\u0274 \u029c\u1d07\u1d00\u1d05\u00a7f\n:mmm: \u00a7e\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u1d0d\u00a7f\n:breadbank: \u00a76\u1d21\u1d07\u029f\u1d04\u1d0f\u1d0d\u1d07 \u1d1b\u1d0f \u1d1b\u029c\u1d07 \u00a7a\u0299\u0280\u1d07\u1d00\u1d05\u0299\u1d00\u0274\u1d0b\u00a7f\n:fredbertiusmaximus: \u00a7a\ua730\u0280\u1d07\u1d05\u0299\u1d07\u0280\u1d1b\u026a\u1d1c\ua731 \u1d0d\u1d00x\u026a\u1d0d\u1d1c\ua731 \u0299\u0280\u1d07\u1d00\u1d05\u1d05\u026a\u1d1c\ua731 \u1d18\u1d0f\u0262\u0262\u026a\u1d1c\ua731 \u1d1b\u029c\u1d07 \u1d1b\u029c\u026a\u0280\u1d05 \ua730\u0280\u1d0f\u1d0d \u1d1b\u029c\u1d07 \u1d0b\u026a\u0274\u0262\u1d05\u1d0f\u1d0d \u1d0f\ua730 \u0299\u0280\u1d07\u1d00\u1d05\u1d05\u026a\u1d1c\ua731 \u1d0b\u026a\u0274\u0262\u1d05\u1d0f\u1d0d\u1d0d\u026a\u1d1c\ua731\u00a7f\nhalo \u00a7ahalo :3\u00a7f\n:heh: \u00a7c\u00a7lH E H ?\u00a7f\n:oil: \u00a7doil floats on water (The Complete Instructions)\u00a7f\n:netherite: \u00a7cnetherite floats on lava (The Complete Instructions)\u00a7f\n:magic: \u00a7c(\uff89\u25d5\u30ee\u25d5)\uff89\u00a7d*:\uff65\uff9f\u2727\u00a7f\nsmp \u00a7ees em pe\u00a7f\n:eh: \u00a7aeh\u00a7f\n:e h: \u00a7a\u00a7le h\u00a7f\nyesh \u00a7ayesh\u00a7f\ny e s h \u00a7a\u00a7ly e s h\u00a7f\n:boo: \u00a7cboo!\u00a7f\n:spoopybread: \u00a77(\u2261)\u00a7e wooOoooO spoopy breadpog\u00a7f\n:spooppog: \u00a77:OO \u00a7espooppog\u00a7f\n:pig: \u00a7dPixel art of Technoblade"); 
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-"); 
           }

       // Admin subcommands. A missing first argument, or any word outside the whitelist below,
       // returns false and shows the usage text.
       if (command.getName().equalsIgnoreCase("alnofen")) {
            if (args.length == 0) {
                return false;
            }
            if (args[0].matches("[ ]")){
                return false;
            }
                // Keep this list in step with the alnofen word list in onTabComplete and with the
                // if blocks that follow. Each accepted word matches exactly one of those blocks,
                // and extra arguments after it are ignored.
                if (args[0].equalsIgnoreCase("help")
                        || args[0].equalsIgnoreCase("version")
                        || args[0].equalsIgnoreCase("permissions")
                        || args[0].equalsIgnoreCase("filter")
                        || args[0].equalsIgnoreCase("cooldown")
                        || args[0].equalsIgnoreCase("mute")
                        || args[0].equalsIgnoreCase("reload")
                        || args[0].equalsIgnoreCase("changelog")
                        || args[0].equalsIgnoreCase("clear")
                        || args[0].equalsIgnoreCase("update")) {
            // continue
                } 
                else {
                    return false;
                }

                // version.version is the same value that changelog prints and that the update
                // check compares each fetched line against.
                if (args[0].equalsIgnoreCase("version")) {
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a This server is running AlnoFen Ultimate, Version: "+version.version); 
           }

           // Fixed help text. It also names /chatcolor, /emotes and /feelings, which have their
           // own blocks above.
           if (args[0].equalsIgnoreCase("help")) {
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
            sender.sendMessage("§e/alnofen §6help\n§7Displays this help message");
            sender.sendMessage("§e/alnofen §6version\n§7Displays the version of AlnoFen running on the server.");
            sender.sendMessage("§e/alnofen §6update\n§7Checks for new versions of AlnoFen.");
            sender.sendMessage("§e/alnofen §6reload\n§7Reloads the AlnoFen config.");
            sender.sendMessage("§e/alnofen §6permissions\n§7Displays the permissions for AlnoFen.");
            sender.sendMessage("§e/alnofen §6changelog\n§7View the changelog for this AlnoFen version.");
            sender.sendMessage("§e/alnofen §6filter\n§7Toggle the chat filter.");
            sender.sendMessage("§e/alnofen §6cooldown\n§7Toggle the chat cooldown.");
            sender.sendMessage("§e/alnofen §6mute\n§7Toggle the chat mute.");
            sender.sendMessage("§e/alnofen §6clear\n§7Clears the chat.");
            sender.sendMessage("§e/§6chatcolor\n§7Personalize chat.");
            sender.sendMessage("§e/§6emotes\n§7View the list of emotes.");
            sender.sendMessage("§e/§6feelings\n§7View a list of chat feelings. Example: /hug");
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
        } 
          
        // Each line of the fetched text is compared, with all spaces removed, to version.version,
        // and one result message is sent per line. An empty response sends only "Checking for
        // updates...". The fetch runs in an asynchronous task, so the server doesn't wait on the
        // network read.
        if (args[0].equalsIgnoreCase("update")) {
            // Sent on the calling thread before the task is scheduled, so it always appears, even
            // if the fetch later fails.
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a Checking for updates...");
            Bukkit.getScheduler().runTaskAsynchronously(Alnofen.getInstance(), () -> {
            try {
                // update_url is read from the config when the check runs, so a reload takes effect
                // on the next /alnofen update. A malformed URL makes the URL constructor throw
                // MalformedURLException, which is an IOException and so lands in the catch below.
                URL url = new URL(Alnofen.getInstance().getConfig().getString("update_url"));
                Scanner s = new Scanner(Alnofen.openUpdateStream(url));
                // hasNext looks for another token, so the loop stops once only whitespace is left;
                // each pass then reads a whole line with nextLine.
                while (s.hasNext()) {
                    // Removes only space characters, so " 1.2 " becomes "1.2" before the
                    // comparison, while tabs stay in the line.
                    String version_check = s.nextLine().replaceAll(" ", "");
                    // The comparison is exact string equality, so case and every character count.
                    // Any other value is reported as an available update, whatever version number
                    // it holds.
                    if (!version_check.equals(version.version)) {
                        sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a There is a new AlnoFen update available: "+version_check);
                    } else {
                        sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a No updates found.");
                    }
                }
                s.close();
            } catch (IOException exception) {
                // Any IOException while opening or reading the stream stops the loop and sends
                // this single message. Messages already sent for earlier lines are not withdrawn.
                sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§c Error while checking for updates.");
            }
            });
        }
        
        // Prints a fixed header, the running version from version.version and a fixed list of
        // changes.
        if (args[0].equalsIgnoreCase("changelog")) {
           sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
            sender.sendMessage("§c§lTNP§a§lChat §bVersion: "+version.version);
            sender.sendMessage("§a- Added Per World Chat");
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
        }

        // Prints a fixed list of permission names with a short description of each, all in one
        // message separated by \n.
        if (args[0].equalsIgnoreCase("permissions")) {
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-"); 
            sender.sendMessage("§bAlnoFen.use §7Main command (/alnofen).\n§bAlnoFen.update.notify §7Get notified about updates on join.\n§bAlnoFen.cooldown.bypass §7Bypass the chat cooldown.\n§bAlnoFen.chatmute.bypass §7Bypass the chat mute.\n§bAlnoFen.antispam.bypass§7 Bypass the anti-spam.\n§bAlnoFen.antibot.bypass§7 Bypass the anti-bot\n§bAlnoFen.colorcodes.use §7Use color codes in chat, example: &cHello would be §cHello§7.\n§bAlnoFen.white.chat §7Make your chat messages white instead of the default gray. (Can be changed in config)\n§bAlnoFen.chatcolor.use §7Personalize chat. (/chatcolor)\n§bAlnoFen.emotes.use §7Use emotes. (:gimme:)");
            sender.sendMessage("§6§l-= §x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §6§l=-");
        }
        
        // Flips the shared filter flag and tells every online player who changed it. Whatever
        // reads filter next sees the new value at once, and the value lasts until the next toggle.
        if (args[0].equalsIgnoreCase("filter")) {
            if (filter == true) {
                filter = false;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat filter has been §c§lDISABLED§e by " + sender.getName());
            } else {
                filter = true;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat filter has been §a§lENABLED§e by " + sender.getName());
                
            }
        } 

        // Same toggle pattern as filter, applied to cooldown, which starts true, so the first call
        // disables it.
        if (args[0].equalsIgnoreCase("cooldown")) {
            if (cooldown == true) {
                cooldown = false;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat cooldown has been §c§lDISABLED§e by " + sender.getName());
            } else {
                cooldown = true;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat cooldown has been §a§lENABLED§e by " + sender.getName());
                
            }
        } 

        // mute starts false, so the first call mutes the chat and announces MUTED, and the second
        // one unmutes it.
        if (args[0].equalsIgnoreCase("mute")) {
            if (mute == false) {
                mute = true;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat has been §c§lMUTED§e by " + sender.getName());
            } else {
                mute = false;
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§e The chat has been §a§lUNMUTED§e by " + sender.getName());
                
            }
        } 

        // reloadConfig re-reads the config file. colored keeps its entries, and the next reads of
        // chatfeelings and update_url see the new values. Commands already registered in the
        // constructor stay registered.
        if (args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a Reloading config"); 
            Alnofen.getInstance().reloadConfig();

        } 
        // The blank lines go out before the broadcast, so the announcement is the last line on
        // screen. With 10 players online that is 250 × 10 = 2500 blank messages plus one broadcast
        // each.
        if (args[0].equalsIgnoreCase("clear")) {
                for (int i = 0; i < 250; i++) {
                    // The inner loop fetches the online players again on each of the 250 passes,
                    // so a player who joins during the loop gets only the remaining passes.
                    for (Player player : Bukkit.getOnlinePlayers()) {
                        player.sendMessage(" ");
                    }
                }
                // Broadcast to everyone, naming whoever ran the command, including a sender that
                // came through /cc.
                Bukkit.broadcastMessage("§x§f§f§0§0§0§0§lT§x§f§f§2§d§0§0§lN§x§f§f§5§b§0§0§lP§x§f§f§8§8§0§0§lC§x§f§f§b§6§0§0§lH§x§f§f§e§4§0§0§lA§x§d§b§f§f§0§0§lT §x§7§f§f§f§0§0§lU§x§2§4§f§f§0§0§lL§x§0§0§f§4§3§7§lT§x§0§0§e§1§9§2§lI§x§0§0§c§f§e§d§lM§x§4§9§9§1§f§f§lA§x§a§4§4§8§f§e§lT§x§f§f§0§0§f§e§lE §8>>§a Chat has been cleared by " + sender.getName()); 
        }

        }
        // Reached by every path that did not return early: the shortcuts, the emote and feelings
        // lists, a stored colour, every alnofen subcommand, and a name not found.
        return true;
    }
    /**
     * Completes only the first argument: each list below adds words only when args.length is 1, so
     * later arguments get an empty list. Commands not handled here get null, which Bukkit takes as
     * a request for its default completions.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("alnofen")) {
            // The words are offered in this order, so typing "c" gives changelog, cooldown, clear.
            String str = "help version update reload permissions changelog filter cooldown mute clear";
            String[] words = str.split(" ");
            ArrayList<String> v = new ArrayList<>();
            for (int i = 0; i < words.length; ++i) {
                // The typed text is lower-cased and the words are already lower-case, so "CO"
                // still offers cooldown. An empty first argument matches every word, because every
                // string starts with "".
                if (args.length == 1 && words[i].startsWith(args[0].toLowerCase())) { v.add(words[i]); }
            }
            return v;
        }

        if (command.getName().equalsIgnoreCase("chatcolor")) {
            // Same words as the chatcolor whitelist in onCommand, in the same order; typing "d"
            // gives dark_blue, dark_red, dark_gray.
            String str = "list reset white black dark_blue green cyan dark_red purple gold gray dark_gray blue lime aqua red pink yellow";
            String[] words = str.split(" ");
            ArrayList<String> v = new ArrayList<>();
            for (int i = 0; i < words.length; ++i) {
                if (args.length == 1 && words[i].startsWith(args[0].toLowerCase())) { v.add(words[i]); }
            }
            return v;
        }

        // Offers the names of the players online whose names start with the typed text.
        if (command.getName().equalsIgnoreCase("ping")) {
        // Matching lower-cases both sides, but the real name is added, so typing "ab" offers "ABC"
        // as written. With a second argument the list stays empty.
        ArrayList<String> ping = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()){
            if (args.length == 1 && player.getName().toLowerCase().startsWith(args[0].toLowerCase())) { ping.add(player.getName()); }
        }
            return ping;
        }
        // null for any other command name routed here, such as the feelings or emotes.
        return null;
    }
}
