/*
 * Screen for a ChestContainer3 built from the given inventory, the item sequence and the current
 * player. The constructor clears dirty and fixes the height hint, onLayout draws both sequence
 * names as titles, and paintFrame draws the background texture centred in the window.
 */
package unnamed;

public class ContainerScreen2 extends AbstractInputScreen {

    private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("NmI5NzJjZDlkNzY2NTAwN2FhMjUzNDVkYWJkZmRjYjA0ZTgxSOSC"));
    private DoubleSequence playerInventory;
    private DoubleSequence items;
    private static final String ID = "CL_00000759";

    public ContainerScreen2(SlotTable inventory, DoubleSequence items) {
        super(new ChestContainer3(inventory, items, AppBootstrap.getInstance().player));
        playerInventory = inventory;
        this.items = items;
        dirty = false;
        heightHint = 133;
    }

    @Override
    protected void onLayout(int x, int y) {
        fontRenderer.drawString(items.getName(), 8.0F, 6.0F, 4210752);
        // The inventory title sits 94 pixels above the bottom edge: with heightHint 133 its y is
        // 133 - 96 + 2 = 39.
        fontRenderer.drawString(playerInventory.getName(), 8.0F, (heightHint - 96) + 2, 4210752);
    }

    @Override
    protected void paintFrame(float f, int i, int i1) {
        // Resets the colour to opaque white so the bound texture is drawn untinted.
        GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().bindTexture(texture);
        // Centres the background by offsetting each axis by half the spare space.
        drawTexturedModalRect((width - widthHint) / 2, (height - heightHint) / 2, 0, 0, widthHint, heightHint);
    }
}
