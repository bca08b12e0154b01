/*
 * A single-method callback that computes an integer score from a biome and a Vec3.
 */
package unnamed;

interface ScoreEvaluator {
    int evaluate(Biome biome, Vec3 vec3);
}
