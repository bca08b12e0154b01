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
        super(BoxKind.DEFAULT);
        this.setHandler(Handlers.HANDLER);
    }

    /**
     * Always returns {@link Color#DEFAULT}.
     */
    @Override
    public Color encodeColor(ColorKey name) {
        // Every key, including null, gives the same color.
        return Color.DEFAULT;
    }
}
