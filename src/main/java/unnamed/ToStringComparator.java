/*
 * Orders VariantLocation objects by comparing their toString() text with String.compareTo.
 */
package unnamed;

import java.util.Comparator;

class ToStringComparator implements Comparator {

	final ConfigLoader3 loader;

	ToStringComparator(ConfigLoader3 c) {
		loader = c;

	}
	private static final String ID = "CL_00002390";

	public int compareByString(VariantLocation c, VariantLocation c1) {
		return c.toString().compareTo(c1.toString());
	}

	@Override
	public int compare(Object o, Object o1) {
		// Non-VariantLocation arguments throw ClassCastException, and null arguments throw
		// NullPointerException at toString().
		return compareByString((VariantLocation) o, (VariantLocation) o1);
	}

}
