/*
 * Builds a model with a single 8x8x8 box part and draws it. Each render first sets the part's X
 * and Y rotation from two incoming angles, then draws the part at the given scale.
 */
package unnamed;

public class BoxModelPart extends ModelBase {
   public ModelPart modelPart;
   private static final String id = "CL_00000856";

   public BoxModelPart() {
      this(0, 35, 64, 64);
   }

   public BoxModelPart(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.modelPart = new ModelPart(this, textureOffsetX, textureOffsetY);
      // The box spans -4 to 4 on X and Z and -8 to 0 on Y, so it sits above the rotation point at
      // the origin.
      this.modelPart.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
      this.modelPart.setRotationPoint(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(AbstractAnimatedWidget widget, float animation, float animationAmount, float age, float xRotDegrees, float yRotDegrees, float scale) {
      this.setRotationAngles(animation, animationAmount, age, xRotDegrees, yRotDegrees, scale, widget);
      this.modelPart.render(scale);
   }

   @Override
   public void setRotationAngles(float animation, float animationAmount, float age, float yRotDegrees, float xRotDegrees, float scale, AbstractAnimatedWidget widget) {
      super.setRotationAngles(animation, animationAmount, age, xRotDegrees, yRotDegrees, scale, widget);
      // degrees to radians
      this.modelPart.rotateAngleX = xRotDegrees / 57.295776F;
      this.modelPart.rotateAngleY = yRotDegrees / 57.295776F;
   }
}
