package unnamed;

/** A button of the options hub that keeps the screen it sits on. */
public class SubmenuButton extends Button {
    final Screen screen;

    public SubmenuButton(Screen screen, int id, int x, int y, int width, int height, String text) {
        super(id, x, y, width, height, text);
        this.screen = screen;
    }
}
