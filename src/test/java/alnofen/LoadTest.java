/*
 * Checks what enabling does: it writes the bundled config.yml when no config exists, broadcasts on
 * load and unload, and leaves an outdated config_version on disk while logging it.
 */
package alnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LoadTest extends PluginTest {

    @Test
    void loadingWritesTheConfigAndBroadcasts() throws Exception {
        // The shipped update_url is https: the pom's surefire settings send it to a closed port on this machine.
        server.load();
        // No config existed before server.load, so this compares the file the plug-in created with
        // the bundled one as text.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8), Files.readString(configFile()));
        assertTrue(printed().contains("§8>>§a Loaded! Created by SampleMaker, Version: Alpha-1.0.3\n"));
        assertFalse(log.stream().anyMatch(line -> line.contains("CONFIG FILE IS NOT UPDATED")));
        server.disable();
        assertTrue(printed().contains("§8>>§c Unloaded!\n"));
    }

    @Test
    void anOutdatedConfigIsKeptAndLogged() throws Exception {
        // Only the config_version line is changed, and the file keeps it instead of being
        // overwritten.
        load("config_version: 1");
        assertTrue(Files.readString(configFile()).contains("config_version: 1\n"));
        assertTrue(log.stream().anyMatch(line -> line.startsWith("[AlnoFen] CONFIG FILE IS NOT UPDATED.")));
    }
}
