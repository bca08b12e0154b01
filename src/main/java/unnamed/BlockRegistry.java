package unnamed;

/**
 * Blocks under the names the comparator (BranchingFeature) switches between: its powered and
 * unpowered block.
 */
final class BlockRegistry {
	static final BranchingFeature ACTIVE_BLOCK = (BranchingFeature) Blocks.POWERED_COMPARATOR;
	static final BranchingFeature IDLE_BLOCK = (BranchingFeature) Blocks.COMPARATOR;

	private BlockRegistry() {
	}
}
