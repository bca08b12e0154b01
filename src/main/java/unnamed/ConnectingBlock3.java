/*
 * A block turns its CONNECTED state on while at least one AbstractContactSolver entity lies inside
 * a box inset from its cell, and back off once none remains. Its placement and update hooks all
 * funnel into connectBranches, which rewrites the state only on a change, notifies neighbours and
 * keeps scheduling updates while an entity is present. Power and comparator output are read from
 * CONNECTED, and metadata packs mode and flag into four bits.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class ConnectingBlock3
extends ConnectableBlock {
	public static final NamedEnumSet MODE = NamedEnumSet.of(StringDecoder.decode("NzRlN2Q4ZTlmYzFiYjlhNjUwMzJjNzlkMWFkYzkwODk1NDJmMzcwM2E4SOSC"), Mode3.class, new NotExcludedPredicate());
	public static final BooleanProperty CONNECTED = BooleanProperty.of(StringDecoder.decode("ODFkNjgyZjZmZjQ5ZGViYTY0N2FkNmM5Yjc1Zjc4NGVmSOSC"));
	private static final String ID = "CL_00000225";

	public ConnectingBlock3() {
		super(true);
		// A new block starts unconnected, facing SOUTH.
		this.setDefaultState(this.stateDefinition.getStore().put(CONNECTED, Boolean.valueOf(false)).put(MODE, Mode3.SOUTH));
		this.setVisible(true);
	}

	@Override
	public int tickRate(World2 world) {
		return 20;
	}

	@Override
	public boolean canProvidePower() {
		return true;
	}

	@Override
	public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget widget) {
		// Server side only, and only while unconnected, so this entry can switch the block on;
		// switching off is left to reset.
		if (!world.isRemote && !((Boolean)state.get(CONNECTED)).booleanValue()) {
			this.connectBranches(world, pos, state);
		}
	}

	@Override
	public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
		// Mirrors detachPart: it acts only while connected, so it is the entry that can notice the
		// entity has gone.
		if (!world.isRemote && ((Boolean)state.get(CONNECTED)).booleanValue()) {
			this.connectBranches(world, pos, state);
		}
	}

	@Override
	public int getPowerTo(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		return ((Boolean)state.get(CONNECTED)).booleanValue() ? 15 : 0;
	}

	@Override
	public int getStrongPower(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
		// Strong power goes out only through the top side, while getPowerTo gives weak power of 15
		// on every side.
		return !((Boolean)state.get(CONNECTED)).booleanValue() ? 0 : (side == Direction.UP ? 15 : 0);
	}

	private void connectBranches(World2 world, Vec3 pos, KeyedStore state) {
		boolean wasConnected = ((Boolean)state.get(CONNECTED)).booleanValue();
		int found = 0;
		// An empty predicate array makes findEntities skip filtering, so any contact solver counts
		// here, alive or not.
		if (!this.findEntities(world, pos, AbstractContactSolver.class, new Predicate[0]).isEmpty()) {
			found = 1;
		}
		// The state is written only when it actually changes, and neighbours at both pos and
		// pos.down() are notified each time.
		if (found != 0 && !wasConnected) {
			world.setBlockState(pos, state.put(CONNECTED, Boolean.valueOf(true)), 3);
			world.notifyNeighbors(pos, this);
			world.notifyNeighbors(pos.down(), this);
			world.markForRenderUpdate(pos, pos);
		}
		if (found == 0 && wasConnected) {
			world.setBlockState(pos, state.put(CONNECTED, Boolean.valueOf(false)), 3);
			world.notifyNeighbors(pos, this);
			world.notifyNeighbors(pos.down(), this);
			world.markForRenderUpdate(pos, pos);
		}
		// While an entity remains, an update is scheduled every 20 ticks so the block can later
		// detect it leaving.
		if (found != 0) {
			world.scheduleUpdate(pos, this, this.tickRate(world));
		}
		// Comparators are updated on every call, even when the state did not change.
		world.updateComparators(pos, this);
	}

	@Override
	public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
		super.onAdded(world, pos, state);
		this.connectBranches(world, pos, state);
	}

	@Override
	public KeyedSource getModeProperty() {
		return MODE;
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public int getComparatorLevel(World2 world, Vec3 pos) {
		if (((Boolean)world.getBlockState(pos).get(CONNECTED)).booleanValue()) {
			// (excluded yet) List list = this.findEntities(world, pos, ControlledEntity.class, new Predicate[0]);
			// (excluded yet) if (!list.isEmpty()) {
				// Only the first entity found counts, and a controlled entity takes precedence
				// over a contact solver.
				// (excluded yet) return ((ControlledEntity)list.get(0)).getOwner().getPower();
			// (excluded yet) }
			List list1 = this.findEntities(world, pos, AbstractContactSolver.class, EntityPredicates.ALIVE);
			if (!list1.isEmpty()) {
				// Only the first entity in the list decides the signal.
				return ContainerUtil.comparatorSignal(list1.get(0));
			}
		}
		return 0;
	}

	protected List findEntities(World2 world, Vec3 pos, Class entityClass, Predicate ... predicates) {
		BoundingBox box = this.createBoundingBox(pos);
		// Exactly one predicate is applied; with zero, or with two or more, the lookup is
		// unfiltered.
		return predicates.length != 1 ? world.getEntities(entityClass, box) : world.getEntities(entityClass, box, predicates[0]);
	}

	private BoundingBox createBoundingBox(Vec3 pos) {
		float inset = 0.2f;
		// The box is inset by 0.2 on both x and z sides and on the top only. For pos (0,0,0) it
		// spans x 0.2–0.8, y 0–0.8 and z 0.2–0.8.
		return new BoundingBox((double)((float)pos.getX() + inset), (double)pos.getY(), (double)((float)pos.getZ() + inset), (double)((float)(pos.getX() + 1) - inset), (double)((float)(pos.getY() + 1) - inset), (double)((float)(pos.getZ() + 1) - inset));
	}

	// The low three bits hold the mode, bit value 8 the connected flag.
	@Override
	public KeyedStore getStateFromMeta(int meta) {
		// For meta 13 = 8|5, the mode index is 5 and connected is true.
		return this.getDefaultState().put(MODE, Mode3.byIndex(meta & 7)).put(CONNECTED, Boolean.valueOf((meta & 8) > 0));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		// Inverse of getStateFromMeta: the mode index goes in the low bits and 8 is ORed in when
		// connected.
		int meta = 0 | ((Mode3)state.get(MODE)).getIndex();
		if (((Boolean)state.get(CONNECTED)).booleanValue()) {
			meta |= 8;
		}
		return meta;
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, MODE, CONNECTED);
	}
}
