/*
 * A Screen subclass that passes most input and lifecycle events to a PanelLayout, usually before
 * the superclass handling runs. Its button list is one synchronized list shared with the inherited
 * button fields. Drawing goes through the panel's applyToAll, while drawButtons and
 * mouseClickedOnButtons let the panel reach the plain screen behaviour. The font methods wrap the
 * inherited fontRenderer. Entries are stored as TextWidget bounds and read back as widgets by
 * casting each stored item to Button and then PlacedElement.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PooledEntryList extends Screen {

    private PanelLayout panel;
    private List entries;

    // Unused identifier string.
    private static final String CLASS_ID = "CL_00001847";

    public PooledEntryList(PanelLayout panel) {
        this.panel = panel;
        // All three fields point at the same list, so addEntry, removeEntry and clearEntries
        // change what the superclass treats as its buttons.
        this.buttons = this.buttonList = this.entries = Collections.synchronizedList(Lists.newArrayList());
    }

    public PanelLayout getPanel() {
        return this.panel;
    }

    @Override
    public void init() {
        this.panel.init();
        super.init();
    }

    public void loadEntry(String text, int x, int y, int extra) {
        super.drawString(this.fontRenderer, text, x, y, extra);
    }

    public void saveEntry(String text, int x, int y, int extra) {
        super.drawCenteredString(this.fontRenderer, text, x, y, extra);
    }

    @Override
    public void drawTexturedModalRect(int x1, int y1, int z1, int x2, int y2, int z2) {
        // The panel sees the same six arguments before the superclass draws.
        this.panel.updateRange(x1, y1, z1, x2, y2, z2);
        super.drawTexturedModalRect(x1, y1, z1, x2, y2, z2);
    }

    @Override
    public void drawGradientRect(int x1, int y1, int z1, int x2, int y2, int z2) {
        super.drawGradientRect(x1, y1, z1, x2, y2, z2);
    }

    @Override
    public void drawDefaultBackground() {
        super.drawDefaultBackground();
    }

    @Override
    public boolean doesGuiPauseGame() {
        return super.doesGuiPauseGame();
    }

    @Override
    public void mouseClicked(int x, int y, int button) {
        // Clicks reach only the panel here; the plain button press is available through
        // mouseClickedOnButtons.
        this.panel.onRelease(x, y, button);
    }

    public void onTimer(int x, int y, int button, long time) {
        this.panel.onTimer(x, y, button, time);
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
        this.panel.onKey(typedChar, keyCode);
    }

    public void onFocus(boolean focused, int id) {
        this.panel.onFocus(focused, id);
    }

    @Override
    public void handleMouseInput() {
        this.panel.onStart();
        super.handleMouseInput();
    }

    public int getCount() {
        // Returns the font's line height, not a count of entries.
        return this.fontRenderer.lineHeight;
    }

    public int createProfile(String name) {
        // Gives the pixel width of the string in the current font.
        return this.fontRenderer.getStringWidth(name);
    }

    public void scrollTo(String text, int x, int y, int extra) {
        this.fontRenderer.drawStringWithShadow(text, x, y, extra);
    }

    public List listEntries(String text, int size) {
        return this.fontRenderer.wrapText(text, size);
    }

    @Override
    public final void actionPerformed(Button button) {
        // Each button passed here must also be a PlacedElement, or the cast throws
        // ClassCastException.
        this.panel.removeItem(((PlacedElement) button).getWidget());
    }

    public void clearEntries() {
        this.entries.clear();
    }

    public void addEntry(TextWidget widget) {
        // The widget's bounds are stored, not the widget, so a later removeEntry finds it only if
        // getBounds returns an equal element.
        this.entries.add(widget.getBounds());
    }

    public List getWidgets() {
        // Sized to the current entry count so the copy needs no regrowth.
        ArrayList widgets = Lists.newArrayListWithExpectedSize(this.entries.size());
        Iterator iterator = ((List) this.entries).iterator();

        while (iterator.hasNext()) {
            // Every entry must be a Button that is also a PlacedElement, since each one is cast
            // twice.
            Button button = (Button) iterator.next();
            widgets.add(((PlacedElement) button).getWidget());
        }

        return widgets;
    }

    /** The buttons, drawn as a plain screen draws them. */
    void drawButtons(int x, int y, float delta) {
        super.drawScreen(x, y, delta);
    }

    /** A click pressing a button, as a plain screen takes it. */
    void mouseClickedOnButtons(int x, int y, int button) {
        super.mouseClicked(x, y, button);
    }

    public void removeEntry(TextWidget widget) {
        this.entries.remove(widget.getBounds());
    }

    @Override
    public void mouseReleased(int x, int y, int value) {
        // The panel handles the release first, then the superclass.
        this.panel.onResize(x, y, value);
        super.mouseReleased(x, y, value);
    }

    @Override
    public void onGuiClosed() {
        this.panel.close();
        super.onGuiClosed();
    }

    @Override
    public void updateScreen() {
        this.panel.update();
        super.updateScreen();
    }

    @Override
    public void handleKeyboardInput() {
        this.panel.onOpen();
        super.handleKeyboardInput();
    }

    @Override
    public void selectMode(int mode) {
        super.selectMode(mode);
    }

    @Override
    public void drawScreen(int x, int y, float delta) {
        // super.drawScreen does not run here, so buttons appear only if the panel calls
        // drawButtons.
        this.panel.applyToAll(x, y, delta);
    }

    @Override
    public void pasteAt(ItemStack stack, int x, int y) {
        super.pasteAt(stack, x, y);
    }

    @Override
    public void writeAt(String text, int x, int y) {
        super.writeAt(text, x, y);
    }

    @Override
    public void writeListAt(List lines, int x, int y) {
        super.writeListAt(lines, x, y);
    }
}
