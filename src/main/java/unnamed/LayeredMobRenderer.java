/*
 * Renders a skinned player through a layered model. The constructors attach the feature layers.
 * Each draw first copies part visibility, held-item codes and the sitting flag from the player
 * into PlayerArmorModel through updateModelState, then hands off to the superclass. One model
 * instance serves every player this renderer draws, so each render path, the arm renders included,
 * refreshes that state first. The overloads taking ParticleEmitter or AbstractAnimatedWidget cast
 * to PlayerWithSkin and forward, so any other argument type throws ClassCastException.
 */
package unnamed;

/**
 * Player renderer
 */
public class LayeredMobRenderer extends Config3 {
	
	private boolean isSmall;
	private static final String CLASS_TAG = "CL_00001020";
	
	public LayeredMobRenderer(BoxOutlineRenderer renderManager) {
		this(renderManager, false);
	}
	
	public LayeredMobRenderer(BoxOutlineRenderer renderManager, boolean par2) {
		super(renderManager, new PlayerArmorModel(0.0f, par2), 0.5F);
		this.isSmall = par2;
		this.addLayer(new ScaledLayerSettings(this));
		this.addLayer(new EntityOverlayLayer(this));
		this.addLayer(new ParticleBurst(this));
		// (excluded yet) this.addLayer(new BoxRenderer3(this));
		this.addLayer(new ModelRenderHandler(this));
		// SkullHeadLayer is handed the model's head part itself rather than this renderer.
		this.addLayer(new SkullHeadLayer(this.getArmorModel().head));
	}
	
	public PlayerArmorModel getArmorModel() {
		return (PlayerArmorModel)super.getModel();
	}
	
	public void renderEntity(PlayerWithSkin par1, double par2, double par3, double par4, float par5, float partialRenderTick) {
		// Invisible players are skipped unless they are the renderContext's widget.
		if(!par1.isInvisible() || this.renderContext.widget == par1) {
			// Sitting players are drawn 0.125 lower, so a par3 of 64.0 becomes 63.875.
			double posY = par1.isSitting() ? par3 - 0.125 : par3;
			
			// Must run before super renders, because the shared model still holds the previous
			// player's state.
			updateModelState(par1);
			super.renderEntity(par1, par2, posY, par4, par5, partialRenderTick);
		}
	}
	
	private void updateModelState(PlayerWithSkin player) {
		PlayerArmorModel model = getArmorModel();
		// The isLeaf branch hides every part except head and headwear.
		if(player.isLeaf()) {
			model.setVisible(false);
			model.head.visible = true;
			model.headwear.visible = true;
		} else {
			ItemStack itemStack = player.inventory.getCurrentItem();
			model.setVisible(true);
			model.headwear.visible = player.isPartShown(SkinPart.HAT);
			model.jacketLayer.visible = player.isPartShown(SkinPart.BODY_WEAR);
			model.bodyPartY.visible = player.isPartShown(SkinPart.LEFT_LEG_WEAR);
			model.leftLegLayer.visible = player.isPartShown(SkinPart.RIGHT_LEG_WEAR);
			model.rightArmLayer.visible = player.isPartShown(SkinPart.LEFT_SLEEVE);
			model.leftArmLayer.visible = player.isPartShown(SkinPart.RIGHT_SLEEVE);
			// heldItemRight uses 0 for an empty hand and 1 for a held item. It becomes 3 when an
			// in-use item reports BLOCK, while BOW keeps 1 and sets aimedBow. The left hand is
			// always 0.
			model.heldItemLeft = 0;
			model.aimedBow = false;
			model.sitting = player.isSitting();
			if(itemStack == null) {
				model.heldItemRight = 0;
			} else {
				model.heldItemRight = 1;
				if(player.itemInUseCount > 0) {
					ChildState stateEnum = itemStack.getItem().getChildState(itemStack);
					if(stateEnum == ChildState.BLOCK) {
						model.heldItemRight = 3;
					} else if(stateEnum == ChildState.BOW) {
						model.aimedBow = true;
					}
				}
			}
		}
	}
	
	protected ResourceKey getEntityTexture(PlayerWithSkin par1) {
		return par1.getSkinLocation();
	}
	
	public void onRender() {
		// Lifts the model by 0.1875 units.
		GlState.translate(0.0F, 0.1875F, 0.0F);
	}
	
	protected void preRenderCallback(PlayerWithSkin par1, float par2) {
		// Shrinks the model uniformly to 0.9375 of its size.
		float f1 = 0.9375F;
		GlState.scale(f1, f1, f1);
	}
	
