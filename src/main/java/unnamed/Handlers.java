package unnamed;

/**
 * The step and break sound types blocks are given by setHandler. The sound names of the types are
 * not known from their callers: each is labelled with its own constant's name, at full volume and
 * pitch.
 */
public class Handlers {
    public static final RangeValue DEFAULT = new RangeValue("default", 1.0F, 1.0F);
    /** The same as DEFAULT (the ore blocks RandomHeightTree name it so). */
    public static final RangeValue PRIMARY = DEFAULT;
    public static final RangeValue SECONDARY = new RangeValue("secondary", 1.0F, 1.0F);
    public static final RangeValue HANDLER = new RangeValue("handler", 1.0F, 1.0F);
    public static final RangeValue DEFAULT_HANDLER = new RangeValue("default_handler", 1.0F, 1.0F);
    public static final RangeValue FP = new RangeValue("fp", 1.0F, 1.0F);
    // Ladder (looked-up break sound) and anvil (own break and step sounds); labels and numbers chosen for this build.
    public static final RangeValue LADDER = new SpecialBiome("ladder", 1.0F, 1.0F);
    public static final RangeValue ANVIL = new ScaledRange2("anvil", 0.3F, 1.0F);
    // Glass (own break and place sounds) and the bouncy block (own break, place and step sounds); labels and numbers chosen for this build.
    public static final RangeValue GLASS = new NamedSizedEntry("glass", 1.0F, 1.0F);
    public static final RangeValue BOUNCY = new TitledLabel("bouncy", 1.0F, 1.0F);
}
