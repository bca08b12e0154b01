/*
 * Guava predicate accepting only objects that are AbstractHighlightWidget instances.
 */
package unnamed;

import com.google.common.base.Predicate;

class InstanceFilter implements Predicate {
	private static final String classId = "CL_00002243";

	final WanderingAnimal animal;

	InstanceFilter(final WanderingAnimal wanderingAnimal) {
		animal = wanderingAnimal;
	}

	public boolean matches(final AbstractAnimatedWidget c) {
		return (c instanceof AbstractHighlightWidget);
	}

	@Override
	public boolean apply(Object c) {
		// The cast throws ClassCastException for anything that is not an AbstractAnimatedWidget,
		// while null passes it and yields false.
		return this.matches((AbstractAnimatedWidget)c);
	}
}
