/*
 * Sets up path finding for an entity and checks whether it can move in a straight line across a
 * horizontal grid of cells. createResult builds a RoomGenerator, keeps it in a field and wraps it
 * in a PathFinder; the public setters and getters at the end only forward flags to that generator.
 * getOrigin takes its height from findFirstIndex, which moves the start to the top of a water
 * column when the entity is in water and isBlocked holds. update trims the current path at the
 * first point open to the sky, but only when visible is set. stepRay walks the cells on the line
 * between two points and tests each footprint with checkRegion, which calls scanBoxes first.
 */
package unnamed;

public class VoxelRayTracer extends CacheConfig {
   protected RoomGenerator generator;
   private boolean visible;
   private static final String ID = "CL_00002246";

   public VoxelRayTracer(AbstractGenome entity, World2 world){
      super(entity, world);
   }

   @Override
   protected PathFinder createResult() {
      // Every forwarding setter and getter below reads this field, so createResult must run before
      // any of them.
      this.generator = new RoomGenerator();
      this.generator.setActive(true);

      return new PathFinder(this.generator);
   }

   @Override
   protected boolean isValid() {
      // Because && binds tighter than ||, there are two separate ways to be valid. (A third, riding
      // another mob, comes back with the mobs that ride.)
      return this.entity.onGround
            || this.isBlocked() && this.isInLiquid();
   }

   @Override
   protected Vec32 getOrigin() {
      return new Vec32(this.entity.posX, this.findFirstIndex(), this.entity.posZ);
   }

   private int findFirstIndex() {
      // Lifting the start only happens in water when the generator's visited flag is set; any
      // other case rounds minY to the nearest cell for non-negative heights.
      if (this.entity.isInWater() && this.isBlocked()) {
         int y = (int) this.entity.getBoundingBox().minY;
         Box box = this.world.getBlockState(new Vec3(MathUtil.floor(this.entity.posX), y,
               MathUtil.floor(this.entity.posZ))).getBlock();
         int steps = 0;

         // climb up through at most 17 cells of these block types
         while (box == Blocks.WATER || box == Blocks.FLOWING_WATER) {
            ++y;
            box = this.world.getBlockState(new Vec3(MathUtil.floor(this.entity.posX), y,
                  MathUtil.floor(this.entity.posZ))).getBlock();
            ++steps;

            // After 17 water cells above the start, the climb gives up and returns the truncated
            // minY, e.g. minY 60.3 gives 60.
            if (steps > 16) {
               return (int) this.entity.getBoundingBox().minY;
            }
         }

         // The first non-water cell is returned, e.g. minY 60.3 with water at 60 to 62 gives 63.
         return y;
      } else {
         return (int) (this.entity.getBoundingBox().minY + 0.5D);
      }
   }

   @Override
   protected void update() {
      super.update();

      // If the entity's own cell sees the sky, the path is left as it is.
      if (this.visible) {
         if (this.world.canSeeSky(new Vec3(MathUtil.floor(this.entity.posX),
               (int) (this.entity.getBoundingBox().minY + 0.5D),
               MathUtil.floor(this.entity.posZ)))) {
            return;
         }

         for (int i = 0; i < this.currentPath.getPathLength(); ++i) {
            PackedPoint3 point = this.currentPath.getPathPoint(i);

            if (this.world.canSeeSky(new Vec3(point.cellX, point.cellY, point.cellZ))) {
               // The length becomes i - 1, so the point that sees the sky and the point before it
               // are both cut off.
               this.currentPath.setPathLength(i - 1);
               return;
            }
         }
      }
   }

