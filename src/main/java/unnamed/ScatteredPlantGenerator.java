/*
 * Scatters plants of one configured type around a position: sinks the start through air and water,
 * then tries 128 random nearby spots, placing a plant where the spot is air and placement is
 * allowed.
 */
package unnamed;

import java.util.Random;

public class ScatteredPlantGenerator extends AbstractGenerator2
{
    private final KeyedStore plantState;
    private static final String ID = "CL_00000437";

    public ScatteredPlantGenerator(PlantType c)
    {
        this.plantState = Blocks.PLANT.getDefaultState().withProperty(Props.TYPE, c);
    }

    @Override
    public boolean generate(World2 c, Random random, Vec3 c1)
    {
        Box c2;

        // Descend through air and water until a solid block or the bottom is reached
        while (((c2 = c.getBlockState(c1).getBlock()).getMaterial() == Materials.AIR || c2.getMaterial() == Materials.WATER) && c1.getY() > 0)
        {
            c1 = c1.down();
        }

        // Each offset is a difference of two draws, so x and z fall in -7..7 and y in -3..3,
        // clustered near zero; draws of 5 and 2 give +3.
        for (int i1 = 0; i1 < 128; ++i1)
        {
            Vec3 c3 = c1.add(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));

            if (c.isAirBlock(c3) && Blocks.PLANT.canPlaceBlockAt(c, c3, this.plantState))
            {
                c.setBlockState(c3, this.plantState, 2);
            }
        }

        // Returns true even when no spot accepted a plant.
        return true;
    }
}
