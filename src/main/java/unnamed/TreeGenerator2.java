package unnamed;

import java.util.Random;

public class TreeGenerator2 extends WeightedGenerator {
 private static final String CLASS_ID = "CL_00000183";

 public TreeGenerator2(int weight, Biome biome) {
  super(weight, biome);
  treesPerChunk = 2;
  flowersPerChunk = 2;
  grassPerChunk = 5;
 }

 @Override
 public void buildColumn(World2 world, Random random, BlockStorage blocks, int x, int z, double noise) {
  // Reset on every call, since these fields keep whatever the previous column chose.
  // grass over dirt, bare stone on high noise, dirt (coarse ground stand-in) on middle noise; chosen for this build
  topBlock = Blocks.GRASS.getDefaultState();
  fillerBlock = Blocks.DIRT.getDefaultState();

  // the noise value picks which block states the shared terrain pass uses
  if (noise > 1.75) {
   topBlock = Blocks.STONE.getDefaultState();
   fillerBlock = Blocks.STONE.getDefaultState();

  } else if (noise > -0.5) {
   // Between -0.5 and 1.75 only the trunk changes; noise at or below -0.5 keeps both defaults.
   topBlock = Blocks.DIRT.getDefaultState();
  }
  generateDefaultTerrain(world, random, blocks, x, z, noise);
 }

 @Override
 public void decorate(World2 world, Random random, Vec3 pos) {
  super.decorate(world, random, pos);
 }
}
