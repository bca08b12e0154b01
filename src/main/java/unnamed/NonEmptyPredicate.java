/*
 * A Guava predicate that accepts only WanderingMob2 instances whose count is above zero.
 */
package unnamed;

import com.google.common.base.Predicate;

class NonEmptyPredicate implements Predicate{
	private static final String registryName = "CL_00002208";
	
	final BoatEntity boat;
	NonEmptyPredicate(BoatEntity c){
		boat = c;
	}
	public boolean isNonEmpty(AbstractAnimatedWidget c){
		// Any other widget type, and null, yields false, because instanceof is false for null.
		return c instanceof WanderingMob2?((WanderingMob2)c).getCount() > 0:false;
	}
	@Override
	public boolean apply(Object input){
		// An input that is not an AbstractAnimatedWidget throws ClassCastException here instead of
		// returning false.
		return isNonEmpty((AbstractAnimatedWidget)input);
	}
}
