/*
 * Holds a box, a vector and a bounding box on top of a ToggleState, and setParts replaces all
 * three together before calling the base disable.
 */
package unnamed;

public class PartHolder extends ToggleState {
   private Box firstPart;
   private Vec3 secondPart;
   private BoundingBox thirdPart;

   public void setParts(Box first, Vec3 second, BoundingBox third) {
      this.firstPart = first;
      this.secondPart = second;
      this.thirdPart = third;
      // let the base state react to the new parts
      super.disable();
   }

   public BoundingBox getThirdPart() {
      return this.thirdPart;
   }

   /**
    * Changes only the third part and, unlike setParts, leaves the base state untouched.
    */
   public void setThirdPart(BoundingBox third) {
      this.thirdPart = third;
   }

   public Vec3 getSecondPart() {
      return this.secondPart;
   }

   public Box getFirstPart() {
      return this.firstPart;
   }
}
