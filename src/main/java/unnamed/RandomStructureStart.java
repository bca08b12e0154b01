package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RandomStructureStart extends VillageHousePiece2 {
   public BoundedCursor cursor;
   public WellTowerPiece piece;
   public List pieces = Lists.newArrayList();
   /** The piece kind placed last: the next draw never repeats it at once (StructurePieceRegistry). */
   public BoundedCursor lastCursor;
   private static final String CODE = "CL_00000499";

   public RandomStructureStart() {
   }

   // The first argument is ignored; the superclass always receives 0.
   public RandomStructureStart(int type, Random random, int x, int z) {
      super(0, random, x, z);
   }

   @Override
   public Vec3 getCenter() {
      // Uses the superclass center until a piece is assigned; neither constructor sets one, so it
      // starts out null.
      return this.piece != null?this.piece.getCenter():super.getCenter();
   }
}
