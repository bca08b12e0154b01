package unnamed;

import java.util.List;

public class PaneBlock6 extends Box {
	public static final BooleanProperty NORTH = BooleanProperty.of(StringDecoder.decode("MjM1ODI5MWQwNmMwYzU4YTVmMGI3NmZkOTIzMWRlMGQxMDdiNDUzSOSC"));
	public static final BooleanProperty SOUTH = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
	public static final BooleanProperty EAST  = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
	public static final BooleanProperty WEST  = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
	public static final BooleanProperty UP    = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
	public static final NamedEnumSet  TYPE  = NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), Texts.class);
	private static final String CLASS_ID = "CL_00000331";

	public PaneBlock6(Box parent) {
		super(parent.codec);
		this.setDefaultState(this.BUILDER.create().put(NORTH, false).put(SOUTH, false).put(EAST, false).put(WEST, false).put(UP, false).put(TYPE, Texts.DEFAULT));
		setSpacing(parent.spacing);
		// A third of the parent's scale.
		setScale(parent.scale/3.0F);
		setHint(parent.hint);
		setHandler(ItemKind.DEFAULT);
	}

	@Override
	public boolean canRender() { return false;}

	@Override
	public boolean canConnectTo(BlockAccessor worldIn, Vec3 pos) {
		return false;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public void updateBounds(BlockAccessor world, Vec3 pos) {
		boolean flag = this.canConnectBlock(world, pos.south());
		boolean flag1 = this.canConnectBlock(world, pos.west());
		boolean flag2 = this.canConnectBlock(world, pos.up());
		boolean flag3 = this.canConnectBlock(world, pos.east());
		// Bounds start as a centred 0.25–0.75 post of full height; each connecting neighbour
		// pushes one side out to the block edge.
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

		// A straight run (south+west only, or up+east only) narrows the other axis to
		// 0.3125–0.6875 and lowers the top to 0.8125; e.g. south and west alone give bounds
		// (0.3125, 0, 0, 0.6875, 0.8125, 1.0).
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
	public BoundingBox getBoundingBox(World2 world, Vec3 pos, KeyedStore state) {
		// Bounds are recomputed from the neighbours before the superclass reads them.
		this.updateBounds(world, pos);
		this.weight = 1.5D;
		return super.getBoundingBox(world, pos, state);
	}

	public boolean canConnectBlock(BlockAccessor worldIn, Vec3 pos) {
		Box block = worldIn.getTile(pos).getBlock();
		if ( block == Air.INSTANCE)
		{
			return false;
		}
		else
		{
			// Air never connects; this block and PaneBlock7 always do; anything else needs both
			// its codec and itself to render, with a codec other than Materials.NONE.
			return block == this || block instanceof PaneBlock7 || block.codec.canRender() && block.canRender() && block.codec != Materials.NONE;
		}
	}

	@Override
	public void addEntry(EntryRegistry5 _default, ItemKind _this, List list) {
		// One stack per Texts value, carrying that value's meta.
		for (Texts texts : Texts.values()) {
			list.add(new ItemStack(_default, 1, texts.getMeta()));
		}
	}

	@Override
	public int getCapacity(KeyedStore state) {
		Texts boards = (Texts) state.get(TYPE);
		return boards.getMeta();
	}

	@Override
	public boolean canPlaceBlockAt(BlockAccessor world, Vec3 pos, Direction side) {
		// Only placement on the UP side defers to the superclass; every other side is always
		// accepted.
		return side == Direction.UP ? super.canPlaceBlockAt(world, pos, side) : true;
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.getDefaultState().put(TYPE, Texts.byMeta(meta));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		Texts boards = (Texts) state.get(TYPE);
		return boards.getMeta();
	}

	@Override
	public KeyedStore getActualState(KeyedStore state, BlockAccessor worldIn, Vec3 pos) {
		// NORTH is set whenever the north position is not empty, without the canConnectBlock test
		// used for the other sides.
		return state.put(NORTH, !worldIn.isEmptyAt(pos.north())).put(SOUTH, this.canConnectBlock(worldIn, pos.south())).put(EAST, this.canConnectBlock(worldIn, pos.east())).put(WEST, this.canConnectBlock(worldIn, pos.west())).put(UP, this.canConnectBlock(worldIn, pos.up()));
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, NORTH, SOUTH, EAST, UP, WEST, TYPE);
	}

}
