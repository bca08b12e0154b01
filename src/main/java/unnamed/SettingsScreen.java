package unnamed;

/**
 * The video settings screen of the options hub: the GUI scale limit (0 for as large as the window
 * allows) and the anaglyph 3D colours, kept in the options file. Translation keys and the scale
 * steps chosen for this build.
 */
public class SettingsScreen extends Screen {
    private static final int MAX_GUI_SCALE = 4;
    private final Screen parent;
    private final ConfigFileLoader loader;
    private String title;

    public SettingsScreen(Screen parent, ConfigFileLoader loader) {
        this.parent = parent;
        this.loader = loader;
    }

    @Override
    public void init() {
        this.title = Messages.format("options.videoTitle");
        this.buttons.add(new Button(1, this.width / 2 - 155, this.height / 6, 150, 20, this.guiScaleLabel()));
        this.buttons.add(new Button(2, this.width / 2 + 5, this.height / 6, 150, 20, this.anaglyphLabel()));
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 168, Messages.format("gui.done")));
    }

    private String guiScaleLabel() {
        return Messages.format("options.guiScale") + ": " + (this.loader.maxLevel == 0 ? Messages.format("options.guiScale.auto") : String.valueOf(this.loader.maxLevel));
    }

    private String anaglyphLabel() {
        return Messages.format("options.anaglyph") + ": " + Messages.format(this.loader.anaglyph ? "options.on" : "options.off");
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 1) {
            this.loader.maxLevel = (this.loader.maxLevel + 1) % (MAX_GUI_SCALE + 1);
            this.loader.writeReport();
            // The scaled size changes with the limit, so the screen is laid out again.
            ScaledImage scaled = new ScaledImage(this.mc, this.mc.displayWidth, this.mc.displayHeight);
            this.setWorldAndResolution(this.mc, scaled.getWidth(), scaled.getHeight());
        } else if (button.id == 2) {
            this.loader.anaglyph = !this.loader.anaglyph;
            this.loader.writeReport();
            button.displayString = this.anaglyphLabel();
        } else if (button.id == 200) {
            this.loader.writeReport();
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
