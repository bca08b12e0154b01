/*
 * Turns an item stack into its translated display name so it can serve as a Guava Function.
 */
package unnamed;

import com.google.common.base.Function;

final class LabelFunction2 implements Function {
	private static final String idTag = "CL_00002173";

	public String getLabel(ItemStack stack) {
		return Translations.translate(stack.getDescriptionId()).getString();
	}

	@Override
	public Object apply(Object o) {
		// A non-ItemStack argument fails this cast with ClassCastException.
		return this.getLabel((ItemStack) o);
	}
}
