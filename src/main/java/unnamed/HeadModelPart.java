/*
 * Builds a four-legged model with its own head and body boxes, then poses the head from the
 * animated entity. prepareAnimation reads two values from it, and setRotationAngles applies the
 * stored angle, so prepareAnimation must run first for that angle to be current.
 */
package unnamed;

public class HeadModelPart extends ModelQuadruped {
    private float depth;
    private static final String CLASS_ID = "CL_00000853";

    public HeadModelPart() {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 5.0F, 2.0F);
    }

    @Override
    public void prepareAnimation(ParticleEmitter t, float screenX, float width, float height) {
        super.prepareAnimation(t, screenX, width, height);
        // An offset of 0 leaves the head at its rest height of 6, while 1 moves its rotation point
        // down to 15.
        this.head.rotationPointY = 6.0F + ((Sheep) t).getHeadEatOffset(height) * 9.0F;
        this.depth = ((Sheep) t).getLegAngle(height);
    }

    @Override
    public void setRotationAngles(float tickDelta, float deltaAge, float f, float desiredScale, float desiredOpacity, float g, AbstractAnimatedWidget c) {
        super.setRotationAngles(tickDelta, deltaAge, f, desiredScale, desiredOpacity, g, c);
        // Assigned after the super call so it replaces whatever head pitch the parent set.
        this.head.rotateAngleX = this.depth;
    }
}
