package unnamed;

public class BoxOutlineRenderer {

    public void setBoxEnabled(boolean boxEnabled) {
        this.boxEnabled = boxEnabled;
    }

    public void setOutlineEnabled(boolean z) {
        outlineEnabled = z;
    }

    public boolean isOutlineEnabled() {
        return outlineEnabled;
    }

    public boolean renderOutlineSimple(AbstractAnimatedWidget c, float f) {
        return renderOutline(c, f, false);
    }

    /**
     * @return true if should render widget box
     */
    public boolean renderWidgetBox(AbstractAnimatedWidget c, Selector camera, double x, double y, double z) {
        AbstractNavigation navigation = lookupType(c);
        // A widget with no navigation never gets a box.
        return (navigation != null && navigation.isVisibleFrom(c, camera, x, y, z));
    }

    public boolean renderOutline(AbstractAnimatedWidget c, float f, boolean gui) {
        // On render state 0 the previous position is reset to the current one, so the
        // interpolation yields the current position for any partial step.
        if (c.renderState == 0) {
            c.prevX = c.posX;
            c.prevY = c.posY;
            c.prevZ = c.posZ;
        }

        // interpolate between the previous and current position by the partial step
        double d = c.prevX + (c.posX - c.prevX) * f;
        double d1 = c.prevY + (c.posY - c.prevY) * f;
        double d2 = c.prevZ + (c.posZ - c.prevZ) * f;
        float f1 = c.prevYaw + (c.yaw - c.prevYaw) * f;
        int i = c.getLightLevel(f);

        if (c.isGlowing()) {
            // full brightness packed as block and sky light
            i = 15728880;
        }

        // Low 16 bits give the first lightmap coordinate and the rest the second; the glowing
        // value 15728880 splits into 240 and 240.
        int i1 = i % 65536;
        int i2 = i / 65536;
        LightmapHelper.setLightmapCoords(LightmapHelper.lightmapTexture, i1 / 1.0F, i2 / 1.0F);
        RenderColor.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        return invokeGuarded(c, d - valueMap, d1 - lookupMap, d2 - maxValue, f1, f, gui);
    }
}
