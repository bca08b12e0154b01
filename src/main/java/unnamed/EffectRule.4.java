package unnamed;

public class EffectRule extends ConfigurableEntity
{
    /**
     * Draws the stack and its overlays at the given position, then its
     * details on top at half scale.
     * @param stack the stack to draw
     * @param x the horizontal position
     * @param y the vertical position
     */
    private void renderLines(final ItemStack stack,
            final int x, final int y)
    {
        RenderState.pushMatrix();
        RenderState.enableItemLighting();
        RenderState.clear(256);
        client.getItemRenderer().depth = -150.0F;
        client.getItemRenderer()
                .renderItem(stack,
                x, y);
        client.getItemRenderer()
                .renderOverlays(client.font,
                stack, x, y);
        // Put the depth back to zero so later item draws through this shared renderer are not
        // offset.
        client.getItemRenderer().depth = 0.0F;
        RenderState.prepareOverlay();
        RenderState.scaled(0.5,
                0.5, 0.5);
        RenderState.disableLighting();
        // With depth testing off, the details draw over the item whatever its depth.
        RenderState.disableDepth();
        renderStackInfo(stack,
                x, y);
        RenderState.enableLighting();
        RenderState.enableDepth();
        // Undoes the half scale applied before the details.
        RenderState.scalef(2.0F,
                2.0F, 2.0F);
        RenderState.disableItemLighting();
        RenderState.popMatrix();
    }

}
