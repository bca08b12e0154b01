/*
 * Picks a random filled slot of the block's tile entity and tries to insert one item into whatever
 * sits in front of the block, falling back to a default resolver, then stores the remaining stack
 * back into that slot.
 */
package unnamed;

public class SlotStackMerger extends RepeaterBlock {
	private final Resolver3 defaultResolver = new TerrainFeatureGenerator();
	private static final String CLASS_ID = "CL_00000233";

	@Override
	protected Resolver3 getDefaultResult(ItemStack stack) {
		return defaultResolver;
	}

	@Override
	public TileEntity find(World2 worldIn, int meta) {
		return new OptionLabel();
	}

	@Override
	protected void mergeAt(World2 worldIn, Vec3 pos) {
		BlockStateHolder state = new BlockStateHolder(worldIn, pos);
		
		PooledEntryCache l = (PooledEntryCache) state.getTileEntity();
		
		if (l != null) {
			int j = l.pickRandomFilledSlot();
			
			// no stack available
			if (j < 0) {
				// A negative index means no slot holds a stack.
				worldIn.playEvent(1001, pos, 0);
			} else {
				ItemStack i = l.getStack(j);
				
				if (i != null) {
					Direction facing = (Direction) worldIn.getBlockState(pos).getValue(RepeaterBlock.PROPERTY);
					Vec3 targetPos = pos.offset(facing);
					DoubleSequence target = Selectors.select(worldIn, targetPos.getX(), targetPos.getY(), targetPos.getZ());
					ItemStack result;
					if (target == null) {
						result = this.defaultResolver.resolve(state, i);
						// A zero-count result is stored as null, which empties the slot.
						if (result != null && result.count == 0) {
							result = null;
						}
					} else if (Selectors.insert(target, i.copy().split(1), facing.getName()) == null) {
						result = i.copy();
						--result.count;
						if (result.count == 0) {
							result = null;
						}
					} else {
						result = i.copy();
					}

					l.set(j, result);
				}
			}
		}
	}
}
