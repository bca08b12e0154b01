package unnamed;

import java.util.Random;

public class TreeGenerator5 extends AbstractGenerator2 {
   private static final String CLASS_TAG = "CL_00000417";

   public TreeGenerator5() {
   }

   @Override
   public boolean generate(World2 world, Random random, Vec3 blockPos) {
      // Move down past air, but not below y = 2
      while((world.isAir(blockPos)) && (blockPos.getY() > 2)) {
         blockPos = blockPos.down();
      }
      
      // The descent stops on the first non-air block or at y = 2, and generation goes on only if
      // that block is grass, the top block of the biome that places spikes (DecorationGenerator).
      if (world.getBlockState(blockPos).getBlock() != Blocks.GRASS) {
         return false;
      }
      
      blockPos = blockPos.up(random.nextInt(4));
      
      // Height of tree
      int treeHeight = random.nextInt(4) + 7;
      // Ranges 1..3: a height of 9 gives 2 plus 0 or 1.
      int l = treeHeight / 4 + random.nextInt(2);
      
      // Rarely shift the start position much further
      if (l > 1 && random.nextInt(60) == 0) {
         // Only layered shapes (l above 1) get this 10..39 shift.
         blockPos = blockPos.up(10 + random.nextInt(30));
      }

      // Each pass builds one layer, mirrored below the start when wide enough
      for (int height = 0; height < treeHeight; ++height) {      
         // Shrinks linearly to 0 at the top; with height 8 and l = 2, layer 4 gets radius 1.0.
         float radius = (1.0F - (float) height / (float) treeHeight) * l;
         int layerWidth = MathUtil.ceil(radius);
         for (int x = -layerWidth; x <= layerWidth; ++x) {
            float xdf = MathUtil.abs(x) - 0.25F;
            for (int z = -layerWidth; z <= layerWidth; ++z) {
               float zdf = MathUtil.abs(z) - 0.25F;
               // The centre cell is always kept, and cells on the square's edge survive with 75%
               // chance.
               if ((x == 0 && z == 0 || xdf * xdf + zdf * zdf <= radius * radius)
              		 && (x != -layerWidth && x != layerWidth && z != -layerWidth && z != layerWidth || random.nextFloat() <= 0.75F)) {
                  Box block = world.getBlockState(blockPos.offset(x, height, z)).getBlock();
                  
                  if (block.getMaterial() == Material.AIR || block == Blocks.LEAVES || block == Blocks.AIR) {
                     // Set a block of the trunk
                     this.place(world, blockPos.offset(x, height, z), Blocks.LOG);
                  }

                  // Mirror the layer downward
                  if (height != 0 && layerWidth > 1) {
                     Box lowerBlock = world.getBlockState(blockPos.offset(x, -height, z)).getBlock();
                     if (lowerBlock.getMaterial() == Material.AIR || lowerBlock == Blocks.LEAVES || lowerBlock == Blocks.AIR) {
                        this.place(world, blockPos.offset(x, -height, z), Blocks.LOG);
                     }
                  }
               }
            }
         }
      }

      // Width of the columns below the base, clamped to 0..1
      int radius = l - 1;
      // So l = 1 gives a single column, and larger l gives a 3x3 block.
      if (radius < 0) {
         radius = 0;
      } else if (radius > 1) {
         radius = 1;
      }

      // Extend columns downward from the base
      Vec3 rootPos;
      for (int x = -radius; x <= radius; ++x) {
         for (int z = -radius; z <= radius; ++z) {
            rootPos = blockPos.offset(x, -1, z);
            int k = 50;
            // Corner columns start their counter at 0..4, so they shift almost at once.
            if (Math.abs(x) == 1 && Math.abs(z) == 1) {
               k = random.nextInt(5);
            }

            // Columns never go below y = 51.
            while (rootPos.getY() > 50) {
               Box block = world.getBlockState(rootPos).getBlock();
               // LOG is accepted so columns pass through logs already placed.
               if (block.getMaterial() == Material.AIR || block == Blocks.LEAVES || block == Blocks.AIR || block == Blocks.LOG) {
                  this.place(world, rootPos, Blocks.LOG);
                  rootPos = rootPos.down();
                  --k;
                  if (k <= 0) {
                     rootPos = rootPos.down(1 + random.nextInt(5));
                     k = random.nextInt(5);
                  }
               } else {
                  break;
               }
            }
         }
      }

      return true;
   }
}
