/*
 * Drives the plug-in's chat handling through the test Server, one test per rule: the format with
 * and without a Vault Chat service, per-world recipients, the antibot hold, antispam, cooldown,
 * mute, mentions, the word filter, emotes and colour codes. Each test loads a config through
 * PluginTest.load, joins players with chosen permissions, sends chat with server.chat and inspects
 * printed(), where each received line shows as "[recipient] text". Players made with chatty hold
 * the four permissions of PluginTest.CHATTY, so those rules stay out of the way. A test of one
 * rule joins its player with the other three permissions instead.
 */
package alnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {

    @Test
    void theFormatLeavesOutPrefixAndSuffixWithoutVault() throws Exception {
        load();
        server.chat(chatty("Bob"), "hi 100%");
        // The % in the message checks that the text arrives intact, even though Server.chat passes
        // the format through String.format.
        assertTrue(printed().contains("[Bob] Bob§8: §fhi 100%\n"));
        // The log line is matched word for word, so it has to change together with the plug-in's
        // message.
        assertTrue(log.contains("[AlnoFen] VAULT NOT DETECTED. You will not be abl to use prefixes and suffixes in the chat format."));
    }

    @Test
    void theFormatShowsVaultsPrefixAndSuffix() throws Exception {
        // Registered before load(), because the first test shows that the Vault check and its log
        // line happen while loading.
        server.hookVault(new Chat() {
            public String getPlayerPrefix(Player player) {
                return "&c[" + player.getName() + "] ";
            }

            public String getPlayerSuffix(Player player) {
                return " &e*";
            }
        });
        load();
        server.chat(chatty("Bob"), "hi");
        // Both & codes become § codes and the spacing of the prefix and suffix is kept: "§c[Bob] "
        // + "Bob" + " §e*", then the "§8: §f" separator and the message.
        assertTrue(printed().contains("[Bob] §c[Bob] Bob §e*§8: §fhi\n"));
    }

    @Test
    void perWorldChatStaysInItsWorld() throws Exception {
        load("perworldchat: true");
        Player bob = chatty("Bob");
        join("Alice");
        // Nora is in world_nether while Bob and Alice are in world. With perworldchat on, only
        // same-world players receive Bob's line.
        server.join("Nora", "world_nether");
        server.chat(bob, "hi");
        String printed = printed();
        assertTrue(printed.contains("[Alice] Bob§8: §fhi\n"));
        assertFalse(printed.contains("[Nora]"));
    }

    @Test
    void antibotHoldsChatUntilTheFirstMove() throws Exception {
        load();
        // Bob lacks only AlnoFen.antibot.bypass, so his chat is held until he moves, while Ann's
        // chat still reaches him.
        Player bob = join("Bob", "AlnoFen.antispam.bypass", "AlnoFen.cooldown.bypass", "AlnoFen.white.chat");
        server.chat(bob, "hi");
        server.chat(chatty("Ann"), "hello");
        String printed = printed();
        assertTrue(printed.contains("[Bob] §cPlease move before sending a message!\n"));
        assertFalse(printed.contains("[Bob] Bob§8: §fhi\n"));
        assertTrue(printed.contains("[Bob] Ann§8: §fhello\n"));
        // server.move fires a PlayerMoveEvent, which lifts the hold and sends "You can now
        // speak!".
        server.move(bob);
        server.chat(bob, "hi again");
        printed = printed();
        assertTrue(printed.contains("[Bob] §aYou can now speak!\n"));
        assertTrue(printed.contains("[Bob] Bob§8: §fhi again\n"));
    }

    @Test
    void antispamBlocksARepeatUnlessBypassed() throws Exception {
        load();
        // Bob lacks only the antispam bypass. Each player sends "good day" and then "GOOD DAY
        // all".
        Player bob = join("Bob", "AlnoFen.antibot.bypass", "AlnoFen.cooldown.bypass", "AlnoFen.white.chat");
        Player ann = chatty("Ann");
        for (Player player : new Player[] {bob, ann}) {
            server.chat(player, "good day");
            server.chat(player, "GOOD DAY all");
        }
        String printed = printed();
        // "GOOD DAY all" counts as a repeat of "good day", so the check is not an exact,
        // case-sensitive comparison. The warning is followed by a blank line and the anvil sound,
        // shown as its name between asterisks.
        assertTrue(printed.contains("[Bob] §c§cYou can't say the same thing twice!\n[Bob]  \n[Bob] *BLOCK_ANVIL_PLACE*\n"));
        assertFalse(printed.contains("Bob§8: §fGOOD DAY all"));
        assertTrue(printed.contains("[Bob] Ann§8: §fGOOD DAY all\n"));
    }

    @Test
    void cooldownSpacesMessagesUnlessBypassed() throws Exception {
        load();
        // Bob lacks only the cooldown bypass, so his second message, sent at once, is refused with
        // a wait of 3 seconds.
        Player bob = join("Bob", "AlnoFen.antibot.bypass", "AlnoFen.antispam.bypass", "AlnoFen.white.chat");
        Player ann = chatty("Ann");
        for (Player player : new Player[] {bob, ann}) {
            server.chat(player, "one");
            server.chat(player, "two");
        }
        String printed = printed();
        assertTrue(printed.contains("[Bob] Bob§8: §fone\n"));
        assertTrue(printed.contains("[Bob] §cYou must wait 3§c seconds\n[Bob] §cbefore sending another message!\n"));
        assertFalse(printed.contains("Bob§8: §ftwo"));
        assertTrue(printed.contains("[Bob] Ann§8: §ftwo\n"));
    }

    @Test
    void muteSilencesAllButItsBypass() throws Exception {
        load();
        // The console holds every permission, so it can mute the chat.
        server.dispatchCommand(server.getConsoleSender(), "mutechat");
        Player bob = chatty("Bob");
        server.chat(bob, "one");
        server.chat(chatty("Ann", "AlnoFen.chatmute.bypass"), "two");
        String printed = printed();
        assertTrue(printed.contains("[Bob] §cChat is currently muted!\n"));
        assertFalse(printed.contains("Bob§8: §fone"));
        assertTrue(printed.contains("[Bob] Ann§8: §ftwo\n"));
    }

    @Test
    void mentionsPlayASoundAndSpellTheName() throws Exception {
        load();
        Player bob = chatty("Bob");
        join("Alice");
        join("Nora");
        // "@alice" matches Alice regardless of case, plays the sound to her alone and is rewritten
        // as "@Alice" in the line everyone receives.
        server.chat(bob, "@alice look");
        String printed = printed();
        assertTrue(printed.contains("[Alice] *ENTITY_ARROW_HIT_PLAYER*\n"));
        assertFalse(printed.contains("[Nora] *"));
        assertTrue(printed.contains("[Nora] Bob§8: §f@Alice look\n"));
        // "@everyone" plays the sound to every online player, the sender included, in join order,
        // and gains a trailing §f in the line.
        server.chat(bob, "@everyone hey");
        printed = printed();
        assertTrue(printed.contains("[Bob] *ENTITY_ARROW_HIT_PLAYER*\n[Alice] *ENTITY_ARROW_HIT_PLAYER*\n[Nora] *ENTITY_ARROW_HIT_PLAYER*\n"));
        assertTrue(printed.contains("[Nora] Bob§8: §f@everyone§f hey\n"));
    }

    @Test
    void theFilterStarsSwearsBlocksAdvertsAndTurnsOff() throws Exception {
        load();
        Player bob = chatty("Bob");
        // Only the word "hell" becomes four stars while "hello" stays. The line is still sent
        // after the warning.
        server.chat(bob, "hello hell");
        String printed = printed();
        assertTrue(printed.contains("[Bob] §cPlease do not swear!\n"));
        assertTrue(printed.contains("[Bob] Bob§8: §fhello ****\n"));
        // An address is refused outright: the warning goes to Bob and no chat line is printed at
        // all.
        server.chat(bob, "join play.example.com now");
        printed = printed();
        assertTrue(printed.contains("[Bob] §cPlease do not advertise\nwebsites or servers!\n"));
        assertFalse(printed.contains("Bob§8:"));
        // "alnofen filter" turns MyCommandExecutor.filter off, after which both the swear and the
        // address pass unchanged.
        server.dispatchCommand(server.getConsoleSender(), "alnofen filter");
        server.chat(bob, "to hell with play.example.com");
        assertTrue(printed().contains("[Bob] Bob§8: §fto hell with play.example.com\n"));
    }

    @Test
    void anEmptyIgnoreListLetsNoSwearPass() throws Exception {
        // Replaces the ignore line of the bundled config with an empty string, and the swear is
        // still starred.
        load("ignore: ''");
        server.chat(chatty("Bob"), "oh hell");
        assertTrue(printed().contains("[Bob] Bob§8: §foh ****\n"));
    }

    @Test
    void emotesReplaceTheirWordsAndLeaveTheRest() throws Exception {
        load();
        Player bob = chatty("Bob", "AlnoFen.emotes.use");
        // ":gimme:", the bare word "smp" and ":pog:" are each replaced and closed with §f, while
        // "hi" and the spaces stay.
        server.chat(bob, "hi :gimme: smp :pog:");
        assertTrue(printed().contains("[Bob] Bob§8: §fhi \u00a7b(\u3064\u25d5_\u25d5 )\u3064\u00a7f §ees em pe§f §e:O pog§f\n"));
        // Ann lacks AlnoFen.emotes.use, so her ":pog:" is left as typed.
        server.chat(chatty("Ann"), "hi :pog:");
        assertTrue(printed().contains("[Bob] Ann§8: §fhi :pog:\n"));
    }

    @Test
    void aBigEmoteAloneIsBroadcastInsteadOfSaid() throws Exception {
        load();
        Player bob = chatty("Bob", "AlnoFen.emotes.use");
        join("Alice");
        // Clears the join output so that the next read holds only what the emote produced.
        printed();
        // ":oil:" sent alone gives Alice an empty chat line from Bob, plus a broadcast of the
        // emote's lines in §d instead of the word itself.
        server.chat(bob, ":oil:");
        String printed = printed();
        assertTrue(printed.contains("[Alice] Bob§8: §f\n"));
        assertTrue(printed.contains("[Alice] §doil floats on water.\n"));
        assertTrue(printed.contains("[Alice] §dstep 3. fly\n"));
        assertFalse(printed.contains(":oil:"));
        // With chat muted the emote is not broadcast either: Bob gets only the mute message
        // between two blank lines, and nobody else receives anything.
        server.dispatchCommand(server.getConsoleSender(), "mutechat");
        printed();
        server.chat(bob, ":oil:");
        assertEquals("[Bob]  \n[Bob] §cChat is currently muted!\n[Bob]  \n", printed());
    }

    @Test
    void colourCodesNeedTheirPermissionAndGraychatGrays() throws Exception {
        load();
        // Bob holds the colour permission, so "&c" becomes "§c", while Ann's "&c" stays literal.
        // Gray holds only the antibot bypass and lacks AlnoFen.white.chat, and his text gets §7 in
        // front.
        Player bob = chatty("Bob", "AlnoFen.colorcodes.use");
        server.chat(bob, "&cgreen");
        server.chat(chatty("Ann"), "&cblue");
        server.chat(join("Gray", "AlnoFen.antibot.bypass"), "quiet");
        String printed = printed();
        assertTrue(printed.contains("[Bob] Bob§8: §f§cgreen\n"));
        assertTrue(printed.contains("[Bob] Ann§8: §f&cblue\n"));
        assertTrue(printed.contains("[Bob] Gray§8: §f§7quiet\n"));
    }
}
