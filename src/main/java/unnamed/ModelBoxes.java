/*
 * Builds a two-group box model (three body parts, three tail parts) on a 64 by 64 texture and
 * updates their fields each frame. render first calls animate, which sets part fields from age,
 * yaw and pitch, then passes scale to setVisible on every tail part and then every body part.
 * setAngles separately sets tail parts 1 and 2 from the emitter's joint angles.
 */
package unnamed;

public class ModelBoxes extends ModelBase {

    private ModelPart[] bodyParts;
    private ModelPart[] tailParts;
    private static final String ID = "CL_00000867";

    public ModelBoxes(float scale) {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.bodyParts = new ModelPart[3];
        this.bodyParts[0] = new ModelPart(this, 0, 16);
        this.bodyParts[0].addBox(-10.0F, 3.9F, -0.5F, 20, 3, 3, scale);
        // This part gets an explicit texture size and calls setTextureOffset before each addBox,
        // so it can hold four boxes; the three 11x2x2 boxes share offset (24, 22) and sit 2.5
        // apart in y.
        this.bodyParts[1] = (new ModelPart(this)).setTextureSize(this.textureWidth, this.textureHeight);
        this.bodyParts[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
        this.bodyParts[1].setTextureOffset(0, 22).addBox(0.0F, 0.0F, 0.0F, 3, 10, 3, scale);
        this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, scale);
        this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, scale);
        this.bodyParts[1].setTextureOffset(24, 22).addBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, scale);
        this.bodyParts[2] = new ModelPart(this, 12, 22);
        this.bodyParts[2].addBox(0.0F, 0.0F, 0.0F, 3, 6, 3, scale);
        this.tailParts = new ModelPart[3];
        this.tailParts[0] = new ModelPart(this, 0, 0);
        this.tailParts[0].addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, scale);
        this.tailParts[1] = new ModelPart(this, 32, 0);
        this.tailParts[1].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, scale);
        // Tail parts 1 and 2 use the same box and texture offset and differ only in classId, -8
        // versus 10.
        this.tailParts[1].classId = -8.0F;
        this.tailParts[1].blueFactor = 4.0F;
        this.tailParts[2] = new ModelPart(this, 32, 0);
        this.tailParts[2].addBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, scale);
        this.tailParts[2].classId = 10.0F;
        this.tailParts[2].blueFactor = 4.0F;
    }

    @Override
    public void render(AbstractAnimatedWidget widget, float swing, float swingAmount, float age, float yawDegrees, float pitchDegrees, float scale) {
        this.animate(swing, swingAmount, age, yawDegrees, pitchDegrees, scale, widget);
        ModelPart[] parts = this.tailParts;
        int count = parts.length;

        int i;
        ModelPart part;
        for(i = 0; i < count; ++i) {
            part = parts[i];
            part.setVisible(scale);
        }

        parts = this.bodyParts;
        count = parts.length;

        for(i = 0; i < count; ++i) {
            part = parts[i];
            part.setVisible(scale);
        }

    }

    @Override
    public void animate(float swing, float swingAmount, float age, float yawDegrees, float pitchDegrees, float scale, AbstractAnimatedWidget widget) {
        float phase = MathUtil.pulse(age * 0.1F);
        // With phase 0, base is 0.065 times pi, about 0.204.
        this.bodyParts[1].base = (0.065F + 0.05F * phase) * 3.1415927F;
        // Reads bodyParts[1].base, so it must run after the line above sets it for this frame.
        this.bodyParts[2].setRotationPoint(-2.0F, 6.9F + MathUtil.pulse(this.bodyParts[1].base) * 10.0F, -0.5F + MathUtil.wave(this.bodyParts[1].base) * 10.0F);
        this.bodyParts[2].base = (0.265F + 0.1F * phase) * 3.1415927F;
        // degrees to radians
        this.tailParts[0].cursor = yawDegrees / 57.295776F;
        this.tailParts[0].base = pitchDegrees / 57.295776F;
    }

    @Override
    public void setAngles(ParticleEmitter emitter, float swing, float swingAmount, float partialTick) {
        // Any emitter that is not a BoundingShape makes this cast throw ClassCastException.
        BoundingShape shape = (BoundingShape)emitter;

        for(int i = 1; i < 3; ++i) {
            // Tail parts 1 and 2 read joints 0 and 1, relative to the emitter's yaw: joint angle
            // 100 with yaw 10 gives 90 / 57.295776, about 1.571.
            this.tailParts[i].cursor = (shape.getJointAngle(i - 1) - emitter.yaw) / 57.295776F;
            this.tailParts[i].base = shape.getJointTilt(i - 1) / 57.295776F;
        }

    }
}
