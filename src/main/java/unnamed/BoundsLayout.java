package unnamed;

public class BoundsLayout {

    private static final ResourceKey baseTexture = new ResourceKey(StringDecoder.decode("ZTRjYzU1NzljMDgwZTU3Yjk0ODcyNTBiMWQ0YzljZGM3YzFhSOSC"));
    private static final ResourceKey glowTexture = new ResourceKey(StringDecoder.decode("OWJkOGZhMjU4MmRmNTU2ZTcyZWQwMTMxYjg2NTNjYjNhMmI0NzdiZmJjNDFlSOSC"));

    private final AppBootstrap bootstrap;
    private ItemStack stack;

    private float scale;
    private float fade;

    private final BoxOutlineRenderer outlines;
    private final OverlayRenderer overlay;

    private int currentIndex;

    /** The stack drawn in the hand: it changes once the old one has faded out of view. */
    private ItemStack displayedItem;
    /** The fade of the last tick, for drawing between ticks. */
    private float previousFade;
    /** Draws the bare arm when the hand holds nothing. */
    private final HandRenderer hand;
    /** The textures of the maps drawn in the hand. */
    private EntryCache maps;

    private static final String CLASS_ID = "CL_00000953";

    public BoundsLayout(AppBootstrap bootstrap) {
        this.currentIndex = -1;
        this.bootstrap = bootstrap;
        this.outlines = bootstrap.renderManager;
        this.overlay = bootstrap.getItemRenderer();
        this.hand = new HandRenderer(bootstrap, this.outlines);
    }

    /**
     * A null stack draws nothing and leaves the matrix and depth state untouched.
     */
    public void render(ParticleEmitter emitter, ItemStack stack, ArmPose pose) {
        if (stack != null) {
            Box box = Box.from(stack.getItem());
            // Pairs with popMatrix below so the 2x scale applies only to this overlay draw and
            // never reaches later rendering.
            GlState.pushMatrix();
            if (this.overlay.shouldRenderIn3d(stack)) {
                GlState.scale(2.0F, 2.0F, 2.0F);
                if (this.hasValidPart(box)) {
                    GlState.depthMask(false);
                }
            }
            this.overlay.applyTransition(stack, this.overlay.getDelegate().lookup(stack), pose);
            if (this.hasValidPart(box)) {
                GlState.depthMask(true);
            }
            GlState.popMatrix();
        }
    }

    /**
     * Draws what the player holds in his own view over the world (the bare arm when the hand is
     * empty): lowered while the held item changes (the fade), moved by the arm's swing or by the
     * item's use (eating, drinking). The caller sets the view's projection with the modelview at
     * the eyes; the matrix is left as found.
     */
    public void renderInFirstPerson(float partialTicks) {
        PlayerWithSkin player = this.bootstrap.player;
        float lowered = 1.0F - (this.previousFade + (this.fade - this.previousFade) * partialTicks);
        float swing = player.swingTicks < 0 ? 0.0F : (player.swingTicks + partialTicks) / 6.0F;
        // the lights shine from above the world, as the camera of the world renderer turns
        GlState.pushMatrix();
        GlState.rotate(player.prevPitch + (player.pitch - player.prevPitch) * partialTicks, 1.0F, 0.0F, 0.0F);
        GlState.rotate(player.prevYaw + (player.yaw - player.prevYaw) * partialTicks + 180.0F, 0.0F, 1.0F, 0.0F);
        LightingSetup.configureLights();
        GlState.popMatrix();
        RenderState.enableRescaleNormal();
        GlState.pushMatrix();
        if (this.displayedItem != null) {
            ChildState use = this.displayedItem.getItem().getChildState(this.displayedItem);
            if (player.itemInUseCount > 0 && (use == ChildState.DEFAULT || use == ChildState.OPEN)) {
                this.applySwing(player, partialTicks);
            } else {
                this.applyWalkPose(swing);
            }
            this.applyIdlePose(lowered, swing);
            // a filled map is held up before the eyes, showing its land and markers
            if (this.displayedItem.getItem() instanceof SmoothLayer) this.renderHeldMap(player, lowered); else
            this.render(player, this.displayedItem, ArmPose.BLUFF);
        } else {
            this.hand.render(player, lowered, swing);
        }
        GlState.popMatrix();
        RenderState.disableRescaleNormal();
        LightingSetup.initLights();
    }

