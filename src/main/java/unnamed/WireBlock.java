package unnamed;

/**
 * The redstone wire, lying flat on a block (the name AbstractConnectedBlock reads POWER from).
 * Its POWER is the strongest power a neighbour gives it (straight or through a full block), less
 * one for each step along wire, up or down a block too. It gives that power, and drives it straight
 * into, the block below and the neighbour it runs into; a wire that runs nowhere, every side one.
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

	/** False while a wire reads its neighbours: no wire gives power then, so none feeds itself back through a block. */
	private boolean providing = true;

	@Override
	public boolean canProvidePower() {
		return this.providing;
	}

	/**
	 * side is the way from the powered block to the wire: nothing goes up to the block above, all to
	 * the block below; a neighbour beside gets it when the wire runs that way (straight on from the
	 * side opposite, not bending off to a side), or when it runs nowhere.
	 */
	@Override
	public int getPowerTo(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		int power = ((Integer) state.get(POWER)).intValue();
		if (!this.providing || power == 0 || side == Direction.DOWN) {
			return 0;
		}
		if (side == Direction.UP) {
			return power;
		}
		boolean runs = false;
		for (int i = 0; i < 4; ++i) {
			runs |= this.connectsTo(world, pos, Direction.byHorizontalIndex(i));
		}
		return !runs || this.connectsTo(world, pos, side) && !this.connectsTo(world, pos, side.clockwise())
				&& !this.connectsTo(world, pos, side.counterClockwise()) ? power : 0;
	}

	/** The wire drives into a block what it gives it. */
	@Override
	public int getStrongPower(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		return this.getPowerTo(world, pos, state, side);
	}

	/** Whether the wire at pos runs the way of direction: to a wire beside, up or down a step, or to a block giving power. */
	private boolean connectsTo(BlockAccessor world, Vec3 pos, Direction direction) {
		Vec3 next = pos.offset(direction);
		Box block = world.getBlockState(next).getBlock();
		return block == this || block.canProvidePower() || this.stepTo(world, pos, direction) != null;
	}

	/** The wire one block up or down the way of direction that this one joins, or null. */
	private Vec3 stepTo(BlockAccessor world, Vec3 pos, Direction direction) {
		Vec3 next = pos.offset(direction);
		if (world.getBlockState(next).getBlock().isSolid()) {
			// up onto the block beside, unless a block above the wire cuts it
			return !world.getBlockState(pos.up()).getBlock().isSolid() && world.getBlockState(next.up()).getBlock() == this ? next.up() : null;
		}
		return world.getBlockState(next.down()).getBlock() == this ? next.down() : null;
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		this.updatePower(world, pos, state);
		this.notifySteps(world, pos);
	}

	/** A wire taken away tells the wires it stepped to, and, when it had power, the blocks around the blocks it powered. */
	@Override
	public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
		super.initEmitter(world, pos, state);
		for (Direction direction : Direction.VALUES) {
			Vec3 next = pos.offset(direction);
			if (((Integer) state.get(POWER)).intValue() > 0) {
				world.notifyNeighbors(next, this);
			}
			if (direction != Direction.UP && direction != Direction.DOWN) {
				this.notifyWireAt(world, next.up());
				this.notifyWireAt(world, next.down());
			}
		}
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

	/** Tells the wires up or down a step from pos (they are no neighbours of it). */
	private void notifySteps(World2 world, Vec3 pos) {
		for (int i = 0; i < 4; ++i) {
			Vec3 next = pos.offset(Direction.byHorizontalIndex(i));
			this.notifyWireAt(world, next.up());
			this.notifyWireAt(world, next.down());
		}
	}

	private void notifyWireAt(World2 world, Vec3 pos) {
		if (world.getBlockState(pos).getBlock() == this) {
			world.notifyBlock(pos, this);
		}
	}

	/**
	 * Sets POWER to what the neighbours give; a change tells the neighbours, the blocks around them
	 * (those the wire powers through a block) and the wires a step up or down.
	 */
	private void updatePower(World2 world, Vec3 pos, KeyedStore state) {
		if (world.isRemote) {
			return;
		}
		this.providing = false;
		int power = world.getMaxSignal(pos);
		this.providing = true;
		for (int i = 0; i < 4; ++i) {
			Direction direction = Direction.byHorizontalIndex(i);
			Vec3 next = pos.offset(direction);
			power = Math.max(power, this.levelAt(world, next) - 1);
			Vec3 step = this.stepTo(world, pos, direction);
			power = Math.max(power, step == null ? 0 : this.levelAt(world, step) - 1);
		}
		power = Math.min(15, power);
		if (power != ((Integer) state.get(POWER)).intValue()) {
			world.setBlockState(pos, state.put(POWER, Integer.valueOf(power)), 3);
			for (Direction direction : Direction.VALUES) {
				world.notifyNeighbors(pos.offset(direction), this);
			}
			this.notifySteps(world, pos);
		}
	}

	/** The POWER of the wire at pos, 0 for any other block. */
	private int levelAt(World2 world, Vec3 pos) {
		KeyedStore state = world.getBlockState(pos);
		return state.getBlock() == this ? ((Integer) state.get(POWER)).intValue() : 0;
	}
}
