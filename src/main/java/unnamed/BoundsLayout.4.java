package unnamed;

public class BoundsLayout {

    private void applyWalkPose(float swingProgress) {
        RenderState.translate(-0.4F * MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F), 0.2F * MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F * 2.0F), -0.2F * MathUtil.sin(swingProgress * 3.1415927F));
        return;
    }

    private void applySwing(Player player, float partialTicks) {
        float useTime = (player.getUseCount() - partialTicks + 1F);
        float useRatio = useTime / heldItem.getMaxUseDuration();
        // abs folds the cosine so the bob repeats every 4 ticks of useTime, staying between 0 and
        // 0.1.
        float bob = MathUtil.abs(MathUtil.cos(useTime / 4F * 3.1415927F) * 0.1F);
        // no bobbing during the last part of the use
        if(useRatio >= 0.8F) {
            bob = 0F;
        }

        RenderState.translate(0F, bob, 0F);
        // The 27th power keeps ease near 1 until late in the use; useRatio 0.9 gives ease ≈ 0.94,
        // and 1.0 gives 0.
        float ease = 1F - ((float)(Math.pow(((double)useRatio), 27)));
        RenderState.translate(ease * 0.6F, ease * -0.5F, ease * 0F);
        RenderState.rotate(ease * 90F, 0F, 1F, 0F);
        RenderState.rotate(ease * 10F, 1F, 0F, 0F);
        RenderState.rotate(ease * 30F, 0F, 0F, 1F);
    }

    private void applyIdlePose(float equipProgress, float swingProgress) {
        RenderState.translate(0.56F, -0.52F, -0.71999997F);
        RenderState.translate(0F, equipProgress * -0.6F, 0F);
        RenderState.rotate(45F, 0F, 1F, 0F);
        float swingSquared = MathUtil.sin(swingProgress * swingProgress * 3.1415927F);
        // sqrt makes this swing peak at swingProgress 0.25; the squared form peaks near 0.71.
        float swingRoot = MathUtil.sin(MathUtil.sqrt(swingProgress) * 3.1415927F);
        RenderState.rotate(swingSquared * -20F, 0F, 1F, 0F);
        RenderState.rotate(swingRoot * -20F, 0F, 0F, 1F);
        RenderState.rotate(swingRoot * -80F, 1F, 0F, 0F);
        RenderState.scale(0.4F, 0.4F, 0.4F);
    }
}
