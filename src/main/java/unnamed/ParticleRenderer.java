package unnamed;

import java.util.Random;

public class ParticleRenderer extends AbstractNavigation {
	private final OverlayRenderer overlayRenderer;
	private Random random = new Random();
	private static final String CLASS_ID = "CL_00002442";

	public ParticleRenderer(BoxOutlineRenderer outlineRenderer, OverlayRenderer overlayRenderer) {
		super(outlineRenderer);
		this.overlayRenderer = overlayRenderer;
		this.jitter = 0.15F;
		this.speedModifier = 0.75F;
	}

	private int renderParticles(ConfigApplier entity, double x, double y, double z, float partialTicks, ByteDoubleMapQuery query) {
		ItemStack stack = entity.getItem();
		EntryRegistry5 entry = stack.getEntry();
		if(entry == null) {
			// Zero copies means the loop in render draws nothing.
			return 0;
		} else {
			boolean complete = query.isComplete();
			int tier = this.calculateTier(stack);
			float lift = 0.25F;
			float waveOffset = MathUtil.wave((entity.getTime() + partialTicks) / 10.0F + entity.phase) * 0.1F + 0.1F;
			RenderStates.moveTo((float)x, (float)y + 0.05F, (float)z);
			// The flag is saved here and restored after the spin check, so clearing it only
			// affects that one test.
			boolean wasActive = state.holder.active;
			if(!(entry instanceof SlotMarker)) {
				state.holder.active = false;
				RenderStates.rotate(90.0F, 90.0F ,0.0F, 0.0F);
			}

			if(complete || state.holder != null && state.holder.active) {
				// 57.295776 converts radians to degrees.
				RenderStates.rotate((((entity.getTime() + partialTicks) / 20.0F + entity.phase) * 57.295776F), 0.0F, 1.0F, 0.0F);
			}

			state.holder.active = wasActive;
			if(!complete) {
				// Pulls the stack back by half its depth so it sits centred, since each copy below
				// advances 0.046875; tier 3 gives -0.046875 * 2 * 0.5 = -0.046875.
				RenderStates.moveTo(-0.0F * (tier - 1) * 0.5F, -0.0F * (tier - 1) * 0.5F, -0.046875F * (tier - 1) * 0.5F);
			}

			
			RenderStates.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			return tier;
		}
	}

	/**
	 * Count thresholds map to copies drawn: 20 gives 3, 49 gives 5, and 0 or 1 gives 1.
	 */
	private int calculateTier(ItemStack stack) {
		int tier = 1;
		if(stack.count > 48) {
			tier = 5;
		} else if(stack.count > 32) {
			tier = 4;
		} else if(stack.count > 16) {
			tier = 3;
		} else if(stack.count > 1) {
			tier = 2;
		}

		return tier;
	}

	public void render(ConfigApplier entity, double x, double y, double z, float yaw, float partialTicks) {
		ItemStack stack = entity.getItem();
		// Reseeding with a fixed value each call gives every copy the same jitter on every frame,
		// so stacked copies stay put instead of flickering.
		this.random.setSeed(187L);
		int flagsSet = 0;
		if(shouldRender(entity)) {
			state.textureManager.getState(this.createState(entity)).setFlags(false, false);
			flagsSet = 1;
		}

		RenderStates.begin();
		RenderStates.setAlphaTest(516, 0.1F);
		RenderStates.prepareDepth();
		RenderStates.setBlend(770, 771, 1, 0);
		RenderStates.enableBlend();
		ByteDoubleMapQuery query = this.overlayRenderer.getDelegate().applyDefaultState(stack);
		int copies = this.renderParticles(entity, x, y, z, partialTicks, query);

		for(int index = 0; index < copies; ++index) {
			if(query.isComplete()) {
				RenderStates.enableBlend();
				if(index > 0) {
					RenderStates.moveTo((this.random.nextFloat() * 2.0F - 1.0F) * 0.15F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F);
				}

				RenderStates.setColor(0.5F, 0.5F, 0.5F);
				this.overlayRenderer.renderWithTransform(stack, query);
				RenderStates.finishDraw();
			} else {
				this.overlayRenderer.renderWithTransform(stack, query);
				RenderStates.moveTo(0.0F, 0.0F, 0.046875F);
			}
		}

		RenderStates.finishDraw();
		RenderStates.finishState();
		RenderStates.restore();
		shouldRender(entity);
		// Only finish the state that was set up above.
		if(flagsSet != 0) {
			state.textureManager.getState(this.createState(entity)).finish();
		}

		super.render(entity, x, y, z, yaw, partialTicks);
	}

	protected ResourceKey createState(ConfigApplier entity) {
		return ResourceKeys.DEFAULT;
	}

	@Override
	protected ResourceKey createState(AbstractAnimatedWidget widget) {
		return this.createState((ConfigApplier)widget);
	}

	@Override
	public void render(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
		this.render((ConfigApplier)widget, x, y, z, yaw, partialTicks);
	}
}
