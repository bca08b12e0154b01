package unnamed;

import java.util.Random;

/**
 * The spruce: a straight trunk under a cone of leaves whose layers widen going down and narrow
 * again every other layer. Sizes chosen for this build.
 */
public class TreeGenerator3 extends AbstractPlantBlock {

   public TreeGenerator3(boolean notify) {
      super(notify);
   }

   @Override
   public boolean generate(World2 world, Random random, Vec3 pos) {
      // Height 6 to 9, bare trunk 1 or 2, widest crown layer 2 or 3; chosen for this build.
      int height = 6 + random.nextInt(4);
      int bare = 1 + random.nextInt(2);
      int maxRadius = 2 + random.nextInt(2);
      if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
         return false;
      }
      for (int y = pos.getY(); y <= pos.getY() + height + 1; ++y) {
         int range = y - pos.getY() < bare ? 0 : maxRadius;
         for (int x = pos.getX() - range; x <= pos.getX() + range; ++x) {
            for (int z = pos.getZ() - range; z <= pos.getZ() + range; ++z) {
               if (y >= 256 || !this.isReplaceable(world.getBlockState(new Vec3(x, y, z)).getBlock())) {
                  return false;
               }
            }
         }
      }
      Box ground = world.getBlockState(pos.down()).getBlock();
      if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
         return false;
      }
      this.setDirt(world, pos.down());
      // Leaves from the tip down: radius 0 at the top, growing by one a layer and falling back
      // by one every other layer, never past maxRadius; corners skipped.
      int radius = 0;
      for (int y = pos.getY() + height; y >= pos.getY() + bare; --y) {
         for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
               if (radius == 0 || Math.abs(dx) != radius || Math.abs(dz) != radius) {
                  Vec3 leaf = new Vec3(pos.getX() + dx, y, pos.getZ() + dz);
                  if (world.getBlockState(leaf).getBlock().getMaterial() == Material.AIR) {
                     this.place(world, leaf, Blocks.LEAVES, 1);
                  }
               }
            }
         }
         int depth = pos.getY() + height - y;
         radius = depth % 2 == 1 && radius > 1 ? radius - 1 : Math.min(radius + 1, maxRadius);
      }
      for (int dy = 0; dy < height; ++dy) {
         Material material = world.getBlockState(pos.up(dy)).getBlock().getMaterial();
         if (material == Material.AIR || material == Material.LEAVES) {
            this.place(world, pos.up(dy), Blocks.LOG, 5); // upright (axis bits 4), wood kind 1 chosen
         }
      }
      return true;
   }
}
