/*
 * Lets the owner occasionally place the tile it holds at a random spot beside it. canUse allows a
 * run only when the level's slot test passes for a decoded key, the held tile is not air and a
 * 1-in-2000 roll hits; onDetach then picks the spot and checks it with canPlace.
 */
package unnamed;

import java.util.Random;

class GroupSpawnRule extends AbstractSlot2 {
   final ConfidenceCheck confidence;
   private ConfidenceCheck world;
   private static final String classId = "CL_00002222";

   GroupSpawnRule(ConfidenceCheck parent) {
      this.confidence = parent;
      this.world = this.confidence;
   }

   @Override
   public boolean canUse() {
	   if(!world.level.getSlots().test(StringDecoder.decode("ZWJkOGZhZjc3MjViNmU5YTRiMTBiODFiZmNkNDIwMDJjNmYzSOSC"))) {
		   return false;
	   } else if(world.getRegistry().getTile().getMaterial() == Material.AIR) {
		   return false;
	   } else {
		   // Each call succeeds only when nextInt returns 0 out of 2000 values.
		   return this.world.getRandom().nextInt(2000) == 0;
	   }
   }

   @Override
   public void onDetach() {
      Random random = this.world.getRandom();
      World2 level = this.world.level;
      // x spans posX-1 to posX+1 before flooring, so posX 10.5 with a roll of 0.25 gives 10.0,
      // which floors to 10; y spans posY to posY+2.
      int x = MathUtil.floor(this.world.posX - 1.0D + random.nextDouble() * 2.0D);
      int y = MathUtil.floor(this.world.posY + random.nextDouble() * 2.0D);
      int z = MathUtil.floor(this.world.posZ - 1.0D + random.nextDouble() * 2.0D);
      Vec3 pos = new Vec3(x, y, z);
      Box shape = level.getBlockBox(pos).getShape();
      Box otherShape = level.getBlockBox(pos.isSolid()).getShape();
      if(this.canPlace(level, pos, this.world.getRegistry().getTile(),
    		  shape, otherShape)) {
         level.setBlock(pos, this.world.getRegistry(), 3);
         // The held value becomes air only after setBlock, so a failed check leaves the owner's
         // tile untouched.
         this.world.writeValue(Blocks.AIR.getDefaultState());
      }

   }

   // The tile must fit at the position, the target spot must be empty and the other spot must collide.
   private boolean canPlace(World2 level, Vec3 pos, Box tile, Box shape, Box otherShape) {
      if(!tile.canPlaceAt(level, pos)) {
         return false;
      } else if(shape.getMaterial() != Material.AIR) {
         return false;
      } else {
         // Passing needs both a non-air material and collision on the second box.
         if(otherShape.getMaterial() != Material.AIR) {
        	 if(otherShape.hasCollision()) {
        		 return true;
        	 }
         }
         return false;
      }
   }

}
