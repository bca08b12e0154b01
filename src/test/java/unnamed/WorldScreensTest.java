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

class WorldScreensTest {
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

    private static void type(Robot robot, int... keys) throws InterruptedException {
        for (int key : keys) {
            robot.keyPress(key);
            robot.keyRelease(key);
            Thread.sleep(50L);
        }
    }

    @Test
    void theTitleMenuListsTheSavesAndTheCreateScreenMakesANamedSave() throws Exception {
        Path dir = Files.createTempDirectory("game");
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            StateSnapshot info = new StateSnapshot();
            info.setName("Made");
            game.getStorage().open("made", true).saveData(info);
            Robot robot = new Robot();
            // The world list button is the fourth row of the menu's column: x 85, y 186.
            click(robot, 160, 196);
            await(() -> game.currentScreen instanceof ListScreen2);
            ListScreen2 list = (ListScreen2) game.currentScreen;
            assertEquals(1, list.entries.size());
            assertEquals("made", list.getEntryName(0));
            assertEquals("Made", list.getEntryLabel(0));

            // Create, 150 by 20 at x 164, y 188, opens the create-world screen with its name field focused.
            click(robot, 239, 198);
            await(() -> game.currentScreen instanceof ButtonMenuScreen);
            // Control A selects the default name, typing replaces it.
            robot.keyPress(KeyEvent.VK_CONTROL);
            type(robot, KeyEvent.VK_A);
            robot.keyRelease(KeyEvent.VK_CONTROL);
            type(robot, KeyEvent.VK_N);
            // Create, 150 by 20 at x 5, y 212, makes the save folder with the typed name. The field
            // builds its text on a hidden empty string, which the decoder hands back as it is.
            String name = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") + "n";
            // the game reads the keys in its ticks: click only once the field holds the typed name
            java.lang.reflect.Field field = ButtonMenuScreen.class.getDeclaredField("nameField");
            field.setAccessible(true);
            Object create = game.currentScreen;
            await(() -> {
                try {
                    return name.equals(((CharValidator) field.get(create)).getText());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
            click(robot, 80, 222);
            await(() -> game.getStorage().getSaveName(name) != null);
            assertEquals(name, game.getStorage().getSaveName(name).getName());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
