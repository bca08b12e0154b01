package unnamed;

import java.util.Random;

/**
 * The comparator's base (BranchingFeature): the names the comparator's hooks go by, mapped onto
 * the names of AbstractConnectedBlock (the repeater's base).
 */
public abstract class ComparatorBlock extends AbstractConnectedBlock {
	/** = getStateDefinition. */
	protected final GroupedElements stateContainer;
	/** = canConnectSides: whether this is the powered block. */
	protected final boolean isActive;
	/** Set by a block keeping a block entity (hasTileEntity answers from Lookup). */
	protected boolean initialized;

	protected ComparatorBlock(boolean powered) {
		super(powered);
		this.stateContainer = this.getStateDefinition();
		this.isActive = powered;
	}

	/** The delay in two-tick steps (= getDirectionCount). */
	protected abstract int getMaxDepth(KeyedStore state);

	/** The powered block's state (= getCount2). */
	protected abstract KeyedStore withDefaults(KeyedStore state);

	/** The unpowered block's state (= isEmpty). */
	protected abstract KeyedStore withPlacement(KeyedStore state);

	@Override
	protected int getDirectionCount(KeyedStore state) {
		return this.getMaxDepth(state);
	}

	@Override
	protected KeyedStore getCount2(KeyedStore state) {
		return this.withDefaults(state);
	}

	@Override
	protected KeyedStore isEmpty(KeyedStore state) {
		return this.withPlacement(state);
	}

	/** Whether the block gives power (= shouldConnect). */
	protected boolean canSwitch(KeyedStore state) {
		return super.shouldConnect(state);
	}

	@Override
	protected boolean shouldConnect(KeyedStore state) {
		return this.canSwitch(state);
	}

	/** The power given out of the front while giving power (= getLimit). */
	protected int getPlacementFlags(BlockAccessor access, Vec3 pos, KeyedStore state) {
		return super.getLimit(access, pos, state);
	}

	@Override
	protected int getLimit(BlockAccessor access, Vec3 pos, KeyedStore state) {
		return this.getPlacementFlags(access, pos, state);
	}

	/** The power coming in at the back (= canConnect). */
	protected int getStrength(World2 world, Vec3 pos, KeyedStore state) {
		return super.canConnect(world, pos, state);
	}

	@Override
	protected int canConnect(World2 world, Vec3 pos, KeyedStore state) {
		return this.getStrength(world, pos, state);
	}

	/** The stronger power coming in at the two sides (= countConnections). */
	protected int getPower(BlockAccessor access, Vec3 pos, KeyedStore state) {
		return this.countConnections(access, pos, state);
	}

	/** Used by a player (= onBlockPlaced). */
	public boolean canPlace(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget actor, Direction side, float hitX, float hitY, float hitZ) {
		return super.onBlockPlaced(world, pos, state, actor, side, hitX, hitY, hitZ);
	}

	@Override
	public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget actor, Direction side, float hitX, float hitY, float hitZ) {
		return this.canPlace(world, pos, state, actor, side, hitX, hitY, hitZ);
	}

	/** A neighbour changed: asks for a tick when the output is out of date (= refreshState). */
	protected void updateShape(World2 world, Vec3 pos, KeyedStore state) {
		super.refreshState(world, pos, state);
	}

	@Override
	protected void refreshState(World2 world, Vec3 pos, KeyedStore state) {
		this.updateShape(world, pos, state);
	}

	/** = isSolidAt: a repeater or comparator in front that does not face back. */
	protected boolean hasPriority(World2 world, Vec3 pos, KeyedStore state) {
		return this.isSolidAt(world, pos, state);
	}

	/** Tells the block in front and its neighbours (= notifyFront). */
	protected void reset(World2 world, Vec3 pos, KeyedStore state) {
		this.notifyFront(world, pos, state);
	}

	/** The scheduled tick (= reset). */
	public void tick(World2 world, Vec3 pos, KeyedStore state, Random random) {
		super.reset(world, pos, state, random);
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
		this.tick(world, pos, state, random);
	}

	/** Removed or replaced (= initEmitter). */
	public void onTransformChanged(World2 world, Vec3 pos, KeyedStore state) {
		super.initEmitter(world, pos, state);
	}

	@Override
	public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
		this.onTransformChanged(world, pos, state);
	}

	/** A block event reached the block (= canStack). */
	public boolean checkBounds(World2 world, Vec3 pos, KeyedStore state, int id, int value) {
		return super.canStack(world, pos, state, id, value);
	}

	@Override
	public boolean canStack(World2 world, Vec3 pos, KeyedStore state, int id, int value) {
		return this.checkBounds(world, pos, state, id, value);
	}

	/** The block entity a new block gets (Lookup.find). */
	public TileEntity createTileEntity(World2 world, int meta) {
		return null;
	}

	public TileEntity find(World2 world, int meta) {
		return this.createTileEntity(world, meta);
	}

	/** The item a player picks (= getEntry). */
	public EntryRegistry5 find(World2 world, Vec3 pos) {
		return super.getEntry(world, pos);
	}

	@Override
	public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
		return this.find(world, pos);
	}

	/** = getStateFromMeta. */
	public KeyedStore getStateFor(int meta) {
		return super.getStateFromMeta(meta);
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.getStateFor(meta);
	}

	/** = getMetaFromState. */
	public int getMetaFor(KeyedStore state) {
		return super.getMetaFromState(state);
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		return this.getMetaFor(state);
	}

	/** = getStateForPlacement. */
	public KeyedStore getPlacementState(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
		return super.getStateForPlacement(world, pos, side, hitX, hitY, hitZ, meta, placer);
	}

	@Override
	public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
		return this.getPlacementState(world, pos, side, hitX, hitY, hitZ, meta, placer);
	}

	/** = getDefaultState. */
	public KeyedStore createState() {
		return this.getDefaultState();
	}
}
