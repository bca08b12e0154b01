/*
 * Sets up a feature type whose random rolls stay between 1 and 4 and whose child and colour are
 * fixed constants.
 */
package unnamed;

import java.util.Random;

public class TreeFeature3 extends Box
{
    private static final String __OBFID = "CL_00000250";

    public TreeFeature3(final Material flags)
    {
        super(flags);
        this.setHandler(ItemKind.TYPED_VALUE);
    }

    @Override
    public int pickRandom(final int height, final Random rand)
    {
        // rollIntensity gives 2 to 4 and nextInt adds 0 to height; with height 3, a roll of 4 plus
        // 3 gives 7, which is clamped to 4, and a negative height makes nextInt throw.
        return MathUtil.clamp(this.rollIntensity(rand) + rand.nextInt(height + 1), 1, 4);
    }

    @Override
    public int rollIntensity(final Random rand)
    {
        return 2 + rand.nextInt(3);
    }

    @Override
    public EntryRegistry5 createChild(final KeyedStore sc, final Random rand, final int height)
    {
        // The same item is returned whatever the store, random source or height.
        return Items.GLOWSTONE_DUST;
    }

    @Override
    public PaletteColor encodeColor(final KeyedStore sc)
    {
        return PaletteColor.SOFT;
    }
}
