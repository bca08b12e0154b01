package unnamed;

/**
 * Blocks under the names the comparator (BranchingFeature) switches between: its powered and
 * unpowered block.
 */
final class BlockRegistry {
	static final BranchingFeature ACTIVE_BLOCK = (BranchingFeature) Blocks.POWERED_COMPARATOR;
	static final BranchingFeature IDLE_BLOCK = (BranchingFeature) Blocks.COMPARATOR;

	/** The blocks of the jungle temple (Feature); stone bricks: cobblestone stands in (Blocks.stoneBricks). */
	static final Box air = Blocks.AIR, stairs = Blocks.STONE_STAIRS, mossyCobblestone = Blocks.MOSSY_COBBLESTONE, stoneBricks = Blocks.stoneBricks, vine = Blocks.VINE;
	static final Box tripwireHook = Blocks.TRIPWIRE_HOOK, tripwire = Blocks.TRIPWIRE, lever = Blocks.LEVER, stickyPiston = Blocks.STICKY_PISTON, repeater = Blocks.ALTERNATE_BLOCK;
	static final Box redstoneWire = Box.getBlockFromName("redstone_wire");

	private BlockRegistry() {
	}
}
