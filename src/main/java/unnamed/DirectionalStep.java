/*
 * Holds an origin, a direction and a target fixed two units from the origin along that direction,
 * plus a configured step count, an enabled flag and a separate progress counter. Constructors
 * derive the target once; callers then advance progress with increment and clear it with reset.
 */
package unnamed;

public class DirectionalStep {
   private final Vec3 origin;
   private final Vec3 target;
   private final Direction direction;
   private int steps;
   private boolean enabled;
   private int progress;
   private static final String CLASS_ID = "CL_00001630";

   /**
    * For example, dx=3, dy=-5 gives EAST because dx is tested first, and dx=0, dy=0 falls through
    * to SOUTH.
    */
   public DirectionalStep(Vec3 origin, int dx, int dy, int steps) {
      this(origin, directionOf(dx, dy), steps);
   }

   // Picks the direction from the sign of the offsets, the first one taking precedence.
   private static Direction directionOf(int dx, int dy) {
      return dx < 0 ? Direction.WEST:
      (dx > 0 ? Direction.EAST
         : (dy < 0 ? Direction.NORTH
            : Direction.SOUTH));
   }

   public DirectionalStep(Vec3 origin, Direction direction, int steps) {
      this.origin = origin;
      this.direction = direction;
      // Origin and direction are final, so the target is computed once here.
      this.target = origin.offset(direction, 2);
      this.steps = steps;
   }

   public int hash(int x, int y, int z) {
      return (int)this.origin.at((double)x, (double)y, (double)z);
   }

   public int hash(Vec3 v) {
      // Distances are truncated toward zero by the int cast, so 2.9 becomes 2.
      return (int)v.distanceTo(this.getOrigin());
   }

   public int distanceTo(Vec3 v) {
      // Measured from the target, not from the origin.
      return (int)this.target.distanceTo(v);
   }

   // True when v lies on the side of the origin that the direction points to.
   public boolean isSolid(Vec3 v) {
      int dx = v.getX() - this.origin.getX();
      int dy = v.getZ() - this.origin.getY();
      // A result of exactly zero counts as true.
      return dx * this.direction.zBits() + dy * this.direction.yBits() >= 0;
   }

   public void reset() {
      this.progress = 0;
   }

   public void increment() {
      this.progress++;
   }

   /**
    * Returns the progress counter; the configured count comes from getSteps2.
    */
   public int getSteps() {
      return this.progress;
   }

   public Vec3 getOrigin() {
      return this.origin;
   }

   public Vec3 getTarget() {
      return this.target;
   }

   public int doubleSpanX() {
      return this.direction.zBits() * 2;
   }

   public int doubleSpanY() {
      return this.direction.yBits() * 2;
   }

   public int getSteps2() {
      return this.steps;
   }

   public void setSteps(int i) {
      this.steps = i;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean z) {
      this.enabled = z;
   }
}
