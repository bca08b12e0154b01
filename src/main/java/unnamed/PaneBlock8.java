/*
 * Models a thin glass-material block holding one to eight stacked layers in COUNT, each layer an
 * eighth of a block tall. The layer count sets the shape, collision height, passability,
 * replaceability and the number of snowballs dropped, and it is stored in metadata as COUNT minus
 * one. The block removes itself with a burst when block light exceeds 11, or when a neighbour
 * changes and the block below no longer supports it.
 */
package unnamed;

import java.util.Random;

public class PaneBlock8 extends Box {
	public static final PropertyInteger COUNT = PropertyInteger.create(StringDecoder.decode("Mzg5NzM5N2M0MTBlMWZiNTFiZWRkYzhiM2Q5MTIyMDczODQxMjBmSOSC"), 1, 8);
	private static final String CLASS_ID = "CL_00000309";

	protected PaneBlock8() {
		super(Material.GLASS);
		this.setDefaultState(this.stateDefinition.getStore().put(COUNT, Integer.valueOf(1)));
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
		this.setVisible(true);
		this.setHandler(ItemKind.SIZED_SPEC);
		this.refreshBounds();
	}

	@Override
	public boolean isPassable(BlockAccessor c, Vec3 c1) {
		// Only states with one to four layers can be passed through.
		return (Integer)c.getBlockState(c1).get(COUNT) < 5;
	}

	@Override
	public BoundingBox getCollisionBox(World2 c, Vec3 c1, KeyedStore c2) {
		// The collision top sits one layer below the drawn top: with COUNT 3 it is at y + 0.25,
		// and a single layer gives a box of zero height.
		int i = (Integer)c2.get(COUNT) - 1;
		return new BoundingBox(
			c1.getX() + this.minX, 
			c1.getY() + this.minY, 
			c1.getZ() + this.minZ, 
			c1.getX() + this.maxX, 
			c1.getY() + i * 0.125F, 
			c1.getZ() + this.maxZ
		);
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public boolean canRender() {
		return false;
	}

	public void refreshBounds() {
		this.setHeightLevel(0);
	}

	@Override
	public void getShapeInternal(BlockAccessor c, Vec3 c1) {
		this.setHeightLevel((Integer)c.getBlockState(c1).get(COUNT));
	}

	protected void setHeightLevel(int i) {
		this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, (float)i / 8.0F, 1.0F);
	}

	@Override
	public boolean canPlaceAt(World2 c, Vec3 c1) {
		KeyedStore c2 = c.getBlockState(c1.down());
		Box c3 = c2.getBlock();
		// The block below must not be AIR or DEFAULT; then any block whose material is air
		// qualifies, as does this block with exactly 7 layers, or else one that reports isEnabled5
		// and has solid material.
		return c3 != Blocks.AIR && c3 != Blocks.DEFAULT 
				? (c3.getMaterial() == Material.AIR ? true : (c3 == this && (Integer)c2.get(COUNT) == 7 ? true : c3.isEnabled5() && c3.material.isSolid())) 
				: false;
	}

	@Override
	public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
		this.canPlaceAt(c, c1, c2);
	}

	private boolean canPlaceAt(World2 c, Vec3 c1, KeyedStore c2) {
		if (!this.canPlaceAt(c, c1)) {
			this.emitBurst(c, c1, c2, 0);
			c.setAir(c1);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void refreshLayer(World2 c, AbstractHighlightWidget c1, Vec3 c2, KeyedStore c3, TileEntity c4) {
		// Drops COUNT plus one snowballs, so 3 layers give 4.
		Box.applyEffect(c, c2, new ItemStack(Items.SNOWBALL, (Integer)c3.get(COUNT) + 1, 0));
		c.setAir(c2);
		c1.addStat(Stats.BLOCK_MINED[Box.getIdFromBlock(this)]);
	}

	@Override
	public EntryRegistry5 createChild(KeyedStore c, Random random, int i) {
		return Items.SNOWBALL;
	}

	@Override
	public int rollIntensity(Random random) {
		return 0;
	}

	@Override
	public void reset(World2 c, Vec3 c1, KeyedStore c2, Random random) {
		if (c.getBlockLight(c1) > 11) {
			this.emitBurst(c, c1, c.getBlockState(c1), 0);
			c.setAir(c1);
		}
	}

	@Override
	public boolean shouldSideBeRendered(BlockAccessor c, Vec3 c1, Direction c2) {
		return c2 == Direction.UP ? true : super.shouldSideBeRendered(c, c1, c2);
	}

	@Override
	public KeyedStore getStateFromMeta(int i) {
		// Only the low three bits are used, so metadata 0 to 7 maps to COUNT 1 to 8 and higher
		// values wrap.
		return this.getDefaultState().put(COUNT, Integer.valueOf((i & 7) + 1));
	}

	@Override
	public boolean isReplaceable(World2 c, Vec3 c1) {
		return (Integer)c.getBlockState(c1).get(COUNT) == 1;
	}

	@Override
	public int getMetaFromState(KeyedStore c) {
		return (Integer)c.get(COUNT) - 1;
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, new PropertyInteger[]{COUNT});
	}
}
