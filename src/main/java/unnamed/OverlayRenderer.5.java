package unnamed;

import java.util.List;

public class OverlayRenderer implements Renderable2 {

	public boolean shouldRenderIn3d(ItemStack stack) {
		ByteDoubleMapQuery grid = modelLookup.getModel(stack);
		// A stack with no model counts as flat.
		return grid == null ? false : grid.isThreeDimensional();
	}

	private void applyTransform(ItemStack stack) {
		ByteDoubleMapQuery grid = modelLookup.getModel(stack);

		if (stack.getItem() != null) {
			if (!grid.isThreeDimensional()) {
				GraphicsState.scale(2.0F, 2.0F, 2.0F);
			}

			GraphicsState.color(1.0F, 1.0F, 1.0F, 1.0F);
		}
	}


}
