/*
 * Draws the entity's main-hand item on the model's arm. When a stack is held, it pushes a matrix,
 * shrinks and tilts for child models, then moves to the arm. It swaps in a zero-count stack when
 * the entity has a controller, and reorients layer-2 slot markers. Finally it renders the stack
 * with the block pose and pops the matrix.
 */
package unnamed;

public class EntityOverlayLayer implements Painter
{
	private final Config3 renderer;
	private static final String ID = "CL_00002416";

	public EntityOverlayLayer(Config3 renderer)
	{
		this.renderer = renderer;
	}

	@Override
	public void render(ParticleEmitter entity, float parent_1, float parent_2, float walk, float child, float parent_3, float rotate, float netHeadwear)
	{
		ItemStack stack = entity.getMainHandItem();

		if (stack != null)
		{
			GlState.pushMatrix();

			if (this.renderer.getModel().isChild)
			{
				float separation = 0.5f;
				GlState.translate(0.0F,  0.625f, 0.0F);
				GlState.rotate(-20.0F, -1.0F,  0.0F,  0.0F);
				// A factor of 0.5 halves the item for child models, after the lift and tilt.
				GlState.scale(separation, separation, separation);
			}

			((ArmorModel) this.renderer.getModel()).postRenderArm(1.0f / 16f);
			GlState.translate(-1.0f / 16f, 7.0f / 16f, 1.0f / 16f);

			if (entity instanceof AbstractHighlightWidget && ((AbstractHighlightWidget)entity).controller != null)
			{
				// The held item is replaced, so a controlled entity shows this item instead.
				stack = new ItemStack(Items.PATH_FRAGMENT, 0);
			}

			EntryRegistry5 baseBlock = stack.getItem();
			AppBootstrap client = AppBootstrap.getInstance();

			if (baseBlock instanceof SlotMarker && ((SlotMarker) baseBlock).box.getLayer() == 2)
			{
				GlState.translate(0.0F, 3.0f / 16.0F, -5.0F / 16.0F);
				GlState.rotate(20.0F,  1.0F,  0.0F,  0.0F);
				GlState.rotate(45.0F,  0.0F,  1.0F,  0.0F);
				float separation_2 = 0.375F;
				// Negative X and Y scales mirror the item on those axes and shrink it to 0.375.
				GlState.scale(-separation_2, -separation_2, separation_2);
			}

			client.getItemRenderer().applyTransition(stack, client.getItemRenderer().getDelegate().lookup(stack), ArmPose.BLOCK);
			// Undoes every transform pushed above, so later layers start from the caller's matrix.
			GlState.popMatrix();
		}
	}

	@Override
	public boolean isVisible()
	{
		return false;
	}
}
