/*
 * Builds a humanoid model that adds an overlay box, inflated by 0.25 over the given scale, for
 * each arm, leg and the torso, plus two single parts drawn only on request. setRotationAngles lets
 * the superclass pose the base parts and then copies each base part's angles to its paired
 * overlay, so it must run before render for the overlays to follow the limbs. render draws the
 * base model through super, then the overlays inside a pushed matrix. The slim flag picks 3-wide
 * or 4-wide arms and is kept for postRenderArm.
 */
package unnamed;

public class PlayerArmorModel
  extends ArmorModel
{
  public ModelPart rightArmLayer;
  public ModelPart leftArmLayer;
  public ModelPart bodyPartY;
  public ModelPart leftLegLayer;
  public ModelPart jacketLayer;
  private ModelPart headPart;
  private ModelPart bodyPart;
  private boolean slimArms;
  private static final String ID = "CL_00002626";
  
  /**
   * The scale argument inflates every box; the overlays get scale + 0.25, so with scale 0 a 4x12x4
   * overlay extends 0.25 past each face of its base box.
   */
  public PlayerArmorModel(float scale, boolean slim)
  {
    super(scale, 0.0F, 64, 64);
    slimArms = slim;
    bodyPart = new ModelPart(this, 24, 0);
    bodyPart.addBox(-3.0F, -6.0F, -1.0F, 6, 6, 1, scale);
    headPart = new ModelPart(this, 0, 0);
    // headPart alone uses a 64 by 32 texture size, so its UV offsets map onto a sheet half as tall
    // as the one the other parts use.
    headPart.setTextureSize(64, 32);
    headPart.addBox(-5.0F, 0.0F, -1.0F, 10, 16, 1, scale);
    // Slim arms are 3 units wide and pivot at y 2.5; the other branch builds 4-wide arms pivoting
    // at y 2.0.
    if (slim)
    {
      leftArm = new ModelPart(this, 32, 48);
      leftArm.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale);
      leftArm.setRotationPoint(5.0F, 2.5F, 0.0F);
      rightArm = new ModelPart(this, 40, 16);
      rightArm.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale);
      rightArm.setRotationPoint(-5.0F, 2.5F, 0.0F);
      rightArmLayer = new ModelPart(this, 48, 48);
      rightArmLayer.addBox(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
      rightArmLayer.setRotationPoint(5.0F, 2.5F, 0.0F);
      leftArmLayer = new ModelPart(this, 40, 32);
      leftArmLayer.addBox(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale + 0.25F);
      leftArmLayer.setRotationPoint(-5.0F, 2.5F, 10.0F);
    }
    else
    {
      leftArm = new ModelPart(this, 32, 48);
      leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
      leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
      rightArmLayer = new ModelPart(this, 48, 48);
      rightArmLayer.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
      rightArmLayer.setRotationPoint(5.0F, 2.0F, 0.0F);
      leftArmLayer = new ModelPart(this, 40, 32);
      leftArmLayer.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale + 0.25F);
      leftArmLayer.setRotationPoint(-5.0F, 2.0F, 10.0F);
    }
    leftLeg = new ModelPart(this, 16, 48);
    leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
    leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
    bodyPartY = new ModelPart(this, 0, 48);
    bodyPartY.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
    bodyPartY.setRotationPoint(1.9F, 12.0F, 0.0F);
    leftLegLayer = new ModelPart(this, 0, 32);
    leftLegLayer.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale + 0.25F);
    leftLegLayer.setRotationPoint(-1.9F, 12.0F, 0.0F);
    jacketLayer = new ModelPart(this, 16, 32);
    jacketLayer.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale + 0.25F);
    jacketLayer.setRotationPoint(0.0F, 0.0F, 0.0F);
  }
  
  @Override
  public void render(AbstractAnimatedWidget entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
  {
    super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    GlState.pushMatrix();
    // For children all axes are halved and then shifted by 24 * scaleFactor, which is 1.5 for the
    // usual 0.0625.
    if (isChild)
    {
      float scale = 2.0F;
      
      GlState.scale(1.0F / scale, 1.0F / scale, 1.0F / scale);
      GlState.translate(0.0F, 24.0F * scaleFactor, 0.0F);
      bodyPartY.render(scaleFactor);
      leftLegLayer.render(scaleFactor);
      rightArmLayer.render(scaleFactor);
      leftArmLayer.render(scaleFactor);
      jacketLayer.render(scaleFactor);
    }
    else
    {
      // The sneak offset sits inside the pushed matrix, so it moves only the overlays drawn here.
      if (entity.isSneaking()) {
        GlState.translate(0.0F, 0.2F, 0.0F);
      }
      bodyPartY.render(scaleFactor);
      leftLegLayer.render(scaleFactor);
      rightArmLayer.render(scaleFactor);
      leftArmLayer.render(scaleFactor);
      jacketLayer.render(scaleFactor);
    }
    // Popping undoes the scale and translation, so later drawing starts from the caller's matrix.
    GlState.popMatrix();
  }
  
  /**
   * Draws bodyPart alone; the head's angles are only current after setRotationAngles has run.
   */
  public void setBodyScale(float scale)
  {
    // follows the head's angles, but without its offset
    copyAngles(head, bodyPart);
    bodyPart.rotationPointX = 0.0F;
    bodyPart.rotationPointY = 0.0F;
    bodyPart.render(scale);
  }
  
  public void setHeadSize(float f)
  {
    // headPart gets no angle copy, so it is drawn in the pose it was built with.
    headPart.render(f);
  }

  /** The same as setHeadSize: draws the cape part (the cape layer's name). */
  public void renderCape(float f)
  {
    this.setHeadSize(f);
  }
  
  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, AbstractAnimatedWidget entity)
  {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    // Each pairing is one base part to one overlay as written here; changing a pair makes that
    // overlay follow a different limb.
    copyAngles(leftLeg, bodyPartY);
    copyAngles(rightLeg, leftLegLayer);
    copyAngles(leftArm, rightArmLayer);
    copyAngles(rightArm, leftArmLayer);
    copyAngles(body, jacketLayer);
  }
  
  public void renderLeftArm()
  {
    // Both calls use the fixed 0.0625 scale, not a caller-supplied one.
    rightArm.render(0.0625F);
    leftArmLayer.render(0.0625F);
  }
  
  public void renderRightArm()
  {
    leftArm.render(0.0625F);
    rightArmLayer.render(0.0625F);
  }
  
  @Override
  public void setVisible(boolean visible)
  {
    // Visibility also covers headPart and bodyPart, so hiding the model hides the extra parts too.
    super.setVisible(visible);
    rightArmLayer.visible = visible;
    leftArmLayer.visible = visible;
    bodyPartY.visible = visible;
    leftLegLayer.visible = visible;
    jacketLayer.visible = visible;
    headPart.visible = visible;
    bodyPart.visible = visible;
  }
  
  @Override
  public void postRenderArm(float f)
  {
    if (slimArms)
    {
      // slim arms are one unit narrower, shift while transforming
      rightArm.rotationPointX += 1.0F;
      rightArm.postRender(f);
      // Restoring the pivot keeps the shift from building up across repeated calls.
      rightArm.rotationPointX -= 1.0F;
    }
    else
    {
      rightArm.postRender(f);
    }
  }
}
