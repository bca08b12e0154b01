package unnamed;

/**
 * The blaze's model (DefaultEntryProvider): a head turning with the look and twelve rods in three
 * rings of four circling it, the rings turning at different speeds. Sizes, radii and speeds chosen
 * for this build.
 */
public class SegmentedModel extends ModelBase {

    ModelPart head;
    ModelPart[] rods = new ModelPart[12];

    public SegmentedModel() {
        for (int i = 0; i < this.rods.length; ++i) {
            this.rods[i] = new ModelPart(this, 0, 16);
            this.rods[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
    }

    @Override
    public void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, AbstractAnimatedWidget entity) {
        for (int ring = 0; ring < 3; ++ring) {
            // ring 0 on top turns fastest and widest; the lower ones slower and closer in, the middle one backwards
            float radius = 9.0F - ring * 2.0F;
            float speed = ring == 1 ? -0.06F : 0.1F - ring * 0.02F;
            for (int k = 0; k < 4; ++k) {
                ModelPart rod = this.rods[ring * 4 + k];
                float angle = age * speed + k * (float) Math.PI / 2.0F + ring * (float) Math.PI / 4.0F;
                rod.rotationPointX = MathUtil.cos(angle) * radius - 1.0F;
                rod.rotationPointY = -2.0F + ring * 5.0F + MathUtil.cos(age * 0.25F + ring + k) * 1.0F;
                rod.rotationPointZ = MathUtil.sin(angle) * radius - 1.0F;
            }
        }
        this.head.rotationPointY = 4.0F;
        this.head.rotateAngleY = yaw / (180.0F / (float) Math.PI);
        this.head.rotateAngleX = pitch / (180.0F / (float) Math.PI);
    }

    @Override
    public void render(AbstractAnimatedWidget entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
        this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
        this.head.render(scale);
        for (ModelPart rod : this.rods) {
            rod.render(scale);
        }
    }
}
