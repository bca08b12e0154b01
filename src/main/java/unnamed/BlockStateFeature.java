package unnamed;

import java.util.Random;

/**
 * A lake: a pool of the given liquid on the ground below the position, shaped by a few
 * overlapping ellipsoids in a 14 x 8 x 14 box; its lower half holds the liquid and its upper half
 * is cleared. Only placed where the ground closes the liquid in and no other liquid is touched.
 * Placed 8 to 23 blocks in from a chunk's corner, it stays (with the blocks around it) within
 * that chunk and its +x, +z neighbours.
 */
public class BlockStateFeature extends AbstractGenerator2 {
    private static final int SIZE = 14;
    private static final int HEIGHT = 8;
    private static final int LEVEL = 4;
    private final Box liquid;

    public BlockStateFeature(Box liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        while (pos.getY() > LEVEL + 1 && world.isAir(pos)) {
            pos = pos.down();
        }
        if (pos.getY() <= LEVEL + 1) {
            return false;
        }
        // the box's corner, with the liquid's top layer at the ground found
        Vec3 corner = pos.add(-SIZE / 2, -LEVEL + 1, -SIZE / 2);
        boolean[] shape = new boolean[SIZE * SIZE * HEIGHT];
        int blobs = random.nextInt(4) + 4;
        for (int i = 0; i < blobs; ++i) {
            double rx = random.nextDouble() * 2.5D + 2.0D;
            double ry = random.nextDouble() * 1.5D + 1.5D;
            double rz = random.nextDouble() * 2.5D + 2.0D;
            double cx = rx + random.nextDouble() * (SIZE - 2.0D * rx);
            double cy = ry + random.nextDouble() * (HEIGHT - 2.0D * ry);
            double cz = rz + random.nextDouble() * (SIZE - 2.0D * rz);
            for (int x = 0; x < SIZE; ++x) {
                for (int z = 0; z < SIZE; ++z) {
                    for (int y = 0; y < HEIGHT; ++y) {
                        double dx = (x + 0.5D - cx) / rx;
                        double dy = (y + 0.5D - cy) / ry;
                        double dz = (z + 0.5D - cz) / rz;
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            shape[(x * SIZE + z) * HEIGHT + y] = true;
                        }
                    }
                }
            }
        }
        // every block beside the pool: solid below the level, no liquid above it
        for (int x = -1; x <= SIZE; ++x) {
            for (int z = -1; z <= SIZE; ++z) {
                for (int y = -1; y <= HEIGHT; ++y) {
                    if (!isIn(shape, x, y, z) && (isIn(shape, x - 1, y, z) || isIn(shape, x + 1, y, z) || isIn(shape, x, y - 1, z) || isIn(shape, x, y + 1, z) || isIn(shape, x, y, z - 1) || isIn(shape, x, y, z + 1))) {
                        Box block = world.getBlockState(corner.add(x, y, z)).getBlock();
                        boolean liquidThere = block.getMaterial() == Blocks.WATER.getMaterial() || block.getMaterial() == Blocks.LAVA.getMaterial();
                        if (liquidThere || y < LEVEL && block.getMaterial() == Material.AIR) {
                            return false;
                        }
                    }
                }
            }
        }
        for (int x = 0; x < SIZE; ++x) {
            for (int z = 0; z < SIZE; ++z) {
                for (int y = 0; y < HEIGHT; ++y) {
                    if (shape[(x * SIZE + z) * HEIGHT + y]) {
                        this.place(world, corner.add(x, y, z), y < LEVEL ? this.liquid.getDefaultState() : Blocks.AIR.getDefaultState());
                    }
                }
            }
        }
        return true;
    }

    private static boolean isIn(boolean[] shape, int x, int y, int z) {
        return x >= 0 && x < SIZE && y >= 0 && y < HEIGHT && z >= 0 && z < SIZE && shape[(x * SIZE + z) * HEIGHT + y];
    }
}
