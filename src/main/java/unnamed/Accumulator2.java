package unnamed;

final class Accumulator2 implements ElementVisitor {
    public float protection;
    public Bounds3 bounds;
    private static final String marker = "CL_00000112";

    private Accumulator2() {
    }

    /**
     * Visit one element and add its protection factor for the given level.
     */
    @Override
    public void accept(Enchantment enchantment, int level) {
        // Sums across visits and is never reset here; bounds is passed through as it stands.
        protection += enchantment.getProtectionFactor(level, this.bounds);
    }

    Accumulator2(Object o) {
        this();
    }
}
