package unnamed;

import java.util.Random;

public class TreeGenerator2 extends WeightedGenerator {
 private static final String CLASS_ID = "CL_00000183";

 public TreeGenerator2(int weight, Biome biome) {
  super(weight, biome);
  decorator.minHeight = 2;
  decorator.randomHeight = 2;
  decorator.baseHeight = 5;
 }

 @Override
 public void generate(World2 world, Random random, BlockStorage blocks, int x, int z, double noise) {
  // Reset on every call, since these fields keep whatever the previous column chose.
  trunkState = Blocks.TRUNK_BLOCK.getDefaultState();
  leavesState = Blocks.LEAVES_BLOCK.getDefaultState();

  // the noise value picks which block states the shared terrain pass uses
  if (noise > 1.75) {
   trunkState = Blocks.HIGH_NOISE_BLOCK.getDefaultState();
   leavesState = Blocks.HIGH_NOISE_BLOCK.getDefaultState();

  } else if (noise > -0.5) {
   // Between -0.5 and 1.75 only the trunk changes; noise at or below -0.5 keeps both defaults.
   trunkState = Blocks.LEAVES_BLOCK.getDefaultState()
    .withProperty(StateProperties.VARIANT,
    VariantType.ALTERNATE);
  }
  generateDefaultTerrain(world, random, blocks, x, z, noise);
 }

 @Override
 public void generate(World2 world, Random random, Vec3 pos) {
  decorator.generate(world, random, this, pos);
 }
}
