/*
 * Builds a box-shaped model from six textured parts, then draws them with one part's height driven
 * by the lift argument. The constructor sizes and places a flat base, four upright side walls and
 * a thinner inset panel. render moves that panel each call before drawing parts 0 to 5.
 */
package unnamed;

public class ModelChair extends ModelBase {
   public ModelPart[] parts = new ModelPart[7];
   private static final String ID = "CL_00000844";

   public ModelChair() {
      this.parts[0] = new ModelPart(this, 0, 10);
      this.parts[1] = new ModelPart(this, 0, 0);
      this.parts[2] = new ModelPart(this, 0, 0);
      this.parts[3] = new ModelPart(this, 0, 0);
      this.parts[4] = new ModelPart(this, 0, 0);
      this.parts[5] = new ModelPart(this, 44, 10);
      // These four sizes feed every box and pivot below; with w=20 and h=16, the walls pivot at
      // x=±9 and z=±7, one unit inside the base edges.
      int w = 20;
      int d = 8;
      int h = 16;
      int th = 4;
      this.parts[0].addBox(-w / 2, -h / 2, -1.0F, w, h, 2, 0.0F);
      this.parts[0].setRotationPoint(0.0F, th, 0.0F);
      this.parts[5].addBox(-w / 2 + 1, -h / 2 + 1, -1.0F, w - 2, h - 2, 1, 0.0F);
      this.parts[5].setRotationPoint(0.0F, th, 0.0F);
      this.parts[1].addBox(-w / 2 + 2, -d - 1, -1.0F, w - 4, d, 2, 0.0F);
      this.parts[1].setRotationPoint(-w / 2 + 1, th, 0.0F);
      this.parts[2].addBox(-w / 2 + 2, -d - 1, -1.0F, w - 4, d, 2, 0.0F);
      this.parts[2].setRotationPoint(w / 2 - 1, th, 0.0F);
      this.parts[3].addBox(-w / 2 + 2, -d - 1, -1.0F, w - 4, d, 2, 0.0F);
      this.parts[3].setRotationPoint(0.0F, th, -h / 2 + 1);
      this.parts[4].addBox(-w / 2 + 2, -d - 1, -1.0F, w - 4, d, 2, 0.0F);
      this.parts[4].setRotationPoint(0.0F, th, h / 2 - 1);
      // Quarter turns about X lay the base and inset panel flat, and Y turns face each wall
      // outward; parts[4] keeps rotation zero.
      this.parts[0].rotateAngleX = (float)Math.toRadians(90.0F);
      this.parts[1].rotateAngleY = (float)Math.toRadians(270.0F);
      this.parts[2].rotateAngleY = (float)Math.toRadians(90.0F);
      this.parts[3].rotateAngleY = (float)Math.toRadians(180.0F);
      this.parts[5].rotateAngleX = -(float)Math.toRadians(90.0F);
   }

   @Override
   public void render(AbstractAnimatedWidget widget, float swing, float swingAmount, float lift, float headYaw, float headPitch, float scale) {
      // A lift of 0 puts the panel pivot at 4, level with the base's th; a larger lift lowers Y,
      // raising the panel.
      this.parts[5].rotationPointY = 4.0F - lift;

      // The loop stops at index 5, the last part the constructor assigns.
      for (int i = 0; i < 6; i++) {
         this.parts[i].render(scale);
      }
   }
}
