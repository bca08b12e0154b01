package unnamed;

/** Tells that the live broadcast service cannot be used; its one button goes back to the screen it came from. */
public class ServiceUnavailableNotice extends Screen {
    private final Screen parent;
    private String title;
    private String message;

    public ServiceUnavailableNotice(Screen parent) {
        this.parent = parent;
    }

    public static void show(Screen parent) {
        parent.mc.displayGuiScreen(new ServiceUnavailableNotice(parent));
    }

    @Override
    public void init() {
        // Translation keys chosen for this build.
        this.title = Messages.format("stream.unavailable.title");
        this.message = Messages.format("stream.unavailable.not_ready");
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 12, Messages.format("gui.back")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 1) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 4 - 20, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, this.height / 4 + 10, 10526880);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
