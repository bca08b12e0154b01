/*
 * Implements a two-block-tall plant whose lower half (LEAF_VARIANTS NONE) holds the LEAF_STATES
 * value and whose upper half (LEAF_VARIANTS FULL) holds none of its own; updateState copies the
 * lower half's value up, so either half reports it. Placement writes both halves, with the upper
 * one at pos.getBlockPos(). updateLeaves, canSpread and onBreak keep the pair together by clearing
 * one half once the other is gone. Drops, tint, pick metadata and the shears path branch on
 * whether the leaf state is NONE, FULL or another value.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TreeLeavesBlock extends ThinPaneBlock implements FeaturePlacer {
	public static final NamedEnumSet LEAF_STATES = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Blocks4.class);
	public static final NamedEnumSet LEAF_VARIANTS = NamedEnumSet.of(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"), Variant.class);
	private static final String SOURCE_ID = "CL_00000231";

	public TreeLeavesBlock() {
		super(Materials.PLANT);
		this.registerDefaultState(this.stateDefinition
			.any()
			.setValue(LEAF_STATES, Blocks4.DEFAULT)
			.setValue(LEAF_VARIANTS, Variant.NONE)
		);
		this.setLightOpacity(0.0F);
		this.setLabel(Box.NONE);
		this.setName(StringDecoder.decode("YmVlMGU2MzEwOThiZjAxNDg3MDEyYWNjMTI4N2ZkMzIzMjZiODVlZTFjOWFhSOSC"));
	}

	@Override
	public void setShape(BlockAccessor access, Vec3 pos) {
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Goes through updateState so an upper half answers with its lower half's state; a position
	 * holding any other block yields NONE.
	 */
	public Blocks4 getLeafState(BlockAccessor access, Vec3 pos) {
		KeyedStore state = access.getTile(pos);
		return state.getBlock() == this
			? (Blocks4) this.updateState(state, access, pos).get(LEAF_STATES)
			: Blocks4.NONE;
	}

	@Override
	public boolean isValid(World2 world, Vec3 pos) {
		// The cell at getBlockPos() must also be clear, because placement puts the upper half
		// there.
		return super.isValid(world, pos) && world.isClear(pos.getBlockPos());
	}

	@Override
	public boolean canPlace(World2 world, Vec3 pos) {
		KeyedStore state = world.getTile(pos);
		if (state.getBlock() != this) {
			return true;
		} else {
			Blocks4 leafState = (Blocks4) this.updateState(state, world, pos).get(LEAF_STATES);
			// An existing plant here may be replaced only when its leaf state is NONE or FULL.
			return leafState == Blocks4.NONE || leafState == Blocks4.FULL;
		}
	}

	// Clears both halves once this one can no longer stand; drops only when checked from the lower half
	@Override
	protected void updateLeaves(World2 world, Vec3 pos, KeyedStore state) {
		if (!this.canSpread(world, pos, state)) {
			boolean upperHalf = state.get(LEAF_VARIANTS) == Variant.FULL;
			// The lower half sits at getSide() of the upper half, and the upper half at
			// getBlockPos() of the lower half; each neighbour is cleared only if it is still this
			// block.
			Vec3 topPos = upperHalf ? pos : pos.getBlockPos();
			Vec3 bottomPos = upperHalf ? pos.getSide() : pos;
			Box topBlock = upperHalf ? this : world.getTile(topPos).getBlock();
			Box bottomBlock = upperHalf ? world.getTile(bottomPos).getBlock() : this;
			if (topBlock == this) {
				world.setBlock(topPos, BlockRegistry.AIR.getDefault(), 3);
			}

			if (bottomBlock == this) {
				world.setBlock(bottomPos, BlockRegistry.AIR.getDefault(), 3);
				if (!upperHalf) {
					this.spawnDrops(world, bottomPos, state, 0);
				}
			}
		}
	}

	@Override
	public boolean canSpread(World2 world, Vec3 pos, KeyedStore state) {
		// An upper half stands only on its lower half, while a lower half needs its upper half
		// above and passes that upper state to the parent check.
		if (state.get(LEAF_VARIANTS) == Variant.FULL) {
			return world.getTile(pos.getSide()).getBlock() == this;
		} else {
			KeyedStore above = world.getTile(pos.getBlockPos());
			return above.getBlock() == this && super.canSpread(world, pos, above);
		}
	}

	@Override
	public Item getDropItem(KeyedStore state, Random random, int level) {
		if (state.get(LEAF_VARIANTS) == Variant.FULL) {
			return null;
		}
		Blocks4 leafState = (Blocks4) state.get(LEAF_STATES);
		// Lower halves only: NONE drops nothing, FULL drops seeds on one roll in eight (nextInt(8)
		// == 0), and any other state drops this block as an item.
		return leafState == Blocks4.NONE
			? null
			: leafState == Blocks4.FULL
				? random.nextInt(8) == 0 ? ItemRegistry.SEEDS : null
				: Item.fromBlock(this);
	}

	@Override
	public int getDropMeta(KeyedStore state) {
		// The leaf value becomes the drop metadata only for a lower half whose state is not FULL;
		// everything else gives 0.
		return state.get(LEAF_VARIANTS) != Variant.FULL && state.get(LEAF_STATES) != Blocks4.FULL
			? ((Blocks4) state.get(LEAF_STATES)).getLeafValue()
			: 0;
	}

	@Override
	public int getTint(BlockAccessor access, Vec3 pos, int pass) {
		Blocks4 leafState = this.getLeafState(access, pos);
		// States other than FULL and NONE use a fixed tint; those two take the colour from
		// ColorHelper at this position.
		return leafState != Blocks4.FULL && leafState != Blocks4.NONE ? 16777215 : ColorHelper.getColor(access, pos);
	}

	public void placeAt(World2 world, Vec3 pos, Blocks4 leafState, int flags) {
		// Lower half first with the requested leaf state, then the upper half above it, both with
		// the caller's flags.
		world.setBlock(pos, this.getDefault().setValue(LEAF_VARIANTS, Variant.NONE).setValue(LEAF_STATES, leafState), flags);
		world.setBlock(pos.getBlockPos(), this.getDefault().setValue(LEAF_VARIANTS, Variant.FULL), flags);
	}

	@Override
	public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack) {
		world.setBlock(pos.getBlockPos(), this.getDefault().setValue(LEAF_VARIANTS, Variant.FULL), 2);
	}

	@Override
	public void harvest(World2 world, Player player, Vec3 pos, KeyedStore state, BlockEntity blockEntity) {
		// The parent harvest is skipped only on the server, with shears held, for a lower half,
		// and when harvestWithTool accepts the state.
		if (world.isClient
			|| player.getHeldStack() == null
			|| player.getHeldStack().getItem() != ItemRegistry.SHEARS
			|| state.get(LEAF_VARIANTS) != Variant.NONE
			|| !this.harvestWithTool(world, pos, state, player)) {
			super.harvest(world, player, pos, state, blockEntity);
		}
	}

	@Override
	public void onBreak(World2 world, Vec3 pos, KeyedStore state, Player player) {
		// Breaking the upper half also handles the lower half: survival play drops it normally for
		// states other than NONE and FULL, goes through harvestWithTool on the server when shears
		// are held, and otherwise destroys it with drops; creative play and the client side remove
		// it without drops.
		if (state.get(LEAF_VARIANTS) == Variant.FULL) {
			if (world.getTile(pos.getSide()).getBlock() == this) {
				if (!player.abilities.isCreative) {
					KeyedStore below = world.getTile(pos.getSide());
					Blocks4 leafState = (Blocks4) below.get(LEAF_STATES);
					if (leafState != Blocks4.NONE && leafState != Blocks4.FULL) {
						world.destroyBlock(pos.getSide(), true);
					} else if (!world.isClient) {
						if (player.getHeldStack() != null && player.getHeldStack().getItem() == ItemRegistry.SHEARS) {
							this.harvestWithTool(world, pos, below, player);
							world.removeBlock(pos.getSide());
						} else {
							world.destroyBlock(pos.getSide(), true);
						}
					} else {
						world.removeBlock(pos.getSide());
					}
				} else {
					world.removeBlock(pos.getSide());
				}
			}
		} else if (player.abilities.isCreative && world.getTile(pos.getBlockPos()).getBlock() == this) {
			world.setBlock(pos.getBlockPos(), BlockRegistry.AIR.getDefault(), 2);
		}
		super.onBreak(world, pos, state, player);
	}

	private boolean harvestWithTool(World2 world, Vec3 pos, KeyedStore state, Player player) {
		Blocks4 leafState = (Blocks4) state.get(LEAF_STATES);
		// Only NONE and FULL qualify; for them a stack of two TALL_GRASS, with GrassKind metadata
		// matching the state, goes to Box.setState and the stat is counted.
		if (leafState != Blocks4.NONE && leafState != Blocks4.FULL) {
			return false;
		}
		player.addStat(Stats.BLOCK_MINED[Box.getId(this)]);
		int meta = (leafState == Blocks4.FULL ? GrassKind.FULL : GrassKind.NONE).getMeta();
		Box.setState(world, pos, new ItemStack(BlockRegistry.TALL_GRASS, 2, meta));
		return true;
	}

	@Override
	public void addVariants(Item item, CreativeTab tab, List list) {
		// Adds one creative stack for each Blocks4 value, with the leaf value as its metadata.
		for (Blocks4 leafState : Blocks4.values()) {
			list.add(new ItemStack(item, 1, leafState.getLeafValue()));
		}
	}

	@Override
	public int getPickMeta(World2 world, Vec3 pos) {
		return this.getLeafState(world, pos).getLeafValue();
	}

	@Override
	public boolean isCollectable(World2 world, Vec3 pos, KeyedStore state, boolean client) {
		Blocks4 leafState = this.getLeafState(world, pos);
		return leafState != Blocks4.FULL && leafState != Blocks4.NONE;
	}

	@Override
	public boolean isRandomTickable(World2 world, Random random, Vec3 pos, KeyedStore state) {
		return true;
	}

	@Override
	public void randomTick(World2 world, Random random, Vec3 pos, KeyedStore state) {
		// On each random tick, Box.setState receives a single stack of this block carrying the
		// current leaf value.
		Box.setState(world, pos, new ItemStack(this, 1, this.getLeafState(world, pos).getLeafValue()));
	}

	// Bit 8 marks the upper half; the low three bits hold the leaf state
	@Override
	public KeyedStore stateFromMeta(int meta) {
		// For example, meta 9 has bit 8 set and gives an upper half, while meta 3 gives a lower
		// half with Blocks4.fromValue(3).
		return (meta & 8) > 0
			? this.getDefault().setValue(LEAF_VARIANTS, Variant.FULL)
			: this.getDefault().setValue(LEAF_VARIANTS, Variant.NONE).setValue(LEAF_STATES, Blocks4.fromValue(meta & 7));
	}

	@Override
	public KeyedStore updateState(KeyedStore state, BlockAccessor access, Vec3 pos) {
		if (state.get(LEAF_VARIANTS) == Variant.FULL) {
			KeyedStore below = access.getTile(pos.getSide());
			if (below.getBlock() == this) {
				// An upper half whose lower half is gone keeps its stored LEAF_STATES value
				// unchanged.
				state = state.setValue(LEAF_STATES, below.get(LEAF_STATES));
			}
		}

		return state;
	}

	@Override
	public int getSpreadDistance(KeyedStore state) {
		// An upper half reports a fixed 8; a lower half reports its leaf value.
		return state.get(LEAF_VARIANTS) == Variant.FULL ? 8 : ((Blocks4) state.get(LEAF_STATES)).getLeafValue();
	}

	@Override
	protected ItemKind createBlockState() {
		return new ItemKind(this, LEAF_VARIANTS, LEAF_STATES);
	}

	@Override
	public BlockRotation getRotation() {
		return BlockRotation.NONE;
	}
}
