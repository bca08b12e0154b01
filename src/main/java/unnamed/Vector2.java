package unnamed;

import java.util.Random;

class Vector2 {
   double xCoord;
   double yCoord;
   private static final String ID = "CL_00001105";

   Vector2() {
   }

   Vector2(double x, double y) {
      this.xCoord = x;
      this.yCoord = y;
   }

   double distanceTo(Vector2 other) {
      double dx = this.xCoord - other.xCoord;
      double dy = this.yCoord - other.yCoord;
      return Math.sqrt(dx * dx + dy * dy);
   }

   void normalize() {
      // length() is a float, so the result has only float precision; a zero length gives NaN
      // coordinates.
      double len = (double)this.length();
      this.xCoord /= len;
      this.yCoord /= len;
   }

   float length() {
      return MathUtil.sqrt(this.xCoord * this.xCoord + this.yCoord * this.yCoord);
   }

   public void subtract(Vector2 other) {
      this.xCoord -= other.xCoord;
      this.yCoord -= other.yCoord;
   }

   /**
    * Each axis is clamped on its own: (5, -3) in box (0, 0, 4, 4) becomes (4, 0) and returns true.
    */
   public boolean extendTo(double minX, double minY, double maxX, double maxY) {
      boolean clamped = false;
      if(this.xCoord < minX) {
         this.xCoord = minX;
         clamped = true;
      } else if(this.xCoord > maxX) {
         this.xCoord = maxX;
         clamped = true;
      }

      if(this.yCoord < minY) {
         this.yCoord = minY;
         clamped = true;
      } else if(this.yCoord > maxY) {
         this.yCoord = maxY;
         clamped = true;
      }

      return clamped;
   }

   // Scans down from height 256 until a non-empty block is found; 257 when none is hit.
   public int countSteps(World2 world) {
      // yCoord goes in as the third coordinate, so this vector's y is a horizontal axis and 256 is
      // the starting height.
      Vec3 pos = new Vec3(this.xCoord, 256.0D, this.yCoord);

      do {
         // The count is checked before each step, so the scan stops rather than going past the
         // bottom.
         if(pos.getY() <= 0) {
            return 257;
         }

         pos = pos.down();
      } while(world.getBlockState(pos).getBlock().getMaterial() == Material.AIR);

      return pos.getY() + 1;
   }

   // Scans down from height 256 and checks the first non-empty block found.
   public boolean isBlocked(World2 world) {
      Vec3 pos = new Vec3(this.xCoord, 256.0D, this.yCoord);

      Material material;
      do {
         if(pos.getY() <= 0) {
            return false;
         }

         pos = pos.down();
         material = world.getBlockState(pos).getBlock().getMaterial();
      } while(material == Material.AIR);

      // Returns false if the scan runs out; otherwise a liquid or isEmpty2 material does not count
      // as blocked.
      return !material.isEmpty2() && material != Material.CHARGED; // (the passable material falling blocks enter besides air and fluids, FluidFlowRule)
   }

   /** Steps away from the given offset (the average offset of the points too near). */
   void moveAway(Vector2 offset) {
      this.subtract(offset);
   }

   /** Whether the top block here is ground a player may stand on. */
   boolean isValidSpot(World2 world) {
      return this.isBlocked(world);
   }

   /** The height a player is put at here: above the top block. */
   int getTopY(World2 world) {
      return this.countSteps(world);
   }

   public void randomize(Random random, double minX, double minY, double maxX, double maxY) {
      // x is drawn before y, so a seeded Random gives a repeatable pair only in this order.
      this.xCoord = MathUtil.randomInRange(random, minX, maxX);
      this.yCoord = MathUtil.randomInRange(random, minY, maxY);
   }
}
