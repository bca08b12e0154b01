/*
 * A block type with one boolean state, OPEN, stored in metadata bit 0. When the block is added, or
 * when visitPair runs, an unopened block walks outward and replaces nearby blocks of material
 * TINTED with air. If anything was replaced, it switches to OPEN and plays a world event. An OPEN
 * block reports capacity 1 and, in clearState, emits smoke on a random side whose neighbour is not
 * solid.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WalkNodeEvaluator extends Box {
   public static final BooleanProperty OPEN = BooleanProperty.of(StringDecoder.decode("MmU3MWM1OWE4Yzc0NDQ2ZjRhNDVmYTVjNjUzNTNkYmFiNjkxSOSC"));
   private static final String ID = "CL_00000311";

   protected WalkNodeEvaluator() {
      super(Material.ABSORBENT);
      // New blocks start closed, so the first updateNode call runs the scan.
      this.setDefaultState(stateDefinition.any().put(OPEN, Boolean.valueOf(false)));
      this.setHandler(ItemKind.BLOCKS);
   }

   @Override
   public int getCapacity(KeyedStore state) {
      // This uses the same 0/1 mapping as getMetaFromState.
      return ((Boolean)state.get(OPEN)).booleanValue()?1:0;
   }

   @Override
   public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
      this.updateNode(world, pos, state);
   }

   @Override
   public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box self) {
      this.updateNode(world, pos, state);
      super.visitPair(world, pos, state, self);
   }

   protected void updateNode(World2 world, Vec3 pos, KeyedStore state) {
      // Because of short-circuiting, an OPEN block never rescans. A failed scan changes nothing,
      // because it returns false only when no block was replaced.
      if(!((Boolean)state.get(OPEN)).booleanValue() && this.scanNeighbors(world, pos)) {
         world.setBlock(pos, state.put(OPEN, Boolean.valueOf(true)), 2);
         world.playEvent(2001, pos, Box.getStateId(Blocks.WATER.getDefaultState()));
      }

   }

   // Breadth-first walk up to depth 6 that clears neighbouring liquid blocks, stopping once more than 64 were cleared.
   private boolean scanNeighbors(World2 world, Vec3 origin) {
      // The first list is a FIFO queue of positions to expand. The second records every replaced
      // position so neighbours can be notified after the walk ends.
      LinkedList list = Lists.newLinkedList();
      ArrayList list2 = Lists.newArrayList();
      list.add(new QueueEntry(origin, Integer.valueOf(0)));

      int count;
      // No visited set is needed: a replaced block becomes air and can no longer match TINTED. The
      // limit is checked only after all six directions of an entry, so count can overshoot. For
      // example, 63 plus five more gives 68 before the break.
      for(count = 0; !list.isEmpty(); ) {
         QueueEntry entry = (QueueEntry)list.poll();
         Vec3 current = (Vec3)entry.getPos();
         int depth = ((Integer)entry.getDepth()).intValue();
         Direction[] arr = Direction.values();
         int length = arr.length;

         for(int index = 0; index < length; ++index) {
            Direction direction = arr[index];
            Vec3 neighbor = current.offset(direction);
            if(world.getBlockState(neighbor).getBlock().getMaterial() == Material.TINTED) {
               world.setBlock(neighbor, Blocks.AIR.getDefaultState(), 2);
               list2.add(neighbor);
               ++count;
               // Entries at depth 6 still replace their neighbours but are not queued, so replaced
               // blocks can lie up to seven steps from the origin.
               if(depth < 6) {
                  list.add(new QueueEntry(neighbor, Integer.valueOf(depth + 1)));
               }
            }
         }

         if(count > 64) {
            break;
         }
      }

      // Notifications run after every replacement, so each notified block sees the final layout.
      Iterator iterator = list2.iterator();

      while(iterator.hasNext()) {
         Vec3 cleared = (Vec3)iterator.next();
         world.notifyNeighbors(cleared, Blocks.AIR);
      }

      return count > 0;
   }

   @Override
   public void addPlacement(EntryRegistry5 registry5, ItemKind info, List list) {
      // Two stacks whose last arguments are 0 and 1.
      list.add(new ItemStack(registry5, 1, 0));
      list.add(new ItemStack(registry5, 1, 1));
   }

   @Override
   public KeyedStore getStateFromMeta(int i) {
      // Only bit 0 is read, so i=3 gives OPEN true and i=2 gives false.
      return this.getDefaultState().put(OPEN, Boolean.valueOf((i & 1) == 1));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      return ((Boolean)state.get(OPEN)).booleanValue()?1:0;
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, OPEN);
   }

   @Override
   public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
      if(((Boolean)state.get(OPEN)).booleanValue()) {
         Direction facing = Direction.random(random);
         // The upward face never emits, and neither does a face whose neighbour is solid.
         if(facing != Direction.UP && !World2.isSolid(world, pos.offset(facing))) {
            double d = (double)pos.getX();
            double d2 = (double)pos.getY();
            double d3 = (double)pos.getZ();
            double d5;
            double d6;
            double d7;
            // The bottom face sits 0.05 below the block with random x and z. Side faces use a
            // random height within the lower 0.8 of the block and a random position along the
            // face.
            if(facing == Direction.DOWN) {
               d5 = d2 - 0.05D;
               d6 = d + random.nextDouble();
               d7 = d3 + random.nextDouble();
            } else {
               d5 = d2 + random.nextDouble() * 0.8D;
               if(facing.getAxis() == Axis.X) {
                  d7 = d3 + random.nextDouble();
                  if(facing == Direction.WEST) {
                     d6 = d + 1.0D;
                  } else {
                     d6 = d + 0.05D;
                  }
               } else {
                  d6 = d + random.nextDouble();
                  if(facing == Direction.SOUTH) {
                     d7 = d3 + 1.0D;
                  } else {
                     d7 = d3 + 0.05D;
                  }
               }
            }

            // The smoke spawns with zero velocity and no extra arguments.
            world.spawnParticles(ParticleType.SMOKE, d6, d5, d7, 0.0D, 0.0D, 0.0D, new int[0]);
         }
      }

   }
}
