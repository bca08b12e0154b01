/*
 * Starts the whole game from command-line options on a worker thread and waits until it has drawn
 * frames and run ticks. It then shuts the game down and checks that the thread ended and the
 * display closed. A bare word where an option belongs is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class StartTest {
    @Test
    void startsRunsFramesAndTicksThenCloses() throws Exception {
        Path dir = Files.createTempDirectory("game");
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "320", "--height", "240"});
        AppBootstrap game = AppBootstrap.getInstance();
        // The wait ends at 30 seconds or when the thread dies, so a failed start does not hold the
        // test for the full time.
        long end = System.currentTimeMillis() + 30000L;
        while ((game.frames < 30 || game.ticks < 2) && thread.isAlive() && System.currentTimeMillis() < end) {
            Thread.sleep(50L);
        }
        assertTrue(game.frames >= 30, "frames: " + game.frames);
        assertTrue(game.ticks >= 2, "ticks: " + game.ticks);
        assertEquals(320, game.displayWidth);
        game.shutdown();
        thread.join(10000L);
        assertFalse(thread.isAlive());
        assertFalse(Display.isCreated());
    }

    @Test
    void rejectsAnArgumentThatIsNoOption() {
        // "width" has no leading dashes, so it is not read as an option name.
        assertThrows(IllegalArgumentException.class, () -> Main.start(new String[] {"width", "320"}));
    }
}
