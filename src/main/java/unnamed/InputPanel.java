/*
 * A screen that keeps a list of renderers, seeded with one panel renderer, and an event source
 * tied to that first renderer. Drawing paints a full-screen overlay tinted by a timer, then the
 * event source. Updates, mouse input and key presses go to the event source as well as the base
 * screen, and reset zeroes the timer and clears the first renderer.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.lwjgl.input.Keyboard;

public class InputPanel extends Screen {
    private EventSource eventSource;
    public static ChartPainter painter;
    private List<ShapeRenderer3> items;

    public List<ShapeRenderer3> getItems() {
        return items;
    }

    public InputPanel() {
        // A copy-on-write list lets readers iterate while items are added, without a
        // ConcurrentModificationException.
        items = new CopyOnWriteArrayList<>();
        items.add(new PanelRenderer());
        // The panel must already be at index 0, because the event source is bound to it.
        eventSource = new EventSource(StringDecoder.decode("NjZhYTE1MTk5YmUyZjU1YWQxZjMzMGQ3OGMzMDY0OTJiNDU0NWY5YWQ4N2IySOSC"),50.0f,50.0f,items.get(0));
        items.get(0).drawPath(this, eventSource);
    }

    private ScaledTimer timer = new ScaledTimer(0);

    @Override
    public void render(int x, int y, float ptt) {
        super.render(x, y, ptt);
        ScaledImage image = new ScaledImage(level,level.scaledWidth,level.scaledHeight);
        timer.setScale(100);
        // Full-screen overlay whose alpha follows the timer
        RenderUtil.drawRect(0.0, 0.0, image.getScaledWidth(), image.getScaledHeight(),
                ColorUtil.withAlpha(0, (int) timer.getValue()));
        eventSource.render(x, y);
    }

    @Override
    public void update(int x, int y, int ptt) {
        eventSource.update(x, y, ptt);
        super.update(x, y, ptt);
    }

    @Override
    public void handleInput(int x, int y, int ptt) {
        // If the event source throws, the base handler is skipped and the stack trace is printed.
        try {
            eventSource.handleInput(x, y, ptt);
            super.handleInput(x, y, ptt);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleKeyboardInput() {
        super.handleKeyboardInput();
        // Only key-down events are dispatched; releases are ignored.
        if (Keyboard.getEventKeyState())
            eventSource.dispatchTick(Keyboard.getEventKey());
    }

    @Override
    public void reset() {
        timer.setValue(0.0f);
        // This assumes the list still holds the panel at index 0.
        items.get(0).clear();
    }
}
