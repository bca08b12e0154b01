/*
 * Draws one horizontal unit quad at the given position sixteen times, once per layer, so that the
 * stacked, tinted and differently transformed passes build a scrolling starfield. emitParticle is
 * the entry point and hands over to renderStars. Across calls the code shares two pieces of state:
 * one Random that is reseeded on every render, and one FloatBuffer that fillFloatBuffer refills
 * and returns each time. Lighting is switched off before the loop and back on after it, once
 * blending and texture-coordinate generation have been turned off.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Random;

public class StarSkyRenderer extends AbstractParticleEmitter
{
  private static final ResourceKey PRIMARY_KEY = new ResourceKey(StringDecoder.decode("OWRlYzg5OGM1YjQxMTY5NmJlYWFiN2QwYjAxYWJkZTZjOWNlOTU5SOSC"));
  private static final ResourceKey SECONDARY_KEY = new ResourceKey(StringDecoder.decode("MDUyZmQwODdlZTFlMjFmOTg4N2FjMmQ2ZWU1NTNmY2U1ZGUzSOSC"));
  /**
   * Shared by every instance; renderStars resets its seed, so each frame draws the same sequence.
   */
  private static final Random random = new Random(31100L);
  /**
   * Holds sixteen floats, but fillFloatBuffer only ever writes the first four.
   */
  FloatBuffer buffer = BufferFactory.createFloatBuffer(16);
  private static final String CLASS_ID = "CL_00002467";

  public void renderStars(StructureType portal, double x, double y, double z, float partialTicks, int destroyStage)
  {
    float cameraX = (float)dispatcher.viewX;
    float cameraY = (float)dispatcher.viewY;
    float cameraZ = (float)dispatcher.viewZ;
    RenderState.disableLighting();

    // Without this reseed the sequence would run on from the last frame, and the layer colors
    // would change every frame.
    random.setSeed(31100L);
    float heightOffset = 0.75F;

    for (int layer = 0; layer < 16; layer++)
    {
      RenderState.pushMatrix();
      // For layer 1 the depth is 15 and the brightness is 1/16; for layer 15 the depth is 1 and
      // the brightness is 0.5.
      float depth = 16 - layer;
      float textureScale = 0.0625F;
      float brightness = 1.0F / (depth + 1.0F);

      if (layer == 0)
      {
        bindTexture(PRIMARY_KEY);
        brightness = 0.1F;
        depth = 65.0F;
        textureScale = 0.125F;
        RenderState.enable();
        RenderState.blendFunc(770, 771);
      }

      if (layer >= 1)
      {
        bindTexture(SECONDARY_KEY);
      }

      // This blend setting is never reset inside the loop, so layers 2 to 15 keep it and also keep
      // the 0.0625 texture scale.
      if (layer == 1)
      {
        RenderState.enable();
        RenderState.blendFunc(1, 1);
        textureScale = 0.5F;
      }

      float relativeY = (float)-(y + heightOffset);
      RenderState.translate(cameraX, (relativeY + (float)ViewInfo.getPosition().y) / (relativeY + depth + (float)ViewInfo.getPosition().y) + (float)(y + heightOffset), cameraZ);

      // project the texture coordinates from object/eye space planes
      RenderState.drawArray(TexGenCoord.S, 9217);
      RenderState.drawArray(TexGenCoord.T, 9217);
      RenderState.drawArray(TexGenCoord.R, 9217);
      RenderState.drawArray(TexGenCoord.Q, 9216);
      RenderState.setTexGenPlane(TexGenCoord.S, 9473, fillFloatBuffer(1.0F, 0.0F, 0.0F, 0.0F));
      RenderState.setTexGenPlane(TexGenCoord.T, 9473, fillFloatBuffer(0.0F, 0.0F, 1.0F, 0.0F));
      RenderState.setTexGenPlane(TexGenCoord.R, 9473, fillFloatBuffer(0.0F, 0.0F, 0.0F, 1.0F));
      RenderState.setTexGenPlane(TexGenCoord.Q, 9474, fillFloatBuffer(0.0F, 1.0F, 0.0F, 0.0F));
      RenderState.enableTexGen(TexGenCoord.S);
      RenderState.enableTexGen(TexGenCoord.T);
      RenderState.enableTexGen(TexGenCoord.R);
      RenderState.enableTexGen(TexGenCoord.Q);
      RenderState.popMatrix();
      // The texture matrix is pushed here and popped at the end of each layer, so the transforms
      // below never build up from one layer to the next.
      RenderState.matrixMode(5890);
      RenderState.pushMatrix();
      RenderState.loadIdentity();
      // scroll the texture slowly over time
      RenderState.translate(0.0F, Timing.getSystemTime() % 700000L / 700000.0F, 0.0F);
      RenderState.scale(textureScale, textureScale, textureScale);
      RenderState.translate(0.5F, 0.5F, 0.0F);
      // The angle grows with the square of the layer: layer 2 gives (17284 + 18) * 2 = 34604
      // degrees. The translates around it make the rotation turn about the texture centre.
      RenderState.rotate((layer * layer * 4321 + layer * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
      RenderState.translate(-0.5F, -0.5F, 0.0F);
      RenderState.translate(-cameraX, -cameraZ, -cameraY);
      float depthScale = relativeY + (float)ViewInfo.getPosition().y;
      RenderState.translate((float)ViewInfo.getPosition().x * depth / depthScale, (float)ViewInfo.getPosition().z * depth / depthScale, -cameraY);

      VertexBatcher batcher = VertexBatcher.getInstance();
      VertexBuilder builder = batcher.getBuilder();
      builder.startQuads();
      // All three values are drawn even on layer 0, which keeps the random sequence in step for
      // the later layers.
      float red = random.nextFloat() * 0.5F + 0.1F;
      float green = random.nextFloat() * 0.5F + 0.4F;
      float blue = random.nextFloat() * 0.5F + 0.5F;
      if (layer == 0)
      {
        blue = 1.0F;
        green = 1.0F;
        red = 1.0F;
      }
      // For layer 15, red falls between 0.05 and 0.3 once it is scaled.
      builder.setColor(red * brightness, green * brightness, blue * brightness, 1.0F);
      builder.addVertex(x, y + heightOffset, z);
      builder.addVertex(x, y + heightOffset, z + 1.0);
      builder.addVertex(x + 1.0, y + heightOffset, z + 1.0);
      builder.addVertex(x + 1.0, y + heightOffset, z);
      batcher.draw();
      RenderState.popMatrix();
      RenderState.matrixMode(5888);
    }

    RenderState.disableBlend();
    RenderState.disableTexGen(TexGenCoord.S);
    RenderState.disableTexGen(TexGenCoord.T);
    RenderState.disableTexGen(TexGenCoord.R);
    RenderState.disableTexGen(TexGenCoord.Q);
    RenderState.enableLighting();
  }

  /**
   * Clears the buffer, writes four values and flips it, so reading starts at 0 and stops at 4. The
   * same buffer comes back each time, so it must be used before the next call.
   */
  private FloatBuffer fillFloatBuffer(float x, float y, float z, float w)
  {
    buffer.clear();
    buffer.put(x).put(y).put(z).put(w);
    buffer.flip();
    return buffer;
  }

  @Override
  public void emitParticle(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage)
  {
    // The cast throws when the tile entity is not a StructureType.
    renderStars((StructureType)tileEntity, x, y, z, partialTicks, destroyStage);
  }
}
