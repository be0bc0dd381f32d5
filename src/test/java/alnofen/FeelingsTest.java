/*
 * Checks the feelings commands hug, kiss, scream, slap, punch and stab: the list, the text each
 * side receives, a feeling aimed at oneself, an unknown target, and that the chatfeelings setting
 * turns them off, whether at load or after a reload.
 */
package alnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FeelingsTest extends PluginTest {

    @Test
    void eachFeelingReachesBothSides() throws Exception {
        load();
        Player bob = join("Bob");
        join("Alice");
        printed();
        server.dispatchCommand(bob, "feelings");
        assertTrue(printed().contains("[Bob] §a§lFEELINGS LIST:\n[Bob] §e/§6hug\n"));
        // Each row holds the command, Bob's line, Alice's line and Bob's line when he aims at
        // himself. The trailing spaces in some rows are part of the expected text.
        String[][] feelings = {
            {"hug", "§7You §ahugged§7 Alice §7:D", "§7Bob§a hugged§7 you §7:D", "§7You §ahugged§7 yourself..."},
            {"kiss", "§7You §ckissed§7 Alice §7:3", "§7Bob§c kissed§7 you §7:3", "§7You §ckissed§7 yourself..."},
            {"scream", "§7You §4screamed§7 at Alice §7o-o", "§7Bob§4 screamed§7 at you o-o", "§7You §4screamed§7 at yourself o-o"},
            {"slap", "§7You §eslapped§7 Alice §7:(", "§7Bob§e slapped§7 you :(", "§7You §eslapped§7 yourself :( "},
            {"punch", "§7You §6punched§7 Alice §7;(", "§7Bob§6 punched§7 you ;(", "§7You §6punched§7 yourself ;( "},
            {"stab", "§7You §dstabbed§7 Alice §7x-x", "§7Bob§d stabbed§7 you x-x", "§7You §dstabbed§7 yourself x-x "},
        };
        for (String[] feeling : feelings) {
            server.dispatchCommand(bob, feeling[0] + " alice");
            server.dispatchCommand(bob, feeling[0] + " bob");
            server.dispatchCommand(bob, feeling[0] + " nobody");
            String printed = printed();
            // The feeling's name is the failure message, so a failing assertion names the command.
            assertTrue(printed.contains("[Bob] " + feeling[1] + "\n"), feeling[0]);
            assertTrue(printed.contains("[Alice] " + feeling[2] + "\n"), feeling[0]);
            // Aiming at oneself plays the sound to Bob just before his own line.
            assertTrue(printed.contains("[Bob] *ENTITY_ARROW_HIT_PLAYER*\n[Bob] " + feeling[3] + "\n"), feeling[0]);
            assertTrue(printed.contains("§8>>§c There is no player online with that name.\n"), feeling[0]);
        }
    }

    @Test
    void feelingsAreNotBoundWhenOffAtLoad() throws Exception {
        load("chatfeelings: false");
        Player bob = join("Bob");
        join("Alice");
        printed();
        server.dispatchCommand(bob, "hug alice");
        // With the feature off at load, the usage line is all Bob receives.
        assertEquals("[Bob] /hug <player>\n", printed());
    }

    @Test
    void everyFeelingStopsWhenTurnedOffAndReloaded() throws Exception {
        load();
        Player bob = join("Bob");
        join("Alice");
        Files.writeString(configFile(), Files.readString(configFile()).replace("chatfeelings: true", "chatfeelings: false"));
        server.dispatchCommand(server.getConsoleSender(), "alnofen reload");
        printed();
        server.dispatchCommand(bob, "hug alice");
        server.dispatchCommand(bob, "stab alice");
        // Turned off by a reload after being on at load, the commands print nothing, not even the
        // usage as in the previous test.
        assertEquals("", printed());
    }
}
