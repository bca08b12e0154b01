package unnamed;

import org.lwjgl.opengl.GL11;

public class PartRenderer2 extends ConfigurableEntity {

    public PartRenderer2(WeightedOption storageConfig) {
        super(storageConfig);
    }

    @Override
    @Subscribe(TransformState.class)
    public void renderParts(ToggleState event) {
        TransformState renderEvent = (TransformState)event;
        for (Object part : logger.parts.contents) {
            if (part instanceof ChestInventory) {
                AbstractInventoryHolder chest = (AbstractInventoryHolder)part;
                renderPart(chest, chest.getPos().getX(), chest.getPos().getY(), chest.getPos().getZ());
            }
        }
    }

    /**
     * Picks box corners from which neighbour fields of the chest are set, then draws one
     * translucent box in camera space between push/pop matrix and RenderHelper begin/end.
     */
    public void renderPart(AbstractInventoryHolder part, double x, double y, double z) {
        assert !part.isValid();
        ChestInventory chest = (ChestInventory)part;
        Vec32 corner1 = new Vec32(0.0D, 0.0D, 0.0D);
        Vec32 corner2 = new Vec32(0.0D, 0.0D, 0.0D);
        // A north neighbour gives a box from z - 0.9375 to z + 0.9375, inset 0.0625 on x; for z =
        // 10 that spans 9.0625 to 10.9375.
        if (chest.northChest != null) {
            corner1 = new Vec32(x + 0.0625D, y, z - 0.9375D);
            corner2 = new Vec32(x + 0.9375D, y + 0.875D, z + 0.9375D);
        } else if (chest.southChest != null) {
            corner1 = new Vec32(x + 0.9375D, y, z + 0.0625D);
            corner2 = new Vec32(x - 0.9375D, y + 0.875D, z + 0.9375D);
        } else if (chest.eastChest != null || chest.westChest != null) {
            return;
        }
        // A chest with no neighbours gets a box inset 0.0625 on the four horizontal sides and
        // 0.875 tall.
        if (chest.eastChest == null && chest.westChest == null && chest.northChest == null && chest.southChest == null) {
            corner1 = new Vec32(x + 0.0625D, y, z + 0.0625D);
            corner2 = new Vec32(x + 0.9375D, y + 0.875D, z + 0.9375D);
        } 
        GL11.glPushMatrix();
        RenderHelper.beginRender();
        logger.renderer.setupCameraTransform(logger.timer.partialTicks, 2);
        // Colour is chosen in order: mode 1 first, then locked with DefaultSettings registered,
        // else the fallback; each uses alpha 0.5.
        if (chest.getMode() == 1) {
            GL11.glColor4d(0.7D, 0.1D, 0.1D, 0.5D);
        } else if (chest.locked && Registry.getInstance().<DefaultSettings>has(DefaultSettings.class)) {
            GL11.glColor4d(0.4D, 0.2D, 0.2D, 0.5D);
        } else {
            GL11.glColor4d(0.7D, 0.4D, 0.0D, 0.5D);
        } 
        // Both corners shift by the same EPS offsets, so the box size is kept.
        BoundingBox chestBox = new BoundingBox(corner1.xCoord - Constants.EPS_X, corner1.yCoord - Constants.EPS_Y, corner1.zCoord - Constants.EPS_Z, corner2.xCoord - Constants.EPS_X, corner2.yCoord - Constants.EPS_Y, corner2.zCoord - Constants.EPS_Z);
        RenderHelper.drawBox(chestBox);
        // Resets the colour to opaque black so later drawing is not tinted.
        GL11.glColor4f(0.0F, 0.0F, 0.0F, 1.0F);
        RenderHelper.endRender();
        GL11.glPopMatrix();
    }

    public void renderHighlight(double x, double y, double z, double r, double g, double b) {
        GL11.glPushMatrix();
        GlState.setState(3042, true);
        GL11.glBlendFunc(770, 771);
        GlState.setState(2896, false);
        GlState.setState(3553, false);
        GlState.setState(2848, true);
        GlState.setState(2929, false);
        GL11.glDepthMask(false);
        BoundingBox box = new BoundingBox(x, y, z, x + 1.0D, y + 1.0D, z + 1.0D);
        GL11.glColor4d(r, g, b, 0.14000000059604645D);
        // The filled box grows 0.025 on every side, spanning 1.05 per axis, so it sits just
        // outside the outlines.
        RenderHelper.drawBox(box.expand(0.025D, 0.025D, 0.025D));
        GL11.glColor4d(r, g, b, 0.33000001311302185D);
        GL11.glLineWidth(1.0F);
        RenderHelper.drawOutline(box);
        GL11.glLineWidth(1.4F);
        RenderHelper.drawOutlineThick(box);
        // Line width is left at 2.0 after this method returns.
        GL11.glLineWidth(2.0F);
        GlState.restore();
        GL11.glDepthMask(true);
        GL11.glPopMatrix();
    }
}
