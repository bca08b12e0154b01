package unnamed;

/** Harm kinds (StyleModifier) under the names the enderman uses. */
final class DamageSource {
    static final StyleModifier GENERIC = StyleModifier.GENERIC;

    private DamageSource() {
    }
}
