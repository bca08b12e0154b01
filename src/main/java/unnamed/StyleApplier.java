/*
 * Forwards each visited enchantment and integer to that enchantment's onTargetDamaged along with
 * owner and widget, which callers assign before visiting.
 */
package unnamed;

final class StyleApplier implements ElementVisitor {
    public ParticleEmitter owner;
    public AbstractAnimatedWidget widget;
    private static final String CLASS_ID = "CL_00000110";

    private StyleApplier() {
    }

    @Override
    public void accept(Enchantment c, int i) {
        c.onTargetDamaged(owner, widget, i);
    }

    /**
     * Ignores its argument, so both fields start null.
     */
    StyleApplier(Object o) {
        this();
    }
}
