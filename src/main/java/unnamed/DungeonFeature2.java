/*
 * Places one loot chest, ringed by torches, near a given position. It lowers the position through
 * air and leaves toward the ground, then tries up to four random spots around the block above. The
 * first spot that is air over solid ground gets a chest, filled by ChestLoot with the stored
 * candidates and count, plus a torch on each free side. It returns true once a chest is placed,
 * false otherwise.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class DungeonFeature2 extends AbstractGenerator2 {
    private final List candidates;
    private final int count;
    private static final String ID = "CL_00000403";

    public DungeonFeature2(List candidates, int count) {
        this.candidates = candidates;
        this.count = count;
    }

    @Override
    public boolean generate(World2 world, Random random, Vec3 pos) {
        Block block;

        // Sink through air and leaves down to the ground
        while (((block = world.getBlockState(pos).getBlock()).getMaterial() == Material.AIR
                || block.getMaterial() == Material.LEAVES)
                && pos.getY() > 1) {
            pos = pos.down();
        }

        // The sinking loop never lowers pos below 1, so only a start below height 1 fails here.
        if (pos.getY() < 1) {
            return false;
        } else {
            Vec3 origin = pos.up();
            int attempt = 0;

            while (true) {
                // Four rejected spots end the search; a success returns from inside the loop.
                if (attempt >= 4) {
                    break;
                }

                // Each offset is a difference of two draws, so x and z fall in -3..3 and y in
                // -2..2, weighted toward zero; draws 3 and 0 give +3.
                Vec3 spot = origin.offset(random.nextInt(4) - random.nextInt(4), random.nextInt(3) - random.nextInt(3), random.nextInt(4) - random.nextInt(4));
                if (!world.isAir(spot) ||
                        !World2.isSolid(world, spot.down())
                ) {
                    attempt++;
                    continue;
                }

                world.setBlockState(spot, Blocks.CHEST
                        .getDefaultState(),2);
                TileEntity tileEntity = world.getTileEntity(spot);

                // Only a ChestInventory tile entity is filled; otherwise the chest stays empty but
                // placement still counts as success.
                if (tileEntity instanceof ChestInventory) {
                    ChestLoot.fillChest(random, this.candidates, (ChestInventory) tileEntity, this.count);
                }

                Vec3 north = spot.north();
                Vec3 south = spot.south();
                Vec3 east = spot.east();
                Vec3 west = spot.west();

                // Torches beside the chest wherever there is free space above solid ground
                if (world.isAir(south) && World2.isSolid(world, south.down())) {
                    world.setBlockState(south, Blocks.TORCH.getDefaultState(),2);
                }

                if (world.isAir(north) && World2.isSolid(world, north.down())) {
                    world.setBlockState(north, Blocks.TORCH.getDefaultState(),2);
                }

                if (world.isAir(east) && World2.isSolid(world, east.down())) {
                    world.setBlockState(east, Blocks.TORCH.getDefaultState(),2);
                }

                if (world.isAir(west) && World2.isSolid(world, west.down())) {
                    world.setBlockState(west, Blocks.TORCH.getDefaultState(),2);
                }

                return true;
            }

            return false;
        }
    }
}
