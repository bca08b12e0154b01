package unnamed;

/**
 * What a title packet (ProtocolPacket) does: set the title (FIRST) or subtitle (SECOND) text, set
 * the fade-in, stay and fade-out times (INDEXED), hide the title (CLEAR) or clear it and its times
 * (RESET). The title command names them by their lower-case names.
 */
public enum PacketType {
    FIRST,
    SECOND,
    INDEXED,
    CLEAR,
    RESET;

    /** The type with the name, in any case; FIRST for an unknown name. */
    public static PacketType byName(String name) {
        for (PacketType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return FIRST;
    }

    public static String[] names() {
        String[] names = new String[values().length];
        for (PacketType type : values()) {
            names[type.ordinal()] = type.name().toLowerCase();
        }
        return names;
    }
}
