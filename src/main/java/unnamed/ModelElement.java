package unnamed;

/**
 * The pattern kinds a banner (CellUtil) lists: EMPTY is the plain base layer, the others are the
 * layers stored by code in the banner's pattern list. Kinds and codes chosen for this build.
 */
public enum ModelElement {
    EMPTY("base"),
    // Dye grids on the crafting table that add the layer to a banner (WinChecker), chosen for this build.
    STRIPE("stripe", "   ", "###", "   "),
    BORDER("border", "###", "# #", "###"),
    CROSS("cross", "# #", " # ", "# #");

    private final String code;
    /** Rows of the dye grid that makes this layer ('#' a dye, ' ' the banner or nothing); null for none. */
    private final String[] pattern;

    ModelElement(String code, String... pattern) {
        this.code = code;
        this.pattern = pattern.length == 0 ? null : pattern;
    }

    /** True when a crafting grid makes this layer. */
    public boolean isSimple() {
        return this.pattern != null;
    }

    /** True when the layer is made from a key item rather than a dye grid: none in this build. */
    public boolean isShaped() {
        return this.getKeyItem() != null;
    }

    /** The item that makes a shaped layer; none in this build. */
    public ItemStack getKeyItem() {
        return null;
    }

    public String[] getPattern() {
        return this.pattern;
    }

    /** The code as the string tag stored in a banner's pattern list. */
    public Tag getResultTag() {
        return new StringTag(this.code);
    }

    public String getName() {
        return this.code;
    }

    /** The kind stored in tag (its code as a string tag), null when missing or unknown. */
    public static ModelElement fromNbt(Tag tag) {
        if (tag == null || tag.getId() != 8) {
            return null;
        }
        String code = tag.describe();
        for (ModelElement element : values()) {
            if (element.code.equals(code)) {
                return element;
            }
        }
        return null;
    }
}
