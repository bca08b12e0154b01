/*
 * Runs a one-line text field at the bottom of the screen over the chat: Enter sends the trimmed
 * text and closes the screen, while other keys scroll the chat, step through the chat's stored
 * lines or edit the field. Completion works in two phases: key code 15 calls updateSuggestions,
 * which, when no list is active, sends the text before the cursor in a ComponentPacket and sets
 * visible. setSuggestions later accepts the reply only while visible is still true, and every key
 * press clears it. Once a list is stored, repeated presses of key code 15 cycle through it, and
 * any other key drops it so the next press sends a fresh request.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class CommandSuggestionScreen extends Screen
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Text held in the field when the cursor is past the last chat line; cycleSuggestion saves the
     * field's text here on stepping away from that end and restores it on stepping back.
     */
    private String defaultText = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    /**
     * Index into the chat's line list, where the value equal to the list size means past the end;
     * init sets it there, so the first step of -1 lands on the last line.
     */
    private int anchorIndex = -1;
    /**
     * True while a received completion list is being cycled; any key other than 15 clears it.
     */
    private boolean suggestionsShown;
    /**
     * True from the moment a completion request is sent until the next key press, so a reply that
     * arrives after further typing is ignored.
     */
    private boolean visible;
    /**
     * Position of the next entry to insert from suggestions, wrapped to 0 when it runs past the
     * end.
     */
    private int suggestionIndex;
    private List suggestions = Lists.newArrayList();
    protected CharValidator inputField;
    private String title = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
    private static final String CLASS_ID = "CL_00000682";

    public CommandSuggestionScreen() {}

    public CommandSuggestionScreen(String title)
    {
        this.title = title;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void init()
    {
        Keyboard.enableRepeatEvents(true);
        this.anchorIndex = this.minecraft.ingameGui.getChat().getLines().size();
        // The field is placed 12 pixels above the bottom edge, inside the dark strip drawn by
        // drawScreen.
        this.inputField = new CharValidator(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxLength(100);
        this.inputField.setFocused(false);
        this.inputField.setCanLoseFocus(true);
        this.inputField.setText(this.title);
        this.inputField.setFocusLossAllowed(false);
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
        this.minecraft.ingameGui.getChat().resetScroll();
    }

    /**
     * Ticks the input field.
     */
    @Override
    public void updateScreen()
    {
        this.inputField.tick();
    }

    /**
     * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
     */
    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        // Clearing this on every key makes setSuggestions drop any reply to a request made before
        // this key.
        this.visible = false;

        if (keyCode == 15)
        {
            this.updateSuggestions();
        }
        else
        {
            // Any other key ends the current cycle, so the next completion request asks for new
            // entries.
            this.suggestionsShown = false;
        }

        if (keyCode == 1)
        {
            this.minecraft.displayGuiScreen((Screen)null);
        }
        else if (keyCode != 28 && keyCode != 156)
        {
            if (keyCode == 200)
            {
                this.cycleSuggestion(-1);
            }
            else if (keyCode == 208)
            {
                this.cycleSuggestion(1);
            }
            else if (keyCode == 201)
            {
                this.minecraft.ingameGui.getChat().scroll(this.minecraft.ingameGui.getChat().getLineCount() - 1);
            }
            else if (keyCode == 209)
            {
                this.minecraft.ingameGui.getChat().scroll(-this.minecraft.ingameGui.getChat().getLineCount() + 1);
            }
            else
            {
                this.inputField.keyTyped(typedChar, keyCode);
            }
        }
        else
        {
            // Both Enter codes end here: whitespace-only input sends nothing, but the screen
            // closes either way.
            String message = this.inputField.getText().trim();

            if (message.length() > 0)
            {
                this.sendChatMessage(message);
            }

            this.minecraft.displayGuiScreen((Screen)null);
        }
    }

    /**
     * Handles mouse input.
     */
    @Override
    public void handleMouseInput()
    {
        super.handleMouseInput();
        int wheel = Mouse.getEventDWheel();

        if (wheel != 0)
        {
            // Wheel deltas are reduced to a single step in either direction, so a delta of 120
            // becomes 1 and scrolls 7 lines, or 1 line with shift held.
            if (wheel > 1)
            {
                wheel = 1;
            }

            if (wheel < -1)
            {
                wheel = -1;
            }

            if (!isShiftKeyDown())
            {
                wheel *= 7;
            }

            this.minecraft.ingameGui.getChat().scroll(wheel);
        }
    }

    /**
     * Called when the mouse is clicked.
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button)
    {
        // A left click that the chat component under the mouse handles is not passed to the field
        // or the base screen.
        if (button == 0
                && this.handleComponentClick(this.minecraft.ingameGui.getChat().getComponentAt(Mouse.getX(), Mouse.getY())))
        {
            return;
        }

        this.inputField.mouseClicked(mouseX, mouseY, button);
        super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void setEntry(String text, boolean replace)
    {
        // replace overwrites the whole field; otherwise the text is inserted through decodeChunks,
        // the same call used to insert completions.
        if (replace)
        {
            this.inputField.setText(text);
        }
        else
        {
            this.inputField.decodeChunks(text);
        }
    }

    public void updateSuggestions()
    {
        // Second and later presses: the current word, from its start up to the cursor, is removed
        // with a negative offset before the next entry is inserted.
        if (this.suggestionsShown)
        {
            this.inputField.adjustWordEnds(this.inputField.formatSegment(-1, this.inputField.getCursorPosition(), false) - this.inputField.getCursorPosition());

            if (this.suggestionIndex >= this.suggestions.size())
            {
                this.suggestionIndex = 0;
            }
        }
        else
        {
            // First press: the word start is found from the cursor, but the lower-cased word is
            // taken from there to the end of the text, not just to the cursor.
            int wordStart = this.inputField.formatSegment(-1, this.inputField.getCursorPosition(), false);
            this.suggestions.clear();
            this.suggestionIndex = 0;
            String word = this.inputField.getText().substring(wordStart).toLowerCase();
            this.addCompletion(this.inputField.getText().substring(0, this.inputField.getCursorPosition()), word);

            // No entries yet means the request has only just been sent; setSuggestions will
            // continue once the reply arrives.
            if (this.suggestions.isEmpty())
            {
                return;
            }

            this.suggestionsShown = true;
            this.inputField.adjustWordEnds(wordStart - this.inputField.getCursorPosition());
        }

        // A single entry is inserted silently, while two or more are also printed as one chat line
        // joined by a separator.
        if (this.suggestions.size() > 1)
        {
            StringBuilder list = new StringBuilder();

            for (String suggestion : (List<String>)this.suggestions)
            {
                if (list.length() > 0)
                {
                    list.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
                }

                list.append(suggestion);
            }

            this.minecraft.ingameGui.getChat().printMessage(new TextComponent(list.toString()), 1);
        }

        // The post-increment moves to the next entry, so with three entries, repeated presses
        // insert entries 0, 1, 2 and then wrap to 0 at the check above.
        this.inputField.decodeChunks((String)this.suggestions.get(this.suggestionIndex++));
    }

    /**
     * Sends a completion request for the given text, along with the targeted block position if there is one.
     */
    private void addCompletion(String text, String word)
    {
        // An empty prefix sends nothing and leaves visible false, so no reply will be accepted.
        if (text.length() >= 1)
        {
            Vec3 position = null;

            // The hit position is attached only when the current target is a block; otherwise the
            // packet carries null.
            if (this.minecraft.getTarget() != null && this.minecraft.getTarget().facing == HitType.BLOCK)
            {
                position = this.minecraft.getTarget().getSettings();
            }

            this.minecraft.player.connection.sendPacket(new ComponentPacket(text, position));
            this.visible = true;
        }
    }

    public void cycleSuggestion(int offset)
    {
        int target = this.anchorIndex + offset;
        int count = this.minecraft.ingameGui.getChat().getLines().size();
        target = MathUtil.clamp(target, 0, count);

        // A move that leaves the target unchanged, such as stepping past either end, changes
        // nothing.
        if (target != this.anchorIndex)
        {
            if (target == count)
            {
                this.anchorIndex = count;
                this.inputField.setText(this.defaultText);
            }
            else
            {
                if (this.anchorIndex == count)
                {
                    this.defaultText = this.inputField.getText();
                }

                this.inputField.setText((String)this.minecraft.ingameGui.getChat().getLines().get(target));
                this.anchorIndex = target;
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.inputField.draw();
        // Hover text is drawn only for a component under the mouse that has a hover event.
        ElementCollection currentChatLine = this.minecraft.ingameGui.getChat().getComponentAt(Mouse.getX(), Mouse.getY());

        if (currentChatLine != null && currentChatLine.first().getHoverEvent() != null)
        {
            this.drawComponentHover(currentChatLine, mouseX, mouseY);
        }

        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    public void setSuggestions(String[] completions)
    {
        // A reply that arrives after another key press, or without a request, is ignored.
        if (this.visible)
        {
            this.suggestionsShown = false;
            this.suggestions.clear();
            String[] entries = completions;
            int count = completions.length;

            for (int index = 0; index < count; ++index)
            {
                String entry = entries[index];

                // Empty entries are not stored, though the common prefix below is still computed
                // over the full array.
                if (entry.length() > 0)
                {
                    this.suggestions.add(entry);
                }
            }

            String currentWord = this.inputField.getText().substring(this.inputField.formatSegment(-1, this.inputField.getCursorPosition(), false));
            String commonPrefix = StringUtils.getCommonPrefix(completions);

            // If the entries share a prefix longer than what is typed, the word is replaced by
            // that prefix, for example typing "te" with replies "tell" and "teleport" inserts
            // "tel". Otherwise, cycling starts at once through updateSuggestions.
            if (commonPrefix.length() > 0 && !currentWord.equalsIgnoreCase(commonPrefix))
            {
                this.inputField.adjustWordEnds(this.inputField.formatSegment(-1, this.inputField.getCursorPosition(), false) - this.inputField.getCursorPosition());
                this.inputField.decodeChunks(commonPrefix);
            }
            else if (this.suggestions.size() > 0)
            {
                this.suggestionsShown = true;
                this.updateSuggestions();
            }
        }
    }

    /**
     * This screen does not pause the game.
     */
    @Override
    public boolean doesGuiPauseGame()
    {
        return false;
    }
}
