/*
 * Decides where this structure may start and builds starts there, reseeding the inherited random
 * source from region and world seed so placement repeats for a given world; public wrappers
 * forward to inherited generation and lookup methods.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class StructureGenerator2 extends StructureGenerator4 {
   /**
    * Returned as-is by getEntries and getSpawnList, so callers share and can change this list.
    */
   private List entries = Lists.newArrayList();
   private static final String CLASS_TAG = "CL_00000451";

   public StructureGenerator2() {
      this.entries.add(new TypedSlot(FlappingCreature.class, 10, 2, 3));
      // (excluded yet) this.entries.add(new TypedSlot(EntityGuardian.class, 5, 4, 4));
      this.entries.add(new TypedSlot(WanderingMob3.class, 10, 4, 4));
      this.entries.add(new TypedSlot(WanderingMob4.class, 3, 4, 4));
   }

   @Override
   public String getStructureName() {
      return StringDecoder.decode("ZGQ0ZGYxN2I1OTk1MmE0OWZlMzk2MWY2MmYyZDk5Y2M4MzdmSOSC");
   }

   /** The generator's members under the names the nether chunk generator (TerrainChunkProvider) calls. */
   public List getSpawnList() {
      return this.getEntries();
   }

   public boolean generateStructure(World2 world, java.util.Random random, IntPair chunk) {
      return this.generateStructures(world, random, chunk);
   }

   public boolean isInside(Vec3 pos) {
      return this.isInsideStructure(pos);
   }

   public boolean isInStructure(World2 world, Vec3 pos) {
      return this.hasStructureNear(world, pos);
   }

   public List getEntries() {
      return this.entries;
   }

   @Override
   protected boolean canSpawnStructureAtCoords(int x, int z) {
      // Seeded per 16x16 region; at most one start position per region
      int regionX = x >> 4;
      int regionZ = z >> 4;
      // Shift binds tighter than XOR, so the seed is regionX ^ (regionZ << 4), then mixed with the
      // world seed.
      this.random.setSeed((long)(regionX ^ regionZ << 4) ^ this.world.getSeed());
      this.random.nextInt();
      // One region in three qualifies, then x and z must each equal region base plus 4..11; e.g.
      // x=37 gives base 32 and needs nextInt(8) to return 1.
      return this.random.nextInt(3) != 0 ? false : (x != (regionX << 4) + 4 + this.random.nextInt(8) ? false : z == (regionZ << 4) + 4 + this.random.nextInt(8));
   }

   @Override
   protected SpacePartition createStart(int x, int z) {
      return new StructureStartImpl(this.world, this.random, x, z);
   }
}
