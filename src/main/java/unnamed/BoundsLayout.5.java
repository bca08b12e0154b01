/*
 * Builds hand-pose rendering transforms by stacking translate, rotate and scale calls through
 * RenderHelper and GL11. Each method applies its steps in a fixed order, and because these calls
 * compose, reordering them changes the final pose. The class keeps no state of its own, and
 * emitAxisFrame ends with the same four steps as applyIdleTransform.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoundsLayout {

    private void applySwingTransform(float swingProgress, PlayerWithSkin player) {
        RenderHelper.rotate(-18.0F, 0.0F, 0.0F, 1.0F);
        RenderHelper.rotate(-12.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.rotate(-8.0F, 1.0F, 0.0F, 0.0F);
        RenderHelper.translate(-0.9F, 0.2F, 0.0F);

        float swingRaw = timer.getDelta() - (player.getSwingProgress() - swingProgress + 1.0F);
        float swingNorm = swingRaw / 20.0F;
        // Maps swingNorm through (n² + 2n)/3, so 0.5 gives about 0.417 and 1 gives exactly 1;
        // larger inputs go above 1 and are clamped just below.
        float swingAngle = (swingNorm * swingNorm + swingNorm * 2.0F) / 3.0F;

        if (swingAngle > 1.0F) {
            swingAngle = 1.0F;
        }

        // The bob starts only past 0.1, so its factor (swingAngle − 0.1) rises from zero with no
        // jump; only the Y offset is nonzero.
        if (swingAngle > 0.1F) {
            float oscillation = MathUtil.sin((swingRaw - 0.1F) * 1.3F) * (swingAngle - 0.1F);
            RenderHelper.translate(oscillation * 0.0F, oscillation * 0.01F, oscillation * 0.0F);
        }

        RenderHelper.translate(swingAngle * 0.0F, swingAngle * 0.0F, swingAngle * 0.1F);
        RenderHelper.scale(1.0F, 1.0F, 1.0F + swingAngle * 0.2F);
    }

    private void applyIdleTransform() {
        RenderHelper.translate(-0.5F, 0.2F, 0.0F);
        RenderHelper.rotate(30.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.rotate(-80.0F, 1.0F, 0.0F, 0.0F);
        RenderHelper.rotate(60.0F, 0.0F, 1.0F, 0.0F);
    }

    private void applyBlockTransform(float blockFactor) {
        // arc is 0.8·b·(1−b). It is zero at 0 and 1 and peaks at 0.2 when b is 0.5, which gives a
        // Z push of 0.4.
        float arc = blockFactor * 0.8F - blockFactor * blockFactor * 0.8F;
        RenderHelper.translate(-0.1F, 0.0F, arc * 2.0F);
        RenderHelper.rotate(0.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.rotate(-60.0F + -arc * 5.0F, 1.0F, -0.7F * arc, 2.0F * arc);
        RenderHelper.rotate(60.0F + 120.0F * arc, ((float) (-0.2)) + ((float) (-1.5)) * arc, ((float) (1)) + (-2.0F) * arc, 0.9F * arc);
    }

    private void emitAxisFrame(float swingParam, float blockParam) {
        RenderHelper.translate(0.7F, -0.78F, -0.71999997F);
        RenderHelper.translate(0.0F, swingParam * -0.6F, 0.0F);
        RenderHelper.rotate(45.0F, 0.0F, 1.0F, 0.0F);
        // At blockParam 0, swingSq is sin(0) = 0 and blockSinCos is sin(π), which is near 0, so
        // both extra rotations vanish.
        float swingSq = MathUtil.sin(blockParam * blockParam * 3.1415927F);
        float blockSinCos = MathUtil.sin(MathUtil.cos(blockParam) * 3.1415927F);
        GL11.glRotatef(-swingSq * 20.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-blockSinCos * 20.0F, 0.0F, 0.0F, 1.0F);
        GL11.glRotatef(-blockSinCos * 80.0F, 1.0F, 0.0F, 0.0F);
        float blockScale = 0.5F;
        RenderHelper.scale(blockScale, blockScale, blockScale);

        RenderHelper.translate(-0.5F, 0.2F, 0.0F);
        RenderHelper.rotate(30.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.rotate(-80.0F, 1.0F, 0.0F, 0.0F);
        RenderHelper.rotate(60.0F, 0.0F, 1.0F, 0.0F);
    }

}
