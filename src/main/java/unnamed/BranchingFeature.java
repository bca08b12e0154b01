/*
 * Implements a facing-based block that reads a signal strength from the block in front and
 * compares it against a side power value. In NONE mode the front strength is passed through, and
 * in LEAF mode the side power is subtracted from it. The last computed output is kept in a
 * TileEntityBase count. updateShape schedules a tick when the output or the ENABLED flag is stale,
 * and tick then calls updateNeighbors to store the new output, flip ENABLED and call reset.
 * Facing, ENABLED and TYPE are packed into one meta int.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BranchingFeature extends ComparatorBlock implements Lookup {
	public static final BooleanProperty ENABLED = BooleanProperty.create(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
	public static final EnumProperty TYPE = EnumProperty.create(StringDecoder.decode("ZDdmOWE4YzIyN2MwMjI2ZTNhNzY3YzhkNThlYWEyYzNiZGQwYjc0NTJiSOSC"), LeafType.class);
	private static final String NAME = "CL_00000220";
	public BranchingFeature( boolean multiThreaded) {
		super(multiThreaded);
		this.setDefaultState(this.stateContainer.getBaseState().with(DirectionalBlock.FACING, Direction.NORTH).with(ENABLED, Boolean.valueOf(false)).with(TYPE, LeafType.NONE));
		this.initialized = true;
	}
	@Override
	public EntryRegistry5 createChild(KeyedStore state, Random random, int bonus) {
		return Helper.EMPTY_STATE;
	}
	@Override
	public EntryRegistry5 find(World2 world, Vec3 pos) {
		return Helper.EMPTY_STATE;
	}
	@Override
	protected int getMaxDepth(KeyedStore state) {
		return 2;
	}
	@Override
	protected KeyedStore withDefaults(KeyedStore state) {
		Boolean enabled = (Boolean) state.get(ENABLED);
		LeafType type = (LeafType) state.get(TYPE);
		Direction facing = (Direction) state.get(DirectionalBlock.FACING);
		// Copies facing, ENABLED and TYPE onto the ACTIVE_BLOCK state, so swapping block variants
		// keeps orientation and mode; withPlacement does the same for IDLE_BLOCK.
		return BlockRegistry.ACTIVE_BLOCK.createState().with(DirectionalBlock.FACING, facing).with(ENABLED, enabled).with(TYPE, type);
	}
	@Override
	protected KeyedStore withPlacement(KeyedStore state) {
		Boolean enabled = (Boolean) state.get(ENABLED);
		LeafType type = (LeafType) state.get(TYPE);
		Direction facing = (Direction) state.get(DirectionalBlock.FACING);
		return BlockRegistry.IDLE_BLOCK.createState().with(DirectionalBlock.FACING, facing).with(ENABLED, enabled).with(TYPE, type);
	}
	@Override
	protected boolean canSwitch(KeyedStore state) {
		// Counts as switched when this instance is the active variant or the state's ENABLED flag
		// is set.
		return this.isActive || (Boolean) state.get(ENABLED);
	}
	@Override
	protected int getPlacementFlags(BlockAccessor access, Vec3 pos, KeyedStore state) {
		TileEntity tile = access.getTile(pos);
		// Reports the output stored by updateNeighbors, or 0 when no TileEntityBase is present.
		return tile instanceof TileEntityBase ? ((TileEntityBase) tile).getCount() : 0;
	}
	private int powerAt(World2 world, Vec3 pos, KeyedStore state) {
		// LEAF clamps at zero: strength 10 with side power 4 gives 6, and strength 3 with side
		// power 7 gives 0; NONE ignores side power.
		return state.get(TYPE) == LeafType.LEAF?Math.max(this.getStrength(world, pos, state) - this.getPower((BlockAccessor) world, pos, state), 0):this.getStrength(world, pos, state);
	}
	@Override
	protected boolean isEnabled3(World2 world, Vec3 pos, KeyedStore state) {
		int strength = this.getStrength(world, pos, state);
		// Strength 15 or more is always on and 0 always off; otherwise on when side power is 0 or
		// not above strength, e.g. 5 vs 5 is on and 4 vs 5 is off.
		if (strength >= 15) {
			return true;
		} else if (strength == 0) {
			return false;
		} else {
			int power = this.getPower((BlockAccessor) world, pos, state);
			return power == 0 ? true : strength >= power;
		}
	}
	@Override
	protected int getStrength(World2 world, Vec3 pos, KeyedStore state) {
		int strength =  super.getStrength(world, pos, state);
		Direction facing = (Direction) state.get(DirectionalBlock.FACING);
		Vec3 neighbor = pos.offset(facing);
		Box block = world.getState(neighbor).getBlock();
		// A locked neighbour's own power replaces the inherited strength entirely, even if that
		// was higher.
		if (block.isLocked()) {
			strength = block.getPower(world, neighbor);
		} else if (strength < 15 && block.isNormalCube()) {
			// look one block further along the facing direction
			Vec3 nextNeighbor = neighbor.offset(facing);
			Box nextBlock = world.getState(nextNeighbor).getBlock();
			// Only reached through a normal cube while below 15, so the block two steps away can
			// override the strength.
			if (nextBlock.isLocked()) {
				strength = nextBlock.getPower(world, nextNeighbor);
			} else if (nextBlock.getMaterial() == Material.AIR) {
				// Air there lets a single matching HoveringCreature supply the strength instead.
				HoveringCreature creature = this.findEntry(world, facing, nextNeighbor);
				if (creature != null) {
					strength = creature.getPower();
				}
			}
		}

		return strength;
	}
	private HoveringCreature findEntry(World2 world, Direction facing, Vec3 pos) {
		List list = world.find(HoveringCreature.class, new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1), new PageFilter(this, facing));
		// Zero or several matches give null, leaving the strength unchanged.
		return list.size() == 1 ?  (HoveringCreature)list.get(0) : null;
	}
	@Override
	public boolean canPlace(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget actor, Direction side, float hitX, float hitY, float hitZ) {
		// An actor whose abilities are not ready changes nothing and reports false.
		if (!actor.abilities.ready) {
			return false;
		} else {
			KeyedStore cycled = state.cycle(TYPE);
			// Pitch is 0.55 when the cycle lands on LEAF and 0.5 otherwise.
			world.playSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, StringDecoder.decode("YTBkOWI1ODBlM2EzZmJmMTI4OGIxNGMzNmU5MjQxZjI5MTFiSOSC"), 0.3F, cycled.get(TYPE) == LeafType.LEAF ? 0.55F : 0.5F);
			world.setState(pos, cycled, 2);
			// Recomputes and stores the output at once under the new mode rather than waiting for
			// a tick.
			this.updateNeighbors(world, pos, cycled);
			return true;
		}
	}
	@Override
	protected void updateShape( World2 world, Vec3 pos, KeyedStore state) {
		// Skips work when a tick is already queued for this block, so repeated updates do not
		// stack ticks.
		if (!world.isUpdatePending(pos, this) ) {
			int powerLevel = this.powerAt(world, pos, state);
			TileEntity tile = world.getTile(pos);
			if(powerLevel != (tile instanceof TileEntityBase ? ((TileEntityBase) tile).getCount() : 0) || this.canSwitch(state) != this.isEnabled3(world, pos, state)) {
				// Both branches use a 2-tick delay; only the priority argument differs, -1 versus
				// 0.
				if(this.hasPriority(world, pos, state)) {
					world.scheduleTick(pos, this, 2, -1);
				} else {
					world.scheduleTick(pos, this, 2, 0);
				}
			}
		}
	}
	private void updateNeighbors(World2 world, Vec3 pos, KeyedStore state) {
		int powerLevel = this.powerAt(world, pos, state);
		TileEntity tile = world.getTile(pos);
		int previous = 0;
		if (tile instanceof TileEntityBase) {
			TileEntityBase base = (TileEntityBase) tile;
			previous = base.getCount();
			// The old count is read before it is overwritten, so previous holds the prior output.
			base.setCount(powerLevel);
		}
		// NONE mode re-checks ENABLED and calls reset even when the output did not change.
		if (previous != powerLevel || state.get(TYPE) == LeafType.NONE) {
			boolean connected = this.isEnabled3(world, pos, state);
			boolean switched = this.canSwitch(state);
			if (switched && !connected) {
				world.setState(pos, state.with(ENABLED, Boolean.valueOf(false)),2);
			} else if (!switched && connected) {
				world.setState(pos, state.with(ENABLED, Boolean.valueOf(true)),2);
			}
			// Receives the state passed in, not the one just written with the toggled ENABLED.
			this.reset(world, pos, state);
		}

	}
	@Override
	public void tick(World2 world, Vec3 pos, KeyedStore state, Random random) {
		if (this.isActive) {
			// The active variant is replaced by the IDLE_BLOCK state with ENABLED true;
			// updateNeighbors below still works on the original state argument.
			world.setState(pos, this.withPlacement(state).with(ENABLED, Boolean.valueOf(true)), 4);
		}
		this.updateNeighbors(world, pos, state);
	}
	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		super.onAdded(world, pos, state);
		// Each added block starts with a fresh TileEntityBase for its stored output.
		world.setTile(pos, this.createTileEntity(world, 0));
	}
	@Override
	public void onTransformChanged(World2 world, Vec3 pos, KeyedStore state) {
		super.onTransformChanged(world, pos, state);
		// The tile is removed before reset runs.
		world.removeTile(pos);
		this.reset(world, pos, state);
	}
	@Override
	public boolean checkBounds(World2 world, Vec3 pos, KeyedStore state, int eventId, int eventParam) {
		super.checkBounds(world, pos, state, eventId, eventParam);
		TileEntity tile = world.getTile(pos);
		// The superclass result is discarded; the tile decides the answer, and without a tile the
		// event is refused.
		return tile == null?false:tile.receiveClientEvent(eventId, eventParam);
	}
	@Override
	public TileEntity createTileEntity(World2 world, int meta) {
		return new TileEntityBase();
	}
	@Override
	public KeyedStore getStateFor(int meta) {
		// bit 8: enabled, bit 4: LEAF type, low bits: facing
		return this.createState().with(DirectionalBlock.FACING, Direction.fromHorizontalIndex(meta)).with(ENABLED, Boolean.valueOf((meta & 8) > 0)).with(TYPE, (meta & 4) > 0?LeafType.LEAF:LeafType.NONE);
	}
	@Override
	public int getMetaFor(KeyedStore state) {
		// Example: horizontal index 2, enabled and LEAF give 2 | 8 | 4 = 14, which getStateFor
		// decodes back.
		int meta = 0 | ((Direction) state.get(DirectionalBlock.FACING)).getHorizontalIndex();
		if ((Boolean) state.get(ENABLED)) {
			meta |= 8;
		}
		if (state.get(TYPE) ==  LeafType.LEAF) {
			meta |= 4;
		}
		return meta;
	}
	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, DirectionalBlock.FACING, TYPE, ENABLED);
	}
	@Override
	public KeyedStore getPlacementState(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
		// Faces opposite the placer's horizontal facing and always starts disabled in NONE mode.
		return this.createState().with(DirectionalBlock.FACING, placer.getHorizontalFacing().getOpposite()).with(ENABLED, Boolean.valueOf(false)).with(TYPE, LeafType.NONE);
	}

}
