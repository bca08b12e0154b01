/*
 * Registers structure piece classes under decoded identifiers and builds pieces from two weighted
 * quota tables. Static initialization fills both quota arrays before registryPieces or createPiece
 * can run. createPiece maps a quota's target class to that class's own factory and forwards the
 * shared piece list, random source, position, direction and depth unchanged. Every class in both
 * arrays has a matching dispatch branch. FallbackPieces and Population are registered but appear
 * in neither array nor the dispatch.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePieceRegistry2 {
   static final ClassQuota[] primaryPieces;
   static final ClassQuota[] secondaryPieces;
   private static final String CLASS_ID = "CL_00000453";

   /**
    * Each call hands StructureRegistry a piece class together with the string StringDecoder
    * returns for it. What the registry does with the pair is outside this class. Fifteen classes
    * are registered here, two more than createPiece can build.
    */
   public static void registryPieces() {
      StructureRegistry.register(VillageHousePiece4.class, StringDecoder.decode("YThhOWYzOWEzYzNlZGM4NWY1OGYyOGViNTZhMWQ1MjU4MWU5YjY1ZjExNmI0SOSC"));
      StructureRegistry.register(FallbackPieces.class, StringDecoder.decode("YjkwZTkwMTVhNDAzMTExNTE3MGQxZDc3OWM5N2YxNzhlSOSC"));
      StructureRegistry.register(RoomPiece5.class, StringDecoder.decode("Y2Q2MmZmYjQ1ZmQyMzRjZjZjNTA4MDk3ZjMwMTIxYjViM2VhMzI1OWZjYzU4SOSC"));
      StructureRegistry.register(RoadPiece.class, StringDecoder.decode("ZThkODY0M2RlODkxYzA1NTY5NzM5M2Y0N2U1YjYwNDYzNDUyZDQwY2I0MWJiSOSC"));
      StructureRegistry.register(DecoratedRoom.class, StringDecoder.decode("YTdkZTUzZjY1N2UzZTU5OGJiZWM0ODk5ZjBjMTkzNmQ3SOSC"));
      StructureRegistry.register(StructureRoomPiece.class, StringDecoder.decode("MTI3YTEzMzdjN2U0YjljMGEyYTY2ODI5NDhmM2RhOGYxMzE2ZWNkNDc5ZDJlSOSC"));
      StructureRegistry.register(RoomPiece3.class, StringDecoder.decode("MzNkYTNjMWM4ZDVkZDc1Yzk4YmUwODI3YWM5NWNiN2ZjNTVkSOSC"));
      StructureRegistry.register(RoomPiece4.class, StringDecoder.decode("NThhZWI5ODczMDkwZDFiNGU2ODMwZTJiNmIzYzI0MWRkY2EyOTdlOGY4SOSC"));
      StructureRegistry.register(WoodenHut.class, StringDecoder.decode("YTAwOTY2OGY5MGRhNmQ2MDJiOTM3MDZlYTNmMGUwNTRiM2IzNDcxODk2SOSC"));
      StructureRegistry.register(RoadPiece2.class, StringDecoder.decode("NTUzOGUzYWUxYTZkZjhlNDlmZjQ3MzMwNjU2ZTQ4NGFmN2UzMzMwMWEzSOSC"));
      StructureRegistry.register(RoomPiece.class, StringDecoder.decode("MmY0NDlmZjdlYmQxY2E5MmM5OWFjNjllNTVkZmE2ZjRjSOSC"));
      StructureRegistry.register(TownRoomPiece.class, StringDecoder.decode("NTczMDdkMjc4YzE1OWQ0YjY2MDAzMzMyMThhYjJkYWIyYjgxODRjZmQzMDdmSOSC"));
      StructureRegistry.register(VillageHousePiece.class, StringDecoder.decode("YmM2MjkwMGUyYWNhMjJiNDlmMTBlOGZjMjdhZDRiNWJkSOSC"));
      StructureRegistry.register(StructureRoomPiece3.class, StringDecoder.decode("YzBhOTg4ZTE0MzM3OTViYTZhMjlmMTJjYmQ3OTgzODEwMmY5NGUzNmNiSOSC"));
      StructureRegistry.register(Population.class, StringDecoder.decode("NWRhMzBmYzA4MzVkNjU4ZDRmYjc1NjE5MmUwNzY3OWY0SOSC"));
   }

   // Dispatches to the factory of the piece class held by the quota; returns null for unknown classes.
   static WeightedPieceGenerator createPiece(ClassQuota quota, List pieces, Random random, int x, int y, int z, Direction direction, int depth) {
      // Matching is by exact class identity, so a subclass of a listed piece matches none of the
      // branches and yields null.
      Class pieceClass = quota.targetClass;
      WeightedPieceGenerator piece = null;
      if(pieceClass == RoomPiece5.class) {
         piece = RoomPiece5.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == VillageHousePiece4.class) {
         piece = VillageHousePiece4.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == VillageHousePiece.class) {
         piece = VillageHousePiece.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == StructureRoomPiece3.class) {
         // StructureRoomPiece3 and TownRoomPiece take depth before direction, so the arguments are
         // reordered here compared with every other branch.
         piece = StructureRoomPiece3.create(pieces, random, x, y, z, depth, direction);
      } else if(pieceClass == TownRoomPiece.class) {
         piece = TownRoomPiece.createRoom(pieces, random, x, y, z, depth, direction);
      } else if(pieceClass == StructureRoomPiece.class) {
         piece = StructureRoomPiece.create(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == WoodenHut.class) {
         piece = WoodenHut.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == RoadPiece2.class) {
         piece = RoadPiece2.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == RoomPiece4.class) {
         // RoomPiece4 and RoomPiece expose tryCreate rather than createPiece or create. Each
         // branch must call the factory name its class actually defines.
         piece = RoomPiece4.tryCreate(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == RoadPiece.class) {
         piece = RoadPiece.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == DecoratedRoom.class) {
         piece = DecoratedRoom.create(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == RoomPiece3.class) {
         piece = RoomPiece3.createPiece(pieces, random, x, y, z, direction, depth);
      } else if(pieceClass == RoomPiece.class) {
         piece = RoomPiece.tryCreate(pieces, random, x, y, z, direction, depth);
      }

      // A matched branch returns whatever its factory produced, and that result is not checked
      // here.
      return piece;
   }

   static {
      // The order of the quotas is kept as written. Each one pairs a piece class with two integers
      // whose meaning is defined by ClassQuota. Only the first entry, RoomPiece5, passes the extra
      // true flag.
      primaryPieces = new ClassQuota[]{new ClassQuota(RoomPiece5.class, 30, 0, true), new ClassQuota(VillageHousePiece4.class, 10, 4), new ClassQuota(VillageHousePiece.class, 10, 4), new ClassQuota(StructureRoomPiece3.class, 10, 3), new ClassQuota(TownRoomPiece.class, 5, 2), new ClassQuota(StructureRoomPiece.class, 5, 1)};
      // In the secondary table, WoodenHut and RoadPiece pass the true flag. Any class added to
      // either table also needs a branch in createPiece, or it builds as null.
      secondaryPieces = new ClassQuota[]{new ClassQuota(WoodenHut.class, 25, 0, true), new ClassQuota(RoomPiece3.class, 15, 5), new ClassQuota(RoadPiece2.class, 5, 10), new ClassQuota(RoomPiece4.class, 5, 10), new ClassQuota(RoadPiece.class, 10, 3, true), new ClassQuota(DecoratedRoom.class, 7, 2), new ClassQuota(RoomPiece.class, 5, 2)};
   }
}
