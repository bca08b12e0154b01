package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class TitleMenuTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Clicks at x, y in screen units (GUI scale 2). */
    private static void click(Robot robot, int x, int y) {
        robot.mouseMove(Display.getX() + 2 * x, Display.getY() + 2 * y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    void menuOpensTheOptionsWhoseButtonsSwitchAndSaveAndKeysReachTheBindings() throws Exception {
        Path dir = Files.createTempDirectory("game");
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            Screen title = game.currentScreen;
            Robot robot = new Robot();
            // The options button heads the menu's column: 150 by 20 at x 85, y 108.
            click(robot, 160, 118);
            await(() -> game.currentScreen instanceof MainMenuAction);
            Screen hub = game.currentScreen;
            // The hub's chat settings button, 150 by 20 at x 165, y 154.
            click(robot, 240, 164);
            await(() -> game.currentScreen instanceof ItemGridScreen);
            // The first option's button, 150 by 20 at x 5, y 40, switches it on and saves the options.
            String before = game.currentScreen.buttons.get(0).displayString;
            click(robot, 80, 50);
            await(() -> !game.currentScreen.buttons.get(0).displayString.equals(before));
            assertTrue(Files.readString(dir.resolve("options.txt")).contains("OPTION_0=true"));
            // Done, 200 by 20 at x 60, y 160, goes back to the menu.
            click(robot, 160, 170);
            await(() -> game.currentScreen == hub);
            // The hub's Done, 200 by 20 at x 60, y 208.
            click(robot, 160, 218);
            await(() -> game.currentScreen == title);

            // With no screen shown, a key press reaches its binding: held while down, one press counted.
            game.displayGuiScreen(null);
            robot.keyPress(KeyEvent.VK_W);
            await(() -> game.settings.keyUp.isFlag());
            robot.keyRelease(KeyEvent.VK_W);
            await(() -> !game.settings.keyUp.isFlag());
            assertTrue(game.settings.keyUp.tryConsume());
            assertFalse(game.settings.keyUp.tryConsume());

            // Quit, the row below options, ends the loop.
            game.displayGuiScreen(title);
            click(robot, 160, 144);
            thread.join(10000L);
            assertFalse(thread.isAlive());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
