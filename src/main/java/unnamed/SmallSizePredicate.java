/*
 * Guava predicate that accepts Blocks whose size is below 4: size 3 passes, size 4 fails.
 */
package unnamed;

import com.google.common.base.Predicate;

final class SmallSizePredicate implements Predicate {

	private static final String CLASS_ID = "CL_00002085";

	public boolean isSmall(Blocks c) {
		return c.getSize() < 4;
	}

	@Override
	public boolean apply(Object object) {
		return this.isSmall((Blocks) object);
	}
}
