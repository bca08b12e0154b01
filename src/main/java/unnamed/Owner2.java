package unnamed;

/**
 * The colour groups of the two flower blocks (AbstractLazyHolder): each flower kind (Entity2)
 * belongs to one of them.
 */
public enum Owner2 {
    /** The first flower block's group (ConstantProvider). */
    ResourceLocation3,
    /** The second flower block's group (OptionsScreenFactory). */
    INSTANCE;

    public static final Owner2 DEFAULT = ResourceLocation3;
}
