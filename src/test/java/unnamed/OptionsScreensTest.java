/*
 * Drives the running game through the options hub from the title screen. The test starts the game
 * with a temporary game directory, so options.txt is written there and can be read back after each
 * change. It waits on frame counts before every click that depends on layout, and presses buttons
 * by id through actionPerformed instead of real input. Each part returns to the same hub screen
 * object before the next part begins. The game is shut down in finally, even when an assertion
 * fails.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class OptionsScreensTest {
    /**
     * Polls every 20 ms for at most 20 s, then asserts the condition once more, so a timeout fails
     * the test rather than hanging it. This lets the test wait on values the started game changes
     * over time, such as frames.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20L);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the first button whose id matches. A missing id throws AssertionError with the id in
     * the message, so a moved or renamed button fails here and not at a later cast or click.
     */
    private static Button button(Screen screen, int id) {
        for (Button button : screen.buttons) {
            if (button.id == id) return button;
        }
        throw new AssertionError("no button " + id);
    }

    /**
     * Compares each slot's binding by identity, not equals. Slots that are not TabButton are
     * passed over. The slot is fetched again for the cast, so getSlot must return the same object
     * for the same index.
     */
    private static TabButton row(SettingsEditorScreen controls, RegistryEntry binding) {
        for (int i = 0; i < controls.list.getSlotCount(); ++i) {
            if (controls.list.getSlot(i) instanceof TabButton && ((TabButton) controls.list.getSlot(i)).binding == binding) {
                return (TabButton) controls.list.getSlot(i);
            }
        }
        throw new AssertionError("no row for " + binding.getName());
    }

    @Test
    void titleOptionsHubOpensEachScreenAndTheirChangesAreSaved() throws Exception {
        Path dir = Files.createTempDirectory("game");
        // The game directory points options.txt into the temporary directory that the assertions
        // read. The 640 by 480 size fixes the window that the video part's clicks are laid out in.
        WorkerThread thread = Main.start(new String[] {"--gameDir", dir.toString(), "--width", "640", "--height", "480"});
        AppBootstrap game = AppBootstrap.getInstance();
        try {
            // Five drawn frames mean the title screen is set up before its buttons are read.
            await(() -> game.frames >= 5);
            Screen title = game.currentScreen;
            // Button 1 on the title screen opens the hub. The cast on the next line fails if any
            // other screen comes up.
            title.actionPerformed(button(title, 1));
            MainMenuAction hub = (MainMenuAction) game.currentScreen;
            // No world is joined: no difficulty button, and the broadcast service is not ready.
            assertNull(game.setting);
            // Each pair holds a hub button id and the screen class it must open. Showing the hub
            // again after each check means every id is pressed on the hub, not on the screen the
            // previous id opened.
            Object[][] opens = {{110, ModeOptionsScreen.class}, {106, ElementSettingsScreen.class}, {101, SettingsScreen.class},
                {100, SettingsEditorScreen.class}, {102, OptionsPanel.class}, {103, ItemGridScreen.class}, {104, MenuScreen6.class},
                {105, ShortcutPanel.class}, {107, ServerListEntry.class}};
            for (Object[] open : opens) {
                hub.actionPerformed(button(hub, (Integer) open[0]));
                assertInstanceOf((Class<?>) open[1], game.currentScreen);
                game.displayGuiScreen(hub);
            }
            // Just opening and leaving the screens has already written options.txt.
            assertTrue(Files.exists(dir.resolve("options.txt")));

            // Controls: a row's key button picks its binding, the next key becomes its key and the
            // lookup follows; reset brings the first key back; Escape clears a binding.
            hub.actionPerformed(button(hub, 100));
            // Button 100 is the controls entry, as in the table above.
            SettingsEditorScreen controls = (SettingsEditorScreen) game.currentScreen;
            TabButton forward = row(controls, game.settings.keyUp);
            TabButton left = row(controls, game.settings.keyLeft);
            // The frame count is taken before waiting, so the wait needs two new frames after the
            // screen opened. The rows need those frames to get positions before the clicks below
            // read them.
            long frames = game.frames;
            await(() -> game.frames > frames + 2);
            // The click lands one pixel inside the key button's top-left corner. handleClick
            // returns true when the row takes the click, and that sets the screen's selected
            // binding.
            assertTrue(forward.handleClick(0, forward.keyButton.xPosition + 1, forward.keyButton.yPosition + 1, 0, 0, 0));
            assertSame(game.settings.keyUp, controls.selected);
            // The key code, not the typed character, becomes the binding's count.
            controls.keyTyped(' ', Keyboard.KEY_UP);
            assertEquals(Keyboard.KEY_UP, game.settings.keyUp.getCount());
            // Setting the flag by key code must reach keyUp, which shows that the key-to-binding
            // lookup was rebuilt for the new key. The flag is cleared again so later steps start
            // from a released key.
            RegistryEntry.setFlagFor(Keyboard.KEY_UP, true);
            assertTrue(game.settings.keyUp.isFlag());
            RegistryEntry.setFlagFor(Keyboard.KEY_UP, false);
            // The new key is saved under key_forward as its numeric key code.
            assertTrue(Files.readString(dir.resolve("options.txt")).contains("key_forward=" + Keyboard.KEY_UP));
            // The reset button's state is waited on and not read once, because it only turns
            // enabled on a later frame.
            await(() -> forward.resetButton.enabled);
            assertTrue(forward.handleClick(0, forward.resetButton.xPosition + 1, forward.resetButton.yPosition + 1, 0, 0, 0));
            // After reset, the binding's count equals its id, which is the key it started with.
            assertEquals(game.settings.keyUp.getId(), game.settings.keyUp.getCount());
            // left is selected the same way forward was. Escape then goes to that binding and does
            // not close the screen, as the next two assertions show.
            assertTrue(left.handleClick(0, left.keyButton.xPosition + 1, left.keyButton.yPosition + 1, 0, 0, 0));
            controls.keyTyped(' ', Keyboard.KEY_ESCAPE);
            assertEquals(0, game.settings.keyLeft.getCount());
            assertSame(controls, game.currentScreen);
            // Id 200 is Done on every screen used here, and on each one it leads back to the
            // screen that opened it.
            controls.actionPerformed(button(controls, 200));
            assertSame(hub, game.currentScreen);

            // Skin parts: a part's button hides it and Done saves it.
            hub.actionPerformed(button(hub, 110));
            Screen parts = game.currentScreen;
            // The label is kept so the next click can be shown to change it. The button's id is
            // the skin part's own id.
            String shown = button(parts, SkinPart.CAPE.getId()).displayString;
            parts.actionPerformed(button(parts, SkinPart.CAPE.getId()));
            assertFalse(game.settings.getModelParts().contains(SkinPart.CAPE));
            // A changed label shows the button text follows the part's new state without reopening
            // the screen.
            assertNotEquals(shown, button(parts, SkinPart.CAPE.getId()).displayString);
            // Done is what writes the part setting to options.txt; the check right after depends
            // on that order.
            parts.actionPerformed(button(parts, 200));
            assertTrue(Files.readString(dir.resolve("options.txt")).contains("modelPart_cape=false"));

            // Resource packs: the default pack stays last among the chosen ones; a click on an
            // entry's icon moves it between the columns, and it never moves past the default pack.
            hub.actionPerformed(button(hub, 105));
            ShortcutPanel packs = (ShortcutPanel) game.currentScreen;
            // The separator entry is the last entry in getOthers. It marks the default pack, which
            // the moves below must not pass.
            assertInstanceOf(SeparatorEntry.class, packs.getOthers().get(packs.getOthers().size() - 1));
            // A bare entry with empty title and description and nothing to prepare, so the click
            // rules can be checked without a real pack. It starts in getEntries.
            AbstractTab pack = new AbstractTab(packs) {
                protected String getDescription() { return ""; }
                protected String getTitle() { return ""; }
                protected void prepareRender() { }
            };
            packs.getEntries().add(pack);
            // A click with 10, 10 as its last two arguments lands on the icon and moves the entry
            // to the front of getOthers. 20, 20 misses the icon and returns false. A second click
            // at 10, 10 moves it back to index 0 of getEntries.
            assertTrue(pack.handleClick(0, 0, 0, 0, 10, 10));
            assertSame(pack, packs.getOthers().get(0));
            assertFalse(pack.handleClick(0, 0, 0, 0, 20, 20));
            assertTrue(pack.handleClick(0, 0, 0, 0, 10, 10));
            assertSame(pack, packs.getEntries().get(0));
            // The hub is shown directly, without Done on the packs screen.
            game.displayGuiScreen(hub);

            // Video: the options lie two per row in the list; a click on the left one steps the GUI
            // scale limit (the screen is laid out again at the new scale), on the right one switches
            // anaglyph; both are saved.
            hub.actionPerformed(button(hub, 101));
            // Button 101 opens the video settings, as in the table above.
            SettingsScreen video = (SettingsScreen) game.currentScreen;
            long drawn = game.frames;
            // As with the controls, two new frames must pass so the option list has positions
            // before the click.
            await(() -> game.frames > drawn + 2);
            // With the list centred, x of width/2 - 150 lies in the left column and width/2 + 10
            // in the right column of the first row at y 40. The left option is the GUI scale
            // limit.
            video.mouseClicked(video.width / 2 - 150, 40, 0);
            assertEquals(1, game.settings.maxLevel);
            // At a scale limit of 1, one GUI unit is one pixel, so the re-laid-out screen is as
            // wide as the display. With 640 pixels the width is 640.
            assertEquals(game.displayWidth, video.width);
            // The layout changed, so the test waits again before clicking the right column.
            long redrawn = game.frames;
            await(() -> game.frames > redrawn + 2);
            video.mouseClicked(video.width / 2 + 10, 40, 0);
            assertTrue(game.settings.anaglyph);
            String saved = Files.readString(dir.resolve("options.txt"));
            // Both options must be in the saved file at once, under the names guiScale and
            // anaglyph3d.
            assertTrue(saved.contains("guiScale=1") && saved.contains("anaglyph3d=true"));
            video.actionPerformed(button(video, 200));
            assertSame(hub, game.currentScreen);

            // The hub's Done goes back to the title menu.
            hub.actionPerformed(button(hub, 200));
            // The title screen object captured at the start is expected back, not just a screen of
            // the same class.
            assertSame(title, game.currentScreen);
        } finally {
            // shutdown runs even when an assertion fails. The join waits at most ten seconds so a
            // stuck game thread cannot hold the test run.
            game.shutdown();
            thread.join(10000L);
        }
    }
}
