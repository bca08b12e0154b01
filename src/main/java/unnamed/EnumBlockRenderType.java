package unnamed;

/**
 * The layer a block's faces are drawn in, each layer with its own buffer: solid, cut out with and
 * without mipmaps, and translucent (sorted by distance before drawing).
 */
public enum EnumBlockRenderType {
    MODEL,
    classId,
    INVISIBLE,
    SORTED;

    public static final EnumBlockRenderType PANE = INVISIBLE;
    public static final EnumBlockRenderType TRANSLUCENT = SORTED;
    public static final EnumBlockRenderType NORTH = SORTED;
}
