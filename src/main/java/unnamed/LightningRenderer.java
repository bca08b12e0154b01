/*
 * Draws a lightning bolt as translucent, stacked, box-shaped strips whose jagged path comes only
 * from the entity's seed, so the same seed gives the same shape every frame. The main offsets are
 * computed first. Then four layers of growing width each replay the seed's random sequence through
 * one trunk pass and two branch passes. The GL states changed at the start are reversed at the
 * end.
 */
package unnamed;

import java.util.Random;

public class LightningRenderer extends AbstractNavigation {
   private static final String classId = "CL_00001011";

   public LightningRenderer(BoxOutlineRenderer renderer) {
      super(renderer);
   }

   public void renderLightning(MovingEntity2 lightning, double x, double y, double z, float yaw, float partialTicks) {
	  final IdRegistry idRegistry = IdRegistry.getInstance();
	  final VertexBufferWriter writer = idRegistry.getBuffer();
      GlState.enableBlend();
      GlState.disableTexture2D();
      GlState.disableCull();
      GlState.blendFunc(770, 1);
      double[] ad = new double[8];
      double[] ad1 = new double[8];
      double d3 = 0.0D;
      double d4 = 0.0D;
      Random random = new Random(lightning.seed);

      // Offsets of the main bolt segments, from top to bottom
      for(int k = 7; k >= 0; --k) {
         ad[k] = d3;
         ad1[k] = d4;
         // nextInt(11) - 5 gives a step of -5..5. After the loop, d3 and d4 hold the total drift.
         d3 += (double)(random.nextInt(11) - 5);
         d4 += (double)(random.nextInt(11) - 5);
      }

      // Four layers of growing width; each repeats the same seeded path
      for(int j1 = 0; j1 < 4; ++j1) {
    	  // A fresh Random from the same seed makes all four layers trace one path, so the wider
    	  // layers enclose the narrower ones.
    	  Random random1 = new Random(lightning.seed);

         for(int j2 = 0; j2 < 3; ++j2) {
            int k2 = 7;
            int i3 = 0;
            // The trunk covers segments 7..0. Branch j2 covers three segments starting at 7 - j2:
            // for j2=1 that is 6..4, and for j2=2 it is 5..3.
            if(j2 > 0) {
               k2 = 7 - j2;
            }

            if(j2 > 0) {
               i3 = k2 - 2;
            }

            // The trunk replays random's draws, so after subtracting the totals its lowest vertex
            // ends at offset zero, directly on x and z.
            double d5 = ad[k2] - d3;
            double d6 = ad1[k2] - d4;

            for(int l2 = k2; l2 >= i3; --l2) {
               // Holds the segment's upper end before d5 and d6 move to its lower end.
               double d7 = d5;
               double d8 = d6;
               if(j2 == 0) {
                  d5 += (double)(random1.nextInt(11) - 5);
                  d6 += (double)(random1.nextInt(11) - 5);
               } else {
                  d5 += (double)(random1.nextInt(31) - 15);
                  d6 += (double)(random1.nextInt(31) - 15);
               }
                writer.setState(5);
                float f7 = 0.5F;
                writer.setColor(0.9F * f7, 0.9F * f7, 1.0F * f7, 0.3F);
                // The half-width is 0.1 + 0.2 per layer. On the trunk it is scaled by 1 + 0.1*l2,
                // so for layer 0 at l2=7 it is 0.17. d10 uses l2 - 1, which makes each segment
                // narrower at its lower end.
                double d9 = 0.1D + (double)j1 * 0.2D;
                if(j2 == 0) {
                  d9 *= (double)l2 * 0.1D + 1.0D;
                }

                double d10 = 0.1D + (double)j1 * 0.2D;
                if(j2 == 0) {
                  d10 *= (double)(l2 - 1) * 0.1D + 1.0D;
                }

                // Five vertex pairs walk the square's corners and return to the first one to close
                // the loop. Each pair joins a lower corner at y + 16*l2 with an upper corner one
                // 16-unit segment higher.
                for(int k3 = 0; k3 < 5; ++k3) {
                  double d11 = x + 0.5D - d9;
                  double d12 = z + 0.5D - d9;
                  if(k3 == 1 || k3 == 2) {
                     d11 += d9 * 2.0D;
                  }

                  if(k3 == 2 || k3 == 3) {
                     d12 += d9 * 2.0D;
                  }

                  double d13 = x + 0.5D - d10;
                  double d14 = z + 0.5D - d10;
                  if(k3 == 1 || k3 == 2) {
                     d13 += d10 * 2.0D;
                  }

                  if(k3 == 2 || k3 == 3) {
                     d14 += d10 * 2.0D;
                  }
                  writer.addVertex(d13 + d5, y + (double)(l2 * 16), d14 + d6);
                  writer.addVertex(d11 + d7, y + (double)((l2 + 1) * 16), d12 + d8);
                }
                idRegistry.draw();
            }
         }
      }

      GlState.enableCull();
      GlState.enableTexture2D();
      GlState.disableBlend();
   }

   protected ResourceKey getKey(MovingEntity2 entity) {
      return null;
   }

   @Override
   protected ResourceKey getKey(AbstractAnimatedWidget entity) {
      // Throws ClassCastException for any entity that is not a MovingEntity2.
      return this.getKey((MovingEntity2)entity);
   }

   @Override
   public void renderEntity(AbstractAnimatedWidget entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderLightning((MovingEntity2)entity, x, y, z, yaw, partialTicks);
   }
}