	protected void renderLabel(PlayerWithSkin par1, double par2, double par4, double par6, String par8Str, float rotationYaw, double par10) {
		// The score line appears only when par10 is below 100. Afterwards the name label is raised
		// by lineHeight times 1.15 times rotationYaw so the two labels do not overlap. For
		// example, a lineHeight of 9 and rotationYaw of 0.025 give 0.25875.
		if(par10 < 100.0D) {
			NameIndex nameindex = par1.world.getNameIndex();
			// Only the title in slot 2 of the world's name index adds a score line. A null slot
			// leaves just the name.
			LabelledOptions title = nameindex.getSlot(2);
			if(title != null) {
				RangedCounter entries = nameindex.getOrCreateEntry(par1.getName(), title);
				renderMarker(par1, entries.getCount() + StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC") + title.getTitle(), par2, par4, par6, 64);
				par4 += this.getCanvas().lineHeight * 1.15f * rotationYaw;
			}
		}
		
		super.renderLabel(par1, par2, par4, par6, par8Str, rotationYaw, par10);
	}
	
	public void renderRightArm(PlayerWithSkin par1) {
		float f = 1.0F;
		GlState.color(f, f, f, 1.0F);
		PlayerArmorModel model = getArmorModel();
		updateModelState(par1);
		// After updateModelState, the swing and sitting pose are cleared and all angles are zero
		// at scale 0.0625, so the arm draws in its rest pose.
		model.swingProgress = 0.0F;
		model.sitting = false;
		model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, par1);
		model.renderRightArm();
	}
	
	public void renderLeftArm(PlayerWithSkin par1) {
		float f = 1.0F;
		GlState.color(f, f, f, 1.0F);
		PlayerArmorModel model = getArmorModel();
		updateModelState(par1);
		// Same reset as renderRightArm. The order of the two assignments does not matter.
		model.sitting = false;
		model.swingProgress = 0.0F;
		model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F, par1);
		model.renderLeftArm();
	}
	
	protected void renderOffset(PlayerWithSkin par1, double par2, double par4, double par6) {
		// Players that are alive and rendered are shifted by their own offsetX, offsetY and
		// offsetZ.
		if(par1.isAlive() && par1.isRendered()) {
			super.renderOffset(par1, (par2 + par1.offsetX), (par4 + par1.offsetY), (par6 + par1.offsetZ));
		} else {
			super.renderOffset(par1, par2, par4, par6);
		}
	}
	
	protected void renderOffset(PlayerWithSkin par1, float par2, float par3, float par4) {
		// The same condition replaces the superclass rotation with a yaw from getAngle, a z-axis
		// tilt from getDeathMaxRotation and then a fixed 270-degree yaw.
		if(par1.isAlive() && par1.isRendered()) {
			GlState.rotate(par1.getAngle(), 0.0F, 1.0F, 0.0F);
			GlState.rotate(getDeathMaxRotation(par1), 0.0F, 0.0F, 1.0F);
			GlState.rotate(270.0F, 0.0F, 1.0F, 0.0F);
		} else {
			super.renderOffset(par1, par2, par3, par4);
		}
	}
	
	@Override
	protected void beforeRender(ParticleEmitter par1, float par2) {
		// Bridges the generic hook to the player-typed scale step.
		preRenderCallback((PlayerWithSkin)par1, par2);
	}
	
	@Override
	protected void renderOffset(ParticleEmitter par1, float par2, float par3, float par4) {
		renderOffset((PlayerWithSkin)par1, par2, par3, par4);
	}
	
	@Override
	protected void renderOffset(ParticleEmitter par1, double par2, double par4, double par6) {
		renderOffset((PlayerWithSkin)par1, par2, par4, par6);
	}
	
	public void renderEntity(ParticleEmitter par1, double par2, double par3, double par4, float par5, float partialRenderTick) {
		renderEntity((PlayerWithSkin)par1, par2, par3, par4, par5, partialRenderTick);
	}
	
	@Override
	public ModelBase getModel() {
		return getArmorModel();
	}
	
	@Override
	protected ResourceKey getKey(AbstractAnimatedWidget par1) {
		// The texture is the player's skin location.
		return getEntityTexture((PlayerWithSkin)par1);
	}
	
	@Override
	protected void renderLabel(AbstractAnimatedWidget par1, double par2, double par4, double par6, String par8Str, float rotationYaw, double par10) {
		renderLabel((PlayerWithSkin)par1, par2, par4, par6, par8Str, rotationYaw, par10);
	}
	
	@Override
	public void renderEntity(AbstractAnimatedWidget par1, double par2, double par3, double par4, float par5, float partialRenderTick) {
		renderEntity((PlayerWithSkin)par1, par2, par3, par4, par5, partialRenderTick);
	}
}
