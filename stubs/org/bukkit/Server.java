// Stand-in for a Bukkit server (not a Minecraft server): it loads the plug-in from the plugin.yml on the
// classpath and does the server's part for the console host and the tests: players join, move and chat,
// commands run as plugin.yml declares them, and what a player or the console receives is printed.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            print("console", message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private JavaPlugin plugin;

    /** A server whose plug-ins keep their data in folder/plugins/, printing to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** What starting with Vault gives: a plug-in named Vault and its Chat service. */
    public void hookVault(Chat chat) {
        pluginManager.addPlugin(() -> "Vault");
        servicesManager.register(Chat.class, chat);
    }

    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name));
        ((Map<String, Map<String, String>>) description.get("commands")).forEach((command, keys) ->
                commands.put(command, new PluginCommand(command, keys.get("usage"), keys.get("permission"), plugin)));
        pluginManager.addPlugin(plugin);
        plugin.onEnable();
    }

    public void disable() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Only an exact name, in any case, is found here, while Bukkit's getPlayer also accepts the
     * start of an online player's name.
     */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    public void print(String who, String message) {
        out.println("[" + who + "] " + message);
    }

    /**
     * Returns nothing here, while Bukkit's broadcastMessage returns the number of recipients.
     */
    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    /** Runs a command line, given without its slash. */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
            sender.sendMessage("§cYou do not have permission to use this command.");
            return true;
        }
        try {
            if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("§cAn internal error occurred while attempting to perform this command.");
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Error in /" + line, e);
        }
        return true;
    }

    /** The completions of a command line, given without its slash; a null answer gives the online names. */
    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        List<String> completions = null;
        if (command != null && command.getExecutor() instanceof TabCompleter completer) {
            completions = completer.onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        if (completions == null) {
            // All online names are given whatever the last word typed, while a Bukkit server keeps
            // only the names that start with it.
            completions = players.values().stream().map(Player::getName).collect(Collectors.toList());
        }
        return completions;
    }

    /** The player logs in, comes online and joins. */
    public Player join(String name, String world, String... permissions) {
        Set<String> held = Arrays.stream(permissions).map(String::toLowerCase).collect(Collectors.toSet());
        Player player = new Player(this, name, worlds.computeIfAbsent(world, w -> new World()), held);
        pluginManager.callEvent(new PlayerLoginEvent(player));
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void move(Player player) {
        pluginManager.callEvent(new PlayerMoveEvent(player));
    }

    /** Every online player hears the chat line, unless the plug-in narrows the recipients or cancels it. */
    public void chat(Player player, String message) {
        // The chat event is called on the caller's thread here, while Bukkit fires
        // AsyncPlayerChatEvent off the main thread for player chat.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(players.values()));
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(line);
            }
        }
    }
}
