/*
 * Implements a horizontal slider that stores its position as a 0–1 fraction in scale, mapped
 * linearly onto minValue..maxValue. setOrigin sets the position on a mouse press and enables
 * dragging, setSize follows the mouse while enabled and draws the knob, and setLocation ends the
 * drag; each new value goes to setValue.
 */
package unnamed;

public class ScaledRange extends TextWidget {
   private final float minValue;
   private final float maxValue;

   public float scale = 1.0F;

   private int steps;
   public boolean enabled;
   private static final String ID = "CL_00001834";

   public ScaledRange(int id, int x, int y, int width, int maxValue, int step) {
      // Starts at value 0 with a minimum of 1, so the start value is clamped up to 1 and scale
      // starts at 0.
      this(id, x, y, width, step, 0, 1.0F, maxValue);
   }

   public ScaledRange(int id, int x, int y, int width, int step, int initialValue, float minValue, float maxValue) {
      super(id, x, y, width, 20, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.scale = this.normalize(initialValue);
      this.getWidget().displayString = this.getLabel();
   }

   public float normalize(float value) {
      // Maps a value to a fraction: with min 1 and max 11, 6 gives (6 - 1) / 10 = 0.5.
      return MathUtil.clamp((this.clampToRange(value) - this.minValue) / (this.maxValue - this.minValue), 0.0F, 1.0F);
   }

   public float denormalize(float value) {
      // Inverse of normalize: 0.5 with min 1 and max 11 gives 1 + 10 * 0.5 = 6, which is then
      // snapped and clamped.
      return this.clampToRange(this.minValue + (this.maxValue - this.minValue) * MathUtil.clamp(value, 0.0F, 1.0F));
   }

   public float clampToRange(float value) {
      return MathUtil.clamp(this.snapToStep(value), this.minValue, this.maxValue);
   }

   // Rounds to the nearest multiple of the step size when one is set.
   protected float snapToStep(float value) {
      if(this.steps > 0) {
         // With steps 5, 12 gives 12 / 5 = 2.4, rounded to 2, so 10.
         value = this.steps * Math.round(value / this.steps);
      }

      return value;
   }

   public String getLabel() {
      return StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
   }

   @Override
   public int getFlags(boolean mouseOver) {
      return 0;
   }

   @Override
   public void setSize(int mouseX, int mouseY) {
      if(this.getWidget().visible) {
         if(this.enabled) {
            // The track is inset 4 pixels on each side: with x 10, width 108 and mouseX 64, (64 -
            // 14) / 100 = 0.5.
            this.scale = (float)(mouseX - (this.getWidget().x + 4)) / (float)(this.getWidget().getWidth() - 8);
            this.scale = MathUtil.clamp(this.scale, 0.0F, 1.0F);
            float value = this.denormalize(this.scale);
            this.setValue(value);
            // Recomputed from the snapped value, so the knob sits on an allowed position rather
            // than under the cursor.
            this.scale = this.normalize(value);
            this.getWidget().displayString = this.getLabel();
         }

         Client.getRenderer().getFont().drawText(TextWidget.TEXTURE);
         GlState.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         // The knob is drawn as a left and a right half.
         this.drawTexture(this.getWidget().x + (int)(this.scale * (float)(this.getWidget().getWidth() - 8)), this.getWidget().y, 0, 66, 4, 20);
         this.drawTexture(this.getWidget().x + (int)(this.scale * (float)(this.getWidget().getWidth() - 8)) + 4, this.getWidget().y, 196, 66, 4, 20);
      }
   }

   @Override
   public void setOrigin(int mouseX, int mouseY) {
      this.scale = (float)(mouseX - (this.getWidget().x + 4)) / (float)(this.getWidget().getWidth() - 8);
      this.scale = MathUtil.clamp(this.scale, 0.0F, 1.0F);
      this.setValue(this.denormalize(this.scale));
      this.getWidget().displayString = this.getLabel();
      // Dragging stays on until setLocation clears it.
      this.enabled = true;
   }

   /**
    * Receives each denormalized value; subclasses override it to apply the value.
    */
   public void setValue(float value) {}

   @Override
   public void setLocation(int mouseX, int mouseY) {
      this.enabled = false;
   }
}
