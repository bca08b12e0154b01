/*
 * Adds a hat layer to a box head part, draws it after the base part on each render, and copies the
 * base part's X and Y rotation onto it after each angle update.
 */
package unnamed;

public class ModelHead extends BoxModelPart {
   private final ModelPart hatLayer;
   private static final String CLASS_ID = "CL_00002627";

   public ModelHead() {
      super(0, 0, 64, 64);
      this.hatLayer = new ModelPart(this, 32, 0);
      // The box spans -4 to 4 on X and Z and -8 to 0 on Y.
      this.hatLayer.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.25F);
      this.hatLayer.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(AbstractAnimatedWidget widget, float f, float f1, float f2, float f3, float f4, float scale) {
      super.render(widget, f, f1, f2, f3, f4, scale);
      this.hatLayer.render(scale);
   }

   // Keeps the hat layer turned the same way as the head
   @Override
   public void setRotationAngles(float f, float f1, float f2, float f3, float f4, float f5, AbstractAnimatedWidget widget) {
      super.setRotationAngles(f, f1, f2, f3, f4, f5, widget);
      this.hatLayer.rotateAngleX = this.modelPart.rotateAngleX;
      this.hatLayer.rotateAngleY = this.modelPart.rotateAngleY;
   }
}
