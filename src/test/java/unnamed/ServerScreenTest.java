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
        saved.save();
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            long end = System.currentTimeMillis() + 20000L;
            while (game.frames < 10 && System.currentTimeMillis() < end) Thread.sleep(20L);
            // The servers button is the fifth row of the menu's column: x 85, y 212 (GUI scale 2).
            Robot robot = new Robot();
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 222);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            while (!(game.currentScreen instanceof CommandHandler6) && System.currentTimeMillis() < end) Thread.sleep(20L);
            CommandHandler6 screen = (CommandHandler6) game.currentScreen;
            assertEquals(1, screen.getProfileList().getPageCount());
            assertEquals("127.0.0.1", screen.getProfileList().getPage(0).key);
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
