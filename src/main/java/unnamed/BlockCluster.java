package unnamed;

public class BlockCluster extends EntryRegistry5
{
	
	private Box world;
	private static final String CLASS_ID = "CL_00000020";

	public BlockCluster(Box world)
	{
		this.world = world;
		setAnchor(Anchor.ORIGIN);
	}



	@Override
	public boolean canPlace(ItemStack stack, AbstractHighlightWidget player, World2 level, Vec3 pos, Direction side, float hitX, float hitY, float hitZ)
	{
		// Only the top face accepts placement; any other face returns false and leaves the stack
		// untouched.
		if (side != Direction.UP) return false;

		// If the clicked on face may not contain the block, then use the block above
		if (!level.getState(pos).getBlock().canSurvive(level, pos)) pos = pos.offset(side);
		// Check if player can place the block at the given position
		if (!player.canMergeInto(pos, side, stack)) return false;
		// Check if the block can survive here
		if (!world.canPlaceAt(level, pos)) return false;

		placeSegment(level, pos, Direction.fromYaw(player.yaw), world);

		// One item is used up only after both blocks are placed.
		--stack.count;
		return true;
	}



	/**
	 * Writes two blocks, at pos and the one above, with the same facing and shape; they differ
	 * only in layer.
	 */
	public static void placeSegment(World2 level, Vec3 pos, Direction facing, Box block)
	{
		final Vec3 latePos = pos.offset(facing.getOpposite());
		final Vec3 rightPos = pos.offset(facing.getClockWise());

		// Count the replaceable blocks on each side
		final int rightReplace = (level.getState(rightPos).getBlock().isReplaceable() ? 1 : 0) + (level.getState(rightPos.above()).getBlock().isReplaceable() ? 1 : 0);
		// Each count runs 0 to 2: with both blocks behind replaceable (2) and one on the right
		// (1), tip is true.
		final int lateReplace = (level.getState(latePos).getBlock().isReplaceable() ? 1 : 0) + (level.getState(latePos.above()).getBlock().isReplaceable() ? 1 : 0);

		// Whether each side already holds a segment
		final boolean rightFull = level.getState(rightPos).getBlock() == block || level.getState(rightPos.above()).getBlock() == block;
		final boolean lateFull = level.getState(latePos).getBlock() == block || level.getState(latePos.above()).getBlock() == block;

		// Tip if only the right side holds a segment, or the other side has more replaceable blocks
		final boolean tip = (rightFull && !lateFull) || lateReplace > rightReplace;

		final Vec3 posUpper = pos.above();

		// Prepare the state for the segment's base layer
		KeyedStore state = block.getDefaultState()
				.withProperty(Props.FACING, facing)
				.withProperty(Props.SHAPE, tip ? Shape.TIP : Shape.SIDE);

		// Place lower block
		level.setBlock(pos, state.withProperty(Props.LAYER, BlockHalf.BOTTOM), 2);

		// Place upper block
		level.setBlock(posUpper, state.withProperty(Props.LAYER, BlockHalf.TOP), 2);

		// Notifications run only once both blocks exist.
		level.notifyPlaced(pos, block);
		level.notifyPlaced(posUpper, block);
	}
}
