/*
 * Builds a seven-part tail of boxes centered on their pivots and stacked along z, with three fins
 * pinned to segments 2, 4 and 1. The constructor fixes the geometry once. render runs
 * setRotationAngles first, which derives each segment's yaw and sideways shift from time and
 * copies them onto the fins, then draws all parts.
 */
package unnamed;

public class TailModel extends ModelBase {
   /**
    * Width, height and depth per segment. The pivot y is 24 minus the height, so every box bottom
    * sits at y 24.
    */
   private static final int[][] SEGMENT_SIZES = new int[][]{{3, 2, 2}, {4, 3, 2}, {6, 4, 3}, {3, 3, 3}, {2, 2, 3}, {2, 1, 2}, {1, 1, 2}};
   /**
    * Texture offsets for the segment at the same index.
    */
   private static final int[][] FIN_OFFSETS = new int[][]{{0, 0}, {0, 4}, {0, 9}, {0, 16}, {0, 22}, {11, 0}, {13, 4}};
   /**
    * Pivot z of each segment, kept so the fins can share it. With these sizes it runs -3.5, -1.5,
    * 1.0, 4.0, 7.0, 9.5, 11.5.
    */
   private float[] segmentZ = new float[7];
   private static final String ID = "CL_00000855";
   private ModelPart[] segments = new ModelPart[7];
   private ModelPart[] fins;

   public TailModel() {
      float z = -3.5F;

      for(int i = 0; i < this.segments.length; ++i) {
         this.segments[i] = new ModelPart(this, FIN_OFFSETS[i][0], FIN_OFFSETS[i][1]);
         this.segments[i].addBox(-0.5F * SEGMENT_SIZES[i][0], 0.0F, -0.5F * SEGMENT_SIZES[i][2], SEGMENT_SIZES[i][0], SEGMENT_SIZES[i][1], SEGMENT_SIZES[i][2]);
         this.segments[i].setRotationPoint(0.0F, (float)(24 - SEGMENT_SIZES[i][1]), z);
         this.segmentZ[i] = z;
         // next segment starts where the two half-depths meet
         if(i < this.segments.length - 1) {
            z += (SEGMENT_SIZES[i][2] + SEGMENT_SIZES[i + 1][2]) * 0.5F;
         }
      }

      this.fins = new ModelPart[3];
      this.fins[0] = new ModelPart(this, 20, 0);
      this.fins[0].addBox(-5.0F, 0.0F, -0.5F * SEGMENT_SIZES[2][2], 10, 8, SEGMENT_SIZES[2][2]);
      this.fins[0].setRotationPoint(0.0F, 16.0F, this.segmentZ[2]);
      this.fins[1] = new ModelPart(this, 20, 11);
      this.fins[1].addBox(-3.0F, 0.0F, -0.5F * SEGMENT_SIZES[4][2], 6, 4, SEGMENT_SIZES[4][2]);
      this.fins[1].setRotationPoint(0.0F, 20.0F, this.segmentZ[4]);
      this.fins[2] = new ModelPart(this, 20, 18);
      this.fins[2].addBox(-3.0F, 0.0F, -0.5F * SEGMENT_SIZES[4][2], 6, 5, SEGMENT_SIZES[1][2]);
      this.fins[2].setRotationPoint(0.0F, 19.0F, this.segmentZ[1]);
   }

   @Override
   public void render(AbstractAnimatedWidget entity, float swing, float swingAmount, float time, float yaw, float pitch, float scale) {
      // Angles are refreshed before drawing so the fins match their segments on this frame.
      this.setRotationAngles(swing, swingAmount, time, yaw, pitch, scale, entity);

      int i;
      for(i = 0; i < this.segments.length; ++i) {
         this.segments[i].render(scale);
      }

      for(i = 0; i < this.fins.length; ++i) {
         this.fins[i].render(scale);
      }

   }

   @Override
   public void setRotationAngles(float chatFocus, float insertMode, float time, float prefix, float suggestions, float param, AbstractAnimatedWidget ldid) {
      for(int i = 0; i < this.segments.length; ++i) {
         // Each segment's phase lags the previous one by 0.15π, giving a travelling wave. Yaw
         // amplitude is 0.05π times 1 + |i - 2|: smallest at segment 2 and five times that at
         // segment 6.
         this.segments[i].rotateAngleY = MathUtil.cos(
            time * 0.9F + i * 0.15F * 3.1415927F) * 3.1415927F * 0.05F * (float)(1 + Math.abs(i - 2));
         // Side-shift amplitude is 0.2π times |i - 2|, so segment 2 stays centered and segment 6
         // swings about 2.5 units.
         this.segments[i].rotationPointX = MathUtil.sin(time * 0.9F + i * 0.15F * 3.1415927F) * 3.1415927F * 0.2F * (float)Math.abs(i - 2);
      }

      // Each fin copies its host segment's angles. fins[0] skips rotationPointX because segment 2's value
      // is always zero.
      this.fins[0].rotateAngleY = this.segments[2].rotateAngleY;
      this.fins[1].rotateAngleY = this.segments[4].rotateAngleY;
      this.fins[1].rotationPointX = this.segments[4].rotationPointX;
      this.fins[2].rotateAngleY = this.segments[1].rotateAngleY;
      this.fins[2].rotationPointX = this.segments[1].rotationPointX;
   }
}
