/*
 * Draws a grid screen whose height grows with the number of nine-slot rows in the inventory
 * sequence. The constructor fixes rows and heightHint, which onLayout and paintFrame then use to
 * place the labels and the two texture pieces.
 */
package unnamed;

public class ContainerScreen extends AbstractInputScreen {

    private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NjgyN2MzMWIwNmVkZGM1YmQ2NjAwZTBkYzI5ZTVjNWYxZDBiM2U0YmM4SOSC"));

    public DoubleSequence container;
    public DoubleSequence inventory;
    private int rows;
    private static final String CLASS_ID = "CL_00000749";

    public ContainerScreen(DoubleSequence container, DoubleSequence inventory) {
        super(new PlayerInventoryContainer(container, inventory, AppBootstrap.getInstance().player));
        this.container = container;
        this.inventory = inventory;
        this.dirty = false;

        int GUI_BORDER_HEIGHT = 108;
        int HEIGHT = 222;
        int offsetY = HEIGHT - GUI_BORDER_HEIGHT;

        // Integer division drops leftover slots, so 27 slots give 3 rows and 30 also give 3.
        rows = inventory.size() / 9;

        // With 3 rows this is 114 + 54 = 168 pixels.
        heightHint = offsetY + (rows * 18);
    }

    @Override
    protected void onLayout(int x, int y) {

        font.drawString(inventory.getName(), 8.0F, 6.0F, 4210752);

        // Sits 94 pixels above the bottom, so with 3 rows it is at y = 74.
        font.drawString(container.getName(), 8.0F, heightHint - 96 + 2, 4210752);
    }

    @Override
    protected void paintFrame(float f, int i, int i1) {
        RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        this.minecraft.getTextureManager().bindTexture(TEXTURE);

        int i2 = (screenWidth - widthHint) / 2;
        int i3 = (screenHeight - heightHint) / 2;
        // draw top
        drawTexture(i2, i3, 0, 0, widthHint, 17 + rows * 18);
        // draw bottom
        drawTexture(i2, i3 + 17 + rows * 18, 0, 126, widthHint, 96);
    }
}
