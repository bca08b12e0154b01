package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.Display;

class ScreenTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void showsTheTitleScreenEachFrameAndHandsItClicksAndKeys() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            Screen title = game.currentScreen;
            assertInstanceOf(PanoramaRenderer.class, title);
            // 640 by 480 is drawn at GUI scale 2.
            assertEquals(320, title.width);
            long frames = game.frames;
            int drawn = PanoramaRenderer.panoramaTick;
            await(() -> game.frames >= frames + 10);
            assertTrue(PanoramaRenderer.panoramaTick - drawn >= 10);

            // ButtonScreen2's one button, 200 by 20 at x 60, y 140, closes the screen.
            Robot robot = new Robot();
            game.displayGuiScreen(new ButtonScreen2("name", "label"));
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 150);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            await(() -> game.currentScreen == null);

            game.displayGuiScreen(title);
            robot.keyPress(KeyEvent.VK_ESCAPE);
            robot.keyRelease(KeyEvent.VK_ESCAPE);
            await(() -> game.currentScreen == null);
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }

    @Test
    void linkInAChatMessageAsksFirstAndItsCopyButtonCopiesAndReturnsToTheChat() throws Exception {
        WorkerThread thread = Main.start(new String[] {"--gameDir", Files.createTempDirectory("game").toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 10);
            CommandSuggestionScreen chat = new CommandSuggestionScreen();
            game.displayGuiScreen(chat);
            TextComponent sent = new TextComponent("site");
            sent.first().setClickEvent(new ChatStyleEvent(ClickAction.OPEN_URL, "http://localhost/x"));
            ElementCollection link = ComponentSerializer.fromJson(ComponentSerializer.toJson(sent));
            assertTrue(chat.handleComponentClick(link));
            assertInstanceOf(MainMenuScreen.class, game.currentScreen);

            // the middle button (copy), 100 by 20 at x 110, y 136
            Robot robot = new Robot();
            robot.mouseMove(Display.getX() + 2 * 160, Display.getY() + 2 * 146);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            await(() -> game.currentScreen == chat);
            assertEquals("http://localhost/x", InputHelper.getClipboard());
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
