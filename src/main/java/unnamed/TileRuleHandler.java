/*
 * Item rule for use on a BoundsModel. If the target is neither tamed nor a baby, it tames it,
 * plays a sound and uses up one item from the stack.
 */
package unnamed;

public class TileRuleHandler extends EntryRegistry5 {

	private static final String CLASS_ID = "CL_00000059";

	public TileRuleHandler() {

		setLevel(1);
		setAnchor(ItemKind.ENTRY_TEN);
	}

	@Override
	public boolean accepts(ItemStack obj,
			AbstractHighlightWidget gui, ParticleEmitter par3Tile) {

		if (par3Tile instanceof BoundsModel) {
			BoundsModel tile = (BoundsModel) par3Tile;

			if (!tile.isTamed() && !tile.isBaby()) {
				tile.setTamed(true);
				tile.world.playSound(tile, StringDecoder.decode("MjY5YTRkZGQ3MmQ2MjQ4MWQyNjA2ZjNjNDBiNGZmYTJkYzEyMjJhSOSC"), 0.5f,
						1.0f);
				obj.count--;
			}

			// Any BoundsModel target returns true, even one that is already tamed or a baby.
			return true;
		}

		return false;
	}

	@Override
	public boolean accepts(ItemStack par1ItemStack, ParticleEmitter par2Tile, ParticleEmitter par3Tile) {

		// Passes a null widget and drops the inner result, so this overload always returns true.
		accepts(par1ItemStack, (AbstractHighlightWidget) null, par2Tile);
		return true;
	}
}
