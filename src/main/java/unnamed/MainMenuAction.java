/*
 * Builds an options menu screen whose buttons either change a setting in place or open a
 * sub-screen, and draws it with a centred title. init lays out the buttons by id, actionPerformed
 * routes clicks by those ids, and update receives the answer of the lock confirmation opened for
 * id 109. The status button and lock tile are created only when mc.setting is non-null, and the
 * button and tile fields are set only then. Nearly every navigation first calls
 * mc.settings.writeReport() and passes this screen as the parent, so the sub-screen can come back
 * here.
 */
package unnamed;

public class MainMenuAction extends Screen implements Listener4 {
    /**
     * Options laid out in the two-column grid at the top of init; its single entry fills one cell.
     */
    private static final OptionType[] optionTypes = new OptionType[] { OptionType.MAIN };
    /**
     * Screen shown again when the button with id 200 is pressed.
     */
    private final Screen parent;
    /**
     * Gives option labels through floatFor and receives option changes through applySyncState; it
     * is also handed to most sub-screens.
     */
    private final ConfigFileLoader loader;
    /**
     * Status button with id 108; it is null until init runs with mc.setting present.
     */
    private Button button;
    /**
     * Lock tile with id 109; it is created only when sync refresh succeeds and the info is not
     * restricted, otherwise it stays null.
     */
    private SelectableTile tile;
    /**
     * Initial title; init replaces it with a formatted message each time it runs.
     */
    protected String title = StringDecoder.decode("ZWEyN2MzOTBlOWE1NmE1N2FhNmQ0OTg4MDQzMzU0OWMzOTFiYjIwYTdiYTQxSOSC");
    private static final String classId = "CL_00000700";

    /**
     * Only stores the parent screen and loader; all widgets are built later in init.
     */
    public MainMenuAction(Screen c, ConfigFileLoader c1) {
        parent = c;
        loader = c1;
    }

