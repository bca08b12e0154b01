package unnamed;

public class HandRenderer {

    private final AppBootstrap client;
    private final BoxOutlineRenderer renderManager;

    public HandRenderer(AppBootstrap client, BoxOutlineRenderer renderManager) {
        this.client = client;
        this.renderManager = renderManager;
    }

    /**
     * Draws the bare right arm in the player's own view: swing is how far it is lowered (0 up,
     * 1 out of view), progress how far the arm's swing has gone (0 to 1). The matrix is left as found.
     */
    public void render(PlayerWithSkin player, float swing, float progress) {
        GlState.pushMatrix();
        this.applyTransform(player, swing, progress);
        GlState.popMatrix();
    }

    // Positions and turns the player's bare arm for the current swing, binds the skin and draws the arm.
    private void applyTransform(PlayerWithSkin player, float swing, float progress) {
        MatrixStack.translate(-0.3F * MathUtil.sin(MathUtil.cos(progress) * 3.1415927F),
                0.4F * MathUtil.sin(MathUtil.cos(progress) * 3.1415927F * 2.0F),
                -0.4F * MathUtil.sin(progress * 3.1415927F));
        MatrixStack.translate(0.64000005F, -0.6F, -0.71999997F);
        // Lowers the arm 0.6 units per unit of swing.
        MatrixStack.translate(0.0F, swing * -0.6F, 0.0F);
        MatrixStack.rotate(45.0F, 0.0F, 1.0F, 0.0F);
        float swingCurve = MathUtil.sin(progress * progress * 3.1415927F);
        MatrixStack.rotate(MathUtil.sin(MathUtil.cos(progress) * 3.1415927F) * 70.0F, 0.0F, 1.0F, 0.0F);
        MatrixStack.rotate(swingCurve * -20.0F, 0.0F, 0.0F, 1.0F);
        // Bind the skin before renderArm draws, or the arm takes the last bound texture.
        client.getTextureManager().bindTexture(player.getSkinLocation());
        // Fixed arm pose; each call acts in the frame left by earlier ones, so reordering them
        // moves the arm.
        MatrixStack.translate(-1.0F, 3.6F, 3.5F);
        MatrixStack.rotate(120.0F, 0.0F, 0.0F, 1.0F);
        MatrixStack.rotate(200.0F, 1.0F, 0.0F, 0.0F);
        MatrixStack.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
        MatrixStack.scale(1.0F, 1.0F, 1.0F);
        MatrixStack.translate(5.6F, 0.0F, 0.0F);
        ((LayeredMobRenderer) renderManager.lookupType(client.player)).renderRightArm(client.player);
    }
}
