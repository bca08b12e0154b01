/*
 * Builds and handles an options screen: init lays out one widget per option type in two columns,
 * plus three buttons along the bottom. Clicks on option widgets update the shared config and
 * refresh that widget's label. The done button saves the settings and returns to the parent
 * screen.
 */
package unnamed;

public class MenuScreen6 extends Screen {

    private Screen parent;
    protected String title = StringDecoder.decode("OTQ3OGY5MThiM2RmOWQyNDEwMGM3ZDE5ZGQ3ZDk4MjY5ZjVhYjY2YTFmSOSC");

    private ConfigFileLoader config;

    public MenuScreen6(Screen parent, ConfigFileLoader config) {
        this.parent = parent;
        this.config = config;
    }

    /**
     * Its order sets each widget's place in the grid. Its 17 entries fill eight full rows and one
     * half row.
     */
    private static OptionType[] optionTypes = new OptionType[]{
        OptionType.OPTION_1, OptionType.OPTION_2, OptionType.OPTION_3,
        OptionType.OPTION_4, OptionType.OPTION_5, OptionType.OPTION_6, OptionType.OPTION_7,
        OptionType.OPTION_8, OptionType.OPTION_9, OptionType.OPTION_10, OptionType.OPTION_11,
        OptionType.OPTION_12, OptionType.OPTION_13, OptionType.OPTION_14, OptionType.OPTION_15,
        OptionType.OPTION_16, OptionType.OPTION_17
    };

    @Override
    public void init() {
        int i = 0;
        for (OptionType option : optionTypes) {
            // Even indexes go in the left column and odd ones 160 px to the right. With width 320,
            // i=0 gives x=5 and i=1 gives x=165.
            int l = width / 2 - 155 + i % 2 * 160;
            // Each pair of options shares a row, and rows are 21 px apart, starting 10 px above
            // height/6.
            int i1 = height / 6 + 21 * (i / 2) - 10;
            if (!option.isSlider()) {
                buttons.add(new ButtonWidget2(option.getLabel(), l, i1, option, config.floatFor(option)));
            } else {
                buttons.add(new SliderButton(option.getLabel(), l, i1, option));
            }
            i++;
        }

        buttons.add(new Button(210, width / 2 - 155, height / 6 + 168 + 11, 70, 20, StringDecoder.decode("MWQ2YzRmN2Q5MjhmYmVlNjFmZWE3NzI3NzcwZWRiNzc0SOSC")));
        buttons.add(new Button(211, width / 2 - 155 + 80, height / 6 + 168 + 11, 70, 20, StringDecoder.decode("NzAzMDQ2MWViYzdkM2U4Y2ZhNTM3OWQ5ZTNkNjcxNGUzNDgxZDZhZDFiZmU4SOSC")));
        buttons.add(new ButtonWidget2(200, width / 2 + 5, height / 6 + 168 + 11, Messages.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.enabled) {

            // Ids of 200 and above belong to the bottom buttons, so this branch only sees option
            // widgets.
            if (button.id < 200 && button instanceof ButtonWidget2) {
                config.applySyncState(((ButtonWidget2) button).getOptionType(), 1);
                // Reads the value back after the change, so the label shows the new state.
                button.displayString = config.floatFor(OptionType.byId(button.id));
            }
            if (button.id == 200) {

                mc.settings.writeReport();
                mc.displayGuiScreen(parent);
            }
            if (button.id == 210) {
                mc.settings.setFlag(true);
            }
            if (button.id == 211) {
                mc.settings.setFlag(false);
            }
            // Recomputes the scaled size and resets the screen, so the layout follows any change
            // made above.
            if (button.id != OptionType.OPTION_18.ordinal()) {
                ScaledImage scaled = new ScaledImage(mc, mc.displayWidth, mc.displayHeight);
                int a = scaled.getWidth();
                int b = scaled.getHeight();
                setWorldAndResolution(mc, a, b);
            }

        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        // 16777215 is 0xFFFFFF, which is white.
        drawCenteredString(fontRenderer, title, width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

}