    @Override
    public void init() {
        // Grid cell counter: column is i % 2 (160 pixels apart) and row is i >> 1 (24 pixels
        // apart). For example, i = 0 gives x = width/2 - 155 and i = 1 gives x = width/2 + 5 on
        // the same row.
        int i = 0;
        title = Messages.format(StringDecoder.decode("ODc5NjQ2M2ZjZDNlNWZkZmJkZWUyNDhlMDliYmIzNjg3MWY0MWUzSOSC"));
        for (OptionType c : optionTypes) {
            if (c.isSlider()) {
                buttons.add(new SliderButton(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 - 12 + 24 * (i >> 1), c));
            } else {
                ButtonWidget2 c1 = new ButtonWidget2(c.getId(), width / 2 - 155 + i % 2 * 160, height / 6 - 12 + 24 * (i >> 1), c,
                        loader.floatFor(c));
                buttons.add(c1);
            }
            i++;
        }
        // The counter is left at 1 after the loop, so the status button takes the right cell of
        // the first row, at x = width/2 + 5 and y = height/6 - 12.
        if (mc.setting != null) {
            Difficulty c = mc.setting.getStatus();
            button = new Button(108, width / 2 - 155 + i % 2 * 160, height / 6 - 12 + 24 * (i >> 1), 150, 20, formatTitle(c));
            buttons.add(button);
            // The lock tile is added only if the sync refresh succeeds and the info is not
            // restricted; in every other case the status button stays visible but disabled.
            if (mc.refreshSyncState() && !mc.setting.getInfo().isRestricted()) {
                // shrink the status button to make room for the lock tile beside it
                button.setWidth(button.getWidth() - 20);
                // After the width drops from 150 to 130, the tile sits at button.xPosition + 130,
                // so both fit in the original 150-pixel cell.
                tile = new SelectableTile(109, button.xPosition + button.getWidth(), button.yPosition);
                buttons.add(tile);
                tile.setSelected(mc.setting.getInfo().isLocked());
                // When already locked, both the tile and the status button are disabled, so the
                // status can no longer be changed from this screen.
                tile.enabled = !tile.getSelected();
                button.enabled = !tile.getSelected();
            } else {
                button.enabled = false;
            }
        }
        buttons.add(new Button(110, width / 2 - 155, height / 6 + 48 - 6, 150, 20,
                Messages.format(StringDecoder.decode("ZGIzODIzOTg5YzM2OGQwNmMyY2EzY2U0NWE3MzJhMDFkZDM2NTdiMTM2YmY2SOSC"))));
        buttons.add(new SubmenuButton(this, 8675309, width / 2 + 5, height / 6 + 48 - 6, 150, 20,
                StringDecoder.decode("MzFiOGVjNzNmNTJkN2EwZDk4ZDYzOWU5MDQwZTVmYTA1ZDI0ZDc5NTYxMDY1SOSC")));
        buttons.add(new Button(106, width / 2 - 155, height / 6 + 72 - 6, 150, 20,
                Messages.format(StringDecoder.decode("NGJkZjU0ZmMwYTMzMTBkMjc5OGI0MmQ4MGJiY2NjMmRlSOSC"))));
        buttons.add(new Button(107, width / 2 + 5, height / 6 + 72 - 6, 150, 20,
                Messages.format(StringDecoder.decode("MWFkMDJiMjRkNWRkMDJkYjI0NzM1MTRlNDIwN2YyMTg1ZmJlY2YxNjQ4SOSC"))));
        buttons.add(new Button(101, width / 2 - 155, height / 6 + 96 - 6, 150, 20,
                Messages.format(StringDecoder.decode("YmY5ZmQyMWI1MDRiNTZmMmQ2YmFlMDMwMTM0YzYwZDUzNzhiOGIzMzNhNjcySOSC"))));
        buttons.add(new Button(100, width / 2 + 5, height / 6 + 96 - 6, 150, 20,
                Messages.format(StringDecoder.decode("ZGIyMmY4ZjZlZDM1ZTkzODBiMmM0MmNiYzA5NWViZDYxODk0NDFjN2Y5SOSC"))));
        buttons.add(new Button(102, width / 2 - 155, height / 6 + 120 - 6, 150, 20,
                Messages.format(StringDecoder.decode("NzQ2ZTkzZTI2M2ExNzhkYzI3MGI1MWIxMjMxMTgxOWVlMDkzSOSC"))));
        buttons.add(new Button(103, width / 2 + 5, height / 6 + 120 - 6, 150, 20,
                Messages.format(StringDecoder.decode("ZmNmZWE2MmU1YTM4YTI2M2FmYTU0Nzg0YmMxNjNhYTc5ZWQySOSC"))));
        buttons.add(new Button(105, width / 2 - 155, height / 6 + 144 - 6, 150, 20,
                Messages.format(StringDecoder.decode("MmRkNTMzOTg1MjhkYjg1NjQzZjA1YmI1YzkyZDhhOGVlN2FmZWQ2SOSC"))));
        buttons.add(new Button(104, width / 2 + 5, height / 6 + 144 - 6, 150, 20,
                Messages.format(StringDecoder.decode("OWJiZTlmNjNmNTRhYTY1NDBiZjNjMzU4MDg5N2U2ZWNlZTU3ZDY3MzViNWM3SOSC"))));
        buttons.add(new Button(200, width / 2 - 100, height / 6 + 168,
                Messages.format(StringDecoder.decode("NGRlN2JlMDZhOGZiZGViZjU2Nzg3NTY5NWE5ZjUyZDE3MmM3ZWJiSOSC"))));
    }

