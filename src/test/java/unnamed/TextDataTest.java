/*
 * Tests chat text handling: JSON round trips of styles and whole message trees, dropping of click
 * events not allowed in messages, style inheritance from parent to child, rendering with format
 * codes, deep copies and substitution. A separate JSON rule parser is tested on session token
 * records and on malformed input. Styles go through a Gson built with ConfigJsonAdapter, while
 * component trees use ComponentSerializer.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.jupiter.api.Test;

class TextDataTest {
    /**
     * ConfigJsonAdapter is registered for ChatStyle and any subclass.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(ChatStyle.class, new ConfigJsonAdapter())
            .registerTypeAdapterFactory(new EnumTypeAdapterFactory()).create();

    @Test
    void styleWithClickEventGoesToJsonAndBack() {
        ChatStyle style = new ChatStyle().setBold(true).setColor(Messages2.RED).setInsertion("ins")
                .setClickEvent(new ChatStyleEvent(ClickAction.COMMAND, "/help"));

        ChatStyle back = GSON.fromJson(GSON.toJson(style), ChatStyle.class);

        assertEquals(style, back);
        // A field never set stays null after the trip rather than reading false.
        assertNull(back.italic);
    }

    @Test
    void clickEventsNotValidInMessagesAreDropped() {
        ChatStyle style = new ChatStyle().setClickEvent(new ChatStyleEvent(ClickAction.OPEN_FILE, "f"))
                .setUnderlined(true);

        ChatStyle back = GSON.fromJson(GSON.toJson(style), ChatStyle.class);

        // The OPEN_FILE event is gone when read back, while underlined survives.
        assertNull(back.getClickEvent());
        assertTrue(back.isUnderlined());
        // A style with nothing set becomes JSON null, not an empty object.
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

        // child sets no bold of its own; after add it reads bold from root.
        assertTrue(child.first().isBold());
        assertEquals("abc", root.getLabel());
        // Each part opens with its codes and ends with RESET; the child writes its own RED before
        // the inherited BOLD, and c, added by withName, takes root's bold.
        assertEquals(Messages2.BOLD + "a" + Messages2.RESET + Messages2.RED + "" + Messages2.BOLD + "b"
                + Messages2.RESET + Messages2.BOLD + "c" + Messages2.RESET, root.getTitle());
        // The copy is deep: changing its style leaves root's alone.
        ElementCollection copy = root.copy();
        assertEquals(root, copy);
        copy.first().setItalic(true);
        assertFalse(root.first().isItalic());
    }

    @Test
    void substitutionCopiesTheTreeKeepingPlainNames() throws Exception {
        TextComponent root = new TextComponent("a");
        root.first().setBold(true);
        FormattedText message = new FormattedText("msg.key", new TextComponent("arg"));
        root.add(message);
        root.add(new ResolvedTokenEntry("name", "objective"));

        // The result equals the root but holds new FormattedText objects.
        ElementCollection copy = TypeSubstitutor.substitute(null, root, null);

        assertEquals(root, copy);
        assertNotSame(message, copy.getItems().get(0));
        assertEquals("arg", ((TextComponent) ((FormattedText) copy.getItems().get(0)).getArgs()[0]).getText());
        assertTrue(copy.first().isBold());
    }

    @Test
    void messageWithHoverEventGoesToJsonAndBack() {
        TextComponent hover = new TextComponent("tip");
        hover.first().setItalic(true);
        TextComponent arg = new TextComponent("arg");
        arg.first().setBold(true);
        // Mixes a plain String argument with a component argument.
        FormattedText message = new FormattedText("msg.key", "plain", arg);
        message.first().setColor(Messages2.RED).setHoverEvent(new Pair(Defaults3.TITLE, hover))
                .setClickEvent(new ChatStyleEvent(ClickAction.COMMAND, "/help"));
        message.add(new ResolvedTokenEntry("name", "objective"));
        message.add(new TreeNode3("@p"));

        ElementCollection back = ComponentSerializer.fromJson(ComponentSerializer.toJson(message));

        // Compares the full tree, events and the ResolvedTokenEntry and TreeNode3 siblings
        // included.
        assertTrue(message.equals(back));
        assertEquals("msg.key", ((FormattedText) back).getText());
        // The plain argument comes back as a String.
        assertEquals("plain", ((FormattedText) back).getArgs()[0]);
        assertEquals(hover, back.first().getHoverEvent().getValue());
        // A bare JSON string reads as a TextComponent.
        assertEquals(new TextComponent("a"), ComponentSerializer.fromJson("\"a\""));
        // An object with only an empty extra list is rejected.
        assertThrows(com.google.gson.JsonParseException.class, () -> ComponentSerializer.fromJson("{\"extra\":[]}"));
    }

    @Test
    void trackRecordsWriteAsJsonAndReadBack() {
        // The token's quote and newline test escaping on write.
        Entry list = new Entry().add(new SessionToken(5L, "id \"1\"\n", null).toBundle());

        BaseRule back = RuleParser.parse(list.toString(StreamEncoder.FALLBACK));

        assertEquals(list.toString(), back.toString());
        SessionToken token = new SessionToken(back.getEntries().iterator().next().getConfig());
        assertEquals(5L, token.getTimestamp());
        assertEquals("id \"1\"\n", token.getToken());
        // The null value stays null.
        assertNull(token.getValue());
    }

    @Test
    void malformedJsonIsRejectedAtItsPosition() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> RuleParser.parse("{\"a\":\n [1,]}"));
        // The message ends with the error's place as VersionTriple formats it.
        assertTrue(e.getMessage().endsWith(new VersionTriple(10, 2, 5).toString()));
        // The parsed result of a top-level array throws on getConfig.
        assertThrows(UnsupportedOperationException.class, () -> RuleParser.parse("[1]").getConfig());
    }
}
