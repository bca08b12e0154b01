/*
 * Checks that a position has the target block directly below and directly above, and that the
 * position itself is air or the target block. It then counts the four horizontal neighbours that
 * are the target block and those that are air. Only with three target sides and one air side does
 * it write the stored Box's default state at the position and place a structure there.
 */
package unnamed;

import java.util.Random;

public class StructureGenerator extends AbstractGenerator2
{
    /**
     * Set once in the constructor and used only when a placement happens.
     */
    private Box worldAccess;
    private static final String __OBFID = "CL_00000434";

    public StructureGenerator(Box box)
    {
        worldAccess = box;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos)
    {
        // Each failed check here returns false before anything in the world is read further or
        // changed.
        if (world.getBlockState(pos.below()).getBlock() != BlockTypes.TARGET) {
            return false;
        } else if (world.getBlockState(pos.above()).getBlock() != BlockTypes.TARGET) {
            return false;
        } else if (world.getBlockState(pos).getBlock().getMaterial() != Material.AIR && world.getBlockState(pos).getBlock() != BlockTypes.TARGET) {
            return false;
        } else {
            // Counts target-block neighbours; for example, target blocks west, east and south with
            // air to the north gives i=3 and i1=1, which places.
            int i = 0;

            if (world.getBlockState(pos.west()).getBlock() == BlockTypes.TARGET) {
                ++i;
            }

            if (world.getBlockState(pos.east()).getBlock() == BlockTypes.TARGET) {
                ++i;
            }

            if (world.getBlockState(pos.south()).getBlock() == BlockTypes.TARGET) {
                ++i;
            }

            if (world.getBlockState(pos.north()).getBlock() == BlockTypes.TARGET) {
                ++i;
            }

            int i1 = 0;

            if (world.isAir(pos.west())) {
                ++i1;
            }

            if (world.isAir(pos.east())) {
                ++i1;
            }

            if (world.isAir(pos.south())) {
                ++i1;
            }

            if (world.isAir(pos.north())) {
                ++i1;
            }

            // place only where three horizontal neighbours are the target block and one is air
            if (i == 3 && i1 == 1) {
                world.setBlockState(pos, worldAccess.defaultState(), 2);
                world.placeStructure(worldAccess, pos, random);
            }

            // True only means the vertical and centre checks passed; for example, four target
            // neighbours (i=4) also return true with nothing placed.
            return true;
        }
    }
}
