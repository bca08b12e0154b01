/*
 * Shows a scrollable entry list with two buttons, one that toggles the forced unicode font option
 * and one that returns to the parent screen. init builds the buttons and the list, and
 * actionPerformed routes clicks by button id. Mouse input and drawing go to the list alongside the
 * base screen. A toggle applies the option through the config loader, refreshes the button label,
 * then passes the new scaled size to setWorldAndResolution.
 */
package unnamed;

public class OptionsPanel extends Screen {
    protected Screen parentScreen;
    private EntryListWidget entryList;
    final ConfigFileLoader configLoader;
    final EntryRegistry3 entryRegistry;
    ButtonWidget2 actionButton;
    ButtonWidget2 doneButton;
    
    private static final String SOURCE_TAG = "CL_00000698";

    public OptionsPanel(final Screen parentScreen, final ConfigFileLoader configLoader, final EntryRegistry3 entryRegistry) {
        this.parentScreen = parentScreen;
        this.configLoader = configLoader;
        this.entryRegistry = entryRegistry;
    }
    
    @Override
    public void init() {
        // Ids 100 and 6 must match the cases in actionPerformed. The two buttons sit 160 apart, left
        // of centre; e.g. width 400 puts them at x=45 and x=205, 38 above the bottom.
        this.buttons.add(this.actionButton = new ButtonWidget2(100, this.width / 2 - 155, this.height - 38, OptionType.FORCE_UNICODE_FONT, this.configLoader.floatFor(OptionType.FORCE_UNICODE_FONT)));
        this.buttons.add(this.doneButton = new ButtonWidget2(6, this.width / 2 - 155 + 160, this.height - 38, Translations.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
        (this.entryList = new EntryListWidget(this, this.mc)).setScrollButtonIds(7, 8);
    }

    @Override
    public void handleMouseInput() {
        super.handleMouseInput();
        // The base screen handles the input first, then the list gets the same event so it can
        // scroll.
        this.entryList.handleMouseInput();
    }

    @Override
    protected void actionPerformed(final Button button) {
        // Clicks on disabled buttons are ignored entirely.
        if (button.enabled) {
            switch (button.id) {
                // Id 5 is accepted but does nothing.
                case 5: {
                    break;
                }
                case 6: {
                    this.mc.displayGuiScreen(this.parentScreen);
                    break;
                }
                case 100: {
                    if (button instanceof ButtonWidget2) {
                        // The option type comes from the clicked button rather than being fixed,
                        // and 1 is passed as the step.
                        this.configLoader.applySyncState(((ButtonWidget2)button).getOptionType(), 1);
                        button.displayString = this.configLoader.floatFor(OptionType.FORCE_UNICODE_FONT);
                        // Re-lay out this screen with the new scaled size
                        final ScaledImage scaledResolution = new ScaledImage(this.mc, this.mc.displayWidth, this.mc.displayHeight);
                        final int scaledWidth = scaledResolution.getWidth();
                        final int scaledHeight = scaledResolution.getHeight();
                        this.setWorldAndResolution(this.mc, scaledWidth, scaledHeight);
                        break;
                    }
                    // An id-100 button that is not a ButtonWidget2 does nothing.
                    break;
                }
                default: {
                    this.entryList.onScrollEvent(button);
                    break;
                }
            }
        }
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // The list is drawn first so the title, footer and buttons drawn afterwards sit on top of
        // it.
        this.entryList.render(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, Translations.translate(StringDecoder.decode("NzQ2ZTkzZTI2M2ExNzhkYzI3MGI1MWIxMjMxMTgxOWVlMDkzSOSC")), this.width / 2, 16, 16777215);
        // 8421504 is 0x808080, grey, placed 56 above the bottom, which is 18 above the buttons.
        this.drawCenteredString(this.fontRenderer, StringDecoder.decode("MGExNWY4OTdmZTU3OGJlYmU3YzgyYjQ2MDQwYjBkZTliZWY2ZThjYjM4SOSC") + Translations.translate(StringDecoder.decode("OTBlYWI3NDZjZGY4ZDYwMWU5MDdlMjJlZmJmMWE4ZWRhSOSC")) + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"), this.width / 2, this.height - 56, 8421504);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
