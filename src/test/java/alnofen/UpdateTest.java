/*
 * Checks the update check against a local HTTP server that answers every path with a version text.
 * A newer version is logged at load, and on "alnofen update" it is shown to the sender and sent to
 * holders of AlnoFen.update.notify. The same version finds nothing, and a closed port is an error.
 * The held latch lets one test delay the answer, to show that loading does not wait for it and
 * that the command's check finishes later through the scheduler.
 */
package alnofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import com.sun.net.httpserver.HttpServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class UpdateTest extends PluginTest {

    private HttpServer http;
    /** Until it is counted down, the served text is held back. */
    private CountDownLatch held = new CountDownLatch(0);

    /** Serves the text on this machine and gives the update_url setting that reads it. */
    private String serve(String text) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the URL.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try {
                // Blocks the handler thread until held reaches zero. The default latch has count
                // 0, so it returns at once.
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = text.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        return "update_url: http://127.0.0.1:" + http.getAddress().getPort() + "/version";
    }

    @AfterEach
    void stopServing() {
        // Counting down first releases any handler still waiting, and stop(0) does not wait for
        // exchanges to finish.
        held.countDown();
        http.stop(0);
    }

    @Test
    void aNewerVersionIsLoggedSentAndNotified() throws Exception {
        load(serve("Alpha-2.0.0"));
        assertTrue(log.contains("[AlnoFen] There is a new AlnoFen version available: Alpha-2.0.0"));
        Player admin = join("Admin", "AlnoFen.use", "AlnoFen.update.notify");
        join("Guest");
        server.dispatchCommand(admin, "alnofen update");
        // Lets the check started by the command finish before the output is read.
        server.getScheduler().awaitTasks();
        String printed = printed();
        assertTrue(printed.contains("[Admin] Alpha-2.0.0\n"));
        assertTrue(printed.contains("§8>>§a There is a new AlnoFen update available: Alpha-2.0.0\n"));
        // Guest lacks AlnoFen.update.notify and receives nothing.
        assertFalse(printed.contains("[Guest]"));
    }

    @Test
    void theSameVersionFindsNoUpdate() throws Exception {
        load(serve("Alpha-1.0.3"));
        assertTrue(log.contains("[AlnoFen] No updates found."));
        printed();
        Player admin = join("Admin", "AlnoFen.use", "AlnoFen.update.notify");
        server.dispatchCommand(admin, "alnofen update");
        server.getScheduler().awaitTasks();
        String printed = printed();
        assertTrue(printed.contains("§8>>§a Checking for updates...\n"));
        assertTrue(printed.endsWith("§8>>§a No updates found.\n"));
        // Exactly two lines, the checking notice and the result.
        assertEquals(2, printed.split("\n").length);
    }

    @Test
    void nothingListeningIsAnError() throws Exception {
        String setting = serve("");
        // Stopping before load leaves the port closed, so the check cannot connect.
        http.stop(0);
        load(setting);
        assertTrue(log.contains("[AlnoFen] Error while checking for updates."));
        server.dispatchCommand(server.getConsoleSender(), "alnofen update");
        server.getScheduler().awaitTasks();
        assertTrue(printed().endsWith("§8>>§c Error while checking for updates.\n"));
    }

    @Test
    void aHostThatHoldsItsAnswerHoldsNoServerThread() throws Exception {
        held = new CountDownLatch(1);
        String setting = serve("Alpha-2.0.0");
        // Loading must finish within 30 seconds while the answer is held, and the check at load
        // ends by logging an error.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> load(setting));
        assertTrue(log.contains("[AlnoFen] Error while checking for updates."));
        printed();
        Player admin = join("Admin", "AlnoFen.use", "AlnoFen.update.notify");
        server.dispatchCommand(admin, "alnofen update");
        // Before the answer is released, only the checking notice is printed, so the command
        // returned without waiting.
        assertTrue(printed().endsWith("§8>>§a Checking for updates...\n"));
        // Releasing the latch lets the pending check complete.
        held.countDown();
        server.getScheduler().awaitTasks();
        String printed = printed();
        assertTrue(printed.contains("[Admin] Alpha-2.0.0\n"));
        assertTrue(printed.contains("§8>>§a There is a new AlnoFen update available: Alpha-2.0.0\n"));
    }
}
