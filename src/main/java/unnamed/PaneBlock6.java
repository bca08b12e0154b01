/*
 * A block built from a parent Box, taking the parent's material and hardness, a third of its
 * resistance, and its handler before switching to ItemKind.TYPED_VALUE. Its shape is a centred
 * post that stretches toward each neighbour canConnectBlock accepts, and its collision box rises
 * to 1.5 blocks. The state holds five boolean keys, filled in by getActualState from the
 * neighbours, plus a WallType. Only the WallType meta is saved as metadata and offered as item
 * variants.
 */
package unnamed;

import java.util.List;

public class PaneBlock6 extends Box {
	public static final BooleanProperty NORTH = BooleanProperty.of(StringDecoder.decode("MjM1ODI5MWQwNmMwYzU4YTVmMGI3NmZkOTIzMWRlMGQxMDdiNDUzSOSC"));
	public static final BooleanProperty SOUTH = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
	public static final BooleanProperty EAST  = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
	public static final BooleanProperty WEST  = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
	public static final BooleanProperty UP    = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
	public static final NamedEnumSet  TYPE  = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), WallType.class);
	private static final String CLASS_ID = "CL_00000331";

	public PaneBlock6(Box parent) {
		super(parent.getMaterial());
		// All five flags start false and TYPE starts at DEFAULT; getStateFromMeta builds on this
		// default.
		this.setDefaultState(this.stateDefinition.getStore().put(NORTH, false).put(SOUTH, false).put(EAST, false).put(WEST, false).put(UP, false).put(TYPE, WallType.DEFAULT));
		setHardness(parent.getHardness());
		// A parent resistance of 30 gives 10 here.
		setResistance(parent.resistance/3.0F);
		setHandler(parent.handler);
		setHandler(ItemKind.TYPED_VALUE);
	}

	@Override
	public boolean canRender() { return false;}

	@Override
	public boolean isPassable(BlockAccessor worldIn, Vec3 pos) {
		return false;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	/**
	 * The post starts at 0.25 to 0.75 on x and z. West and east move the x minimum and maximum to
	 * the edge, and north and south do the same for z.
	 */
	@Override
	public void getShapeInternal(BlockAccessor world, Vec3 pos) {
		boolean flag = this.canConnectBlock(world, pos.north());
		boolean flag1 = this.canConnectBlock(world, pos.south());
		boolean flag2 = this.canConnectBlock(world, pos.west());
		boolean flag3 = this.canConnectBlock(world, pos.east());
		float f = 0.25F;
		float f1 = 0.75F;
		float f2 = 0.25F;
		float f3 = 0.75F;
		float f5 = 1.0F;

		if (flag)
		{
			f2 = 0.0F;
		}
		if (flag1)
		{
			f3 = 1.0F;
		}
		if (flag2)
		{
			f = 0.0F;
		}
		if (flag3)
		{
			f1 = 1.0F;
		}

		// A straight run with exactly two opposite neighbours is lowered to 0.8125 and narrowed to
		// 0.3125 to 0.6875 across. For example, north and south alone give x 0.3125 to 0.6875 and
		// z 0 to 1.
		if (flag && flag1 && !flag2 && !flag3)
		{
			f5 = 0.8125F;
			f = 0.3125F;
			f1 = 0.6875F;
		}
		else if (!flag && !flag1 && flag2 && flag3)
		{
			f5 = 0.8125F;
			f2 = 0.3125F;
			f3 = 0.6875F;
		}
		setBounds(f, 0.0F, f2, f1, f5, f3);
	}

	@Override
	public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
		// The shape is computed first so the bounds match the neighbours, then the height is
		// overridden to 1.5.
		this.getShapeInternal(world, pos);
		this.maxY = 1.5D;
		return super.getCollisionBox(world, pos, state);
	}

	public boolean canConnectBlock(BlockAccessor worldIn, Vec3 pos) {
		Box block = worldIn.getBlockState(pos).getBlock();
		if ( block == Blocks.AIR)
		{
			return false;
		}
		else
		{
			// The same block and PaneBlock7 always connect. Other blocks must render, have
			// rendering material, and not be Material.HEATED.
			return block == this || block instanceof PaneBlock7 || block.material.canRender() && block.canRender() && block.material != Material.HEATED;
		}
	}

	@Override
	public void addPlacement(EntryRegistry5 _default, ItemKind _this, List list) {
		// One stack per WallType value, carrying that value's meta.
		for (WallType texts : WallType.values()) {
			list.add(new ItemStack(_default, 1, texts.getMeta()));
		}
	}

	@Override
	public int getCapacity(KeyedStore state) {
		WallType boards = (WallType) state.get(TYPE);
		// Returns the same value as getMetaFromState.
		return boards.getMeta();
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccessor world, Vec3 pos, Direction side) {
		// Only the top face defers to the parent's culling; every other face is always drawn.
		return side == Direction.UP ? super.shouldSideBeRendered(world, pos, side) : true;
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		// Only TYPE comes from meta. The flags stay false until getActualState recomputes them.
		return this.getDefaultState().put(TYPE, WallType.byMeta(meta));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		WallType boards = (WallType) state.get(TYPE);
		return boards.getMeta();
	}

	@Override
	public KeyedStore getActualState(KeyedStore state, BlockAccessor worldIn, Vec3 pos) {
		// The keys run up, north, south, east, west in declaration order: the first is set whenever
		// the position above is not empty, without the canConnectBlock test used for the sides.
		return state.put(NORTH, !worldIn.isAir(pos.up())).put(SOUTH, this.canConnectBlock(worldIn, pos.north())).put(EAST, this.canConnectBlock(worldIn, pos.south())).put(WEST, this.canConnectBlock(worldIn, pos.east())).put(UP, this.canConnectBlock(worldIn, pos.west()));
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, NORTH, SOUTH, EAST, UP, WEST, TYPE);
	}

}
