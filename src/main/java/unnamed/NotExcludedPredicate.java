/*
 * Guava predicate that rejects the four *_EXCLUDED Mode3 constants and accepts any other value.
 */
package unnamed;

import com.google.common.base.Predicate;

final class NotExcludedPredicate implements Predicate {
	private static final String classId = "CL_00002080";

	public boolean isAccepted(final Mode3 mode) {
		return mode != Mode3.FIRST_EXCLUDED && mode != Mode3.SECOND_EXCLUDED && mode != Mode3.THIRD_EXCLUDED && mode != Mode3.FOURTH_EXCLUDED;
	}

	@Override
	public boolean apply(final Object o) {
		return isAccepted((Mode3) o);
	}

}
