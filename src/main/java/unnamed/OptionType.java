package unnamed;

/**
 * The options shown on the options screen; a button's id is its option's ordinal. None is a
 * slider so far: each is switched on and off, kept by {@link ConfigFileLoader}.
 */
public enum OptionType {
    OPTION_0, OPTION_1, OPTION_2, OPTION_3, OPTION_4, OPTION_5, OPTION_6, OPTION_7, OPTION_8, OPTION_9, FORCE_UNICODE_FONT;

    public boolean isFloat() {
        return false;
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
