/*
 * Base for a two-state directional signal block whose subclasses supply the paired variant states
 * through getCount2 and isEmpty, and a delay through getDirectionCount. The main input is read
 * from the neighbor in the FACING direction, and side inputs come from the two horizontal
 * neighbors beside it. Output is given only toward the FACING side, and only by the variant built
 * with canConnectSides true. A neighbor change goes through visitPair to refreshState, which
 * schedules an update when the variant disagrees with the input; the scheduled reset then swaps to
 * the other variant via world.setNext.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractConnectedBlock extends AbstractContainer2 {

	/**
	 * Fixed per instance: true for the variant that gives output and turns into isEmpty once input
	 * is gone, false for the one that turns into getCount2 when input is present.
	 */
	protected final boolean canConnectSides;
	/** = canConnectSides (the name the repeater reads). */
	protected final boolean cursor;
	private static final String CLASS_ID = "CL_00000226";

	protected AbstractConnectedBlock(boolean canConnectSides) {
		super(Material.PASSTHROUGH);
		this.canConnectSides = canConnectSides;
		this.cursor = canConnectSides;
		// The bounds are a full-width slab one eighth of a block high.
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public boolean canPlaceAt(World2 count, Vec3 below) {
		// Needs the block underneath to pass World2.allowsConnection as well as the inherited
		// placement rule.
		return World2.allowsConnection(count, below.down()) && super.canPlaceAt(count, below);
	}

	public boolean canConnectToState(World2 world, Vec3 pos) {
		return World2.allowsConnection(world, pos.down());
	}

	@Override
	public void randomTick(World2 world, Vec3 pos, KeyedStore state, Random random) {
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
		// Nothing happens while isConnectedAbove is true; in this class it always returns false,
		// but subclasses may override it.
		if (!isConnectedAbove(world, pos, state)) {
			boolean active = isEnabled3(world, pos, state);
			if (canConnectSides && !active) {
				// An emitting block with no input turns into its isEmpty state, and an emitting
				// block that still has input is left unchanged.
				world.setNext(pos, isEmpty(state), 2);
			} else if (!canConnectSides) {
				world.setNext(pos, getCount2(state), 2);
				if (!active) {
					// If input is already gone when the idle variant switches over, an update is
					// scheduled on the new block after getPower ticks, so it can switch back.
					world.scheduleUpdate(pos, getCount2(state).getBlock(), getPower(state), -1);
				}
			}
		}
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccessor count, Vec3 pos, Direction above) {
		// Only the four horizontal faces are drawn; the top and bottom are reported hidden.
		return above != Direction.UP && above != Direction.DOWN;
	}

	protected boolean shouldConnect(KeyedStore state) {
		return canConnectSides;
	}

	@Override
	public int getStrongPower(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
		return getIndexOf(access, pos, state, side);
	}

	public int getIndexOf(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
		// Example: an emitting block with FACING north, asked about side north, returns getLimit,
		// which is 15 here; any other side, or the idle variant, gets 0.
		return !shouldConnect(state) ? 0
				: state.getValue(AbstractContainer2.FACING) == side ? getLimit(access, pos, state) : 0;
	}

	@Override
	public void visitPair(World2 count, Vec3 pos, KeyedStore state, Box neighborBlock) {
		// When support below is lost, the block drops as an item and is cleared, and the position
		// in each direction around it is notified.
		if (canConnectToState(count, pos)) {
			refreshState(count, pos, state);
		} else {
			dropAsItem(count, pos, state, 0);
			count.clearBlock(pos);
			for (Direction side : Direction.values()) {
				count.notifyNeighbors(pos.offset(side), this);
			}
		}
	}

	protected void refreshState(World2 world, Vec3 pos, KeyedStore state) {
		if (!isConnectedAbove(world, pos, state)) {
			boolean active = isEnabled3(world, pos, state);
			// An update is scheduled only when the variant and the input disagree, and never while
			// one is already pending for this position.
			if ((canConnectSides && !active || !canConnectSides && active) && !world.isUpdatePending(pos, this)) {
				// lower value means a more urgent scheduled update
				int priority = -1;
				// Output feeding a repeater or comparator that is not turned away gets the most
				// urgent slot, then turning off (-2), then turning on (-1).
				if (isSolidAt(world, pos, state)) {
					priority = -3;
				} else if (canConnectSides) {
					priority = -2;
				}
				world.scheduleUpdate(pos, this, getDirectionCount(state), priority);
			}
		}
	}

	public boolean isConnectedAbove(BlockAccessor count, Vec3 pos, KeyedStore state) {
		return false;
	}

	protected boolean isEnabled3(World2 world, Vec3 pos, KeyedStore state) {
		return canConnect(world, pos, state) > 0;
	}

	protected int canConnect(World2 world, Vec3 pos, KeyedStore state) {
		Direction facing = (Direction) state.getValue(AbstractContainer2.FACING);
		Vec3 source = pos.offset(facing);
		int signal = world.getSignal(source, facing);
		// A signal of 15 or more returns at once; otherwise a wire source counts with its POWER
		// value, so signal 0 next to a wire at power 7 gives 7.
		if (signal >= 15) {
			return signal;
		}
		KeyedStore sourceState = world.getState(source);
		return Math.max(signal,
				sourceState.getBlock() == BlockStates.WIRE ? ((Integer) sourceState.getValue(WireBlock.POWER)).intValue() : 0);
	}

	/**
	 * Strongest signal from the two sides next to the facing direction.
	 */
	protected int countConnections(BlockAccessor access, Vec3 pos, KeyedStore state) {
		Direction facing = (Direction) state.getValue(AbstractContainer2.FACING);
		Direction right = facing.clockwise();
		Direction left = facing.counterClockwise();
		// Example: with FACING north, east and west are checked; power 4 on one side and 9 on the
		// other gives 9.
		return Math.max(getDefaultColorIndex(access, pos.offset(right), right),
				getDefaultColorIndex(access, pos.offset(left), left));
	}

	protected int getDefaultColorIndex(BlockAccessor count, Vec3 pos, Direction side) {
		KeyedStore state = count.getState(pos);
		Box block = state.getBlock();
		// Blocks that cannot provide power give 0; wire gives its stored POWER, and anything else
		// its direct signal toward side.
		return isEnabled4(block) ? block == BlockStates.WIRE ? ((Integer) state.getValue(WireBlock.POWER)).intValue()
				: count.getDirectSignal(pos, side) : 0;
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	@Override
	public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
		// FACING is opposite the placer's facing, so the input side, pos.offset(FACING), points
		// back toward the placer.
		return getDefaultState().withValue(AbstractContainer2.FACING, placer.getFacing().getOpposite());
	}

	@Override
	public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack) {
		if (isEnabled3(world, pos, state)) {
			// A block placed with input already present gets a one-tick check instead of waiting
			// for a neighbor change.
			world.scheduleTick(pos, this, 1);
		}
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		notifyFront(world, pos, state);
	}

	protected void notifyFront(World2 world, Vec3 pos, KeyedStore state) {
		Direction facing = (Direction) state.getValue(AbstractContainer2.FACING);
		// The output neighbor lies opposite FACING; its own neighbors are notified too, except in
		// direction FACING, which leads back to this block.
		Vec3 front = pos.offset(facing.getOpposite());
		world.notifyBlock(front, this);
		world.notifyNeighborsExcept(front, this, facing);
	}

	@Override
	public void initEmitter(World2 neighbor, Vec3 pos, KeyedStore state) {
		// Only the emitting variant notifies each surrounding position before the inherited
		// handling, since only it gives out signal.
		if (canConnectSides) {
			for (Direction side : Direction.values()) {
				neighbor.notifyNeighbors(pos.offset(side), this);
			}
		}
		super.initEmitter(neighbor, pos, state);
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	protected boolean isEnabled4(Box block) {
		return block.canProvidePower();
	}

	protected int getLimit(BlockAccessor count, Vec3 pos, KeyedStore state) {
		return 15;
	}

	public static boolean isEnabled2(Box count) {
		return BlockStates.REPEATER.isVariantOf(count) || BlockStates.COMPARATOR.isVariantOf(count);
	}

	public boolean isVariantOf(Box block) {
		// Matches either block derived from the default state, so both variants count as the same
		// kind.
		return block == getCount2(getDefaultState()).getBlock() || block == isEmpty(getDefaultState()).getBlock();
	}

	public boolean isSolidAt(World2 world, Vec3 pos, KeyedStore state) {
		Direction behind = ((Direction) state.getValue(AbstractContainer2.FACING)).getOpposite();
		Vec3 target = pos.offset(behind);
		// True when the block on the output side is a repeater or comparator whose FACING is
		// anything but behind; refreshState then uses priority -3.
		return isEnabled2(world.getState(target).getBlock())
				? world.getState(target).getValue(AbstractContainer2.FACING) != behind : false;
	}

	protected int getPower(KeyedStore state) {
		// This is the delay used by reset, and by default it is the same value refreshState
		// schedules with.
		return getDirectionCount(state);
	}

	protected abstract int getDirectionCount(KeyedStore count);

	protected abstract KeyedStore getCount2(KeyedStore count);

	protected abstract KeyedStore isEmpty(KeyedStore state);

	@Override
	public boolean isAssociated(Box block) {
		return isVariantOf(block);
	}

	@Override
	public EnumBlockRenderType getRenderType() {
		return EnumBlockRenderType.MODEL;
	}

	/** The power given out of the front (= getIndexOf). */
	@Override
	public int getPowerTo(BlockAccessor access, Vec3 pos, KeyedStore state, Direction side) {
		return getIndexOf(access, pos, state, side);
	}

	/** = countConnections (the repeater's name: its lock input). */
	protected int getInputPower(BlockAccessor access, Vec3 pos, KeyedStore state) {
		return countConnections(access, pos, state);
	}

	/** = isEnabled2 (the repeater's name). */
	public static boolean matchesBox(Box block) {
		return isEnabled2(block);
	}

	/** = notifyFront (the repeater's name). */
	protected void updatePower(World2 world, Vec3 pos, KeyedStore state) {
		notifyFront(world, pos, state);
	}
}
