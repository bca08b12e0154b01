/*
 * Scores a position by handing it straight to the given Biome's scoreAt, adding no logic of its
 * own.
 */
package unnamed;

final class SortComparator implements ScoreEvaluator
{
    private static final String __OBFID = "CL_00002148";

    @Override
    public int evaluate(Biome cellFinder, Vec3 position)
    {
        return cellFinder.scoreAt(position);
    }
}
