package unnamed;

import java.util.Random;

public class ParticleRenderer extends AbstractNavigation {
	private final OverlayRenderer overlayRenderer;
	private Random random = new Random();
	private static final String CLASS_ID = "CL_00002442";

	public ParticleRenderer(BoxOutlineRenderer outlineRenderer, OverlayRenderer overlayRenderer) {
		super(outlineRenderer);
		this.overlayRenderer = overlayRenderer;
		this.lineWidth = 0.15F;
		this.speedModifier = 0.75F;
	}

	/**
	 * Applies the shared transform for a dropped stack and returns how many copies the caller
	 * should draw; it returns 0 when the stack has no item, so the caller's loop draws nothing.
	 */
	private int renderParticles(ConfigApplier entity, double x, double y, double z, float partialTicks, ByteDoubleMapQuery query) {
		ItemStack stack = entity.getItem();
		EntryRegistry5 entry = stack.getItem();
		if(entry == null) {
			return 0;
		} else {
			boolean complete = query.isComplete();
			int tier = this.calculateTier(stack);
			float lift = 0.25F;
			float waveOffset = MathUtil.sin((entity.getTime() + partialTicks) / 10.0F + entity.phase) * 0.1F + 0.1F;
			GlState.translate((float)x, (float)y + 0.05F, (float)z);
			// Items other than blocks lie down flat and do not spin; blocks and 3D models
			// spin.
			boolean spins = true;
			if(!(entry instanceof SlotMarker)) {
				spins = false;
				GlState.rotate(90.0F, 90.0F ,0.0F, 0.0F);
			}

			if(complete || spins) {
				// Converts the time-based angle from radians to degrees, so the stack turns about
				// the vertical axis.
				GlState.rotate((((entity.getTime() + partialTicks) / 20.0F + entity.phase) * 57.295776F), 0.0F, 1.0F, 0.0F);
			}

			if(!complete) {
				// Only the z term is nonzero: it moves back by half the span of the copies, so
				// they end up centred. For tier 3 the first copy sits at -0.046875 and, after the
				// caller's steps, the last sits at +0.046875.
				GlState.translate(-0.0F * (tier - 1) * 0.5F, -0.0F * (tier - 1) * 0.5F, -0.046875F * (tier - 1) * 0.5F);
			}

			
			GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
			return tier;
		}
	}

	/**
	 * Maps the stack count to a copy count: 1 gives 1, 2 to 16 give 2, 17 to 32 give 3, 33 to 48
	 * give 4, and above 48 gives 5. For example, 20 items give 3.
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
		// A fixed seed makes the jitter offsets the same on every frame, so the copies do not
		// flicker.
		this.random.setSeed(187L);
		int flagsSet = 0;
		if(this.tryNavigate(entity)) {
			this.renderContext.textureManager.getTexture(this.createState(entity)).updateTextureParams(false, false);
			flagsSet = 1;
		}

		RenderState.enableRescaleNormal();
		RenderState.alphaFunc(516, 0.1F);
		GlState.enableBlend();
		RenderState.blendFuncSeparate(770, 771, 1, 0);
		GlState.pushMatrix();
		ByteDoubleMapQuery query = this.overlayRenderer.getDelegate().lookup(stack);
		int copies = this.renderParticles(entity, x, y, z, partialTicks, query);

		for(int index = 0; index < copies; ++index) {
			if(query.isComplete()) {
				GlState.pushMatrix();
				// The first copy stays at the centre; each later copy is offset by up to 0.15 on
				// each axis.
				if(index > 0) {
					GlState.translate((this.random.nextFloat() * 2.0F - 1.0F) * 0.15F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F, (this.random.nextFloat() * 2.0F - 1.0F) * 0.15F);
				}

				GlState.scale(0.5F, 0.5F, 0.5F);
				this.overlayRenderer.renderWithTransform(stack, query);
				GlState.popMatrix();
			} else {
				this.overlayRenderer.renderWithTransform(stack, query);
				// Flat copies are stacked by stepping forward one fixed depth each, matching the
				// centring offset.
				GlState.translate(0.0F, 0.0F, 0.046875F);
			}
		}

		GlState.popMatrix();
		RenderState.disableRescaleNormal();
		GlState.disableBlend();
		this.tryNavigate(entity);
		// Restores the texture parameters only when they were changed before drawing.
		if(flagsSet != 0) {
			this.renderContext.textureManager.getTexture(this.createState(entity)).restoreTextureParams();
		}

		super.renderEntity(entity, x, y, z, yaw, partialTicks);
	}

	/**
	 * Always uses the texture atlas location, whatever the entity.
	 */
	protected ResourceKey createState(ConfigApplier entity) {
		return TextureAtlas.location;
	}

	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget widget) {
		return this.createState((ConfigApplier)widget);
	}

	@Override
	public void renderEntity(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
		this.render((ConfigApplier)widget, x, y, z, yaw, partialTicks);
	}
}
