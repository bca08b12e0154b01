/*
 * Scores a position by handing it straight to the biome's own score method.
 */
package unnamed;

final class DefaultScorer implements ScoreEvaluator {
    private static final String classId = "CL_00002147";

    @Override
    public int evaluate (Biome biome, Vec3 pos) {
        return biome.score (pos);
    }
}
