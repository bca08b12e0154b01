/*
 * Draws an entity that holds an item inside a frame-like block model. render moves to the entity's
 * position, turns it by its yaw and draws one of two baked models, picking the one used when a
 * filled map is held. It then shifts forward and calls renderItem, which draws maps through the
 * map renderer, repoints compass sprites to the frame's facing, and hands every other item to the
 * OverlayRenderer. After the outer matrix is popped, renderSelection may draw the held item's
 * label, either as an inline billboard or through renderLabel. The overrides near the end cast the
 * generic widget type to HoveringCreature and forward to these methods.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class TileEntityFacingRenderer extends AbstractNavigation {

   /**
    * Texture bound behind a held filled map before the map itself is drawn.
    */
   private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("ZTRjYzU1NzljMDgwZTU3Yjk0ODcyNTBiMWQ0YzljZGM3YzFhSOSC"));
   private final AppBootstrap bootstrap = AppBootstrap.getInstance();
   /**
    * Model drawn when the held item is anything other than a filled map, or when nothing is held.
    */
   private final VariantLocation bodyModel = new VariantLocation(
      StringDecoder.decode("ZDk1OTY5NWU0NWU4YWY5OWZiZjAyMTAwMWEzN2M1MGQyMzA5OThmNGFmSOSC"),
      StringDecoder.decode("MGM1NzNhMWE2ZDA1OTA4ZDkzZjE4ODYxNjllYWEyMzQwMzJmYzY3NmRiSOSC"));
   /**
    * Model drawn only while a filled map is held; it shares its first location part with
    * bodyModel.
    */
   private final VariantLocation frameModel =
      new VariantLocation(StringDecoder.decode("ZDk1OTY5NWU0NWU4YWY5OWZiZjAyMTAwMWEzN2M1MGQyMzA5OThmNGFmSOSC"),
      StringDecoder.decode(
         "MDcwZjA3YTRhMzhiYTYxMDU1MWUwOGNkYzNhNDM3MjIzNTMxYTlkZGQxSOSC"));
   /**
    * Draws non-map held items and decides whether they need the extra 180° turn about the vertical
    * axis.
    */
   private OverlayRenderer overlay;
   private static final String ID = "CL_00001002";

   public TileEntityFacingRenderer(BoxOutlineRenderer c,
                                   OverlayRenderer c1) {
      super(c);
      overlay = c1;
   }

   /**
    * The outer push/pop wraps both the model and the item, so their translations and the yaw turn
    * never reach the label drawn by renderSelection afterwards.
    */
   public void render(HoveringCreature c,
                      double x,
                      double y,
                      double z,
                      float yaw,
                      float pitch) {
      GlState.pushMatrix();

      Vec3 c1 = c.getPosition();

      // Adds the gap between getPosition() and the entity's pos fields to the camera-relative x, y
      // and z, then adds 0.5 on each axis before drawing the model.
      GlState.translate(c1.getX() - c.posX + x + 0.5,
                   c1.getY() - c.posY + y + 0.5,
                   c1.getZ() - c.posZ + z + 0.5);
      GlState.rotate(180.0F - c.yaw, 0.0F, 1.0F, 0.0F);

      manager.textureManager.bindTexture(Textures.BLOCKS);
      BlockRenderDispatcher c2 = bootstrap.getBlockRenderer();
      ModelManager c3 = c2.getModelShapes().getModelManager();
      BakedModel c4;

      // The null check is needed because getHeldItem() may return null, and only a FILLED_MAP item
      // selects frameModel.
      if (c.getHeldItem() != null &&
          c.getHeldItem().getItem() == Blocks.FILLED_MAP) {
         c4 = c3.getModel(frameModel);
      } else {
         c4 = c3.getModel(bodyModel);
      }

      // This nested matrix keeps the -0.5 shift local to the model, so the item's 0.4375 forward
      // shift starts from the un-shifted origin.
      GlState.pushMatrix();

      GlState.translate(-0.5F, -0.5F, -0.5F);
      c2.getModelRenderer().renderModel(c4, 1.0F, 1.0F, 1.0F, 1.0F);
      GlState.popMatrix();

      GlState.translate(0.0F, 0.0F, 0.4375F);
      renderItem(c);
      GlState.popMatrix();

      renderSelection(c,
                      x + c.facing.getOffsetX() * 0.3F,
                      y - 0.25,
                      z + c.facing.getOffsetZ() * 0.3F);
   }

   protected ResourceKey getTexture(HoveringCreature c) {
      return null;
   }

   /**
    * Draws nothing when no item is held. The stack is wrapped in a ConfigApplier, and lighting is
    * turned off for the whole item draw and turned back on before the matrix is popped.
    */
   private void renderItem(HoveringCreature c) {
      ItemStack c1 = c.getHeldItem();

      if (c1 != null) {
         ConfigApplier c2 =
            new ConfigApplier(c.world,
                                                                          0.0,
                                                                          0.0,
                                                                          0.0,
                                                                          c1);
         Item c3 = c2.getBlock().getItem();
         c2.getBlock().count = 1;
         c2.spawnDelay = 0.0F;
         GlState.pushMatrix();
         GlState.disableLighting();
         // The rotation is applied in steps of 45°. A map folds it to even steps, so rotation 5
         // becomes 5 % 4 * 2 = 2, which is 90°, while another item at rotation 3 turns 135°.
         int i = c.getRotation();

         if (c3 == Blocks.FILLED_MAP) {
            i = i % 4 * 2;
         }

         GlState.rotate(i * 360.0F / 8.0F, 0.0F, 0.0F, 1.0F);

         if (c3 == Blocks.FILLED_MAP) {
            manager.textureManager.bindTexture(TEXTURE);
            GlState.rotate(180.0F, 0.0F, 0.0F, 1.0F);
            // 0.0078125 is 1/128. The map is therefore scaled to 1/128 and shifted by -64 on X and
            // Y, which centres its 128-unit area on the frame.
            float f = 0.0078125F;
            GlState.scale(f, f, f);
            GlState.translate(-64.0F, -64.0F, 0.0F);
            MapState c4 = Blocks.FILLED_MAP.getMapData(c2.getBlock(), c.world);
            GlState.translate(0.0F, 0.0F, -1.0F);

            // If getMapData gives null, the background texture is still bound and transformed, but
            // no map content is drawn.
            if (c4 != null) {
               bootstrap.gameRenderer.getMapRenderer().renderMap(c4, true);
            }
         } else {
            Sprite c4 = null;

            // Only the compass path can leave c4 non-null, so only a compass sprite gets
            // updateAnimation later.
            if (c3 == Blocks.COMPASS) {
               c4 = bootstrap.getSpriteAtlas().getSprite(CompassSprite.SPRITE_NAME);
               bootstrap.getTextureManager().bindTexture(Textures.BLOCKS);

               if (c4 instanceof CompassSprite) {
                  CompassSprite c5 = (CompassSprite) c4;
                  // point the needle at the frame's facing, then restore the sprite's own state
                  double d = c5.angle;
                  double delta = c5.angleDelta;
                  c5.angle = 0.0;
                  c5.angleDelta = 0.0;
                  // The target angle is 180 plus 90 per horizontal index, so index 1 gives 270
                  // before wrapping. Because angle and angleDelta are zeroed first and restored
                  // afterwards, this call does not disturb the sprite's normal state.
                  c5.updateCompass(c.world,
                                   c.posX,
                                   c.posZ,
                                   Angles.wrapDegrees(180 + c.facing.getHorizontalIndex() * 90),
                                   false,
                                   true);
                  c5.angle = d;
                  c5.angleDelta = delta;
               } else {
                  // A sprite that is not a CompassSprite is dropped here, so no animation update
                  // follows for it.
                  c4 = null;
               }
            }

            GlState.scale(0.5F, 0.5F, 0.5F);

            // Items that isRendered3D reports as flat, and all skull items, are turned 180° about
            // Y before drawing.
            if (!overlay.isRendered3D(c2.getBlock()) || c3 instanceof SkullItem) {
               GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            }

            // The attribute push/pop keeps the item-lighting changes from leaking past this draw.
            GlState.pushAttrib();
            Lighting.enableItemLighting();
            overlay.renderItem(c2.getBlock());
            Lighting.disableItemLighting();
            GlState.popAttrib();

            if (c4 != null && c4.getFrameCount() > 0) {
               c4.updateAnimation();
            }
         }

         GlState.enableLighting();
         GlState.popMatrix();
      }
   }

   /**
    * A label appears only if AppBootstrap.isEnabled(), the held item has a label and this entity
    * is the manager's pointedEntity. The viewer's squared distance must also be under 32² = 1024
    * while sneaking, or 64² = 4096 otherwise.
    */
   protected void renderSelection(HoveringCreature c, double d, double d1, double d2) {
      if (AppBootstrap.isEnabled() &&
          c.getHeldItem() != null &&
          c.getHeldItem().hasLabel() &&
          manager.pointedEntity == c) {
         // The scale is 1/60 × 1.6, about 0.0267 world units per text unit.
         float f = 0.016666668F * 1.6F;
         double d3 = c.getDistanceSq(manager.viewer);
         float f1 = c.isSneaking() ? 32.0F : 64.0F;

         if (d3 < f1 * f1) {
            String s = c.getHeldItem().getLabel();


            if (c.isSneaking()) {
               Canvas c1 = getCanvas();
               GlState.pushMatrix();
               // The label sits half a unit above the entity's height, measured from the offset y
               // passed in by render.
               GlState.translate((float)d + 0.0F,
                            (float)d1 + c.height + 0.5F,
                            (float)d2);
               GL11.glNormal3f(0.0F, 1.0F, 0.0F);


               BoxOutlineRenderer c2 = manager;
               GlState.rotate(-BoxOutlineRenderer.SPIN,
                            0.0F,
                            1.0F,
                            0.0F);

               BoxOutlineRenderer c3 = manager;
               GlState.rotate(BoxOutlineRenderer.ANGLE,
                            1.0F,
                            0.0F,
                            0.0F);

               // Negating X and Y makes the text coordinates read upright. The 0.25 / f shift that
               // follows equals 0.25 world units after scaling.
               GlState.scale(-f, -f, f);
               GlState.disableLighting();
               GlState.translate(0.0F, 0.25F / f, 0.0F);
               // The depth mask is off while the translucent background is drawn and back on for
               // the text, so only the text writes depth.
               GlState.depthMask(false);
               GlState.enableBlend();
               // 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, which give ordinary
               // alpha blending for the quad.
               GlState.blendFunc(770, 771);


               Tessellator c4 = Tessellator.getInstance();
               VertexBufferWriter c5 = c4.getBuffer();
               GlState.disableTexture2D();


               c5.begin();
               // The quarter-alpha quad pads the text by 1 unit on each side. A text width of 40
               // gives i = 20, so the quad runs from x = -21 to 21 and from y = -1 to 8.
               int i = c1.getStringWidth(s) / 2;
               c5.setColor(0.0F,
                                                              0.0F,
                                                              0.0F,
                                                              0.25F);
               c5.addVertex(-i - 1,
                                                              -1.0,
                                                              0.0);
               c5.addVertex(-i - 1,
                                                              8.0,
                                                              0.0);
               c5.addVertex(i + 1,
                                                              8.0,
                                                              0.0);
               c5.addVertex(i + 1,
                                                              -1.0,
                                                              0.0);
               c4.draw();


               GlState.enableTexture2D();
               GlState.depthMask(true);
               c1.drawText(s,
                                                          -c1.getStringWidth(s) / 2,
                                                          0,
                                                          553648127);
               GlState.enableLighting();
               GlState.disableBlend();
               GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
               GlState.popMatrix();
            } else {
               // When the viewer is not sneaking, drawing is left to the inherited renderLabel
               // with a range argument of 64.
               renderLabel(c,
                                                             s,
                                                             d,
                                                             d1,
                                                             d2,
                                                             64);
            }
         }
      }


   }

   /**
    * Returns whatever getTexture gives, which is null for this renderer.
    */
   @Override
   protected ResourceKey getEntityTexture(AbstractAnimatedWidget c) {
      return getTexture((HoveringCreature) c);
   }

   /**
    * Each bridge casts to HoveringCreature, so any other widget type throws ClassCastException.
    */
   @Override
   protected void renderSelection(AbstractAnimatedWidget c,
                                  double d,
                                  double d1,
                                  double d2) {
      renderSelection((HoveringCreature) c, d, d1, d2);
   }

   @Override
   public void render(AbstractAnimatedWidget c,
                      double x,
                      double y,
                      double z,
                      float f,
                      float f1) {
      render((HoveringCreature) c, x, y, z, f, f1);
   }
}
