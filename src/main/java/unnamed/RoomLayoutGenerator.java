/*
 * A structure piece with a fixed 21 by 15 by 21 size at height 64 that keeps four boolean flags.
 * writeToNbt and readFromNbt save and restore these flags beside the parent SpacePiece state,
 * using four keys from StringDecoder.decode. A static list of ten NodeGenome entries is built once
 * when the class loads.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RoomLayoutGenerator extends SpacePiece {

   /**
    * Four flags, indexes 0 to 3, each tied to one NBT key; both constructors start them all false.
    */
   private boolean[] flags;
   private static final List nodeGenomes;
   
   private static final String LAYOUT_ID = "CL_00000476";
   
   /**
    * Leaves the bounds to SpacePiece; the flags stay false until readFromNbt sets them.
    */
   public RoomLayoutGenerator() {
      flags = new boolean[4];
   }
   
   public RoomLayoutGenerator(Random random, int x, int z) {
      // Height 64 and the size 21, 15, 21 are fixed here; only the random source and x and z come
      // from the caller.
      super(random, x, 64 , z, 21, 15, 21);
      flags = new boolean[4];
   }
   
   @Override
   protected void writeToNbt(NbtCompound nbttagcompound) {
      // Parent state is written first, so both layers share one compound.
      super.writeToNbt(nbttagcompound);
      
      // Each key must match its counterpart in readFromNbt exactly, or that flag will not
      // round-trip.
      nbttagcompound.setBoolean(StringDecoder.decode("NmI3ZDUwMTE5NjlhMTA0ZjU5ZDRiZTA4NDUyYWZiNGRiNGE4OGIzSOSC"), flags[0]);
      nbttagcompound.setBoolean(StringDecoder.decode("YjIwYWMzY2E1NzEwOWI5ZjY3YmE2ZjI0YjNkZDNjZDE5NTdlMGM3YzE2SOSC"), flags[1]);
      nbttagcompound.setBoolean(StringDecoder.decode("MDM4YjRmMGY2YzRhNTM4YTI1ZmE0MzJjYzYxMTc2NzQzSOSC"), flags[2]);
      nbttagcompound.setBoolean(StringDecoder.decode("ZDJiYjNlNDJmNTE5YmQ5MTk3ODVkNmI2NTc1YWU4NzU0MjI4MGQ3MTdjNWM0SOSC"), flags[3]);
   }

   
   @Override
   protected void readFromNbt(NbtCompound nbttagcompound) {
      super.readFromNbt(nbttagcompound);
      
      flags[0] = nbttagcompound.getBoolean(StringDecoder.decode("NmI3ZDUwMTE5NjlhMTA0ZjU5ZDRiZTA4NDUyYWZiNGRiNGE4OGIzSOSC"));
      flags[1] = nbttagcompound.getBoolean(StringDecoder.decode("YjIwYWMzY2E1NzEwOWI5ZjY3YmE2ZjI0YjNkZDNjZDE5NTdlMGM3YzE2SOSC"));
      flags[2] = nbttagcompound.getBoolean(StringDecoder.decode("MDM4YjRmMGY2YzRhNTM4YTI1ZmE0MzJjYzYxMTc2NzQzSOSC"));
      flags[3] = nbttagcompound.getBoolean(StringDecoder.decode("ZDJiYjNlNDJmNTE5YmQ5MTk3ODVkNmI2NTc1YWU4NzU0MjI4MGQ3MTdjNWM0SOSC"));
   }
   
   static {
      // Lists.newArrayList gives an ArrayList holding these ten genomes in order.
      nodeGenomes = Lists.newArrayList(new NodeGenome[] {new NodeGenome(GeneTypes.ONE_TO_THREE_WEIGHT_THREE,
                     0, 1, 3, 3), new NodeGenome(GeneTypes.ONE_TO_FIVE_WEIGHT_TEN,
                     0, 1, 5, 10), new NodeGenome(GeneTypes.TWO_TO_SEVEN_WEIGHT_FIFTEEN,
                     0, 2, 7, 15), new NodeGenome(GeneTypes.ONE_TO_THREE_WEIGHT_TWO,
                     0, 1, 3, 2), new NodeGenome(GeneTypes.FOUR_TO_SIX_WEIGHT_TWENTY,
                     0, 4, 6, 20), new NodeGenome(GeneTypes.THREE_TO_SEVEN_WEIGHT_SIXTEEN,
                     0, 3, 7, 16), new NodeGenome(GeneTypes.SINGLE_WEIGHT_THREE,
                     0, 1, 1, 3), new NodeGenome(GeneTypes.SINGLE_WEIGHT_ONE_FIRST,
                     0, 1, 1, 1), new NodeGenome(GeneTypes.SINGLE_WEIGHT_ONE_SECOND,
                     0, 1, 1, 1), new NodeGenome(GeneTypes.SINGLE_WEIGHT_ONE_THIRD,
                     0, 1, 1, 1)
      });
   }
}
