package unnamed;

import java.util.Random;

public class ReedFeature extends ConditionalBlock {
	private static final String ID = "CL_00000259";

	public ReedFeature() {
		super(Material.CHILLED, false);
		this.slipperiness = 0.98F;
		this.setTicking(true);
		this.setHandler(Handlers.DEFAULT);
	}

	/**
	 * Gets the render type of this block
	 */
	@Override
	public EnumBlockRenderType getRenderType() {
		return EnumBlockRenderType.MODEL;
	}

	/**
	 * Attempts to harvest the block
	 */
	@Override
	public void refreshLayer(World2 c, AbstractHighlightWidget c1, Vec3 c2, KeyedStore c3, TileEntity c4) {
		// The stat and speed change apply on every branch, before any drop decision.
		c1.addStat(Stats.BLOCK_MINED[Box.getId(this)]);
		c1.setSpeed(0.025F);
		/* (excluded yet: no silk touch enchantment)
		if (this.isEnabled() && DropRules.isValid(c1)) {
			DropStack c5 = this.getDrop(c3);
			if (c5 != null) {
				Box.dropStack(c, c2, c5);
			}
		*/
		if (c.getProvider() instanceof BiomeSettings) {
			c.removeBlock(c2);
		} else {
			this.dropSelf(c, c2, c3, 0);
			Material c5 = c.getBlockAt(c2.down()).getBlock().getMaterial();

			// Stone is placed only when the material at c2.getOffset() is solid or soft.
			if (c5.isSolid() || c5.isEmpty2()) {
				c.setBlockState(c2, Blocks.FLOWING_WATER.getDefaultState());
			}
		}
	}

	@Override
	public int rollIntensity(Random random) {
		return 0;
	}

	/**
	 * Replaces the block once the light level exceeds the threshold.
	 */
	@Override
	public void reset(World2 c, Vec3 c1, KeyedStore c2, Random random) {
		// With a delay of 0, light 12 or more triggers replacement.
		if (c.getBlockLight(c1) > 11 - this.getLightOpacity()) {
			if (c.getProvider() instanceof BiomeSettings) {
				c.removeBlock(c1);
			} else {
				this.dropSelf(c, c1, c.getBlockAt(c1), 0);
				c.setBlockState(c1, Blocks.WATER.getDefaultState());
			}
		}
	}

	@Override
	public int getLightOpacity() {
		return 0;
	}
}