    /**
     * Draws the held map's texture (EntryCache: its pixels, then the markers) on a square low in
     * the view, lowered while the held item changes; nothing while the client has no data for it.
     */
    private void renderHeldMap(PlayerWithSkin player, float lowered) {
        MapDataState data = Items.ITEM.getTileFromContext(this.displayedItem, player.world);
        if (data == null) {
            return;
        }
        if (this.maps == null) {
            this.maps = new EntryCache(this.bootstrap.getTextureManager());
        }
        // back to the matrix the caller pushed, before the item poses
        GlState.popMatrix();
        GlState.pushMatrix();
        GlState.translate(0.0F, -0.2F - lowered * 0.6F, -0.75F);
        GlState.rotate(180.0F, 1.0F, 0.0F, 0.0F);
        GlState.scale(0.6F / 128.0F, 0.6F / 128.0F, 0.6F / 128.0F);
        GlState.translate(-64.0F, -64.0F, 0.0F);
        GlState.disableLighting();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.maps.refresh(data);
        this.maps.refreshIfChanged(data, false);
        GlState.enableLighting();
    }

    /**
     * A null box counts as no target part, so the depth mask is left unchanged.
     */
    private boolean hasValidPart(Box b) {
        return b != null && b.getRenderType() == EnumBlockRenderType.TRANSLUCENT;
    }

    private void applyWalkPose(float swingProgress) {
        RenderState.translate(-0.4F * MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F), 0.2F * MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F * 2.0F), -0.2F * MathUtil.sin(swingProgress * 3.1415927F));
        return;
    }

    private void applySwing(PlayerWithSkin player, float partialTicks) {
        float useTime = (player.itemInUseCount - partialTicks + 1F);
        float useRatio = useTime / displayedItem.getMaxUseDuration();
        // abs folds the cosine so the bob repeats every 4 ticks of useTime, staying between 0 and
        // 0.1.
        float bob = MathUtil.abs(MathUtil.cos(useTime / 4F * 3.1415927F) * 0.1F);
        // no bobbing during the last part of the use
        if(useRatio >= 0.8F) {
            bob = 0F;
        }

        RenderState.translate(0F, bob, 0F);
        // The 27th power keeps ease near 1 until late in the use; useRatio 0.9 gives ease ≈ 0.94,
        // and 1.0 gives 0.
        float ease = 1F - ((float)(Math.pow(((double)useRatio), 27)));
        RenderState.translate(ease * 0.6F, ease * -0.5F, ease * 0F);
        RenderState.rotate(ease * 90F, 0F, 1F, 0F);
        RenderState.rotate(ease * 10F, 1F, 0F, 0F);
        RenderState.rotate(ease * 30F, 0F, 0F, 1F);
    }

    private void applyIdlePose(float equipProgress, float swingProgress) {
        RenderState.translate(0.56F, -0.52F, -0.71999997F);
        RenderState.translate(0F, equipProgress * -0.6F, 0F);
        RenderState.rotate(45F, 0F, 1F, 0F);
        float swingSquared = MathUtil.sin(swingProgress * swingProgress * 3.1415927F);
        // sqrt makes this swing peak at swingProgress 0.25; the squared form peaks near 0.71.
        float swingRoot = MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F);
        RenderState.rotate(swingSquared * -20F, 0F, 1F, 0F);
        RenderState.rotate(swingRoot * -20F, 0F, 0F, 1F);
        RenderState.rotate(swingRoot * -80F, 1F, 0F, 0F);
        RenderState.scale(0.4F, 0.4F, 0.4F);
    }

  /**
   * Moves the fade towards 1 while the displayed item matches the style's current item and towards 0
   * while it differs, by at most 0.4 per call. Once the fade drops below 0.1 the displayed item and
   * its source are swapped for the current ones.
   */
  public void updateFade() {
    previousFade = fade;
    PlayerWithSkin lo = this.bootstrap.player;
    ItemStack desired = lo.inventory.getCurrentItem();
    boolean same;

    // Two nulls count as a match; one null against an item forces a fade-out.
    if (displayedItem != null && desired != null) {
      same = displayedItem.isSameItem(desired);
    } else same = displayedItem == null && desired == null;

    float target = same ? 1 : 0;
    float diff = target - fade;
    float clamped = MathUtil.clamp(diff, -0.4f, 0.4f);
    fade += clamped;

    // Swap only once nearly faded out; starting from 1 this takes three calls (0.6, 0.2, then 0).
    if (fade < 0.1f) {
      displayedItem = desired;
      currentIndex = lo.inventory.currentSlot;
    }
  }

  public void resetFade() {
    this.fade = 0;
  }

  public void stopFade() {
    this.fade = 0;
  }
}
