package unnamed;

import java.util.List;

import com.google.common.collect.Lists;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.Sys;

/**
 * A screen of the game: its buttons laid out by {@link #init()} for the scaled size, drawn each
 * frame, and the mouse and keys handed to it by the game loop.
 */
public class Screen extends GuiDrawUtils {
    public AppBootstrap mc;
    /** The same game as mc, under the name the chat screens use. */
    protected AppBootstrap minecraft;
    protected Canvas fontRenderer;
    protected List<Button> buttons = Lists.newArrayList();
    /** The same buttons under the name most screens add them by. */
    protected List<Button> buttonList = buttons;
    public int width;
    public int height;
    private Button selectedButton;

    /** Called when the screen is shown and when the window changes size. */
    public void setWorldAndResolution(AppBootstrap mc, int width, int height) {
        this.mc = mc;
        this.minecraft = mc;
        this.fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.init();
    }

    /** Adds the buttons; the list is empty when this runs. */
    public void init() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.buttons.size(); ++i) {
            this.buttons.get(i).drawButton(this.mc, mouseX, mouseY);
        }
    }

    /** Darkens the whole screen behind its text and buttons. */
    public void drawDefaultBackground() {
        drawRect(0, 0, this.width, this.height, -1072689136);
    }

    /** Called once per game tick. */
    public void updateScreen() {
    }

    protected void actionPerformed(Button button) {
    }

    /** Escape leaves the screen. */
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        }
    }

    /** A left click on a button presses it. */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (int i = 0; i < this.buttons.size(); ++i) {
                Button button = this.buttons.get(i);
                if (button.mousePressed(this.mc, mouseX, mouseY)) {
                    this.selectedButton = button;
                    this.actionPerformed(button);
                    return;
                }
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    /** Hands the waiting mouse and keyboard events to the screen. */
    public void handleInput() {
        while (Mouse.next()) {
            this.handleMouseInput();
        }
        while (Keyboard.next()) {
            this.handleKeyboardInput();
        }
    }

    /** Turns the event's window position (origin bottom left) into screen units (origin top left). */
    public void handleMouseInput() {
        int x = Mouse.getEventX() * this.width / this.mc.displayWidth;
        int y = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            this.mouseClicked(x, y, button);
        } else if (button != -1) {
            this.mouseReleased(x, y, button);
        }
    }

    public static boolean isShiftDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            this.keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    /** Whether a single-player game waits while this screen is shown. */
    public boolean doesGuiPauseGame() {
        return true;
    }

    public static boolean isShiftKeyDown() {
        return isShiftDown();
    }

    /** Puts a chat line into the sent history and hands it to the player to send. */
    public void sendChatMessage(String message) {
        this.mc.ingameGui.getChat().addHistory(message);
        this.mc.player.sendChatMessage(message);
    }

    /** Puts text into the screen's input (replacing it or at the cursor); screens with one override it. */
    protected void setEntry(String text, boolean replace) {
    }

    /**
     * A click on a chat component: with Shift its insertion goes into the input; a command click
     * event runs its command. True when the click was used.
     */
    protected boolean handleComponentClick(ElementCollection component) {
        if (component == null) {
            return false;
        }
        ChatStyle style = component.first();
        if (isShiftDown()) {
            if (style.getInsertion() != null) {
                this.setEntry(style.getInsertion(), false);
            }
        } else if (style.getClickEvent() != null && style.getClickEvent().getAction() == ClickAction.COMMAND) {
            this.sendChatMessage(style.getClickEvent().getValue());
            return true;
        } else if (style.getClickEvent() != null && style.getClickEvent().getAction() == ClickAction.OPEN_URL) {
            // A link opens only once the confirm screen says yes; either answer comes back here.
            final String link = style.getClickEvent().getValue();
            this.mc.displayGuiScreen(new MainMenuScreen((yes, index) -> {
                if (yes) {
                    Sys.openURL(link);
                }
                this.mc.displayGuiScreen(this);
            }, link, 0, false));
            return true;
        }
        return false;
    }

    /** Draws the hover text of a chat component beside the mouse. */
    protected void drawComponentHover(ElementCollection component, int mouseX, int mouseY) {
        Pair hover = component.first().getHoverEvent();
        String text = hover.getValue().getTitle();
        int width = this.fontRenderer.getStringWidth(text);
        drawRect(mouseX + 8, mouseY - 14, mouseX + 14 + width, mouseY - 2, 0xF0100010);
        this.fontRenderer.drawString(text, mouseX + 11, mouseY - 12, 0xFFFFFF);
    }

    /** Draws the lines in a dark box beside the mouse, one line height apart. */
    public void writeListAt(List lines, int mouseX, int mouseY) {
        if (lines.isEmpty()) {
            return;
        }
        int width = 0;
        for (Object line : lines) {
            width = Math.max(width, this.fontRenderer.getStringWidth((String) line));
        }
        int bottom = mouseY - 2 + (lines.size() - 1) * this.fontRenderer.lineHeight;
        drawRect(mouseX + 8, mouseY - 14, mouseX + 14 + width, bottom, 0xF0100010);
        for (int i = 0; i < lines.size(); ++i) {
            this.fontRenderer.drawString((String) lines.get(i), mouseX + 11, mouseY - 12 + i * this.fontRenderer.lineHeight, 0xFFFFFF);
        }
    }

    /** One line of hover text beside the mouse. */
    public void writeAt(String text, int mouseX, int mouseY) {
        this.writeListAt(Lists.newArrayList(text), mouseX, mouseY);
    }

    /** The stack's name as hover text beside the mouse. */
    public void pasteAt(ItemStack stack, int mouseX, int mouseY) {
        this.writeAt(stack.getDisplayName(), mouseX, mouseY);
    }

    /** The background behind a screen's buttons (the tint is the same darkening here). */
    public void selectMode(int tint) {
        this.drawDefaultBackground();
    }

    /** Called when another screen takes this one's place. */
    public void onGuiClosed() {
    }
}
