package unnamed;

import java.util.Random;

/**
 * Reeds: a thin column standing on grass, dirt or sand next to water (or on reeds), growing on
 * random ticks up to three blocks tall, and broken when its ground goes. VeinGenerator places it
 * in the world.
 */
public class ReedBlock extends Box {
	/** Property name chosen for this build. */
	public static final PropertyInteger AGE = PropertyInteger.create("age", 0, 15);

	protected ReedBlock() {
		super(Material.BRITTLE);
		this.setDefaultState(this.stateDefinition.getStore().put(AGE, Integer.valueOf(0)));
		// Thinner than a block, full height; chosen for this build.
		float f = 0.375F;
		this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
		this.setTickRandomly(true);
	}

	@Override
	public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
		if (!this.canStay(world, pos)) {
			world.setAir(pos, true);
			return;
		}
		if (world.isAir(pos.up())) {
			int height;
			for (height = 1; world.getBlockState(pos.down(height)).getBlock() == this; ++height) {
			}
			// Grows while the column is under three tall; each sixteen ticks add one block.
			if (height < 3) {
				int age = ((Integer) state.get(AGE)).intValue();
				if (age == 15) {
					world.setBlockState(pos.up(), this.getDefaultState());
					world.setBlockState(pos, state.put(AGE, Integer.valueOf(0)), 4);
				} else {
					world.setBlockState(pos, state.put(AGE, Integer.valueOf(age + 1)), 4);
				}
			}
		}
	}

	@Override
	public boolean canPlaceAt(World2 world, Vec3 pos) {
		return super.canPlaceAt(world, pos) && this.canStay(world, pos);
	}

	/** On reeds, or on grass, dirt or sand with water beside that ground. */
	public boolean canStay(World2 world, Vec3 pos) {
		Vec3 ground = pos.down();
		Box below = world.getBlockState(ground).getBlock();
		if (below == this) {
			return true;
		}
		if (below != Blocks.GRASS && below != Blocks.DIRT && below != Blocks.SAND) {
			return false;
		}
		for (Direction side : (Iterable<Direction>) Plane.HORIZONTAL) {
			Box beside = world.getBlockState(ground.offset(side)).getBlock();
			if (beside == Blocks.WATER || beside == Blocks.FLOWING_WATER) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
		if (!this.canStay(world, pos)) {
			world.setAir(pos, true);
		}
	}

	@Override
	public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
		return null;
	}

	@Override
	public boolean isEnabled5() {
		return false;
	}

	@Override
	public boolean canRender() {
		return false;
	}

	@Override
	public KeyedStore getStateFromMeta(int meta) {
		return this.getDefaultState().put(AGE, Integer.valueOf(meta));
	}

	@Override
	public int getMetaFromState(KeyedStore state) {
		return ((Integer) state.get(AGE)).intValue();
	}

	@Override
	protected GroupedElements createBlockState() {
		return new GroupedElements(this, AGE);
	}
}
