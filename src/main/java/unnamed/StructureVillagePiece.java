/*
 * Builds one 5x5x7 village corridor piece and carries a flag that keeps its loot feature to a
 * single placement. createPiece orients the box from a start point and direction, and returns null
 * if the box is out of limits or overlaps a piece already in the list. isValidPlacement draws
 * nothing and returns false on collision. Otherwise it fills the box, places the next pieces at
 * both ends, sets the variant blocks and tries the loot feature. The flag is written to NBT and
 * read back, so a reloaded piece keeps it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class StructureVillagePiece extends PieceChainBuilder {
   /**
    * Eighteen entries, one per variant type; the loot call below passes them to appendEntries
    * together with an EXTRA_LOOT pick.
    */
   private static final List PIECES = Lists.newArrayList(new NodeGenome[]{new NodeGenome(VillagePieceType.VARIANT_1, 0, 1, 1, 10), new NodeGenome(VillagePieceType.VARIANT_2, 0, 1, 3, 3), new NodeGenome(VillagePieceType.VARIANT_3, 0, 1, 5, 10), new NodeGenome(VillagePieceType.VARIANT_4, 0, 1, 3, 5), new NodeGenome(VillagePieceType.VARIANT_5, 0, 4, 9, 5), new NodeGenome(VillagePieceType.VARIANT_6, 0, 1, 3, 15), new NodeGenome(VillagePieceType.VARIANT_7, 0, 1, 3, 15), new NodeGenome(VillagePieceType.VARIANT_8, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_9, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_10, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_11, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_12, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_13, 0, 1, 1, 5), new NodeGenome(VillagePieceType.VARIANT_14, 0, 1, 1, 1), new NodeGenome(VillagePieceType.VARIANT_15, 0, 1, 1, 1), new NodeGenome(VillagePieceType.VARIANT_16, 0, 1, 1, 1), new NodeGenome(VillagePieceType.VARIANT_17, 0, 1, 1, 1), new NodeGenome(VillagePieceType.VARIANT_18, 0, 1, 1, 1)});
   /**
    * Set to true just before the loot attempt, so later calls on the same piece skip it.
    */
   private boolean placed;
   private static final String TYPE_NAME = "CL_00000487";

   public StructureVillagePiece() {
   }

   /**
    * The piece type is drawn from random here, so the same seed gives the same type.
    */
   public StructureVillagePiece(int type, Random random, BoundingBox2 boundingBox, Direction direction) {
      super(type);
      this.direction = direction;
      this.pieceType = randomPieceType(random);
      this.boundingBox = boundingBox;
   }

   @Override
   protected void writeToNbt(NbtCompound nbt) {
      super.writeToNbt(nbt);
      // The key must match the one readFromNbt uses, or the flag reads back as false.
      nbt.putBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"), placed);
   }

   @Override
   protected void readFromNbt(NbtCompound nbt) {
      super.readFromNbt(nbt);
      this.placed = nbt.getBoolean(StringDecoder.decode("OTFjMmI5ZWU0YTk4YjVjNzgzMDZhODgwZWEyZTE5Yzg0ZTcxYjg4SOSC"));
   }

   @Override
   public void addComponentParts(PieceResult piece,
                                 List list, Random random) {
      // A piece that is not a RandomStructureStart throws ClassCastException here.
      generateRootPiece((RandomStructureStart)piece, list, random, 1, 1);
   }

   public static StructureVillagePiece createPiece(List list, Random random, int x, int y, int z, Direction direction, int type) {
      // The size 5,5,7 matches the local fill 0..4, 0..4, 0..6 in isValidPlacement; the -1,-1,0
      // offsets shift the box relative to x,y,z before rotation by direction.
      BoundingBox2 box = BoundingBox2.createBox(x, y, z, -1, -1, 0, 5, 5, 7, direction);
      // A null result tells the caller no piece fits here.
      return isWithinLimit(box) && PieceResult.findIntersecting(list, box) == null ? new StructureVillagePiece(type, random, box, direction) : null;
   }

   @Override
   public boolean isValidPlacement(World2 world, Random random, BoundingBox2 box) {
      if (collidesWith(world, box)) {
         return false;
      } else {
         fillBox(world, box, 0, 0, 0, 4, 4, 6, true, random, BlockPalette.DEFAULT_PALETTE);
         // The first call uses this piece's own random type at local z=0; the next forces a TOWER
         // at z=6, the far end.
         placeNextPiece(world, random, box, pieceType, 1, 1, 0);
         placeNextPiece(world, random, box, PieceType.TOWER, 1, 1, 6);
         placeVariantBox(world, box, 3, 1, 2, 3, 1, 4, VillageParts.SMALL_HOUSE.randomVariant(), VillageParts.SMALL_HOUSE.randomVariant(), false);
         placeVariant(world, VillageParts.HOUSE_A.withVariant(VariantKind.PRIMARY.getIndex()), 3, 1, 1, box);
         placeVariant(world, VillageParts.HOUSE_A.withVariant(VariantKind.PRIMARY.getIndex()), 3, 1, 5, box);
         placeVariant(world, VillageParts.HOUSE_A.withVariant(VariantKind.PRIMARY.getIndex()), 3, 2, 2, box);
         placeVariant(world, VillageParts.HOUSE_A.withVariant(VariantKind.PRIMARY.getIndex()), 3, 2, 4, box);
         // Fills x=2, y=1 for z=2, 3 and 4.
         for(int i = 2; i <= 4; ++i) {
            placeVariant(world, VillageParts.HOUSE_A.withVariant(VariantKind.PRIMARY.getIndex()), 2, 1, i, box);
         }

         // The loot feature is placed only once per piece
         if (!placed && box.isSolid(new Vec3(offsetX(3, 3), offsetY(2), offsetZ(3, 3)))) {
            placed = true;
            // The count is 2 + nextInt(2), so 2 or 3.
            tryPlaceFeature(world, box, random, 3, 2, 3, NodeGenome.appendEntries(PIECES, VillagePieceType.EXTRA_LOOT.pick(random)), 2 + random.nextInt(2));
         }

         return true;
      }
   }
}
