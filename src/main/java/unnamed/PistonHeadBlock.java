/*
 * Keeps one property, the facing, stored straight as the block's meta. visitPair looks one step
 * against that facing and, on the server only, removes this block unless it finds a PistonBlock
 * there whose EXTENDED value is nonzero.
 */
package unnamed;

/** The head of an extended piston (PistonBlock); it goes when the piston behind it is not extended. */
public class PistonHeadBlock extends Box {
	public PistonHeadBlock() {
		super(Material.SOLID);
		this.setDefaultState(this.stateDefinition.getStore().put(PistonBlock.FACING, Integer.valueOf(1)));
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, new PropertyInteger[]{PistonBlock.FACING});
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		// Only the low three bits are read and 6 or 7 clamp to 5, so meta 15 gives facing 5.
		return this.defaultState().put(PistonBlock.FACING, Integer.valueOf(Math.min(meta & 7, 5)));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		return ((Integer) state.get(PistonBlock.FACING)).intValue();
	}

	/** Drops nothing: the piston drops itself. */
	@Override
	public int pickRandom(int fortune, java.util.Random random) {
		return 0;
	}

	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
		Vec3 basePos = pos.offset(Direction.byIndex(((Integer) state.get(PistonBlock.FACING)).intValue()).getOpposite());
		KeyedStore base = world.getBlockState(basePos);
		if (!world.isRemote && (!(base.getBlock() instanceof PistonBlock) || ((Integer) base.get(PistonBlock.EXTENDED)).intValue() == 0)) {
			world.removeBlock(pos);
		}
	}
}
