/*
 * Scores a biome by its weight alone and ignores the position.
 */
package unnamed;

final class ScoreComparator2 implements ScoreEvaluator {
   private static final String CLASS_ID = "CL_00002146";

   @Override
   public int evaluate(Biome biome, Vec3 pos) {
      return biome.weight;
   }
}
