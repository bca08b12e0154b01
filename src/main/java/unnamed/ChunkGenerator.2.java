/*
 * Decorates one chunk after its terrain exists. It seeds the shared random from the world seed and
 * chunk coordinates, runs the enabled structure generators, then places lakes, dungeons and biome
 * decoration, and finally adds ice and snow. Placement covers the 16x16 area shifted by 8 on each
 * axis. A global generating flag is set for the duration of this pass.
 */
package unnamed;

public class ChunkGenerator implements BlockAccess {
  @Override
  public void copyRegion(BlockAccess access, int x, int z) {
  GenerationState.generating = true;
  int xOffset = x * 16;
  int zOffset = z * 16;
  Vec3 pos = new Vec3(xOffset, 0, zOffset);
  Biome biome = world.getBiome(pos.offset(16, 0, 16));
  random.setSeed(world.getSeed());
  // Halving and doubling clears the low bit and adding one makes the multiplier odd, e.g. 6 or 7
  // both become 7.
  long a = random.nextLong() / 2 * 2 + 1;
  long b = random.nextLong() / 2 * 2 + 1;
  // per-chunk seed mixed from the chunk coordinates and the world seed
  random.setSeed(x * a + z * b ^ world.getSeed());
  boolean willCaveGenerate = false;
  IntPair chunkPos = new IntPair(x, z);
  if (settings.useMineshafts && mapFeaturesEnabled) {
    mineshaftGenerator.generateStructure(world, random, chunkPos);
  }
  if (settings.useVillages && mapFeaturesEnabled) {
    // When this returns true, both lake steps below are skipped.
    willCaveGenerate = villageGenerator.generateStructure(world, random, chunkPos);
  }
  if (settings.useStrongholds && mapFeaturesEnabled) {
    strongholdGenerator.generateStructure(world, random, chunkPos);
  }
  if (settings.useTemples && mapFeaturesEnabled) {
    templeGenerator.generateStructure(world, random, chunkPos);
  }
  if (settings.useMonuments && mapFeaturesEnabled) {
    monumentGenerator.generateStructure(world, random, chunkPos);
  }
  // Every random draw shifts the ones after it, so reordering these steps changes the output for a
  // given seed.
  if (biome != Biome.DESERT && biome != Biome.DESERT_HILLS && settings.useWaterLakes && !willCaveGenerate
      && random.nextInt(settings.waterLakeChance) == 0) {
    int xOff = random.nextInt(16) + 8;
    int y = random.nextInt(256);
    int zOff = random.nextInt(16) + 8;
    new BlockStateFeature(Blocks.WATER)
        .place(world, random, pos.offset(xOff, y, zOff));
  }
  // For example, a lavaLakeChance of 80 gives one chance in 8.
  if (!willCaveGenerate && random.nextInt(settings.lavaLakeChance / 10) == 0 && settings.useLavaLakes) {
    int xOff = random.nextInt(16) + 8;
    // The nested draw biases depth toward low values: the inner bound is 8 to 255.
    int y = random.nextInt(random.nextInt(248) + 8);
    int zOff = random.nextInt(16) + 8;
    // Lakes below 63 are always placed; higher ones need a further roll.
    if (y < 63 || random.nextInt(settings.lavaLakeChance / 8) == 0) {
      new BlockStateFeature(Blocks.LAVA)
          .place(world, random, pos.offset(xOff, y, zOff));
    }
  }
  if (settings.useDungeons) {
    // dungeonChance is a count of placement attempts, not a probability.
    for (int i = 0; i < settings.dungeonChance; i++) {
      int xOff = random.nextInt(16) + 8;
      int y = random.nextInt(256);
      int zOff = random.nextInt(16) + 8;
      new DungeonGenerator().place(world, random, pos.offset(xOff, y, zOff));
    }
  }
  biome.decorate(world, random, new Vec3(xOffset, 0, zOffset));
  Generators.fill(world, biome, xOffset + 8, zOffset + 8, 16, 16, random);
  pos = pos.offset(8, 0, 8);
  for (int xOff = 0; xOff < 16; xOff++) {
    for (int zOff = 0; zOff < 16; zOff++) {
      // Ice goes one block beneath the precipitation height, and snow goes at that height.
      Vec3 top = world.getPrecipitationHeight(pos.offset(xOff, 0, zOff));
      Vec3 below = top.down();
      if (world.canFreeze(below)) {
        world.setBlock(below, Blocks.ICE.get(), 0b10);
      }
      if (world.canSnowAt(top, true)) {
        world.setBlock(top, Blocks.SNOW_LAYER.get(), 0b10);
      }
    }
  }
  GenerationState.generating = false;
}
}
