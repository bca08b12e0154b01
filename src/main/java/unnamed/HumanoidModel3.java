/*
 * Builds a textured box model of a winged creature: a head with two ear boxes, and a body carrying
 * two wing arms, each with a hinged forearm child. render first calls setRotationAngles to pose
 * the parts. It then draws only the head and the body, and the arms and forearms are drawn through
 * their child links. The entity is cast to HangingFlyingCreature, and its isHanging flag picks an
 * upside-down folded pose or a flapping flight pose.
 */
package unnamed;

public class HumanoidModel3 extends ModelBase
{
    private ModelPart rightArm;
    private ModelPart head;
    private ModelPart leftArm;
    private ModelPart rightForearm;
    private ModelPart leftForearm;
    private ModelPart body;

    private static final String MODEL_NAME = "CL_00000830";


    public HumanoidModel3()
    {
        // UV offsets below, such as (42,0) or (0,34), index into this 64x64 sheet.
        super.textureWidth = 64;
        super.textureHeight = 64;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
        final ModelPart rightEar = new ModelPart(this, 24, 0);
        rightEar.addBox(-4.0f, -6.0f, -2.0f, 3, 4, 1);
        head.addChild(rightEar);
        final ModelPart leftEar = new ModelPart(this, 24, 0);
        leftEar.mirror = true;
        leftEar.addBox(1.0f, -6.0f, -2.0f, 3, 4, 1);
        this.head.addChild(leftEar);
        this.body = new ModelPart(this, 0, 16);
        this.body.addBox(-3.0F, 4.0F, -3.0F, 6, 12, 6);
        // setTextureOffset moves the UV origin to (0,34) before adding the flat plate below the
        // body box, at y 16 to 22.
        this.body.setTextureOffset(0, 34).addBox(-5.0F, 16.0F, 0.0F, 10, 6, 1);
        this.leftArm = new ModelPart(this, 42, 0);
        this.leftArm.addBox(-12.0f, 1.0f, 1.5f, 10, 16, 1);
        this.leftForearm = new ModelPart(this, 24, 16);
        // The forearm pivot sits at the arm box's outer corner, so the forearm hinges at the
        // wing's outer edge and extends 8 units further out.
        this.leftForearm.setRotationPoint(-12.0f, 1.0f, 1.5f);
        this.leftForearm.addBox(-8.0f, 1.0f, 0.0f, 8, 12, 1);
        this.rightArm = new ModelPart(this, 42, 0);
        this.rightArm.mirror = true;
        this.rightArm.addBox(2.0f, 1.0f, 1.5f, 10, 16, 1);
        this.rightForearm = new ModelPart(this, 24, 16);
        this.rightForearm.mirror = true;
        this.rightForearm.setRotationPoint(12.0f, 1.0f, 1.5f);
        this.rightForearm.addBox(0.0f, 1.0f, 0.0f, 8, 12, 1);
        // Parenting makes body rotation carry both arms, and each arm's rotation carry its
        // forearm.
        this.body.addChild(this.leftArm);
        this.body.addChild(this.rightArm);
        this.leftArm.addChild(this.leftForearm);
        this.rightArm.addChild(this.rightForearm);
    }

    @Override
    public void render(final AbstractAnimatedWidget entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
    }

    @Override
    public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final AbstractAnimatedWidget entity) {
        // Any entity of another type fails here with a ClassCastException.
        final HangingFlyingCreature bara = (HangingFlyingCreature) entity;
        if (bara.isHanging()) {
            // Upside-down pose with folded wings
            final float rad2deg = 57.295776f;
            // Dividing degrees by 57.295776 gives radians, so a headPitch of 90 becomes 1.5708.
            this.head.rotateAngleX = headPitch / 57.295776f;
            // A pi roll on Z flips the head, and the pi yaw offset keeps it facing forward while
            // inverted.
            this.head.rotateAngleY = 3.1415927f - netHeadYaw / 57.295776f;
            this.head.rotateAngleZ = 3.1415927f;
            this.head.setRotationPoint(0.0f, -2.0f, 0.0f);
            this.leftArm.setRotationPoint(-3.0f, 0.0f, 3.0f);
            this.rightArm.setRotationPoint(3.0f, 0.0f, 3.0f);
            this.body.rotateAngleX = 3.1415927f;
            // These fold the wings at about -9, -72 and -99 degrees.
            this.leftArm.rotateAngleX = -0.15707964f;
            this.leftArm.rotateAngleY = -1.2566371f;
            this.leftForearm.rotateAngleY = -1.7278761f;
            this.rightArm.rotateAngleX = this.leftArm.rotateAngleX;
            this.rightArm.rotateAngleY = -this.leftArm.rotateAngleY;
            this.rightForearm.rotateAngleY = -this.leftForearm.rotateAngleY;
        }
        else {
            final float rad2deg = 57.295776f;
            this.head.rotateAngleX = headPitch / 57.295776f;
            this.head.rotateAngleY = netHeadYaw / 57.295776f;
            this.head.rotateAngleZ = 0.0f;
            this.head.setRotationPoint(0.0f, 0.0f, 0.0f);
            this.leftArm.setRotationPoint(0.0f, 0.0f, 0.0f);
            this.rightArm.setRotationPoint(0.0f, 0.0f, 0.0f);
            // Pitch is 45 degrees plus a bob of ±0.15 rad that repeats about every 63 ticks.
            this.body.rotateAngleX = 0.7853982f + MathUtil.cos(ageInTicks * 0.1f) * 0.15f;
            this.body.rotateAngleY = 0 ;
            // The flap swings ±pi/4 about every 4.8 ticks, and the forearm follows at half that
            // angle, so cos=1 gives 0.785 and 0.393.
            this.leftArm.rotateAngleY = MathUtil.cos(ageInTicks * 1.3f) * 3.1415927f * 0.25f;
            this.leftForearm.rotateAngleY = this.leftArm.rotateAngleY * 0.5f;
            // The right side negates the left to mirror the flap.
            this.rightArm.rotateAngleY = -this.leftArm.rotateAngleY;
            this.rightForearm.rotateAngleY = -this.leftArm.rotateAngleY * 0.5f;
        }
    }
}
