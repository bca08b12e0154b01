package unnamed;

/**
 * The redstone wire, lying flat on a block (the name AbstractConnectedBlock reads POWER from).
 * Its POWER is the strongest power a neighbour gives it, less one for each step along wire; it
 * gives that power to every neighbour but the one above. Steps up or down a block are not followed.
 */
public class WireBlock extends Box {
	/** Property name and the 0 to 15 range chosen for this build. */
	public static final PropertyInteger POWER = PropertyInteger.create("power", 0, 15);

	public WireBlock() {
		super(Material.BRITTLE);
		this.setDefaultState(this.stateDefinition.getStore().put(POWER, Integer.valueOf(0)));
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
		// The creative tab of the button.
		this.setHandler(ItemKind.classId);
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, new PropertyInteger[]{POWER});
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.defaultState().put(POWER, Integer.valueOf(meta));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		return ((Integer) state.get(POWER)).intValue();
	}

	/** Dropped as an item of meta 0 whatever its power. */
	@Override
	public int getCapacity(KeyedStore state) {
		return 0;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
		return null;
	}

	/** Dropped and picked as the redstone item (PlacementStepRule), which places it. */
	@Override
	public EntryRegistry5 createChild(KeyedStore state, java.util.Random random, int fortune) {
		return Items.REDSTONE;
	}

	@Override
	public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
		return Items.REDSTONE;
	}

	/** Needs a solid block below. */
	@Override
	public boolean canPlaceAt(World2 world, Vec3 pos) {
		return world.getBlockState(pos.down()).getBlock().isSolid();
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	/** side is the way from the powered block to the wire: nothing goes up to the block above. */
	@Override
	public int getPowerTo(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		return side == Direction.DOWN ? 0 : ((Integer) state.get(POWER)).intValue();
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		this.updatePower(world, pos, state);
	}

	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
		if (!this.canPlaceAt(world, pos)) {
			this.emitBurst(world, pos, state, 0);
			world.removeBlock(pos);
			return;
		}
		this.updatePower(world, pos, state);
	}

	/** Sets POWER to what the neighbours give; a change tells the neighbours (and so the next wire). */
	private void updatePower(World2 world, Vec3 pos, KeyedStore state) {
		if (world.isRemote) {
			return;
		}
		int power = 0;
		for (Direction direction : Direction.VALUES) {
			Vec3 next = pos.offset(direction);
			KeyedStore nextState = world.getBlockState(next);
			int given = nextState.getBlock() == this ? ((Integer) nextState.get(POWER)).intValue() - 1
					: world.getPowerTo(next, direction);
			power = Math.max(power, Math.min(15, given));
		}
		if (power != ((Integer) state.get(POWER)).intValue()) {
			world.setBlockState(pos, state.put(POWER, Integer.valueOf(power)), 3);
		}
	}
}
