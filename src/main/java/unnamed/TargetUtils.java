/*
 * Picks a random block position near an entity, optionally biased toward or away from a target
 * point. Each public method builds a direction (none, toward the target, or away from it) and
 * passes it to one search, which samples ten random offsets, nudges them toward the entity's
 * origin when one is set, and keeps the candidate with the highest getCost score. Directed calls
 * store their direction in the shared static ORIGIN field.
 */
package unnamed;

import java.util.Random;

public class TargetUtils {
   // Reused to hold the direction vector of the latest directed search.
   private static Vec32 ORIGIN = new Vec32((double)0.0F, (double)0.0F, (double)0.0F);
   private static final String ID = "CL_00001629";

   public static Vec32 findTarget(AbstractSteeringTask entity, int xzRange, int yRange) {
      return searchCandidates(entity, xzRange, yRange, (Vec32)null);
   }

   public static Vec32 findTargetFrom(AbstractSteeringTask entity, int xzRange, int yRange, Vec32 target) {
      // Points from the entity to the target, so samples on the target's side are kept.
      ORIGIN = target.subtract(entity.posX, entity.posY, entity.posZ);
      return searchCandidates(entity, xzRange, yRange, ORIGIN);
   }

   public static Vec32 searchAround(AbstractSteeringTask entity, int xzRange, int yRange, Vec32 target) {
      // Points from the target to the entity, so samples lead away from the target.
      ORIGIN = (new Vec32(entity.posX, entity.posY, entity.posZ)).subtract(target);
      return searchCandidates(entity, xzRange, yRange, ORIGIN);
   }

   private static Vec32 searchCandidates(AbstractSteeringTask entity, int xzRange, int yRange, Vec32 direction) {
      Random random = entity.getRandom();
      boolean found = false;
      float bestScore = -99999.0F;
      int bestX = 0;
      int bestY = 0;
      int bestZ = 0;
      boolean withinReach = false;
      if (entity.hasOrigin()) {
         double distance = entity.getOrigin().distanceSq((double)MathUtil.floor(entity.posX), (double)MathUtil.floor(entity.posY), (double)MathUtil.floor(entity.posZ)) + (double)4.0F;
         double reach = entity.getOriginIndex() + (double)xzRange;
         // When the entity is within getOriginIndex() plus xzRange of its origin, candidates must
         // also pass isWithinRange.
         withinReach = distance < reach * reach;
      }

      for(int attempt = 0; attempt < 10; ++attempt) {
         // Uniform in [-xzRange, xzRange]; xzRange 10 gives nextInt(21) - 10.
         int offsetX = random.nextInt(2 * xzRange + 1) - xzRange;
         int offsetY = random.nextInt(2 * yRange + 1) - yRange;
         int offsetZ = random.nextInt(2 * xzRange + 1) - xzRange;
         // Only offsets that do not point against the direction are considered.
         if (direction == null || offsetX * direction.xCoord + offsetZ * direction.zCoord >= (double)0.0F) {
            // Needs xzRange above 1, because xzRange 1 would give nextInt(0), which throws.
            if (entity.hasOrigin() && xzRange > 1) {
               Vec3 home = entity.getOrigin();
               if (entity.posX > (double)home.getX()) {
                  offsetX -= random.nextInt(xzRange / 2);
               } else {
                  offsetX += random.nextInt(xzRange / 2);
               }

               if (entity.posZ > (double)home.getZ()) {
                  offsetZ -= random.nextInt(xzRange / 2);
               } else {
                  offsetZ += random.nextInt(xzRange / 2);
               }
            }

            int candidateX = offsetX + MathUtil.floor(entity.posX);
            int candidateY = offsetY + MathUtil.floor(entity.posY);
            int candidateZ = offsetZ + MathUtil.floor(entity.posZ);
            Vec3 candidate = new Vec3(candidateX, candidateY, candidateZ);
            if (!withinReach || entity.isWithinRange(candidate)) {
               float score = entity.getCost(candidate);
               // Strict comparison keeps the earliest of equal scores.
               if (score > bestScore) {
                  bestScore = score;
                  bestX = candidateX;
                  bestY = candidateY;
                  bestZ = candidateZ;
                  found = true;
               }
            }
         }
      }

      if (found) {
         return new Vec32(bestX, bestY, bestZ);
      } else {
         // Null when all ten samples were rejected.
         return null;
      }
   }
}