   @Override
   protected boolean stepRay(Vec32 from, Vec32 to,
         int sizeX, int sizeY, int sizeZ) {
      int cellX = MathUtil.floor(from.xCoord);
      int cellZ = MathUtil.floor(from.zCoord);
      double deltaX = to.xCoord - from.xCoord;
      double deltaZ = to.zCoord - from.zCoord;
      double distanceSq = deltaX * deltaX + deltaZ * deltaZ;

      // Start and end almost share a horizontal position, so there is no direction to walk.
      if (distanceSq < 1.0E-8D) {
         return false;
      }

      double inverseLength = 1.0D / Math.sqrt(distanceSq);

      double dirX = deltaX * inverseLength;
      double dirZ = deltaZ * inverseLength;

      // Only the start cell is checked with a footprint two cells wider in X and Z; the sizes are
      // restored before the walk.
      sizeX += 2;
      sizeZ += 2;

      if (!this.checkRegion(cellX, (int) from.yCoord, cellZ, sizeX, sizeY, sizeZ,
            from, dirX, dirZ)) {
         return false;
      }

      sizeX -= 2;
      sizeZ -= 2;

      // stepX is the distance along the unit direction that crosses one cell in X, and boundaryX
      // is the distance to the first X grid line; e.g. x 2.3 and dirX 0.6 give about 1.17 and
      // 1.67. With dirX equal to 0, both are infinite, so X never steps.
      double stepX = 1.0D / Math.abs(dirX);
      double stepZ = 1.0D / Math.abs(dirZ);
      double boundaryX = cellX - from.xCoord;
      double boundaryZ = cellZ - from.zCoord;

      if (dirX >= 0.0D) {
         boundaryX += 1.0D;
      }

      if (dirZ >= 0.0D) {
         boundaryZ += 1.0D;
      }

      boundaryX /= dirX;
      boundaryZ /= dirZ;
      int signX = dirX < 0.0D ? -1 : 1;
      int signZ = dirZ < 0.0D ? -1 : 1;
      int endX = MathUtil.floor(to.xCoord);
      int endZ = MathUtil.floor(to.zCoord);
      int remainingX = endX - cellX;
      int remainingZ = endZ - cellZ;

      // walk the grid cells along the ray until the target cell is reached
      do {
         // Success once the walk has reached or passed the target cell on both axes.
         if (remainingX * signX <= 0 && remainingZ * signZ <= 0) {
            return true;
         }

         // Step along the axis whose next grid line is nearer.
         if (boundaryX < boundaryZ) {
            boundaryX += stepX;
            cellX += signX;
            remainingX = endX - cellX;
         } else {
            boundaryZ += stepZ;
            cellZ += signZ;
            remainingZ = endZ - cellZ;
         }
      } while (this.checkRegion(cellX, (int) from.yCoord, cellZ, sizeX, sizeY, sizeZ,
            from, dirX, dirZ));

      return false;
   }

   private boolean checkRegion(int x, int y, int z,
         int sizeX, int sizeY, int sizeZ, Vec32 origin,
         double dirX, double dirZ) {
      // The region is centred on the cell, e.g. size 3 covers x - 1 to x + 1, and size 4 covers x
      // - 2 to x + 1.
      int startX = x - sizeX / 2;
      int startZ = z - sizeZ / 2;

      if (!scanBoxes(startX, y, startZ, sizeX, sizeY,
            sizeZ, origin, dirX, dirZ)) {
         return false;
      }

      for (int cellX = startX; cellX < startX + sizeX; ++cellX) {
         for (int cellZ = startZ; cellZ < startZ + sizeZ; ++cellZ) {
            double offsetX = cellX + 0.5D - origin.xCoord;
            double offsetZ = cellZ + 0.5D - origin.zCoord;
            double projection = offsetX * dirX + offsetZ * dirZ;

            // Only cells at or ahead of the origin along the direction count; cells behind it are
            // ignored.
            if (projection >= 0.0D) {
               // The layer below y is the floor; the check fails on AIR, on MIRRORED, or on TINTED
               // while the entity is out of water.
               Material flags = this.world.getBlockState(
                     new Vec3(cellX, y - 1, cellZ)).getBlock().getMaterial();

               if (flags == Material.AIR) {
                  return false;
               }

               if (flags == Material.TINTED && !this.entity.isInWater()) {
                  return false;
               }

               if (flags == Material.MIRRORED) {
                  return false;
               }
            }
         }
      }

      return true;
   }

   private boolean scanBoxes(int x, int y, int z,
         int sizeX, int sizeY, int sizeZ, Vec32 origin,
         double dirX, double dirZ) {
      for (Vec3 pos : (Iterable<Vec3>) Vec3.spanRange(new Vec3(x, y, z),
            new Vec3(x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1))) {
         double offsetX = pos.getX() + 0.5D - origin.xCoord;
         double offsetZ = pos.getZ() + 0.5D - origin.zCoord;
         double projection = offsetX * dirX + offsetZ * dirZ;

         // Any block that is not passable, in the sizeX by sizeY by sizeZ box and ahead of the
         // origin, fails the check.
         if (projection >= 0.0D
               && !this.world.getBlockState(pos).getBlock().isPassable(this.world, pos)) {
            return false;
         }
      }

      return true;
   }

   public void setFilled(boolean filled) {
      this.generator.setFinished(filled);
   }

   public boolean isDone2() {
      return this.generator.isFinished();
   }

   public void setSolid(boolean solid) {
      this.generator.setActive(solid);
   }

   public boolean canEnterDoors() {
      return this.generator.isActive();
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   /**
    * Reads the visited flag that setActive writes.
    */
   public boolean isBlocked() {
      return this.generator.isVisited();
   }

   public void setMerged(boolean merged) {
      this.generator.setMerged(merged);
   }

   /**
    * Writes the generator's visited flag, not its active flag, which setSolid controls.
    */
   public void setActive(boolean active) {
      this.generator.setVisited(active);
   }
}
