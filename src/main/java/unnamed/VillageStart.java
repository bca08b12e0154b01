/*
 * Builds a structure start for one chunk, picking at most one piece type from the biome at the
 * chunk's centre, then post-processes the collected pieces.
 */
package unnamed;

import java.util.Random;

public class VillageStart extends SpacePartition {
   private static final String classId = "CL_00000472";

   public VillageStart() {
   }

   public VillageStart(World2 world, Random random, int x, int z) {
      super(x, z);
      // Samples the chunk's middle block; for example, chunk x 2 gives block 2*16+8 = 40.
      Biome biome = world.getBiome(new Vec3(x * 16 + 8, 0, z * 16 + 8));
      if (biome == Biome.EXCLUDED_A || biome == Biome.EXCLUDED_B) {
         FeatureGenerator2 piece = new FeatureGenerator2(random, x * 16, z * 16);
         pieces.add(piece);
      } else if (biome == Biome.SHELTER) {
         ShelterPiece piece = new ShelterPiece(random, x * 16, z * 16);
         pieces.add(piece);
      } else if (biome == Biome.ROOM_A || biome == Biome.ROOM_B) {
         /* (excluded yet: desert temple piece)
         RoomLayoutGenerator piece = new RoomLayoutGenerator(random, x * 16, z * 16);
         pieces.add(piece);
         (excluded yet) */
      }

      // This also runs when no piece was added.
      postProcess();
   }
}
