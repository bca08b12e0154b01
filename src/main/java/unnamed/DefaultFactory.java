package unnamed;

/**
 * A {@link Box} built with {@link BoxKind#DEFAULT}.
 */
public class DefaultFactory extends Box {
    private static final String CLASS_ID = "CL_00002091";

    /**
     * Create a new {@link DefaultFactory} with {@link BoxKind#DEFAULT}.
     */
    public DefaultFactory() {
        super(Material.SOLID);
        this.setHandler(Handlers.HANDLER);
    }

    /**
     * Always returns {@link Color#DEFAULT}.
     */
    @Override
    public PaletteColor encodeColor(KeyedStore name) {
        // Every key, including null, gives the same color.
        return PaletteColor.DEFAULT;
    }
}
