/*
 * Defines a fluid-material block with slipperiness 0.8 whose effect on entities depends on whether
 * they are frozen. Frozen entities get the parent behaviour in every override. Otherwise
 * applyWeight sets speed directly, reset reverses downward motion, and attachPart damps slow
 * horizontal motion before the parent step.
 */
package unnamed;

public class PatchDecorator extends ConditionalBlock {

    private static final String logger = "CL_00002063";

    public PatchDecorator() {
        super(Material.FLUID, false);
        setHandler(Handlers.DEFAULT_HANDLER);
        this.slipperiness = 0.8F;
    }

    @Override
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    @Override
    public void applyWeight(World2 world, Vec3 pos, AbstractAnimatedWidget entity, float weight) {
        // A frozen entity is handed to the parent; any other has its speed set from weight, with
        // zero as the second argument.
        if (entity.isFrozen()) {
            super.applyWeight(world, pos, entity, weight);
        } else {
            entity.setSpeed(weight, 0.0F);
        }
    }

    @Override
    public void reset(World2 world, AbstractAnimatedWidget entity) {
        // A rising or resting entity that is not frozen is left unchanged here.
        if (entity.isFrozen()) {
            super.reset(world, entity);
        } else if (entity.motionY < 0.0D) {
            // bounce back up
            entity.motionY = -entity.motionY;
        }
    }

    @Override
    public void attachPart(World2 world, Vec3 pos, AbstractAnimatedWidget entity) {
        if (Math.abs(entity.motionY) < 0.1D && !entity.isFrozen()) {
            // For motionY 0.05 the factor is 0.4 + 0.01 = 0.41. Because this branch runs only
            // below 0.1, the factor stays between 0.4 and 0.42.
            double d = 0.4D + Math.abs(entity.motionY) * 0.2D;
            entity.motionX *= d;
            entity.motionZ *= d;
        }

        super.attachPart(world, pos, entity);
    }
}
