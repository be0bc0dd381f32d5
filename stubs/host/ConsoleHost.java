// Console host (a stand-in for a Minecraft server, not one): starts the stand-in Server in the folder it
// runs in, loads the plug-in and reads lines from standard input. With --vault a stand-in Vault Chat
// provider answers the prefixes and suffixes set with the prefix and suffix lines.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConsoleHost {

    static class VaultChat extends Chat {

        final Map<String, String> prefixes = new HashMap<>();
        final Map<String, String> suffixes = new HashMap<>();

        @Override
        public String getPlayerPrefix(Player player) {
            return prefixes.getOrDefault(player.getName().toLowerCase(), "");
        }

        @Override
        public String getPlayerSuffix(Player player) {
            return suffixes.getOrDefault(player.getName().toLowerCase(), "");
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."), out);
        VaultChat vault = null;
        if (Arrays.asList(args).contains("--vault")) {
            vault = new VaultChat();
            server.hookVault(vault);
        }
        server.load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split(" +");
            int colon = line.indexOf(": ");
            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], words.length > 2 ? words[2] : "world", Arrays.copyOfRange(words, Math.min(3, words.length), words.length));
            } else if (words[0].equals("move") && words.length > 1) {
                if (server.getPlayer(words[1]) == null) {
                    out.println(words[1] + " is not online.");
                } else {
                    server.move(server.getPlayer(words[1]));
                }
            } else if ((words[0].equals("prefix") || words[0].equals("suffix")) && words.length > 1) {
                if (vault == null) {
                    out.println("Start the host with --vault to set prefixes and suffixes.");
                } else {
                    String[] parts = line.trim().split(" +", 3);
                    (words[0].equals("prefix") ? vault.prefixes : vault.suffixes).put(words[1].toLowerCase(), parts.length > 2 ? parts[2] : "");
                }
            } else if (colon > 0) {
                String name = line.substring(0, colon).trim();
                String text = line.substring(colon + 2);
                boolean tab = name.startsWith("tab ");
                name = tab ? name.substring(4).trim() : name;
                CommandSender sender = name.equalsIgnoreCase("console") ? server.getConsoleSender() : server.getPlayer(name);
                if (sender == null) {
                    out.println(name + " is not online.");
                } else if (tab) {
                    out.println(String.join(", ", server.tabComplete(sender, text.replaceFirst("^/", ""))));
                } else if (text.startsWith("/") || sender == server.getConsoleSender()) {
                    server.dispatchCommand(sender, text.replaceFirst("^/", ""));
                } else {
                    server.chat((Player) sender, text);
                }
            } else {
                out.println("Type: join NAME [WORLD] [PERMISSION ...] | move NAME | NAME: TEXT | tab NAME: /TEXT | prefix NAME TEXT | suffix NAME TEXT | stop");
            }
        }
        server.disable();
    }
}
