/*
 * Builds a head model from boxed parts, reading its texture from the row given to the constructor;
 * a positive row swaps the full 8-unit head for a 6-unit head with two ears and a nose. Render
 * applies rotation angles, then draws whichever parts exist.
 */
package unnamed;

public class HeadModel2 extends ModelBase {
   ModelPart head;
   ModelPart leftEar;
   ModelPart rightEar;
   ModelPart nose;
   private static final String __OBFID = "CL_00000858";

   public HeadModel2(int textureOffsetY) {
      this.head = new ModelPart(this, 0, textureOffsetY);
      this.head.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
      // With a positive offset, the head built above is replaced, so only the smaller cube is
      // drawn.
      if (textureOffsetY > 0) {
         this.head = new ModelPart(this, 0, textureOffsetY);
         this.head.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);
         this.leftEar = new ModelPart(this, 32, 0);
         this.leftEar.addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
         this.rightEar = new ModelPart(this, 32, 4);
         this.rightEar.addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
         this.nose = new ModelPart(this, 32, 8);
         this.nose.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
      }

   }

   @Override
   public void render(AbstractAnimatedWidget widget, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
      this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, widget);
      this.head.render(scale);
      // The ears and nose are created together, so one null check covers all three.
      if (this.leftEar != null) {
         this.leftEar.render(scale);
         this.rightEar.render(scale);
         this.nose.render(scale);
      }

   }
}
