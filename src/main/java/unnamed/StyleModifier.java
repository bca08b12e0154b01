package unnamed;

/**
 * A source of damage: its kind by name, and the entity behind it if any.
 */
public class StyleModifier {
    public static final StyleModifier GENERIC = new StyleModifier("generic");
    public static final StyleModifier FALL = new StyleModifier("fall");
    public static final StyleModifier NONE = new StyleModifier("outOfWorld");
    public final String prefix;

    public StyleModifier(String prefix) {
        this.prefix = prefix;
    }

    /**
     * The entity that caused the damage, or null.
     */
    public AbstractAnimatedWidget getEntity() {
        return null;
    }
}
