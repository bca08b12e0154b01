package unnamed;

import java.util.List;

public class OverlayRenderer implements Renderable2 {

	private void renderQuadList(VertexBufferWriter builder, List text, int baseColor, ItemStack hintStack) {
		// Without an explicit colour, tinted entries take their colour from the hint stack
		boolean needsColorChange = baseColor == -1 && hintStack != null;

		for (IndexedValue line : (List<IndexedValue>) text) {
			// Untinted entries, or all entries when a colour is given, keep the base colour
			// unchanged.
			int color = baseColor;

			if (needsColorChange && line.hasTintIndex()) {
				int load = hintStack.getItem().getColor(hintStack, line.getTintIndex());

				if (RenderSettings.colorFilterEnabled) {
					load = ColorFilter.apply(load);
				}

				// Setting the top byte forces full alpha, so a tint returned without an alpha
				// channel still draws opaque.
				color = load | 0xFF000000;
			}

			renderQuad(builder, line, color);
		}
	}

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

	public void renderStack(ItemStack stack) {
		renderModel(stack, modelLookup.getModel(stack), RenderStyles.DEFAULT);
	}

}
