/*
 * Draws WanderingMob3 entities with a FinsModel and two extra layers, picking texture and scale by
 * variant. The inherited texture and pre-render hooks cast their argument to WanderingMob3 and
 * delegate to the typed helpers, so any other entity type throws ClassCastException.
 */
package unnamed;

public class MobRenderer2 extends PartialBlock {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MTY3NThiNzlmZWI0OGNhN2FjNDU2NjRlY2RhMzJjZTU3YjlkMTcwZTY1SOSC"));

    private static final ResourceKey OVERLAY_TEXTURE = new ResourceKey(StringDecoder.decode("MzQ0ODgxOTViZGIxN2NkNGRlMjhhNzczYTBkYTZkNTMyMGM2ZjlhMzNmNWI3SOSC"));

    private static final String CLASS_ID = "CL_00001023";

    public MobRenderer2(BoxOutlineRenderer c) {
        super(c, new FinsModel(), 0.5F);
        this.addLayer(new EntityOverlayLayer(this));
        this.addLayer(new BuilderShape(this, this));
    }

    /**
     * Variant 1 is drawn 20% larger on every axis; other variants keep the current scale.
     */
    protected void applyScale(WanderingMob3 e, float f) {
        if (e.getVariant() == 1) {
            GlState.scale(1.2F, 1.2F, 1.2F);
        }
    }

    @Override
    public void setupTransforms() {
        GlState.translate(0.09375F, 0.1875F, 0.0F);
    }

    /**
     * Variant 1 uses the overlay texture, every other variant the base one.
     */
    protected ResourceKey getTexture(WanderingMob3 mob) {
        return mob.getVariant() == 1 ? OVERLAY_TEXTURE : TEXTURE;
    }

    @Override
    protected ResourceKey getTexture(AbstractGenome c) {
        return this.getTexture((WanderingMob3) c);
    }

    @Override
    protected void preRender(ParticleEmitter c, float f) {
        this.applyScale((WanderingMob3) c, f);
    }

    @Override
    protected ResourceKey getTexture(AbstractAnimatedWidget c) {
        return this.getTexture((WanderingMob3) c);
    }

}
