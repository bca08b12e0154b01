package unnamed;

import java.util.List;
import java.util.Random;

public class GroupSpawner extends AbstractBoxFiller {
   @Override
   protected boolean tryPlaceFeature(World2 world2, BoundingBox2 bounds, Random random, int x, int y, int z, List entities, int groupSize) {
      Vec3 pos = new Vec3(this.shiftByMode(x, z), this.offsetIfSet(y), this.shiftByModeReversed(x, z));
      // Only fills a cell inside bounds whose material is NONE; otherwise nothing changes and
      // false is returned.
      if(bounds.contains(pos) && world2.getBlockState(pos).getBlock().getMaterial() == Material.NONE) {
         int variant = random.nextBoolean() ? 1 : 0;
         world2.setBlockState(pos, BlockRegistry.BLOCK.withProperty(this.getVariantState(BlockRegistry.BLOCK, variant)), 2);
         // The 0.5 offsets centre the creature in the placed block.
         TrackedCreature creature = new TrackedCreature(world2, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F);
         SpawnHelper.spawnGroup(random, entities, creature, groupSize);
         world2.addEntity(creature);
         return true;
      } else {
         return false;
      }
   }
}
