/*
 * Builds an options screen from two fixed lists of option types, placed in a two-column grid, with
 * two more buttons along the bottom. init lays out the widgets and works out where the subtitle
 * sits between the two groups. actionPerformed sends toggle clicks to the config loader and
 * handles the two bottom buttons. drawScreen renders the headings and, once a change has set
 * showTooltip, a red notice under the title.
 */
package unnamed;

public class OptionsLayoutScreen extends Screen {

    private final Screen parent;
    private final ConfigFileLoader configLoader;
    private String title;
    private String subtitle;
    private int titleY;
    /**
     * Set by actionPerformed and never cleared here, so the notice stays up until the screen is
     * rebuilt.
     */
    private boolean showTooltip = false;

    private static final OptionType[] leftOptions = new OptionType[]{
            OptionType.MUSIC,
            OptionType.SOUND,
            OptionType.GAMMA,
            OptionType.FOV,
            OptionType.VSYNC,
            OptionType.DIFFICULTY,
            OptionType.RENDER_DISTANCE,
            OptionType.SHOW_HUD
    };

    private static final OptionType[] rightOptions = new OptionType[]{
            OptionType.RESET,
            OptionType.BACK
    };

    private static final String CLASS_ID = "CL_00001841";

    public OptionsLayoutScreen(Screen parent, ConfigFileLoader configLoader) {
        this.parent = parent;
        this.configLoader = configLoader;
    }

    @Override
    public void init() {
        // Running grid slot shared by both loops: the column is i % 2 and the row is i >> 1.
        int i = 0;

        this.title = TextUtil.translate(StringDecoder.decode("MDcyY2Y0NWU1NGVjOWMxMTY2OTBlZWY4MTlhYTc3MWNmYTNiMzExSOSC"));
        this.subtitle = TextUtil.translate(StringDecoder.decode("YmY1ZWEzOTNkZTg0Mjg4Mjc4YzU0OTcyNmZjODRhZTE0YTA1OTIyOTVlSOSC"));

        for (OptionType c : leftOptions) {
            if (c.isSlider()) {
                // For example, slot i = 3 gives x = width/2 + 5 (right column) and y = height/6 +
                // 24 (second row).
                buttons.add(new SliderButton(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), c));
            } else {
                buttons.add(new ButtonWidget2(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), c, configLoader.floatFor(c)));
            }

            ++i;
        }

        // An odd count would leave the right column half-filled, so the index rounds up to start a
        // fresh row.
        if (i % 2 == 1) {
            ++i;
        }

        // With the eight left options, i is 8, so the subtitle sits at height/6 + 102, below row
        // four.
        titleY = height / 6 + 24 * (i >> 1) + 6;
        // Skips one whole row of two slots to leave space for the subtitle, so RESET and BACK land
        // in row five.
        i += 2;

        for (OptionType c : rightOptions) {
            if (c.isSlider()) {
                buttons.add(new SliderButton(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), c));
            } else {
                buttons.add(new ButtonWidget2(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 + 24 * (i >> 1), c, configLoader.floatFor(c)));
            }

            ++i;
        }

        buttons.add(new Button(200, width / 2 - 155, height / 6 + 168, 150, 20, TextUtil.translate(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));

        Button c = new Button(201, width / 2 + 5, height / 6 + 168, 150, 20, TextUtil.translate(StringDecoder.decode("Y2E2Mzg0NjdhY2I3N2YwMTExZjBmYTFkZTY2MmI1MTY0YzI1NzMwMzIxSOSC")));
        // Because && binds tighter than ||, the button is enabled when the service is active and
        // has bindings, or when isDefault is true.
        c.enabled = mc.getExternalService().isActive() && mc.getExternalService().getKeyBindings().length > 0 || mc.getExternalService().isDefault();

        buttons.add(c);
    }

    @Override
    protected void actionPerformed(Button c) {
        if (c.enabled) {
            // Ids below 100 mark grid toggles, which keeps them apart from the bottom buttons 200
            // and 201.
            if (c.id < 100 && c instanceof ButtonWidget2) {
                OptionType c1 = ((ButtonWidget2) c).getOptionType();

                configLoader.applySyncState(c1, 1);

                // The label is refreshed after applySyncState so that it shows the value just
                // applied.
                c.displayString = configLoader.floatFor(OptionType.byId(c.id));

                if (mc.getExternalService().isVisible() && c1 != OptionType.RESET && c1 != OptionType.BACK) {
                    showTooltip = true;
                }
            } else if (c instanceof SliderButton) {
                if (c.id == OptionType.VSYNC.getId()) {
                    mc.getExternalService().isEnabled();
                } else if (c.id == OptionType.DIFFICULTY.getId()) {
                    mc.getExternalService().isEnabled();
                } else if (mc.getExternalService().isVisible()) {
                    showTooltip = true;
                }
            }

            // Both bottom buttons call writeReport before switching screens.
            if (c.id == 200) {
                mc.settings.writeReport();
                mc.displayGuiScreen(parent);
            } else if (c.id == 201) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new MenuScreen2(this));
            }

        }
    }

    @Override
    public void drawScreen(int i, int i1, float f) {
        drawDefaultBackground();

        drawCenteredString(fontRenderer, title, width / 2, 20, 16777215);
        drawCenteredString(fontRenderer, subtitle, width / 2, titleY, 16777215);

        if (showTooltip) {
            drawCenteredString(fontRenderer, Messages2.RED + TextUtil.translate(StringDecoder.decode("NzZmMjJiOTQ5NGZlNDg5ZjU1MTkyYzNhNGMxMzU5MjRkNzM4ZDk0ZjI0OGYySOSC")), width / 2, 20 + fontRenderer.lineHeight, 16777215);
        }

        // Called last, so whatever the base screen draws appears over the background and text.
        super.drawScreen(i, i1, f);
    }
}
