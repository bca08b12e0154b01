/*
 * Passes each visited enchantment and level to onUserHurt with the context and widget fields,
 * which callers must set first.
 */
package unnamed;

final class ContextVisitor implements ElementVisitor {

	public ParticleEmitter context;
	public AbstractAnimatedWidget widget;
	private static final String ID = "CL_00000109";

	private ContextVisitor() {}

	@Override
	public void accept(Enchantment enchantment, int level) {

		enchantment.onUserHurt(context, widget, level);
	}

	ContextVisitor(Object o) {
		this();
	}
}
