/*
 * A growable block whose state pairs a wood type (TRUNK_TYPE) with a two-step growth stage
 * (VARIANT), packed into four meta bits. Random ticks through reset, and fill, both reach
 * growCanopy, which first moves stage 0 to stage 1 and on a later call hands off to buildTrunk.
 * buildTrunk picks a generator by wood type, for some types preferring a 2x2 square of matching
 * blocks. It then clears those blocks, runs the generator from the square's corner and puts the
 * blocks back if the generator reports failure.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TreeGrowthFeature extends ThinPaneBlock implements FeaturePlacer
{
	/**
	 * Wood type property; values and metas come from the nested enum, so only metas 0 to 5 name a
	 * type.
	 */
	public static final NamedEnumSet
			TRUNK_TYPE = NamedEnumSet.of(StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC"), Blocks.class);
	/**
	 * Growth stage, 0 or 1; a block already at 1 grows a tree on its next growCanopy call.
	 */
	public static final PropertyInteger
			VARIANT = PropertyInteger.create(StringDecoder.decode("MmQ4MjhiYTVkNjQyNDUxODkxNGVlYTExOTIzMjdjM2VmZTRmMjZiMjY5NDRjSOSC"), 0, 1);
	private static final String NAME = "CL_00000305";
	protected TreeGrowthFeature()
	{
		super();
		this
				.setDefaultState(this.stateDefinition.getStore().withProperty(TRUNK_TYPE, Blocks.LOG)
						.withProperty(VARIANT, Integer.valueOf(0)));
		float f = 0.4F;
		// With f = 0.4 the box spans 0.1 to 0.9 across and 0 to 0.8 high.
		this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, f * 2.0F, 0.5F + f);
		this.setHandler(ItemKind.SIZED_SPEC);
	}
	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random)
	{
		if(!world.isRemote)
		{
			super.reset(world, pos, state, random);
			// Needs light 9 or more one block above, then a 1 in 7 chance per call.
			if(world.getLightLevel(pos.up(), 0) >= 9 && random.nextInt(7) == 0)
			{
				this.growCanopy(world, pos, state, random);
			}
		}
	}
	public void growCanopy(World2 world, Vec3 pos, KeyedStore state, Random ran)
	{
		// Stage 0 is only advanced and stored with flag 4; only a stage-1 block reaches
		// buildTrunk.
		if(((Integer) state.get(VARIANT)).intValue() == 0)
		{
			world.setBlock(pos, state.cycle(VARIANT), 4);
		}
		else
		{
			this.buildTrunk(world, pos, state, ran);
		}
	}
	public void buildTrunk(World2 world, Vec3 pos, KeyedStore state, Random ran)
	{
		// Kept for LOG, which has no case below: 1 in 10 calls use ScatterFeatureGenerator,
		// otherwise TreeGenerator7. Every other case overwrites it.
		AbstractPlantBlock generator = ran.nextInt(10) == 0 ? new ScatterFeatureGenerator(true) : new TreeGenerator7(true);
		int x = 0;
		int y = 0;
		int found = 0;
		switch((Blocks) state.get(TRUNK_TYPE))
		{
			case AIR:
				// look for a 2x2 square of this block with the same type
				x = 0;
				while(x >= -1)
				{
					y = 0;
					while(y >= -1)
					{
						if(!this.matchesType(world, pos.offset(x, 0, y), Blocks.AIR)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y), Blocks.AIR)
								|| !this.matchesType(world, pos.offset(x, 0, y + 1), Blocks.AIR)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y + 1), Blocks.AIR)) {
							--y;
							continue;
						}
						generator = new DomeRoomPiece(false, ran.nextBoolean());
						found = 1;
						break;
					}
					if(found != 0)
					{
						break;
					}
					--x;
				}
				// The failed loops leave x and y at -2, so both are reset to 0 and a single-block
				// generator grows from pos.
				if(found == 0)
				{
					y = x = 0;
					generator = new TreeGenerator3(true);
				}
				break;
			case OAK_EDDY:
				generator = new TreeGenerator4(true, false);
				break;
			case LEAVES:
				x = 0;
				while(x >= -1)
				{
					y = 0;
					while(y >= -1)
					{
						if(!this.matchesType(world, pos.offset(x, 0, y), Blocks.LEAVES)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y), Blocks.LEAVES)
								|| !this.matchesType(world, pos.offset(x, 0, y + 1), Blocks.LEAVES)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y + 1), Blocks.LEAVES)) {
							--y;
							continue;
						}
						generator = new BigTreeGenerator(true, 10, 20, Blocks.LEAVES.getMeta(), Blocks.LEAVES.getMeta());
						found = 1;
						break;
					}
					if(found != 0)
					{
						break;
					}
					--x;
				}
				if(found == 0)
				{
					y = x = 0;
					// Height 4 + nextInt(7) ranges from 4 to 10.
					generator = new TreeGenerator7(true, 4 + ran.nextInt(7), Blocks.LEAVES.getMeta(), Blocks.LEAVES.getMeta(), false);
				}
				break;
			case BIRCH_EDDY:
				generator = new TreeFeature4(true);
				break;
			case DIRT:
				x = 0;
				while(x >= -1)
				{
					y = 0;
					while(y >= -1)
					{
						if(!this.matchesType(world, pos.offset(x, 0, y), Blocks.DIRT)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y), Blocks.DIRT)
								|| !this.matchesType(world, pos.offset(x, 0, y + 1), Blocks.DIRT)
								|| !this.matchesType(world, pos.offset(x + 1, 0, y + 1), Blocks.DIRT)) {
							--y;
							continue;
						}
						generator = new BigTreeGenerator2(true);
						found = 1;
						break;
					}
					if(found != 0)
					{
						break;
					}
					--x;
				}
				if(found == 0)
				{
					// A DIRT-type block without a matching 2x2 square never grows; nothing is
					// changed.
					return;
				}
		}
		// The square or single block is emptied before generate so the generator finds those
		// positions free; generate starts at pos.offset(x, 0, y), the square's lowest corner or
		// pos itself.
		KeyedStore emptyState = unnamed.Blocks.AIR.getDefaultState();
		if(found != 0)
		{
			world.setBlock(pos.offset(x, 0, y), emptyState, 4);
			world.setBlock(pos.offset(x + 1, 0, y), emptyState, 4);
			world.setBlock(pos.offset(x, 0, y + 1), emptyState, 4);
			world.setBlock(pos.offset(x + 1, 0, y + 1), emptyState, 4);
		}
		else
		{
			world.setBlock(pos, emptyState, 4);
		}
		// put the original blocks back if the generator failed
		if(!generator.generate(world, ran, pos.offset(x, 0, y)))
		{
			// Every cleared position gets back this block's own state.
			if(found != 0)
			{
				world.setBlock(pos.offset(x, 0, y), state, 4);
				world.setBlock(pos.offset(x + 1, 0, y), state, 4);
				world.setBlock(pos.offset(x, 0, y + 1), state, 4);
				world.setBlock(pos.offset(x + 1, 0, y + 1), state, 4);
			}
			else
			{
				world.setBlock(pos, state, 4);
			}
		}
	}
	public boolean matchesType(World2 world, Vec3 pos, Blocks type)
	{
		KeyedStore current = world.getBlockState(pos);
		// Only the wood type is compared; a neighbour's growth stage doesn't matter.
		return current.getBlock() == this && current.get(TRUNK_TYPE) == type;
	}
	@Override
	public int getCapacity(KeyedStore state)
	{
		return ((Blocks) state.get(TRUNK_TYPE)).getMeta();
	}
	@Override
	public void addPlacement(EntryRegistry5 item, ItemKind kind, List list)
	{
		// One stack per wood type, six in all, each with the type's meta as its third argument.
		for(Blocks type: Blocks.values())
		{
			list.add(new ItemStack(item, 1, type.getMeta()));
		}
	}
	@Override
	public boolean tryPlace(World2 world, Vec3 pos, KeyedStore state, boolean flag)
	{
		return true;
	}
	@Override
	public boolean tryFill(World2 world, Random ran, Vec3 pos, KeyedStore state)
	{
		// 45% chance, drawn from world.random rather than the passed ran.
		return world.random.nextFloat() < 0.45;
	}
	@Override
	public void fill(World2 world, Random ran, Vec3 pos, KeyedStore state)
	{
		this.growCanopy(world, pos, state, ran);
	}
	@Override
	public KeyedStore getStateFromMeta(int i)
	{
		// Low three bits pick the type, bit 3 the stage: meta 11 (0b1011) gives LEAVES at stage 1;
		// 6 and 7 fall back to LOG through fromMeta.
		return this.getDefaultState().withProperty(TRUNK_TYPE, Blocks.fromMeta(i & 7))
				.withProperty(VARIANT, Integer.valueOf((i & 8) >> 3));
	}
	@Override
	public int getMetaFromState(KeyedStore state)
	{
		// Inverse of getStateFromMeta: LEAVES at stage 1 packs to 3 | 8 = 11.
		int i = 0;
		i |= ((Blocks) state.get(TRUNK_TYPE)).getMeta();
		i |= ((Integer) state.get(VARIANT)).intValue() << 3;
		return i;
	}
	@Override
	protected GroupedElements createBlockState()
	{
		return new GroupedElements(this, TRUNK_TYPE, VARIANT);
	}
	/** The sapling's wood types, by meta (value = meta); names as the file calls them, metas chosen for this build. */
	public enum Blocks implements LabelProvider
	{
		LOG, AIR, OAK_EDDY, LEAVES, BIRCH_EDDY, DIRT;

		public int getMeta()
		{
			// Meta is the ordinal, so reordering the constants changes every type's meta.
			return this.ordinal();
		}

		public static Blocks fromMeta(int meta)
		{
			// Negative metas and metas above 5 map to LOG.
			return meta < 0 || meta >= values().length ? LOG : values()[meta];
		}

		@Override
		public String getLabel()
		{
			return this.name().toLowerCase();
		}
	}
}
