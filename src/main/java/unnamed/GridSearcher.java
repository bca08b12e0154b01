/*
 * Finds a rectangle of blocking cells near a start position and can fill it with SECOND_BLOCK
 * states. The constructor first moves the start through withY while the cell there blocks, then
 * takes the far corner with scan along direction, the width (level) with scan along facing, and
 * the height (classId) with findRun. Any failed check clears found, level and classId, so isValid
 * turns false. search reads found, so it needs a valid result first.
 */
package unnamed;

public class GridSearcher {

    private final World2 world;
    private final Blocks3 searchMode;
    private final Direction facing;
    private final Direction direction;
    /**
     * Incremented for each SECOND_BLOCK cell that findRun meets; nothing shown resets it.
     */
    int count;
    private Vec3 found;
   int level;
   int classId;
   private static final String TAG = "CL_00000285";


   public GridSearcher(World2 world, Vec3 location, Blocks3 searchMode) {
      this.count = 0;
      this.world = world;
      this.searchMode = searchMode;
      // Vertical mode scans up and then north; any other mode scans along Direction.classId and
      // then south.
      if(searchMode == Blocks3.VERTICAL) {
         this.direction = Direction.UP;
         this.facing = Direction.NORTH;
      } else {
         this.direction = Direction.classId;
         this.facing = Direction.SOUTH;
      }

      Vec3 start = location;

      // walk down through blocking blocks, at most 21 steps
      while(location.getY() > start.getY() - 21 && location.getY() > 0 && this.isBlocking(world.getBlockState(location.withY()).getBox())) {
         location = location.withY();
      }
      // scan counts steps to the closing NONE cell, so one less is the last blocking step; a scan
      // of 0 gives -1 and leaves found null. A scan of 3 puts found two steps along direction.
      int i = this.scan(location, this.direction) - 1;
      if(i >= 0) {
         this.found = location.relative(this.direction, i);
         this.level = this.scan(this.found, this.facing);
         if(this.level < 2 || this.level > 21) {
            this.found = null;
            this.level = 0;
         }
      }
      if(this.found != null) {
         this.classId = this.findRun();
      }
   }

   /**
    * Stops at the first cell that does not block or whose withY neighbour is not NONE, and returns
    * the step count only if that cell is NONE, else 0; if it never stops, it checks offset 22.
    */
   protected int scan(Vec3 location, Direction direction) {
      int i;
      for(i = 0; i < 22; ++i) {
         Vec3 pos = location.relative(direction, i);
         if(!this.isBlocking(this.world.getBlockState(pos).getBox()) || this.world.getBlockState(pos.withY()).getBox() != BlockConstants.NONE) {
            break;
         }
      }
      Box c = this.world.getBlockState(location.relative(direction, i)).getBox();
      return c == BlockConstants.NONE ? i : 0;
   }

   /**
    * Stops at the first row that fails or at 21 rows; with level 4, five good rows and an all-NONE
    * sixth row give 5.
    */
   protected int findRun() {
      this.classId = 0;

      rows:
      while(this.classId < 21) {
         for(int i = 0; i < this.level; ++i) {
            Vec3 v = this.found.relative(this.facing, i).up(this.classId);
            Box c1 = this.world.getBlockState(v).getBox();
            if(!this.isBlocking(c1)) {
               break rows;
            }

            if(c1 == BlockConstants.SECOND_BLOCK) {
               ++this.count;
            }

            // the row has to be closed on both ends
            if(i == 0) {
               if(this.world.getBlockState(v.step(this.direction)).getBox() != BlockConstants.NONE) {
                  break rows;
               }
            } else if(i == this.level - 1) {
               if(this.world.getBlockState(v.step(this.facing)).getBox() != BlockConstants.NONE) {
                  break rows;
               }
            }
         }

         ++this.classId;
      }

      // the row above has to be closed completely
      for(int i = 0; i < this.level; ++i) {
         if(this.world.getBlockState(this.found.relative(this.facing, i).up(this.classId)).getBox() != BlockConstants.NONE) {
            this.classId = 0;
            break;
         }
      }

      // Heights outside 3..21 reset every result.
      if(this.classId <= 21 && this.classId >= 3) {
         return this.classId;
      }

      this.found = null;
      this.level = 0;
      this.classId = 0;
      return 0;
   }

   protected boolean isBlocking(Box box) {
      // A box with EMPTY flags also counts as blocking.
      return box.flags == FlagSet2.EMPTY || box == BlockConstants.FIRST_BLOCK || box == BlockConstants.SECOND_BLOCK;
   }

   public boolean isValid() {
      return this.found != null && this.level >= 2 && this.level <= 21 && this.classId >= 3 && this.classId <= 21;
   }

   public void search() {
      for(int i = 0; i < this.level; ++i) {
         Vec3 v3 = this.found.relative(this.facing, i);
         for(int j = 0; j < this.classId; ++j) {
            // The final 2 is passed to setBlockState unchanged.
            this.world.setBlockState(v3.up(j), BlockConstants.SECOND_BLOCK.defaultState().with(StateKeys.MODE, this.searchMode), 2);
         }
      }

   }
}
