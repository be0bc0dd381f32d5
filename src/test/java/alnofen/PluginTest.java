/*
 * Before each test it resets the static toggles of MyCommandExecutor, adds a handler to the
 * Minecraft logger so messages collect in log, and creates a Server in a JUnit temporary folder
 * that prints into out. Tests then call load, which writes the config and enables the plug-in,
 * join players through join or chatty, and read output with printed. The static fields survive
 * from one test to the next, which is why they are reset first.
 */
package alnofen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in into the stand-in server, as the console host does, and reads what it printed. */
abstract class PluginTest {

    /** Lets a player chat at once and more than once. */
    static final String[] CHATTY = {"AlnoFen.antibot.bypass", "AlnoFen.antispam.bypass", "AlnoFen.cooldown.bypass", "AlnoFen.white.chat"};

    /**
     * JUnit gives each test a new empty folder, so no config carries over between tests.
     */
    @TempDir
    Path folder;
    Server server;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final List<String> log = new ArrayList<>();
    /**
     * Keeps only the raw message text; parameters and any thrown exception are dropped.
     */
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };

    @BeforeEach
    void resetToggles() {
        MyCommandExecutor.filter = true;
        MyCommandExecutor.cooldown = true;
        MyCommandExecutor.mute = false;
        MyCommandExecutor.colored.clear();
        // Removed again after each test, so handlers do not pile up on the shared logger.
        Logger.getLogger("Minecraft").addHandler(handler);
        // Constructing the Server also makes it the one Bukkit's static methods use.
        server = new Server(folder.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    @AfterEach
    void detachLog() {
        Logger.getLogger("Minecraft").removeHandler(handler);
    }

    Path configFile() {
        return folder.resolve("plugins/AlnoFen/config.yml");
    }

    /** Writes the bundled config.yml with each "key: value" in place of its key's line, then loads. */
    void load(String... settings) throws Exception {
        String config = new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
        for (String setting : settings) {
            // Replaces the whole line of the key, matched from a line start in multiline mode, and
            // quoteReplacement keeps any $ or \ in the setting literal. For example, "ignore: ''"
            // splits to the key "ignore". A key not found leaves the config unchanged.
            config = config.replaceAll("(?m)^" + setting.split(":")[0] + ":.*$", Matcher.quoteReplacement(setting));
        }
        Files.createDirectories(configFile().getParent());
        Files.writeString(configFile(), config);
        server.load();
    }

    Player join(String name, String... permissions) {
        return server.join(name, "world", permissions);
    }

    Player chatty(String name, String... permissions) {
        // Copies CHATTY into a new list so the added permissions leave the shared array alone.
        List<String> held = new ArrayList<>(List.of(CHATTY));
        held.addAll(List.of(permissions));
        return join(name, held.toArray(new String[0]));
    }

    /** What was printed since the last call. */
    String printed() {
        // Decoded as UTF-8, the PrintStream's charset, so § and the emote symbols survive.
        String printed = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return printed;
    }
}
