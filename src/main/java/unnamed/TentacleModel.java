/*
 * Builds a model from eight stacked one-unit-thick slabs plus a small block, and spreads the slabs
 * apart vertically by an interpolated stretch from the mob. prepareAnimation sets each slab's
 * vertical offset, and render applies the rotation angles and then draws the block and every slab.
 */
package unnamed;

public class TentacleModel extends ModelBase {

    ModelPart[] tentacles = new ModelPart[8];
    ModelPart base;
    private static final String CLASS_ID = "CL_00000842";

    public TentacleModel() {
        int index;
        for(index = 0; index < this.tentacles.length; ++index) {
            int textureX = 0;
            int textureY = index;
            // Slabs 2 and 3 take their texture from a separate area; every other slab i uses
            // texture offset (0, i).
            if(index == 2) {
                textureX = 24;
                textureY = 10;
            } else if(index == 3) {
                textureX = 24;
                textureY = 19;
            }

            this.tentacles[index] = new ModelPart(this, textureX, textureY);
            // Slab i spans y from 16+i to 17+i, so the eight slabs stack from 16 to 24 with no
            // gaps.
            this.tentacles[index].addBox(-4.0F, 16 + index, -4.0F, 8, 1, 8);
        }

        this.base = new ModelPart(this, 0, 16);
        this.base.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
    }

    @Override
    public void prepareAnimation(ParticleEmitter entity, float swing, float swingAmount, float partialTicks) {
        WanderingMob4 mob = (WanderingMob4)entity;
        // Interpolate between the previous and current stretch values.
        float stretch = mob.prevStretch + (mob.stretch - mob.prevStretch) * partialTicks;
        // Clamping at zero keeps the slabs from shifting the opposite way when stretch is
        // negative.
        if(stretch < 0.0F) {
            stretch = 0.0F;
        }

        for(int i = 0; i < this.tentacles.length; ++i) {
            // Slab 4 never moves; with stretch 1, slab 0 shifts by -6.8 and slab 7 by 5.1.
            this.tentacles[i].offsetY = -(4 - i) * stretch * 1.7F;
        }

    }

    @Override
    public void render(AbstractAnimatedWidget entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
        setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
        this.base.render(scale);

        for(int i = 0; i < this.tentacles.length; ++i) {
            this.tentacles[i].render(scale);
        }

    }
}
