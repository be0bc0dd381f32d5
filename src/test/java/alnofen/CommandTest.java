/*
 * Checks the plug-in's commands as run by server.dispatchCommand and completed by
 * server.tabComplete: the alnofen subcommands and their permission, the filter, cooldown and mute
 * toggles kept in static fields of MyCommandExecutor, chat clearing, config reload, ping,
 * chatcolor, the emote list and tab completion. A broadcast reaches each online player and the
 * console, so with two players joined the counts below come in threes and sixes.
 */
package alnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

    static int count(String text, String part) {
        // Counts the occurrences of part: quote makes it literal, and the -1 limit keeps trailing
        // empty pieces. For example, "a|b|" split on "|" gives 3 pieces, so a count of 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void alnofenShowsItsTextsOrItsUsage() throws Exception {
        load();
        Player admin = join("Admin", "AlnoFen.use");
        Player guest = join("Guest");
        printed();
        // The last two lines, bare "alnofen" and an unknown subcommand, each print the usage,
        // which the count of 2 below checks.
        for (String line : List.of("alnofen help", "alnofen version", "alnofen permissions", "alnofen changelog", "alnofen", "alnofen nothing")) {
            server.dispatchCommand(admin, line);
        }
        // Guest lacks the command's permission, so the Server refuses before the executor runs and
        // none of the help text reaches him.
        server.dispatchCommand(guest, "alnofen help");
        String printed = printed();
        assertTrue(printed.contains("[Admin] §e/alnofen §6help\n§7Displays this help message\n"));
        assertTrue(printed.contains("§8>>§a This server is running AlnoFen Ultimate, Version: Alpha-1.0.3\n"));
        assertTrue(printed.contains("\n§bAlnoFen.antispam.bypass§7 Bypass the anti-spam.\n"));
        assertTrue(printed.contains("[Admin] §a- Added Per World Chat\n"));
        assertEquals(2, count(printed, "[Admin] /alnofen <help|version|update|reload|permissions|changelog|filter|cooldown|mute|clear>\n"));
        assertTrue(printed.contains("[Guest] §cYou do not have permission to use this command.\n"));
        assertFalse(printed.contains("[Guest] §e/alnofen"));
    }

    @Test
    void togglesFlipAndNameTheSender() throws Exception {
        load();
        Player admin = join("Admin", "AlnoFen.use");
        Player guest = join("Guest");
        server.dispatchCommand(admin, "alnofen filter");
        // The toggles are static, reset before each test by PluginTest.resetToggles. chatfilter
        // and mutechat flip the same flags as the alnofen subcommands.
        assertFalse(MyCommandExecutor.filter);
        server.dispatchCommand(admin, "chatfilter");
        assertTrue(MyCommandExecutor.filter);
        server.dispatchCommand(admin, "alnofen cooldown");
        assertFalse(MyCommandExecutor.cooldown);
        server.dispatchCommand(admin, "alnofen mute");
        assertTrue(MyCommandExecutor.mute);
        server.dispatchCommand(admin, "mutechat");
        // Guest is refused, so Admin's second mutechat decides the final state.
        server.dispatchCommand(guest, "mutechat");
        assertFalse(MyCommandExecutor.mute);
        String printed = printed();
        // Each toggle broadcast reaches Admin, Guest and the console, hence 3.
        assertEquals(3, count(printed, "§8>>§e The chat filter has been §c§lDISABLED§e by Admin\n"));
        assertEquals(3, count(printed, "§8>>§e The chat filter has been §a§lENABLED§e by Admin\n"));
        assertEquals(3, count(printed, "§8>>§e The chat cooldown has been §c§lDISABLED§e by Admin\n"));
        assertEquals(3, count(printed, "§8>>§e The chat has been §c§lMUTED§e by Admin\n"));
        assertEquals(3, count(printed, "§8>>§e The chat has been §a§lUNMUTED§e by Admin\n"));
        assertTrue(printed.contains("[Guest] §cYou do not have permission to use this command.\n"));
    }

    @Test
    void clearPushesOldChatOutOfView() throws Exception {
        load();
        Player admin = join("Admin", "AlnoFen.use");
        join("Guest");
        printed();
        server.dispatchCommand(admin, "alnofen clear");
        server.dispatchCommand(admin, "cc");
        String printed = printed();
        // The two clears together give Guest 500 blank lines, and their two notices each reach
        // Admin, Guest and the console, hence 6.
        assertEquals(500, count(printed, "[Guest]  \n"));
        assertEquals(6, count(printed, "§8>>§a Chat has been cleared by Admin\n"));
    }

    @Test
    void reloadReadsTheEditedConfig() throws Exception {
        load();
        Player bob = chatty("Bob");
        server.chat(bob, "hi");
        // The edit is made to the file on disk, so the reload has to read the file again. The chat
        // before it still uses the old format.
        Files.writeString(configFile(), Files.readString(configFile()).replace("chatformat: 'prefix player suffix&8: &fmessage'", "chatformat: 'player says message'"));
        server.dispatchCommand(server.getConsoleSender(), "alnofen reload");
        server.chat(bob, "there");
        String printed = printed();
        assertTrue(printed.contains("[Bob] Bob§8: §fhi\n"));
        assertTrue(printed.contains("§8>>§a Reloading config\n"));
        assertTrue(printed.contains("[Bob] Bob says there\n"));
    }

    @Test
    void pingPlaysASoundToItsTarget() throws Exception {
        load();
        Player bob = join("Bob");
        join("Alice");
        printed();
        // "alice" reaches Alice regardless of case.
        server.dispatchCommand(bob, "ping alice");
        String printed = printed();
        assertTrue(printed.contains("[Alice] *ENTITY_ARROW_HIT_PLAYER*\n"));
        assertTrue(printed.contains("§8>>§e Pinged Alice\n"));
        server.dispatchCommand(bob, "ping nobody");
        assertTrue(printed().contains("§8>>§c There is no player online with that name.\n"));
        // With no argument the executor returns false, so the Server prints plugin.yml's usage
        // with <command> replaced, and nothing else.
        server.dispatchCommand(bob, "ping");
        assertEquals("[Bob] /ping <player>\n", printed());
    }

    @Test
    void chatcolorStoresAColourThatTheListKeeps() throws Exception {
        load();
        Player bob = chatty("Bob", "AlnoFen.chatcolor.use");
        // The chosen colour is kept in MyCommandExecutor.colored and later put in front of Bob's
        // chat text as §c. The list also works for the console, and an unknown colour gives the
        // usage.
        server.dispatchCommand(bob, "chatcolor red");
        server.dispatchCommand(bob, "chatcolor list");
        server.dispatchCommand(server.getConsoleSender(), "chatcolor list");
        server.dispatchCommand(bob, "chatcolor nonsense");
        server.chat(bob, "hi");
        String printed = printed();
        assertTrue(printed.contains("[Bob] §e/chatcolor §6red §f| §cExample Text\n"));
        assertTrue(printed.contains("[console] §e/chatcolor §6red §f| §cExample Text\n"));
        assertTrue(printed.contains("[Bob] /chatcolor <list|reset|"));
        assertTrue(printed.contains("[Bob] Bob§8: §f§chi\n"));
    }

    @Test
    void emotesListsTheEmotes() throws Exception {
        load();
        server.dispatchCommand(join("Bob"), "emotes");
        String printed = printed();
        assertTrue(printed.contains("[Bob] §a§lEMOTE LIST:\n"));
        assertTrue(printed.contains("\n:pog: §e:O pog§f\n"));
    }

    @Test
    void tabCompletesSubcommandsColoursAndNames() throws Exception {
        load();
        Player bob = join("Bob", "AlnoFen.use");
        join("Alice");
        // Without arguments typed, alnofen offers all ten subcommands in this order.
        assertEquals(List.of("help", "version", "update", "reload", "permissions", "changelog", "filter", "cooldown", "mute", "clear"), server.tabComplete(bob, "alnofen "));
        List<String> colours = server.tabComplete(bob, "chatcolor ");
        // chatcolor offers 18 entries, list and reset among them.
        assertEquals(18, colours.size());
        assertTrue(colours.containsAll(List.of("list", "reset", "dark_blue", "yellow")));
        // Both ping and hug complete to the online names in join order.
        assertEquals(List.of("Bob", "Alice"), server.tabComplete(bob, "ping "));
        assertEquals(List.of("Bob", "Alice"), server.tabComplete(bob, "hug "));
    }
}
