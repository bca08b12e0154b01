package unnamed;

/**
 * Tells why a connection ended (or could not be made): the title, the reason below it, and one
 * button back to the screen the connecting started from.
 */
public class LoginStartPacket extends Screen {
    private final Screen parent;
    private final String title;
    private final ElementCollection reason;

    public LoginStartPacket(Screen parent, String title, ElementCollection reason) {
        this.parent = parent;
        this.title = title;
        this.reason = reason;
    }

    @Override
    public void init() {
        // Translation key chosen for this build.
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 120 + 12, Messages.format("gui.toMenu")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parent != null ? this.parent : new PanoramaRenderer());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 4 - 20, 11184810);
        this.drawCenteredString(this.fontRenderer, this.reason.getTitle(), this.width / 2, this.height / 4 + 10, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
