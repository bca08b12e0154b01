package unnamed;

/**
 * Draws the outline of an {@link AbstractAnimatedWidget} at its interpolated position.
 */
public class BoxOutlineRenderer {

    /**
     * Interpolates the widget's position by the partial ticks and, when a renderer is
     * available for it, draws its outline relative to this renderer's origin.
     */
    public void renderBounds(AbstractAnimatedWidget widget, float partialTicks) {
        // Linear interpolation between the previous and current tick, e.g. prevX 10, x 12,
        // partialTicks 0.5 gives 11.
        double offsetX = widget.prevX + (widget.x - widget.prevX) * partialTicks;
        double offsetY = widget.prevY + (widget.y - widget.prevY) * partialTicks;
        double offsetZ = widget.prevZ + (widget.z - widget.prevZ) * partialTicks;

        AbstractNavigation renderer = this.lookupType(widget);
        // Returns before any texture or colour state is changed.
        if (renderer == null || this.valueMap == null) {
            return;
        }

        // packed coordinates: low 16 bits and high 16 bits
        int coords = widget.getPackedCoords(partialTicks);
        // A packed value of 15728880 splits into 240 and 240; a negative packed value yields
        // negative parts, since Java's % and / truncate toward zero.
        int coordX = coords % 65536;
        int coordY = coords / 65536;
        TextureHelper.bindAt(TextureHelper.DEFAULT_ATLAS, (float) coordX / 1, (float) coordY / 1);
        ColorHelper.setColor(1, 1, 1, 1);
        renderer.renderBoxOutline(widget, offsetX - x, offsetY - y, offsetZ - z);
    }

    /**
     * Returns whether the widget is visible at the given position.
     */
    public boolean isVisibleAt(AbstractAnimatedWidget widget, double x, double y, double z,
                               float radius, float height) {
        return invokeGuarded(widget, x, y, z, radius, height, false);
    }
}
