/*
 * Builds one chain of transforms on the current GL matrix, draws the player's visible part partway
 * through, then draws a textured quad and the current item's state under the final transform, so
 * both land in the same flat square.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BoundsLayout {

    // Renders the player's arm, then a textured quad and the held item's state on top of it.
    private void renderHand(PlayerWithSkin player,
            float swing, float offset, float angle) {
        // Every term is zero at angle 0 and at angle 1; at 0.25, sqrt is 0.5, giving x = -0.4, y =
        // 0 and z ≈ -0.141.
        GlState.translate(-0.4F
                * MathUtil.sin(MathUtil.sqrt(angle)
                * 3.1415927F),
                0.2F
                * MathUtil.sin(MathUtil.sqrt(angle)
                * 3.1415927F * 2.0F),
                -0.2F
                * MathUtil.sin(angle
                * 3.1415927F));

        // One tilt value drives both the drop below and the roll about Z.
        float armTilt = getArmTilt(swing);

        GlState.translate(0.0F,
                0.04F, -0.72F);
        GlState.translate(0.0F,
                offset * -1.2F, 0.0F);
        GlState.translate(0.0F,
                armTilt * -0.5F, 0.0F);
        GlState.rotate(90.0F,
                0.0F, 1.0F, 0.0F);
        GlState.rotate(armTilt * -85.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(0.0F,
                1.0F, 0.0F, 0.0F);

        renderVisiblePart(player);

        // Squaring makes sway lag bob: at angle 0.5, sway ≈ 0.707 while bob ≈ 0.796.
        float sway = MathUtil.sin(angle * angle * 3.1415927F);
        float bob = MathUtil.sin(MathUtil.sqrt(angle) * 3.1415927F);
        GlState.rotate(sway * -20.0F, 0.0F, 1.0F, 0.0F);
        GlState.rotate(bob * -20.0F, 0.0F, 0.0F, 1.0F);
        GlState.rotate(bob * -80.0F, 1.0F, 0.0F, 0.0F);

        GlState.scale(0.38F,
                0.38F, 0.38F);
        GlState.rotate(90.0F,
                0.0F, 1.0F, 0.0F);
        GlState.rotate(180.0F,
                0.0F, 0.0F, 1.0F);
        GlState.rotate(0.0F,
                1.0F, 0.0F, 0.0F);
        GlState.translate(-1.0F,
                -1.0F, 0.0F);
        // Scale is applied before the earlier translate, so units 0..128 map to -1..1.
        GlState.scale(0.015625F,
                0.015625F, 0.015625F);

        baseTexture.getTextures().bind(glowTexture);

        VertexBatch registry = VertexBatch.getInstance();
        VertexBuffer buffer = registry.getBuffer();
        
        // A fixed -Z normal lights the flat quad evenly.
        GL11.glNormal3f(0.0F, 0.0F, -1.0F);
        
        // Quad spanning 7 units beyond the 128-unit area on each side.
        buffer.initDefaults();
        buffer.putVertex(-7.0,  135.0, 0.0, 0.0, 1.0);
        buffer.putVertex( 135.0,  135.0, 0.0, 1.0, 1.0);
        buffer.putVertex( 135.0, -7.0, 0.0, 1.0, 0.0);
        buffer.putVertex(-7.0, -7.0, 0.0, 0.0, 0.0);
        // Flushing here draws the quad before the item renderer uses the GL state.
        registry.flush();
        
        ItemState itemState = ItemRegistry.itemStates.getState(
                currentItem,
                baseTexture.world);
        // With no state, only the quad appears.
        if (itemState != null) {
            baseTexture.renderManager.getRenderer()
                    .render(itemState,
                    false);
        }
    }
}
