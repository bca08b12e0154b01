package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The base renderer of living entities: draws the entity's model turned to its body yaw, tipped
 * over while dying and tinted while hurt, then each of its layers (armour, held items, heads...).
 */
public abstract class Config3 extends AbstractNavigation implements RenderHost {
    protected ModelBase mainModel;
    /** The same model, under the name the enderman's renderer reads it by. */
    protected ModelBase model;
    protected List<Painter> layers = Lists.newArrayList();
    /** Drawing outlines only (the render manager's outline pass): no hurt tint, no layers. */
    protected boolean outlineOnly;

    public Config3(BoxOutlineRenderer renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.mainModel = model;
        this.model = model;
        this.lineWidth = shadowSize;
    }

    public boolean addLayer(Painter layer) {
        return this.layers.add(layer);
    }

    public ModelBase getModel() {
        return this.mainModel;
    }

    /** The main model, under the name the stuck-arrows layer picks its parts from. */
    public ModelBase getPartModels() {
        return this.mainModel;
    }

    /** The render manager, which the stuck-arrows layer draws its arrows through. */
    public BoxOutlineRenderer getBoxes() {
        return this.renderContext;
    }

    /** The main model under the name a renderer with its own model type overrides. */
    public ModelBase getBaseModel() {
        return this.mainModel;
    }

    /** The main model under the name the armour layers read it by. */
    @Override
    public ModelBase getTexture() {
        return this.mainModel;
    }

    @Override
    public void bindTexture(ResourceKey key) {
        this.navigate(key);
    }

    public void bindConfig(boolean outlineOnly) {
        this.outlineOnly = outlineOnly;
    }

    @Override
    public void renderEntity(AbstractAnimatedWidget widget, double x, double y, double z, float yaw, float partialTicks) {
        if (widget instanceof ParticleEmitter) {
            this.renderLine((ParticleEmitter) widget, x, y, z, yaw, partialTicks);
        } else {
            super.renderEntity(widget, x, y, z, yaw, partialTicks);
        }
    }

    /** Draws a living entity: its model and layers, then its name. */
    public void renderLine(ParticleEmitter entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderLiving(entity, x, y, z, partialTicks);
        super.renderEntity(entity, x, y, z, yaw, partialTicks);
    }

    /** Whether a living entity's name may be drawn: not the viewer's own, not an invisible one. */
    protected boolean canRenderEntity(ParticleEmitter entity) {
        return entity != this.renderContext.widget && !entity.isInvisible();
    }

    @Override
    protected boolean isNavigable(AbstractAnimatedWidget widget) {
        return super.isNavigable(widget) && (!(widget instanceof ParticleEmitter) || this.canRenderEntity((ParticleEmitter) widget));
    }

    /** How far a dying entity tips over, in degrees (90: onto its side). */
    protected float getDeathMaxRotation(ParticleEmitter entity) {
        return 90.0F;
    }

    /** Moves to where the entity is drawn (x, y, z relative to the view). */
    protected void renderOffset(ParticleEmitter entity, double x, double y, double z) {
        GlState.translate((float) x, (float) y, (float) z);
    }

    /** Turns the model to the body yaw, and tips it over while dying. */
    protected void renderOffset(ParticleEmitter entity, float ageInTicks, float bodyYaw, float partialTicks) {
        GlState.rotate(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
        if (entity.deathTime > 0) {
            // Tips over sideways across 20 ticks (chosen for this build).
            float fall = Math.min(1.0F, (entity.deathTime + partialTicks - 1.0F) / 20.0F);
            GlState.rotate(fall * this.getDeathMaxRotation(entity), 0.0F, 0.0F, 1.0F);
        }
    }

    /** Called once the model space is set, before it is drawn: a renderer may scale it here. */
    protected void beforeRender(ParticleEmitter entity, float partialTicks) {
    }

    /** The shift of a held full-3D item (biped renderers, PartialBlock): none here; nothing calls it yet. */
    public void setup() {
    }

    /** The texture of an entity under its other name (PartialBlock overrides it). */
    protected ResourceKey getResourceKey(AbstractAnimatedWidget entity) {
        return this.getKey(entity);
    }

    /** The animation time handed to the model: the entity's age in ticks, unless a renderer animates by something else. */
    protected float getAnimationOffset(ParticleEmitter entity, float partialTicks) {
        return entity.age + partialTicks;
    }

    /** Draws the model at x, y, z (relative to the view) and its layers. */
    protected void renderLiving(ParticleEmitter entity, double x, double y, double z, float partialTicks) {
        GlState.pushMatrix();
        GlState.disableCull();
        // The living base keeps no limb swing: the model stands still while walking.
        float limbSwing = 0.0F;
        float limbSwingAmount = 0.0F;
        float ageInTicks = this.getAnimationOffset(entity, partialTicks);
        float netHeadYaw = entity.headYaw - entity.bodyYaw;
        float headPitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
        float scale = 0.0625F;
        this.renderOffset(entity, x, y, z);
        this.renderOffset(entity, ageInTicks, entity.bodyYaw, partialTicks);
        // Models are built upside down in sixteenths of a block, standing on y = 24.
        GlState.scale(-1.0F, -1.0F, 1.0F);
        this.beforeRender(entity, partialTicks);
        GlState.translate(0.0F, -24.0F * scale - 0.0078125F, 0.0F);
        this.mainModel.swingProgress = entity.swingTicks < 0 ? 0.0F : (entity.swingTicks + partialTicks) / 6.0F;
        // No living entity in the build tells it is young yet: all are drawn grown.
        this.mainModel.isChild = false;
        this.mainModel.prepareAnimation(entity, limbSwing, limbSwingAmount, partialTicks);
        if (this.tryNavigate(entity)) {
            boolean hurt = entity.hurtTime > 0 && !this.outlineOnly;
            if (hurt) {
                // A red tint while hurt (chosen for this build).
                GlState.color(1.0F, 0.6F, 0.6F, 1.0F);
            }
            this.mainModel.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            if (hurt) {
                GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
            }
            if (!this.outlineOnly) {
                for (Painter layer : this.layers) {
                    layer.render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }
        }
        GlState.enableCull();
        GlState.popMatrix();
    }

    /** The same as addLayer (the slime renderer's name). */
    public boolean setItemRenderer(Painter layer) {
        return this.addLayer(layer);
    }

    /** The main model (getModel), under the name the slime's outer layer reads it by. */
    public ModelBase getBounds() {
        return this.getModel();
    }

    /** The same as addLayer (the mooshroom renderer's name). */
    public boolean setRenderer(Painter layer) {
        return this.addLayer(layer);
    }

    /** The same as addLayer. */
    public boolean addRenderer(Painter layer) {
        return this.addLayer(layer);
    }

    /** The same as addLayer. */
    public boolean setRenderState(Painter layer) {
        return this.addLayer(layer);
    }

    /** The same as bindTexture. */
    public void bind(ResourceKey key) {
        this.bindTexture(key);
    }
}
