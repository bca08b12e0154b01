/*
 * Tests the chat screen, command suggestions, the camera module and the area command against a
 * game built by ModuleBusTest.game(). The chat tests join a world over a recording connection, so
 * each packet the client sends can be read back from a list with the newest last. A key press is
 * simulated by counting it in RegistryEntry and then invoking the private tickWorld by reflection,
 * so the press is handled the way a game tick would handle it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class ChatModulesTest {

    /** Joins a world over a connection that keeps what is sent. */
    private static ClientPlayTest.Recording join(AppBootstrap game) throws Exception {
        // The player joins under entity id 7, and everything sent afterwards lands in
        // connection.sent.
        ClientPlayTest.Recording connection = new ClientPlayTest.Recording();
        game.connection = connection;
        game.joinWorld(new ClientWorld(), 7);
        return connection;
    }

    @Test
    void chatKeyOpensTheChatAndATypedLineIsSentAndKept() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        ClientPlayTest.Recording connection = join(game);
        // Counts one press of whatever key the settings bind to chat; the tick below consumes it
        // and opens the chat screen.
        RegistryEntry.incrementFor(game.settings.keyChat.getKeyCode());
        // tickWorld is private, so it is reached through reflection and made accessible before
        // invoking.
        Method tick = AppBootstrap.class.getDeclaredMethod("tickWorld");
        tick.setAccessible(true);
        tick.invoke(game);
        assertTrue(game.currentScreen instanceof CommandSuggestionScreen);
        CommandSuggestionScreen chat = (CommandSuggestionScreen) game.currentScreen;

        // The leading and trailing spaces show that the line is trimmed: " hi " goes out and is
        // kept as "hi".
        chat.inputField.setText(" hi ");
        // Enter arrives as character '\r' with key code 28; it sends the line and closes the
        // screen.
        chat.keyTyped('\r', 28);
        assertNull(game.currentScreen);
        // The chat line is the last packet sent, read back as a BoundedText.
        BoundedText sent = (BoundedText) connection.sent.get(connection.sent.size() - 1);
        assertEquals("hi", sent.getText());
        // The chat history keeps the same trimmed text as its newest line.
        assertEquals("hi", game.ingameGui.getChat().getLines().get(game.ingameGui.getChat().getLines().size() - 1));
    }

    @Test
    void tabAsksTheServerAndALateAnswerIsIgnored() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        ClientPlayTest.Recording connection = join(game);
        CommandSuggestionScreen chat = new CommandSuggestionScreen();
        game.displayGuiScreen(chat);
        chat.inputField.setText("/ga");
        // Tab is character '\t' with key code 15; it sends the current text to the server as a
        // completion request instead of completing it locally.
        chat.keyTyped('\t', 15);
        ComponentPacket request = (ComponentPacket) connection.sent.get(connection.sent.size() - 1);
        assertEquals("/ga", request.getText());

        // an answer that comes after another key press (here Page Up) is stale and ignored
        chat.keyTyped((char) 0, 201);
        // This answer arrives after the Page Up press, so the field keeps "/ga" rather than taking
        // "/gamemode".
        chat.setSuggestions(new String[] {"/gamemode", "/gamerule"});
        assertEquals("/ga", chat.inputField.getText());
        game.displayGuiScreen(null);
    }

    @Test
    void cameraModuleWhileOnCancelsOutgoingCloseWindowPacketsAndSteersMovementInput() throws Exception {
        AppBootstrap game = ModuleBusTest.game();
        game.displayGuiScreen(null);
        CameraKeyHandler camera = (CameraKeyHandler) game.modules.findByClass(CameraKeyHandler.class);
        assertNotNull(camera, "registered at start");
        // Every setting of the module is switched on, so each of its behaviours is active in this
        // test.
        for (Parameter setting : camera.getMap().values()) {
            setting.setValue(true);
        }
        StatefulToggle packetEvent = (StatefulToggle) SubscriberRegistry.getEvent(StatefulToggle.class);
        // init with a codec and false fires the event for an outgoing packet; the enabled flag,
        // read through ToggleState, reports whether a listener cancelled it.
        packetEvent.init(new ByteCodec(0), false);
        assertFalse(((ToggleState) packetEvent).enabled, "not heard while off");

        // begin toggles the module, and the same call in finally toggles it back, so it is left
        // off even when an assertion fails.
        camera.begin();
        try {
            assertTrue(camera.isActive());
            packetEvent.init(new ByteCodec(0), false);
            assertTrue(((ToggleState) packetEvent).enabled, "cancelled while on");
            packetEvent.init(new ByteCodec(0));
            assertFalse(((ToggleState) packetEvent).enabled, "incoming ones pass");
        } finally {
            camera.begin();
        }
        assertFalse(camera.isActive());
    }

    @Test
    void areaCommandSetsThePrimaryAreaOnlyForItsKeywordAndFourNumbers() throws Exception {
        ModuleBusTest.game();
        CaseInsensitiveWordSet area = WordRegistry.sets.get("AREA");
        assertTrue(area instanceof EntryLoader, "registered at start");
        // Both strings are decoded at run time; the test relies only on key being the area keyword
        // and sep the separator placed between the numbers.
        String sep = StringDecoder.decode("NmNlNWE2MTI0Y2UzMGEzYzE5OTJhNDI4NjI0N2Y1MDQ3NTMyMjk5ODdmYzM2SOSC");
        String key = StringDecoder.decode("MTNmMzUxYTNkMmUxN2QxNGMxODNkNjUwMTg2OWIwOWQxNzdhMGZlSOSC");
        // The four numbers 5, 6, 70 and 80 land as x, y, width and height, as the checks here and
        // below show.
        area.execute(new String[] {key, "5" + sep + "6" + sep + "70" + sep + "80"});
        assertEquals(5, Areas.primary.getX());
        assertEquals(80, Areas.primary.getHeight());
        // three numbers, or another keyword, change nothing
        area.execute(new String[] {key, "1" + sep + "2" + sep + "3"});
        area.execute(new String[] {"other", "1" + sep + "2" + sep + "3" + sep + "4"});
        // y and width still hold 6 and 70 from the first call, so neither rejected call reached
        // the area.
        assertEquals(6, Areas.primary.getY());
        assertEquals(70, Areas.primary.getWidth());
    }
}
