package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class ServerScreenTest {
    @Test
    void theTitleMenuOpensTheServerListWithTheSavedServers() throws Exception {
        Path dir = Files.createTempDirectory("game");
        PageList saved = new PageList(dir.toFile());
        saved.add(new ConnectionProfile("Home", "127.0.0.1"));
        saved.add(new ConnectionProfile("Closed", "127.0.0.1:1"));
        saved.add(new ConnectionProfile("Third", "127.0.0.1:2"));
        saved.save();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            long end = System.currentTimeMillis() + 60000L; // (one deadline for all the steps below)
            while (game.frames < 10 && System.currentTimeMillis() < end) Thread.sleep(20L);
            // The servers button is the fifth row of the menu's column: x 85, y 212 (GUI scale 2).
            Robot robot = new Robot();
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 222);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            while (!(game.currentScreen instanceof CommandHandler6) && System.currentTimeMillis() < end) Thread.sleep(20L);
            CommandHandler6 screen = (CommandHandler6) game.currentScreen;
            assertEquals(3, screen.getProfileList().getPageCount());
            assertEquals("127.0.0.1", screen.getProfileList().getPage(0).key);

            // Drawn entries ping their server: nothing listens on port 1, so that ping fails.
            ConnectionProfile closed = screen.getProfileList().getPage(1);
            while (closed.nextRetry != -1L && System.currentTimeMillis() < end) Thread.sleep(20L);
            assertTrue(closed.dirty);
            assertEquals(-1L, closed.nextRetry);

            // A click on the second row (36 high from y 36) beside its icon selects that server.
            robot.mouseMove(Display.getX() + 2 * 200, Display.getY() + 2 * 80);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            while (screen.selectedIndex != 1 && System.currentTimeMillis() < end) Thread.sleep(20L);
            assertEquals(1, screen.selectedIndex);

            // A game announced on the local network joins the list.
            LanAnnouncer announcer = new LanAnnouncer("Open world", "25599");
            announcer.start();
            while (screen.lanServers.getEntries().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20L);
            announcer.interrupt();
            assertEquals("Open world", ((NamedTimestamp) screen.lanServers.getEntries().get(0)).getName());

            // Shift moves an entry to the end of the list, and the new order is saved.
            java.util.concurrent.CountDownLatch moved = new java.util.concurrent.CountDownLatch(1);
            game.addScheduledTask(() -> {
                screen.moveForward(null, 0, true);
                moved.countDown();
            });
            moved.await(10, java.util.concurrent.TimeUnit.SECONDS);
            assertFalse(screen.isBeforeLast(null, 2));
            PageList reread = new PageList(dir.toFile());
            assertEquals("127.0.0.1:1", reread.getPage(0).key);
            assertEquals("127.0.0.1", reread.getPage(2).key);
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
