/*
 * Draws a container screen over a slot table and a numeric sequence. onLayout writes the two
 * names, and paintFrame draws the background and two bars, both read from the sequence on each
 * frame.
 */
package unnamed;

public class InfoPanel extends AbstractInputScreen {
   private static final ResourceKey TEXTURE = new ResourceKey(StringDecoder.decode("NDQ2NGQ0MzM4NzUxMGU4MTc2OTJiYjQyZmRlYWQ2YWUxSOSC"));
   private final SlotTable items;
   private DoubleSequence sequence;
   private static final String CLASS_ID = "CL_00000758";

   public InfoPanel(SlotTable items, DoubleSequence sequence) {
      super(new ChestContainer2(items, sequence));
      this.items = items;
      this.sequence = sequence;
   }

   @Override
   protected void onLayout(int mouseX, int mouseY) {
      String title = this.sequence.getName();
      // Centres the title on the panel: width 176 with text width 40 gives x = 88 - 20 = 68.
      this.font.drawString(title, this.widthHint / 2 - this.font.getStringWidth(title) / 2, 6.0F, 4210752);
      this.font.drawString(this.items.getName(), 8.0F, this.heightHint - 96 + 2, 4210752);
   }

   @Override
   protected void paintFrame(float seek, int fade, int mouseX) {
      RenderState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      this.minecraft.getTextureManager().bindTexture(TEXTURE);
      // Centres the panel on the screen.
      int left = (this.screenWidth - this.widthHint) / 2;
      int top = (this.screenHeight - this.heightHint) / 2;
      this.drawTexturedRect(left, top, 0, 0, this.widthHint, this.heightHint);
      int progress;
      if(this.sequence.indexOf(0) > 0) {
         progress = this.scaledLength(13);
         // The bar grows upward from top + 48, with the texture offset shifted to match. For
         // example, progress 6 draws 7 rows starting at top + 42 from v = 6.
         this.drawTexturedRect(left + 56, top + 36 + 12 - progress, 176, 12 - progress, 14, progress + 1);
      }

      progress = this.scaledValue(24);
      // Width is progress + 1, so a single column still shows at zero.
      this.drawTexturedRect(left + 79, top + 34, 176, 14, progress + 1, 16);
   }

   // Scales entry 2 relative to entry 3 onto the given length; 0 when either is 0.
   private int scaledValue(int length) {
      int current = this.sequence.indexOf(2);
      int total = this.sequence.indexOf(3);
      // Multiplies before dividing to keep integer precision: 100 of 200 over 24 gives 12.
      return total != 0 && current != 0?current * length / total:0;
   }

   // Scales entry 0 relative to entry 1 (200 when unset) onto the given length.
   private int scaledLength(int length) {
      int total = this.sequence.indexOf(1);
      if(total == 0) {
         total = 200;
      }

      // Entry 0 = 100 with the default total 200 gives 1300 / 200 = 6.
      return this.sequence.indexOf(0) * length / total;
   }
}
