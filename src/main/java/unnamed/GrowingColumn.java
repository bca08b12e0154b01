/*
 * Makes a block that grows into a column. Each reset call on a block with air above raises its
 * LEVEL by one while the column has at most two blocks. At 15 it places a new level-0 block above
 * and sets itself back to 0. Placement and neighbour updates both use isFreeSpace, and visitPair
 * turns a spot that fails it into air. LEVEL also serves as the metadata value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class GrowingColumn extends Box {
	/**
	 * LEVEL counts growth steps and runs from 0 to 15.
	 */
	public static final PropertyInteger LEVEL = PropertyInteger.create(StringDecoder.decode("OTNkMzVmNTgzOTc5YWQwMTU5OWQyZjQwYzY0NDg0OTk1MWRhMmVhZjBjSOSC"), 0, 15);
	private static final String ID = "CL_00000210";

	protected GrowingColumn() {
		super(Material.SOFT);
		this.setDefaultState(this.stateDefinition.getStore().put(LEVEL, Integer.valueOf(0)));
		this.setVisible(true);
		this.setHandler(Handlers.DEFAULT);
	}

	@Override
	public void reset(World2 c, Vec3 c1, KeyedStore c2, Random random) {
		Vec3 c3 = c1.up();
		
		if (c.isAir(c3)) {
			int i;
			
			// count how many blocks of this column are stacked at this position
			for(i = 1; c.getBlockState(c1.down(i)).getBlock() == this; ++i) {
			}

			// i counts this block plus the same blocks directly below it. With two stacked, i is
			// 2, so a third can grow; with three, i is 3 and growth stops.
			if (i < 3) {
				int intValue = ((Integer)c2.get(LEVEL)).intValue();
				if (intValue == 15) {
					c.setBlockState(c3, this.getDefaultState());
					KeyedStore isb = c2.put(LEVEL, Integer.valueOf(0));
					c.setBlockState(c1, isb, 4);
					// Checks the newly placed top block at once, so it becomes air if its spot is
					// not free.
					this.visitPair(c, c3, isb, this);
				}
				else {
					KeyedStore c4 = c2.put(LEVEL, Integer.valueOf(intValue + 1));
					c.setBlockState(c1, c4, 4);
				}
			}
		}
	}

	@Override
	public BoundingBox getCollisionBox(World2 c, Vec3 c1, KeyedStore c2) {
		float i = 0.0625F;
		// The box is inset 1/16 on the four sides and the top and sits flush with the bottom.
		return new BoundingBox((double)((float)c1.getX() + i), (double)((float)c1.getY()), (double)((float)c1.getZ() + i), (double)((float)(c1.getX() + 1) - i), (double)((float)(c1.getY() + 1) - i), (double)((float)(c1.getZ() + 1) - i));
	}

	@Override
	public BoundingBox getCollisionShape(World2 c, Vec3 c1) {
		float i = 0.0625F;
		// The shape is inset only on the sides and keeps the full block height.
		return new BoundingBox((double)((float)c1.getX() + i), (double)((float)c1.getY()), (double)((float)c1.getZ() + i), (double)((float)(c1.getX() + 1) - i), (double)(c1.getY() + 1), (double)((float)(c1.getZ() + 1) - i));
	}

	@Override
	public boolean canRender()
	{
		return false;
	}

	@Override
	public boolean isEnabled5()
	{
		return false;
	}

	@Override
	public boolean canPlaceAt(World2 c, Vec3 c1) {
		return !super.canPlaceAt(c, c1) ? false : this.isFreeSpace(c, c1);
	}

	@Override
	public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
		if (!this.isFreeSpace(c, c1)) {
			c.setAir(c1, true);
		}
	}

	public boolean isFreeSpace(World2 c, Vec3 c1) {
		Iterator iterator = ((Iterable<Direction>) Plane.HORIZONTAL).iterator();

		Direction c2;

		// Returns false at the first solid horizontal neighbour. Only when none is solid does the
		// block below decide.
		do {
			if (!iterator.hasNext()) {
				Box c2_ = c.getBlockState(c1.down()).getBlock();
				return c2_ == this || c2_ == Blocks.SAND;
			}

			c2 = (Direction)iterator.next();
		}
		while (!c.getBlockState(c1.offset(c2)).getBlock().getMaterial().isSolid());

		return false;
	}

	@Override
	public void detachPart(World2 c, Vec3 c1, KeyedStore c2, AbstractAnimatedWidget c3) {
		c3.reduceDamage(StyleModifier.CACTUS, 1.0F);
	}

	@Override
	public EnumBlockRenderType getRenderType()
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public KeyedStore getStateFromMeta(int i) {
		// The value is not range-checked here before being put into LEVEL.
		return this.getDefaultState().put(LEVEL, i);
	}
	
	@Override
	public int getMetaFromState(KeyedStore c) {
		return (int)c.get(LEVEL);
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, LEVEL);
	}
}
