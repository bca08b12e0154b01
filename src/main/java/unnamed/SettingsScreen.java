package unnamed;

/**
 * The video settings screen of the options hub: a scrolling list of the video options two per row
 * (PairedButtonList): the GUI scale limit (0 for as large as the window allows) and the anaglyph
 * 3D colours, kept in the options file. Translation keys chosen for this build.
 */
public class SettingsScreen extends Screen {
    /** The video options, in the order the list shows them. */
    private static final OptionType[] VIDEO_OPTIONS = {OptionType.GUI_SCALE, OptionType.ANAGLYPH};
    private final Screen parent;
    private final ConfigFileLoader loader;
    private String title;
    PairedButtonList list;

    public SettingsScreen(Screen parent, ConfigFileLoader loader) {
        this.parent = parent;
        this.loader = loader;
    }

    @Override
    public void init() {
        this.title = Messages.format("options.videoTitle");
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 27, Messages.format("gui.done")));
        this.list = new PairedButtonList(this.mc, this.width, this.height, 32, this.height - 32, 25, VIDEO_OPTIONS);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 200) {
            this.loader.writeReport();
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        int guiScale = this.loader.maxLevel;
        if (!this.list.mouseClicked(mouseX, mouseY, mouseButton)) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
        if (this.loader.maxLevel != guiScale) {
            // The scaled size changes with the limit, so the screen is laid out again.
            ScaledImage scaled = new ScaledImage(this.mc, this.mc.displayWidth, this.mc.displayHeight);
            this.setWorldAndResolution(this.mc, scaled.getWidth(), scaled.getHeight());
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (!this.list.mouseReleased(mouseX, mouseY, state)) {
            super.mouseReleased(mouseX, mouseY, state);
        }
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        this.list.handleMouseInput();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.list.render(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 5, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
