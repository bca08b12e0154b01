/*
 * Shows a menu with a title, a server selection list and two buttons. One button returns to the
 * screen this one was opened from. The other stores a fixed server URL in the settings and calls
 * writeReport. init builds the title, list and buttons, and drawScreen paints them in layers. When
 * the screen closes, the external service's network manager is closed only if that service is the
 * default one.
 */
package unnamed;

public class MenuScreen2 extends Screen {

    private final Screen parentScreen;

    private String title;

    private ServerSelectionList serverListSelector;

    private static final String classId = "CL_00001843";

    public MenuScreen2(final Screen par1Screen) {
        parentScreen = par1Screen;
    }

    @Override
    public void init() {
        title = TextUtil.translate(StringDecoder.decode("Y2E0ZWIwY2NhYmIyNDVkMzljMGYwNzE4YTJhM2VhYjlkYjVlNzgyNWU5SOSC"));
        serverListSelector = new ServerSelectionList(this, minecraft);

        if (!minecraft.getExternalService().isDefault())
            minecraft.getExternalService().scheduleRetry();

        // Both buttons sit 30 pixels above the bottom; with width 400, button 1 spans x 45–195 and
        // button 2 spans 205–355.
        buttons.add(new Button(1, width / 2 - 155, height
                - 24 - 6, 150, 20, TextUtil.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
        buttons.add(new Button(2, width / 2 + 5,
                height - 24 - 6, 150, 20, TextUtil.translate(StringDecoder.decode("Mjk1NjQyMGI4ZjEwOTU0ODRkNDY0ZWIwNTQxOWQ5MzFhZGM4ZmM5NGZmSOSC"))));
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
    }

    @Override
    public void onGuiClosed() {
        if (minecraft.getExternalService().isDefault())
            minecraft.getExternalService().getNetworkManager().close();
    }

    @Override
    protected void actionPerformed(final Button guibutton) {
        // Disabled buttons do nothing, and any enabled id other than 1 takes the else branch.
        if (guibutton.enabled)
            if (guibutton.id == 1)
                minecraft.displayGuiScreen(parentScreen);
            else {
                minecraft.settings.selectedServerUrl = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
                minecraft.settings.writeReport();
            }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY,
                           final float partialTicks) {
        drawDefaultBackground();

        serverListSelector.render(mouseX, mouseY, partialTicks);

        // Drawn after the list, so the title lies over it.
        drawCenteredString(fontRenderer, title, width / 2, 20,
                0xffffff);

        // Called last, so whatever the superclass draws lands on top.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

}
