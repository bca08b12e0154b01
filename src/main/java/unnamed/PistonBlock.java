package unnamed;

/**
 * The piston: powered (World2.isPowered) it pushes the blocks in front of it one step (up to the
 * twelve ChainMatcher allows, breaking those that break when pushed) and puts its head there;
 * unpowered it takes the head back (a sticky one pulling the block in front of it along). A moved block
 * stands as the moving block (FlowingFluidBlock, block entity TileEntityKappa) until its move ends.
 */
public class PistonBlock extends Box {
	/** Facing as a Direction index, and 1 while the head is out; property names chosen for this build. */
	public static final PropertyInteger FACING = PropertyInteger.create("facing", 0, 5);
	public static final PropertyInteger EXTENDED = PropertyInteger.create("extended", 0, 1);

	/** A sticky piston pulls the block in front of its head back when it retracts. */
	private final boolean sticky;

	public PistonBlock(boolean sticky) {
		super(Material.SOLID);
		this.sticky = sticky;
		this.setDefaultState(this.stateDefinition.getStore().put(FACING, Integer.valueOf(1)).put(EXTENDED, Integer.valueOf(0)));
		this.setHandler(ItemKind.classId);
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, new PropertyInteger[]{FACING, EXTENDED});
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.defaultState().put(FACING, Integer.valueOf(Math.min(meta & 7, 5))).put(EXTENDED, Integer.valueOf(meta >> 3 & 1));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		return ((Integer) state.get(FACING)).intValue() | ((Integer) state.get(EXTENDED)).intValue() << 3;
	}

	@Override
	public int getCapacity(KeyedStore state) {
		return 0;
	}

	/** Faces out of the clicked side. */
	@Override
	public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
		return this.defaultState().put(FACING, Integer.valueOf(side.getIndex()));
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		this.checkPower(world, pos, state);
	}

	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
		this.checkPower(world, pos, state);
	}

	private void checkPower(World2 world, Vec3 pos, KeyedStore state) {
		if (world.isRemote) {
			return;
		}
		Direction facing = Direction.byIndex(((Integer) state.get(FACING)).intValue());
		boolean extended = ((Integer) state.get(EXTENDED)).intValue() == 1;
		boolean powered = world.isPowered(pos);
		if (powered && !extended) {
			this.extend(world, pos, state, facing);
		} else if (!powered && extended) {
			world.setBlockState(pos, state.put(EXTENDED, Integer.valueOf(0)), 2);
			Vec3 headPos = pos.offset(facing);
			if (world.getBlockState(headPos).getBlock() == Blocks.PISTON_HEAD) {
				world.setBlockState(headPos, Blocks.AIR.getDefaultState(), 2);
				if (this.sticky) {
					this.pull(world, pos, facing);
				}
				world.notifyNeighbors(headPos, Blocks.PISTON_HEAD);
			}
		}
	}

	/** Pushes the chain one step and puts the head in front; false where the chain can't move. */
	boolean extend(World2 world, Vec3 pos, KeyedStore state, Direction facing) {
		ChainMatcher matcher = new ChainMatcher(world, pos, facing, true);
		if (!matcher.matches()) {
			return false;
		}
		world.setBlockState(pos, state.put(EXTENDED, Integer.valueOf(1)), 2);
		for (Object broken : matcher.getBuffer()) {
			Vec3 at = (Vec3) broken;
			KeyedStore brokenState = world.getBlockState(at);
			brokenState.getBlock().emitBurst(world, at, brokenState, 0);
			world.setBlockState(at, Blocks.AIR.getDefaultState(), 2);
		}
		java.util.List chain = matcher.getChain();
		KeyedStore[] moved = new KeyedStore[chain.size()];
		for (int i = 0; i < moved.length; ++i) {
			moved[i] = world.getBlockState((Vec3) chain.get(i));
			world.setBlockState((Vec3) chain.get(i), Blocks.AIR.getDefaultState(), 2);
		}
		for (int i = 0; i < moved.length; ++i) {
			this.startMove(world, ((Vec3) chain.get(i)).offset(facing), moved[i], facing, true);
		}
		Vec3 headPos = pos.offset(facing);
		world.setBlockState(headPos, Blocks.PISTON_HEAD.getDefaultState().put(FACING, Integer.valueOf(facing.getIndex())), 2);
		for (int i = 0; i < moved.length; ++i) {
			world.notifyNeighbors((Vec3) chain.get(i), this);
			world.notifyNeighbors(((Vec3) chain.get(i)).offset(facing), moved[i].getBlock());
		}
		world.notifyNeighbors(headPos, Blocks.PISTON_HEAD);
		return true;
	}

	/** Moves the blocks ChainMatcher finds from two steps out one step back toward the piston. */
	private void pull(World2 world, Vec3 pos, Direction facing) {
		ChainMatcher matcher = new ChainMatcher(world, pos, facing, false);
		if (!matcher.matches()) {
			return;
		}
		Direction back = facing.getOpposite();
		java.util.List chain = matcher.getChain();
		KeyedStore[] moved = new KeyedStore[chain.size()];
		for (int i = 0; i < moved.length; ++i) {
			moved[i] = world.getBlockState((Vec3) chain.get(i));
			world.setBlockState((Vec3) chain.get(i), Blocks.AIR.getDefaultState(), 2);
		}
		for (int i = 0; i < moved.length; ++i) {
			this.startMove(world, ((Vec3) chain.get(i)).offset(back), moved[i], facing, false);
		}
		for (int i = 0; i < moved.length; ++i) {
			world.notifyNeighbors((Vec3) chain.get(i), moved[i].getBlock());
			world.notifyNeighbors(((Vec3) chain.get(i)).offset(back), moved[i].getBlock());
		}
	}

	/**
	 * Puts the moving block at the place a pushed (extending) or pulled block goes, its block entity
	 * carrying the block there; the block stands in place when the move ends (a few ticks later).
	 */
	private void startMove(World2 world, Vec3 at, KeyedStore moved, Direction facing, boolean extending) {
		world.setBlockState(at, Blocks.MOVING_PISTON.getDefaultState().put(FlowingFluidBlock.FILTER_SET, facing)
				.put(FlowingFluidBlock.NAMED_SET, this.sticky ? Levels.FALLING : Levels.STILL), 2);
		world.setTileEntity(at, FlowingFluidBlock.createPathFinder(moved, facing, extending, false));
	}
}
