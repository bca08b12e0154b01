/*
 * Shows a workbench container built from the given slot table and sequence, painting a centered
 * background texture and drawing both their names as labels.
 */
package unnamed;

public class InfoPanel2 extends AbstractInputScreen
{
    private static final ResourceKey texture = new ResourceKey(StringDecoder.decode("ZjQyMzljMmU5ODYxNzFiNjNlZmIwMDYxMDExNmM3OTdiSOSC"));
    
    private final SlotTable slotTable;

    public DoubleSequence sequence;
    private static final String classId = "CL_00000765";




    
    public InfoPanel2(final SlotTable slotTable, final DoubleSequence sequence)
    {
        super(new WorkbenchContainer(slotTable, sequence));
        this.slotTable = slotTable;
        this.sequence = sequence;
    }




    @Override
    protected void drawForeground(final int mouseX, final int mouseY)
    {
        final String title = this.sequence.getName();
        // Centers the title by subtracting half its measured width from the panel's horizontal
        // midpoint, drawn in dark grey.
        this.font.drawString(title, widthHint / 2 - font.getStringWidth(title) / 2, 6.0f, 0x404040);
        // Places the label 94 pixels above the panel's bottom, so a height of 166 gives y 72.
        this.font.drawString(this.slotTable.getName(), 8.0f, this.heightHint - 96 + 2, 0x404040);
    }

    @Override
    protected void paintFrame(final float partialTicks, final int mouseX, final int mouseY)
    {
        RenderState.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        this.minecraft.getTextureManager().bindTexture(texture);
        // Offsets by half the leftover screen space on each axis so the panel is centered.
        drawTexture((this.screenWidth - this.widthHint) / 2, (this.screenHeight - this.heightHint) / 2, 0, 0, this.widthHint, this.heightHint);
    }
}
