package unnamed;

/**
 * The options shown on the options screen; a button's id is its option's ordinal. None is a
 * slider so far: each is switched on and off, kept by {@link ConfigFileLoader}.
 */
public enum OptionType {
    OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4, OPTION_5, OPTION_6, OPTION_7, OPTION_8, OPTION_9, FORCE_UNICODE_FONT,
    /** The options of the settings screen of switches (MenuScreen6) and the one option of the options hub. */
    OPTION_10, OPTION_11, OPTION_12, OPTION_13, OPTION_14, OPTION_15, OPTION_16, OPTION_17, OPTION_18, MAIN,
    /** The options of the broadcast settings screen (OptionsLayoutScreen): its left group, then its right group. */
    MUSIC, SOUND, GAMMA, FOV, VSYNC, DIFFICULTY, RENDER_DISTANCE, SHOW_HUD, RESET, BACK,
    /** The options of the video settings screen (SettingsScreen): the GUI scale limit and the anaglyph 3D colours. */
    GUI_SCALE, ANAGLYPH;

    public boolean isFloat() {
        return false;
    }

    public boolean isSlider() {
        return this.isFloat();
    }

    public int getId() {
        return this.getLabel();
    }

    /** The id of the option's button. */
    public int getLabel() {
        return this.ordinal();
    }

    /** The option whose button has this id, or null. */
    public static OptionType byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }
}
