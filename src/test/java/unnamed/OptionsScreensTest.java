package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class OptionsScreensTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Button button(Screen screen, int id) {
        for (Button button : screen.buttons) {
            if (button.id == id) return button;
        }
        throw new AssertionError("no button " + id);
    }

    @Test
    void titleOptionsHubOpensEachScreenAndTheirChangesAreSaved() throws Exception {
        Path dir = Files.createTempDirectory("game");
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            await(() -> game.frames >= 5);
            Screen title = game.currentScreen;
            title.actionPerformed(button(title, 1));
            MainMenuAction hub = (MainMenuAction) game.currentScreen;
            // No world is joined: no difficulty button, and the broadcast service is not ready.
            assertNull(game.setting);
            Object[][] opens = {{110, ModeOptionsScreen.class}, {106, ElementSettingsScreen.class}, {101, SettingsScreen.class},
                {100, SettingsEditorScreen.class}, {102, OptionsPanel.class}, {103, ItemGridScreen.class}, {104, MenuScreen6.class},
                {107, ServiceUnavailableNotice.class}};
            for (Object[] open : opens) {
                hub.actionPerformed(button(hub, (Integer) open[0]));
                assertInstanceOf((Class<?>) open[1], game.currentScreen);
                game.displayGuiScreen(hub);
            }
            assertTrue(Files.exists(dir.resolve("options.txt")));

            // Controls: the picked binding takes the next key, its lookup follows, Escape clears it.
            hub.actionPerformed(button(hub, 100));
            SettingsEditorScreen controls = (SettingsEditorScreen) game.currentScreen;
            controls.actionPerformed(button(controls, 0));
            controls.keyTyped(' ', Keyboard.KEY_UP);
            assertEquals(Keyboard.KEY_UP, game.settings.keyUp.getCount());
            RegistryEntry.setFlagFor(Keyboard.KEY_UP, true);
            assertTrue(game.settings.keyUp.isFlag());
            RegistryEntry.setFlagFor(Keyboard.KEY_UP, false);
            assertTrue(Files.readString(dir.resolve("options.txt")).contains("key_forward=" + Keyboard.KEY_UP));
            controls.actionPerformed(button(controls, 1));
            controls.keyTyped(' ', Keyboard.KEY_ESCAPE);
            assertEquals(0, game.settings.keyLeft.getCount());
            assertSame(controls, game.currentScreen);
            controls.actionPerformed(button(controls, 200));
            assertSame(hub, game.currentScreen);

            // Skin parts: a part's button hides it and Done saves it.
            hub.actionPerformed(button(hub, 110));
            Screen parts = game.currentScreen;
            String shown = button(parts, SkinPart.CAPE.getId()).displayString;
            parts.actionPerformed(button(parts, SkinPart.CAPE.getId()));
            assertFalse(game.settings.getModelParts().contains(SkinPart.CAPE));
            assertNotEquals(shown, button(parts, SkinPart.CAPE.getId()).displayString);
            parts.actionPerformed(button(parts, 200));
            assertTrue(Files.readString(dir.resolve("options.txt")).contains("modelPart_cape=false"));

            // The hub's Done goes back to the title menu.
            hub.actionPerformed(button(hub, 200));
            assertSame(title, game.currentScreen);
        } finally {
            game.shutdown();
            thread.join(10000L);
        }
    }
}
