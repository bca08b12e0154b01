package unnamed;

/**
 * The pattern kinds a banner (CellUtil) lists: EMPTY is the plain base layer, the others are the
 * layers stored by code in the banner's pattern list. Kinds and codes chosen for this build.
 */
public enum ModelElement {
    EMPTY("base"),
    STRIPE("stripe"),
    BORDER("border"),
    CROSS("cross");

    private final String code;

    ModelElement(String code) {
        this.code = code;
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
