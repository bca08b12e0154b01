package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.jupiter.api.Test;

class TextDataTest {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(ChatStyle.class, new ConfigJsonAdapter())
            .registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();

    @Test
    void styleWithClickEventGoesToJsonAndBack() {
        ChatStyle style = new ChatStyle().setBold(true).setColor(Messages2.RED).setInsertion("ins")
                .setClickEvent(new ChatStyleEvent(ClickAction.COMMAND, "/help"));

        ChatStyle back = GSON.fromJson(GSON.toJson(style), ChatStyle.class);

        assertEquals(style, back);
        assertNull(back.italic);
    }

    @Test
    void clickEventsNotValidInMessagesAreDropped() {
        ChatStyle style = new ChatStyle().setClickEvent(new ChatStyleEvent(ClickAction.OPEN_FILE, "f"))
                .setUnderlined(true);

        ChatStyle back = GSON.fromJson(GSON.toJson(style), ChatStyle.class);

        assertNull(back.getClickEvent());
        assertTrue(back.isUnderlined());
        assertTrue(GSON.toJsonTree(new ChatStyle()).isJsonNull());
    }

    @Test
    void childrenInheritStyleAndTextCarriesFormatCodes() {
        TextComponent root = new TextComponent("a");
        root.first().setBold(true);
        TextComponent child = new TextComponent("b");
        child.first().setColor(Messages2.RED);
        root.add(child);
        root.withName("c");

        assertTrue(child.first().isBold());
        assertEquals("abc", root.getLabel());
        assertEquals(Messages2.BOLD + "a" + Messages2.RESET + Messages2.RED + "" + Messages2.BOLD + "b"
                + Messages2.RESET + Messages2.BOLD + "c" + Messages2.RESET, root.getTitle());
        ElementCollection copy = root.copy();
        assertEquals(root, copy);
        copy.first().setItalic(true);
        assertFalse(root.first().isItalic());
    }
}
