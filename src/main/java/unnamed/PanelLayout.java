package unnamed;

import java.util.List;

/**
 * A screen of the hosted-server layer. The game shows it through its PooledEntryList proxy, which
 * hands it the screen's lifecycle and input; the layer draws and adds buttons through the proxy.
 */
public class PanelLayout {

    protected final PooledEntryList proxy = new PooledEntryList(this);

    public PooledEntryList getProxy() {
        return this.proxy;
    }

    /** Translated text for a key. */
    public static String createProfile(String key) {
        return Messages.format(key);
    }

    public static TextWidget createItem(int id, int x, int y, String text) {
        return new TextWidget(id, x, y, text);
    }

    public void init() {
    }

    public void applyToAll(int mouseX, int mouseY, float partialTicks) {
        this.proxy.drawButtons(mouseX, mouseY, partialTicks);
    }

    public void onKey(char typedChar, int keyCode) {
    }

    /** A button of this screen was pressed. */
    public void removeItem(TextWidget widget) {
    }

    public void onRelease(int mouseX, int mouseY, int button) {
        this.proxy.mouseClickedOnButtons(mouseX, mouseY, button);
    }

    public void onTimer(int mouseX, int mouseY, int button, long time) {
    }

    public void onFocus(boolean result, int id) {
    }

    public void onResize(int mouseX, int mouseY, int state) {
    }

    public void onStart() {
    }

    public void onOpen() {
    }

    public void update() {
    }

    public void close() {
    }

    public void updateRange(int x, int y, int u, int v, int width, int height) {
    }

    public void addItem(TextWidget widget) {
        this.proxy.addEntry(widget);
    }

    public int getWidth() {
        return this.proxy.width;
    }

    public int getHeight() {
        return this.proxy.height;
    }

    public int getRowHeight() {
        return this.proxy.getCount();
    }

    public List listEntries(String text, int width) {
        return this.proxy.listEntries(text, width);
    }

    /** Text centred on x. */
    public void saveEntry(String text, int x, int y, int color) {
        this.proxy.saveEntry(text, x, y, color);
    }

    public void refreshHelper() {
        this.proxy.drawDefaultBackground();
    }
}
