package unnamed;

/**
 * Asks a yes/no question; either button hands the answer and the id back to the listener, which
 * then shows the next screen.
 */
public class ConfirmScreen extends Screen {
    private final Listener4 listener;
    private final String title;
    private final String message;
    private final String yesText;
    private final String noText;
    private final int id;

    public ConfirmScreen(Listener4 listener, String title, String message, String yesText, String noText, int id) {
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
        this.id = id;
    }

    /** Asks with the usual yes and no answers (translation keys chosen for this build). */
    public ConfirmScreen(Listener4 listener, String title, String message, int id) {
        this(listener, title, message, Messages.format("gui.yes"), Messages.format("gui.no"), id);
    }

    @Override
    public void init() {
        this.buttons.add(new Button(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, this.yesText));
        this.buttons.add(new Button(1, this.width / 2 + 5, this.height / 6 + 96, 150, 20, this.noText));
    }

    @Override
    protected void actionPerformed(Button button) {
        this.listener.update(button.id == 0, this.id);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 90, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
