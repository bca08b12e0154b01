/*
 * Records which cells of a 16x16x16 grid are filled and works out which outer faces can reach each
 * other through empty cells. markCell sets bits in a shared BitSet, unless a RemoteAPIManager
 * lookup or an enabled controller makes it return early. createCell and facesOf run a flood fill
 * from empty cells. The flood fill marks every cell it visits as filled in that same BitSet, so
 * each search changes what later calls see.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.EnumSet;
import java.util.Set;

/**
 * Tracks the filled cells of a 16x16x16 grid and finds which outer faces are
 * connected to each other through empty cells.
 */
public class VoxelShell {
   /**
    * Index strides of 1, 16 and 256, used by neighbor to step one cell along the fields held in
    * bits 0-3, 4-7 and 8-11 of a packed index.
    */
   private static final int xStep = (int) Math.pow(16.0, 0.0);
   private static final int yStep = (int) Math.pow(16.0, 1.0);
   private static final int zStep = (int) Math.pow(16.0, 2.0);
   private final BitSet filled = new BitSet(4096);
   /**
    * Holds the cells on the grid's outer shell: 4096 cells minus the 14x14x14 = 2744 inner ones
    * gives 1352.
    */
   private static final int[] boundary = new int[1352];
   /**
    * Starts at 4096 and drops by one on each markCell call that gets past the early return, so
    * 4096 minus it counts those calls.
    */
   private int pendingCount = 4096;
   private static final String MAPPING_ID = "CL_00002450";

   public void markCell(Vec3 c) {
      if (RemoteAPIManager.getInstance().lookup(BlockEntityType.class)
         || RemoteAPIManager.getInstance().lookup(GridSearcher2.class)
         || ((ConfigurableEntity) RemoteAPIManager.getInstance().get(PlayerMovementController.class)).isEnabled()) {
         return;
      }
      int packed = pack(c);
      this.filled.set(packed, true);
      this.pendingCount--;
   }

   private static int pack(Vec3 c) {
      // Masking keeps only the low 4 bits, so a coordinate of 17 becomes 1 and -1 becomes 15.
      int x = c.getX() & 0xf;
      int y = c.getY() & 0xf;
      int z = c.getZ() & 0xf;
      return packCoords(x, y, z);
   }

   // Packs three 4-bit coordinates into a single grid index.
   private static int packCoords(int i, int i0, int i1) {
      // Example: packCoords(3, 5, 7) gives 5<<8 | 7<<4 | 3 = 1280 + 112 + 3 = 1395.
      return i0 << 8 | i1 << 4 | i;
   }

   public RelationMatrix createCell() {
      RelationMatrix c = new RelationMatrix();
      if (RemoteAPIManager.getInstance().lookup(BlockEntityType.class)) {
         c.setAll(true);
         return c;
      }
      // With fewer than 256 marks, every face is treated as connected without searching; with all
      // 4096 marked, no face is.
      int denseSettings = 4096 - this.pendingCount;
      if (denseSettings < 256) {
         c.setAll(true);
      } else if (this.pendingCount == 0) {
         c.setAll(false);
      } else {
         // Each flood marks the cells it reaches as filled, so a boundary cell that an earlier
         // flood already reached is skipped and each empty region is walked only once.
         for (int packed : boundary) {
            if (!this.filled.get(packed)) {
               c.relateAll(this.collectFaces(packed));
            }
         }
      }
      return c;
   }

   public Set facesOf(Vec3 c) {
      return this.collectFaces(pack(c));
   }

   // Flood fills the empty cells reachable from the start cell and collects the faces they touch.
   private Set collectFaces(int startPacked) {
      EnumSet found = EnumSet.noneOf(Direction.class);
      // poll takes from the head of the deque, so cells come out in the order they were added,
      // breadth first.
      ArrayDeque stack = new ArrayDeque(384);
      stack.add(IntBox.of(startPacked));
      // The start cell is marked before the loop so that its neighbours cannot queue it again.
      this.filled.set(startPacked, true);
      while (!stack.isEmpty()) {
         int current = (Integer)stack.poll();
         this.addFaces(current, found);
         for (Direction d : Direction.VALUES) {
            int neighbor = this.neighbor(current, d);
            // A result of -1 means the step would leave the grid.
            if (neighbor >= 0 && !this.filled.get(neighbor)) {
               this.filled.set(neighbor, true);
               stack.add(IntBox.of(neighbor));
            }
         }
      }
      return found;
   }

   private void addFaces(int packed, Set out) {
      // Example: packed index 0 has zero in all three fields, so it adds WEST, NORTH and DOWN.
      int x = packed >> 0 & 0xf;
      if (x == 0) {
         out.add(Direction.WEST);
      } else if (x == 15) {
         out.add(Direction.EAST);
      }
      int z = packed >> 8 & 0xf;
      if (z == 0) {
         out.add(Direction.NORTH);
      } else if (z == 15) {
         out.add(Direction.SOUTH);
      }
      int y = packed >> 4 & 0xf;
      if (y == 0) {
         out.add(Direction.DOWN);
      } else if (y == 15) {
         out.add(Direction.UP);
      }
   }

   private int neighbor(int packed, Direction d) {
      switch (d) {
         case NORTH:
            // Each case checks the field it moves along, and at the edge value returns -1 instead
            // of wrapping into the next row.
            if ((packed >> 8 & 0xf) == 0) {
               return -1;
            } else {
               return packed - zStep;
            }
         case SOUTH:
            if ((packed >> 8 & 0xf) == 15) {
               return -1;
            } else {
               return packed + zStep;
            }
         case DOWN:
            if ((packed >> 4 & 0xf) == 0) {
               return -1;
            } else {
               return packed - yStep;
            }
         case UP:
            if ((packed >> 4 & 0xf) == 15) {
               return -1;
            } else {
               return packed + yStep;
            }
         case WEST:
            if ((packed >> 0 & 0xf) == 0) {
               return -1;
            } else {
               return packed - xStep;
            }
         case EAST:
            if ((packed >> 0 & 0xf) == 15) {
               return -1;
            } else {
               return packed + xStep;
            }
         default:
            return -1;
      }
   }

   static {
      int idx = 0;
      int cx = 1;
      int cy = 0;

      for (int x = 0; x < 16; x++) {
         for (int y = 0; y < 16; y++) {
            for (int z = 0; z < 16; z++) {
               // Keeps a cell only if at least one coordinate is 0 or 15, which fills exactly the
               // 1352 slots of boundary.
               if (x == 0 || x == 15 || y == 0 || y == 15 || z == 0 || z == 15) {
                  int packed = packCoords(x, y, z);
                  boundary[idx++] = packed;
               }
            }
         }
      }
   }
}
