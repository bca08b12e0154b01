package unnamed;

/**
 * The effects the golden apple (EnchantmentChoice) gives: BASE to every apple, the others to the
 * enchanted one (damage 1). Which of this build's effect kinds each is: chosen for this build.
 */
public final class EffectKind {
    public static final ColorStyle BASE = ColorStyle.ABSORPTION;
    public static final ColorStyle BOOSTED = ColorStyle.STRENGTH;
    public static final ColorStyle LONG_PRIMARY = ColorStyle.SPEED;
    public static final ColorStyle LONG_SECONDARY = ColorStyle.HEALTH_BOOST;

    private EffectKind() {
    }
}
