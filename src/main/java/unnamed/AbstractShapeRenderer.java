/*
 * Draws up to four stacked layers of a shape from the items an emitter holds, and adds a scrolling
 * glint pass to layers whose stack has a glint. render walks layer indices 4 down to 1, and
 * renderLayer fetches each stack, picks the solid or wire model and sets its texture and
 * transform. It then binds a phase-specific texture and draws with a colour chosen by the tile's
 * phase. Subclasses must assign solidModel and wireModel in initialize, which the constructor
 * calls before any subclass field initializers run.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public abstract class AbstractShapeRenderer implements Painter {
   protected static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NTUyNTBiNDIwOTliNmE0YjVjODU5YjlkZjI0ZTk1MmIyNmZmYzg4NTEySOSC"));
   protected ModelBase solidModel;
   protected ModelBase wireModel;
   private final RenderHost settings;
   /**
    * These four factors start at 1.0, so by default the tint colour and alpha pass to
    * GlState.color unchanged.
    */
   private float alpha = 1.0F;
   private float red = 1.0F;
   private float green = 1.0F;
   private float blueFactor = 1.0F;
   /**
    * When true, no glint pass is drawn for any layer.
    */
   private boolean active;
   /**
    * Shared by every instance: formatted texture path to its ResourceKey, so each distinct path
    * yields a single key object.
    */
   private static final Map keys = Maps.newHashMap();
   private static final String CLASS_ID = "CL_00002428";
   
   public AbstractShapeRenderer(RenderHost config) {
      this.settings = config;
      this.initialize();
   }

   @Override
   public void render(ParticleEmitter emitter, float x, float y, float z, float rx, float ry, float rz, float scale) {
      // Layers are drawn in descending order, index 4 first and index 1 last.
      for(int i = 4; i >= 1; --i) {
         this.renderLayer(emitter, x, y, z, rx, ry, rz, scale, i);
      }
   }

   @Override
   public boolean isVisible() {
      return false;
   }

   /**
    * Layers whose stack is null or whose item is not a ColorTintedTile are skipped entirely,
    * including the glint pass.
    */
   private void renderLayer(ParticleEmitter emitter, float x, float y, float z, float rx, float ry, float rz, float scale, int layerIndex) {
      ItemStack stack = this.getLayerStack(emitter, layerIndex);
      if (stack != null && stack.getItem() instanceof ColorTintedTile) {
         ColorTintedTile coloredTile = (ColorTintedTile)stack.getItem();
         ModelBase model = this.getModel(layerIndex);
         model.setTexture(this.settings.getTexture());
         model.applyTransform(emitter, x, y, z);
         this.drawLayer(model, layerIndex);
         boolean solidLayer = this.isSolidLayer(layerIndex);
         this.settings.bindTexture(this.getKey(coloredTile, solidLayer));
         switch(coloredTile.getPhase()) {
            case NORMAL:
               int tint = coloredTile.getTint(stack);
               // Example: tint 0xFF8000 with all factors at 1.0 gives colour (1.0, about 0.502,
               // 0.0, alpha).
               GlState.color(this.red * ((float)(tint >> 16 & 255) / 255.0F), this.green * ((float)(tint >> 8 & 255) / 255.0F), this.blueFactor * ((float)(tint & 255) / 255.0F), this.alpha);
               model.render(emitter, x, y, rx, ry, rz, scale);
               // NORMAL draws twice: a tinted base pass, then this second texture drawn with the
               // untinted factor colour by the shared case below.
               this.settings.bindTexture(this.getKey(coloredTile, solidLayer, StringDecoder.decode("YjViN2IxZGI3ZmFkYWE5Njk1NmEyODMyMzA0Y2FlOGJkSOSC")));
               // falls through: the overlay is drawn untinted on top
            case TINTED:
            case HOLDING:
            case DESTROYING:
            case IDLE:
               GlState.color(this.red, this.green, this.blueFactor, this.alpha);
               model.render(emitter, x, y, rx, ry, rz, scale);
               break;
            // Phases not listed draw nothing, but the glint check after the switch still runs.
            default:
               break;
         }
         if (!this.active && stack.hasGlint()) {
            this.renderGlint(emitter, model, x, y, z, rx, ry, rz, scale);
         }
      }

   }

   public ItemStack getLayerStack(ParticleEmitter emitter, int layer) {
      // Layer indices 1 to 4 map to emitter slots 0 to 3.
      return emitter.getLayer(layer - 1);
   }

   public ModelBase getModel(int layer) {
      return this.isSolidLayer(layer) ? this.solidModel : this.wireModel;
   }

   private boolean isSolidLayer(int layer) {
      // Only layer 2 uses solidModel and the solid texture variant; layers 1, 3 and 4 use
      // wireModel.
      return layer == 2;
   }

   private void renderGlint(ParticleEmitter emitter, ModelBase model, float x, float y, float z, float rx, float ry, float rz, float scale) {
      // The glint scroll offset grows with emitter.age plus z, so it animates from frame to frame.
      float age = emitter.age + z;
      this.settings.bindTexture(TEXTURE);
      GlState.enableBlend();
      GlState.depthFunc(514);
      GlState.depthMask(false);
      float brightness = 0.5F;
      GlState.color(brightness, brightness, brightness, 1.0F);
      for(int i = 0; i < 2; ++i) {
         GlState.disableLighting();
         GlState.blendFunc(768, 1);
         float glintScale = 0.76F;
         GlState.color(0.5F * glintScale, 0.25F * glintScale, 0.8F * glintScale, 1.0F);
         GlState.matrixMode(5890);
         GlState.loadIdentity();
         float coeff = 0.33333334F;
         GlState.scale(coeff, coeff, coeff);
         // Pass 0 rotates by 30 degrees and scrolls at 0.02 per age unit; pass 1 rotates by -30
         // degrees and scrolls at 0.08 per age unit.
         GlState.rotate(30.0F - (float)i * 60.0F, 0.0F, 0.0F, 1.0F);
         GlState.translate(0.0F, age * (0.001F + (float)i * 0.003F) * 20.0F, 0.0F);
         GlState.matrixMode(5888);
         model.render(emitter, x, y, rx, ry, rz, scale);
      }
      // Resets the texture matrix and restores lighting, depth and blend state, so later draws are
      // unaffected by the glint.
      GlState.matrixMode(5890);
      GlState.loadIdentity();
      GlState.matrixMode(5888);
      GlState.enableLighting();
      GlState.depthMask(true);
      GlState.depthFunc(515);
      GlState.disableBlend();
   }

   private ResourceKey getKey(ColorTintedTile tile, boolean solid) {
      return this.getKey(tile, solid, (String)null);
   }

   private ResourceKey getKey(ColorTintedTile tile, boolean solid, String subPath) {
      String path = String.format(StringDecoder.decode("ZDBlOWY1MTZlNjZiMDBhN2FkY2UxYjA5ZWZhNDNlMzBjZDdlSOSC"), tile.getPhase().getName(), solid ? 2 : 1, subPath == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : String.format(StringDecoder.decode("YmRjYjZhNGMyNGU0MDU3ZDY0YWU4ZDk4ZjkwOTRhZTFlOWI3SOSC"), subPath));
      // Lazily creates the key on first use of a path and reuses the cached key afterwards.
      ResourceKey key = (ResourceKey)keys.get(path);
      if (key == null) {
         key = new ResourceKey(path);
         keys.put(path, key);
      }

      return key;
   }

   protected abstract void initialize();

   /**
    * Called once per drawn layer, after the model has its texture and transform set and before any
    * texture is bound for that layer.
    */
   protected abstract void drawLayer(ModelBase model, int layer);
}
