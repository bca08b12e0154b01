package unnamed;

import java.util.Random;

public class ScatteredBlockGenerator extends AbstractGenerator2
{
    private static final String CLASS_ID = "CL_00000424";
    
    public ScatteredBlockGenerator() {
    }
    
    @Override
    public boolean generate(final World2 world, final Random random, final Vec3 origin) {
        // 64 random tries near the origin; the block is placed where it fits and stands on the ground block
        for (int i = 0; i < 64; ++i) {
            // Each offset is a difference of two draws: x and z span -7..7, y spans -3..3,
            // clustered near zero.
            final Vec3 pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (Blocks.MELON.canPlaceAt(world, pos)
                    && world.getState(pos.down()).getBlock() == Blocks.GRASS) {
                world.setBlockState(pos, Blocks.MELON.getDefaultState(), 2);
            }
        }
        // Reports success even when no try placed a block.
        return true;
    }
}
