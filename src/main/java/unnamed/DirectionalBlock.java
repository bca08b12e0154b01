package unnamed;

/**
 * The facing property under the name the comparator (BranchingFeature) reads it by: the horizontal
 * FACING of AbstractContainer2 (the repeater's), so both read one property.
 */
final class DirectionalBlock {
	static final FilteredEnumSet FACING = AbstractContainer2.FACING;

	private DirectionalBlock() {
	}
}