    /**
     * Builds a text component from decoded parts and appends the given status name last, then
     * returns its title as the button label.
     */
    public String formatTitle(Difficulty c) {
        TextComponent c1 = new TextComponent(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        c1.add(new FormattedText(StringDecoder.decode("NzAxODhiMzM5ZmNlOTdjYjRlMjE0MmE5MzlhODJkMDYwYzUxMWI0SOSC")));
        c1.withName(StringDecoder.decode("ODJkMjdiOTBlODg4MGE0ODBjMDAzMzNiMjg3NDAxN2QxYjQyYjQ5MjUyN2IzSOSC"));
        c1.add(new FormattedText(c.getName()));
        return c1.getTitle();
    }

    @Override
    public void update(boolean z, int i) {
        mc.displayGuiScreen(this);
        if (i == 109 && z && mc.setting != null) {
            // Locking marks the tile selected and disables both widgets, which matches the state
            // init builds for an already locked setting.
            mc.setting.getInfo().setLocked(true);
            tile.setSelected(true);
            tile.enabled = false;
            button.enabled = false;
        }
    }

    @Override
    protected void actionPerformed(Button c) {
        // Disabled buttons are ignored, so the locked status button and tile do nothing when
        // clicked.
        if (c.enabled) {
            // Option buttons from the grid have ids below 100. The option is stepped by 1 and the
            // label is read again so the text shows the new value.
            if (c.id < 100 && c instanceof ButtonWidget2) {
                OptionType c1 = ((ButtonWidget2) c).getOptionType();
                loader.applySyncState(c1, 1);
                c.displayString = loader.floatFor(OptionType.byId(c.id));
            }
            if (c.id == 108) {
                // Moves the status forward to the next id and refreshes the label. This button
                // exists only when mc.setting was non-null in init.
                mc.setting.getInfo().setStatus(Difficulty.byId(mc.setting.getStatus().getId() + 1));
                button.displayString = formatTitle(mc.setting.getStatus());
            }
            if (c.id == 109) {
                // Asks for confirmation instead of locking at once; the answer comes back to
                // update with id 109.
                mc.displayGuiScreen(new ConfirmScreen(this,
                        new FormattedText(StringDecoder.decode("OWIwZWFjYjdkZTVkNDdkYTAyNDAxMGIwNjliZThhMzI5MjdhMDRhSOSC")).getText(),
                        new FormattedText(StringDecoder.decode("ZTJjZDIxMGIyNDc2MzZiYzZjMWU4ZTQxYmZmZDE1YWUwOTNhSOSC"),
                                new FormattedText(mc.setting.getInfo().getSource().getName())).getText(),
                        109));
            }
            if (c.id == 110) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new ModeOptionsScreen(this));
            }
            if (c.id == 8675309) {
                // configFile.renderer.advance(): the game renderer has no post effects to step through in this build yet
            }
            if (c.id == 101) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new SettingsScreen(this, loader));
            }
            if (c.id == 100) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new SettingsEditorScreen(this, loader));
            }
            if (c.id == 102) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new OptionsPanel(this, loader, mc.languageManager));
            }
            if (c.id == 103) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new ItemGridScreen(this, loader));
            }
            if (c.id == 104) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new MenuScreen6(this, loader));
            }
            // Returns to the parent screen instead of opening a new one, after the same
            // writeReport call the other navigation buttons make.
            if (c.id == 200) {
                mc.settings.writeReport();
                mc.displayGuiScreen(parent);
            }
            if (c.id == 105) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new ShortcutPanel(this));
            }
            if (c.id == 106) {
                mc.settings.writeReport();
                mc.displayGuiScreen(new ElementSettingsScreen(this, loader));
            }
            if (c.id == 107) {
                mc.settings.writeReport();
                ExternalService c1 = mc.getExternalService();
                // The layout screen opens only when the external service is both ready and
                // available; otherwise a server-list notice is shown with this screen as its
                // parent.
                if (c1.isReady() && c1.isAvailable()) {
                    mc.displayGuiScreen(new OptionsLayoutScreen(this, loader));
                } else {
                    ServerListEntry.show(this);
                }
            }
        }
    }

    @Override
    public void drawScreen(int i, int i1, float f) {
        // The background is drawn first and the title second; super.drawScreen is called last so
        // its widgets are drawn on top of both.
        drawDefaultBackground();
        drawCenteredString(fontRenderer, title, width / 2, 15, 16777215);
        super.drawScreen(i, i1, f);
    }
}
