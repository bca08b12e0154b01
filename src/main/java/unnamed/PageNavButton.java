/*
 * Draws a screen for a ProcessingContainer built from a slot table and a double sequence. The
 * foreground writes both names, and the background draws the frame texture plus two overlays
 * driven by the value the sequence returns for index 0.
 */
package unnamed;

public class PageNavButton extends AbstractInputScreen
{
    private static final ResourceKey angleKey = new ResourceKey(StringDecoder.decode("NDg1ZTA3NDUyNjFmNWEyMDcyMWE3MGRkM2FmMDEzODQ5SOSC"));
    private final SlotTable slotTable;
    private DoubleSequence sequence;
    private static final String CLASS_ID = "CL_00000746";
    
    public PageNavButton(final SlotTable slotTable, final DoubleSequence sequence) {
        super(new ProcessingContainer(slotTable, sequence));
        this.slotTable = slotTable;
        this.sequence = sequence;
    }
    
    @Override
    protected void paintForeground(final int n, final int temp) {
        final String s = this.sequence.getName();
        // The x value centers the name: half the frame width minus half the text width.
        this.font.drawString(s, this.widthHint / 2 - this.font.getStringWidth(s) / 2, 6.0f, 4210752);
        this.font.drawString(this.slotTable.getName(), 8.0f, this.heightHint - 96 + 2, 4210752);
    }
    
    @Override
    protected void paintFrame(final float n, final int n2, final int n3) {
        RenderState.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.minecraft.getTextureManager().bindTexture(angleKey);
        // These offsets center the frame in the screen.
        final int inventoryWidth = (this.screenWidth - this.widthHint) / 2;
        final int inventoryHeight = (this.screenHeight - this.heightHint) / 2;
        this.drawTexturedRect(inventoryWidth, inventoryHeight, 0, 0, this.widthHint, this.heightHint);
        // Overlays are drawn only when this value is positive.
        final int index = this.sequence.indexOf(0);
        if (index > 0) {
            // bar shrinks as the counter approaches 400
            final int n4 = (int)(28.0f * (1.0f - index / 400.0f));
            if (n4 > 0) {
                this.drawTexturedRect(inventoryWidth + 97, inventoryHeight + 16, 176, 0, 9, n4);
            }
            final int n5 = 29;
            // The phase cycles through 0–6 once every 14 counts; for example, 10 gives 5, so n7 is
            // 6.
            final int n6 = index / 2 % 7;
            int n7 = 0;
            switch (n6) {
                case 0: {
                    n7 = n5;
                    break;
                }
                case 1: {
                    n7 = n5 - 5;
                    break;
                }
                case 2: {
                    n7 = n5 - 9;
                    break;
                }
                case 3: {
                    n7 = n5 - 13;
                    break;
                }
                case 4: {
                    n7 = n5 - 18;
                    break;
                }
                case 5: {
                    n7 = n5 - 23;
                    break;
                }
                case 6: {
                    n7 = 0;
                    break;
                }
            }
            if (n7 > 0) {
                // Both the destination y and the source v are offset by n5 − n7, so only the
                // bottom n7 rows are drawn and they stay aligned to the bottom edge.
                this.drawTexturedRect(inventoryWidth + 65, inventoryHeight + 14 + n5 - n7, 185, n5 - n7, 12, n7);
            }
        }
    }
}
