package unnamed;

/**
 * Text colours and formatting flags. Each is written into text as a control code: the
 * section sign and one code character. The sixteen colours come first, in index order.
 */
public enum Messages2 {
    BLACK('0'),
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GOLD('6'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f'),
    OBFUSCATED('k'),
    BOLD('l'),
    STRIKETHROUGH('m'),
    UNDERLINED('n'),
    ITALIC('o'),
    RESET('r');

    private final String code;

    Messages2(char code) {
        this.code = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return code;
    }

    /** The colour's index 0 to 15; -1 for a formatting flag or RESET. */
    public int getIndex() {
        return ordinal() < 16 ? ordinal() : -1;
    }

    public String getText() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** The colour with that index, RESET for a negative index, null for any other. */
    public static Messages2 fromIndex(int index) {
        return index < 0 ? RESET : (index < 16 ? values()[index] : null);
    }

    /** The entry whose text is name, ignoring case; null if none. */
    public static Messages2 fromIndex(String name) {
        for (Messages2 entry : values()) {
            if (entry.getText().equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
}
