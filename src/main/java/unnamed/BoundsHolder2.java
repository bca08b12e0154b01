/*
 * Forwards input, selection and resizing to a ScrollBarSegment that the constructor builds with
 * this holder and five ints, and reads that segment's size and screen position back through
 * getters. Several members are empty hooks or return fixed values, which subclasses may override.
 */
package unnamed;

public class BoundsHolder2 {
   private final ScrollBarSegment layout;
   private static final String CLASS_ID = "CL_00002186";

   public BoundsHolder2(int first, int second, int third, int fourth, int fifth) {
      this.layout = new ScrollBarSegment(this, first, second, third, fourth, fifth);
   }

   public void handleMouseInput() {
      this.layout.handleMouseInput();
   }

   public void select(int index) {
      this.layout.select(index);
   }

   public int getPaddedWidth() {
      return this.layout.getInnerWidth();
   }

   protected void setPadding(int first, int second, int third, int fourth, PosArray pool, int fifth, int sixth) {
   }

   public void resize(int width, int height, float factor) {
      this.layout.resize(width, height, factor);
   }

   public int getWidth() {
      return this.layout.getHeight();
   }

   public int getBottom() {
      return this.layout.getScreenX();
   }

   public int getY() {
      return this.layout.getScreenY();
   }

   public int getCenterX() {
      // Half the segment height plus a fixed 124; a height of 200 gives 224.
      return this.layout.getHeight() / 2 + 124;
   }

   protected void onLayout(int first, int second, int third, int fourth) {
   }

   public int getX() {
      return 0;
   }

   public void setMargins(int first, int second, int third, int fourth, int fifth, int sixth) {
      // Uses PosArray.EMPTY as the pool argument, so an overriding setPadding always receives that
      // value when called from here.
      this.setPadding(first, second, third, fourth, PosArray.EMPTY, fifth, sixth);
   }

   public void clear() {
   }

   public int getOffset() {
      return 0;
   }

   public boolean isEnabled(int index) {
      return false;
   }

   public void update(int index, boolean flag, int second, int third) {
   }
}
