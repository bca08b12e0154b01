/*
 * Shows the screen for a crafting-table container. The layout pass draws two text labels in panel
 * coordinates. The frame pass draws the background texture centred on the screen.
 */
package unnamed;

public class CraftingTableScreen extends AbstractInputScreen {
    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("MDY0MmE5YTU0MWNjMzA0ZTVjZjIzYWY0MjMyMzcxN2Y5NzhkYjljSOSC"));
    private static final String SERIAL_ID = "CL_00000750";

    public CraftingTableScreen(final SlotTable inventory, final World2 world) {
        // Without a position, the container is built at Vec3.ZERO.
        this(inventory, world, Vec3.ZERO);
    }

    public CraftingTableScreen(final SlotTable inventory, final World2 world, final Vec3 pos) {
        super(new CraftingTableContainer(inventory, world, pos));
    }

    @Override
    protected void onLayout(final int mouseX, final int mouseY) {
        this.font.drawString(StringDecoder.decode("NjA2MDk1NWM1YjNhMzQxYzcwODYyN2FkZTg0ZWVlMjA2ZWViMGU4YzQ0MGY0SOSC"), 28.0F, 6.0F, 4210752);
        // Places the second label 94 pixels above the bottom of the panel, since heightHint - 96 +
        // 2 equals heightHint - 94.
        this.font.drawString(StringDecoder.decode("YzMwZmRjZTQ5NmZkYzM4MjYzMTBkNzUzZTBiZjVjMTQ5SOSC"), 8.0F, this.heightHint - 96 + 2, 4210752);
    }

    @Override
    protected void paintFrame(final float particleTick, final int mouseX, final int mouseY) {
        // Resets the colour to opaque white so the bound texture is drawn without a tint.
        RenderState.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.minecraft.getTextureManager().bindTexture(TEXTURE);
        // Centres the panel: a 400-wide screen with a 176-wide panel gives a left edge of 112.
        // Integer division drops any odd remainder.
        final int i = (this.screenWidth - this.widthHint) / 2;
        final int j = (this.screenHeight - this.heightHint) / 2;
        this.drawTexturedRect(i, j, 0, 0, this.widthHint, this.heightHint);
    }
}
