/*
 * Drives the running app with real mouse input to check that picking an entry in the language list
 * changes the language setting and saves it. The test starts the app in a temporary directory and
 * waits for frames. It installs a pack offering two languages, clicks the language button and
 * waits for the list screen. It then holds a press on the first row and waits for the setting to
 * become "AA" and for options.txt to hold it. await polls a condition and fails the test if it
 * never holds, while press places the cursor and only then holds the button.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class LanguageListTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is polled every 20 ms for up to 20 seconds. The final assert checks it
        // once more, so a condition that turns true right at the deadline still passes.
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Presses at x, y in screen units (GUI scale 2) and holds: the list reads the held button once a frame. */
    private static void press(Robot robot, AppBootstrap game, int x, int y) throws InterruptedException {
        robot.mouseMove(Display.getX() + 2 * x, Display.getY() + 2 * y);
        // The frame counter is read before waiting, so the three frames counted all come after the
        // move and the app sees the cursor in place before the button goes down.
        long frames = game.frames;
        await(() -> game.frames >= frames + 3);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    }

    @Test
    void languageButtonOpensTheListWhoseClickedEntryBecomesTheSavedLanguage() throws Exception {
        Path dir = Files.createTempDirectory("game");
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            // The chosen entry takes its code from the current setting, so the setting can only
            // become "AA" through the click.
            LabeledSortKey chosen = new LabeledSortKey(game.settings.language, "B", "Bee", false);
            game.languageManager.setName(chosen);
            // a pack offering the chosen language and one sorted before it, listed once the screen opens
            game.languageManager.populate(Arrays.asList(new ResourcePack() {
                public InputStream getInputStream(ResourceKey location) { return null; }
                public boolean contains(ResourceKey location) { return false; }
                public Set getNamespaces() { return Collections.emptySet(); }
                public Marker4 getPackMetadata(GsonRegistry registry, String section) {
                    return new CollectionHolder(Arrays.asList(chosen, new LabeledSortKey("AA", "A", "Ay", false)));
                }
                public BufferedImage getPackImage() { return null; }
                public String getName() { return "test"; }
            }));
            Robot robot = new Robot();
            // The language button is the third row of the menu's column: 150 by 20 at x 85, y 160.
            press(robot, game, 160, 170);
            // Release follows the press directly, turning it into a click on the button before the
            // screen changes.
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            await(() -> game.currentScreen instanceof OptionsPanel);
            // The first row of the list starts at y 36, centred.
            press(robot, game, 160, 40);
            // The setting is awaited while the button is still held, because the list acts on the
            // held button; releasing only afterwards keeps the press alive until it has been read.
            await(() -> "AA".equals(game.settings.language));
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            // Any IOException, such as options.txt not existing yet, counts as "not yet" rather
            // than failing, so polling continues until the file holds the new language.
            await(() -> {
                try {
                    return Files.readString(dir.resolve("options.txt")).contains("lang=AA");
                } catch (java.io.IOException e) {
                    return false;
                }
            });
        } finally {
            // Shutdown runs in finally so a failed assert does not leave the app running, and the
            // join waits at most 10 seconds.
            game.shutdown();
            thread.join(10000L);
        }
    }
}
