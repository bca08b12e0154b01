package unnamed;

import java.util.Random;

public class LakeFeature extends AbstractGenerator2 {
    private Box world;
    private static final String CLASS_ID = "CL_00000433";

    public LakeFeature(Box world) {
        this.world = world;
    }

    @Override
    public boolean generate(World2 level, Random rand, Vec3 pos) {
        if (!World2.isValid(pos)) return false;
        
        if (level.getBlockState(pos.down()).getBlock() != world)
            return false;
        
        // The column is 6 to 37 layers tall, with a radius of 1 to 4.
        int size = rand.nextInt(32) + 6;
        int radius = rand.nextInt(4) + 1;
        // the whole disc under the column must rest on the expected block
        for (int i = pos.getX() - radius; i <= pos.getX() + radius; ++i) {
            for (int k = pos.getZ() - radius; k <= pos.getZ() + radius; ++k) {
                int l = i - pos.getX();
                int i1 = k - pos.getZ();

                // Offsets within radius²+1 count as inside, so radius 2 keeps (2,1) at 5 but skips
                // (2,2) at 8.
                if (l * l + i1 * i1 > radius * radius + 1)
                    continue;
                
                if (level.getBlockState(new Vec3(i, pos.getY() - 1, k)).getBlock() != world) {
                    return false;
                }
            }
        }

        for (int i = pos.getY(); i < pos.getY() + size; ++i) {
            // Layers at y 256 or higher are skipped, so a tall column is cut short rather than
            // rejected.
            if (i >= 256)
                continue;
            
            for (int k = pos.getX() - radius; k <= pos.getX() + radius; ++k) {
                for (int k1 = pos.getZ() - radius; k1 <= pos.getZ() + radius; ++k1) {
                    int i1 = k - pos.getX();
                    int k2 = k1 - pos.getZ();

                    if (i1 * i1 + k2 * k2 > radius * radius + 1)
                        continue;
                    
                    level.setBlock(new Vec3(k, i, k1), Blocks.HARD_STONE.getDefaultState(), 2); // hard stone chosen for this build
                }
            }
        }
        
        // (excluded yet) Creature creature = new Creature(level);
        // The creature stands centred on the column's top, at pos.getY() + size, with a random
        // yaw.
        // (excluded yet) creature.setPositionAndRotation(pos.getX() + 0.5F, pos.getY() + size, pos.getZ() + 0.5F, rand.nextFloat() * 360F, 0F);
        // (excluded yet) level.addEntity(creature);
        
        level.setBlock(pos.up(size), Blocks.DEFAULT.getDefaultState(), 2); // the unbreakable block chosen for this build
        return true;
    }
}
