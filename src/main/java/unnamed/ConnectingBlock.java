/*
 * A block that occupies two neighbouring positions, one half with PROPERTY ON and one with OFF,
 * linked through FACING: the OFF half's partner lies one step along FACING and the ON half's
 * partner one step against it. The interaction handler always works on the ON half and sets or
 * clears FLAG there, and getActualState copies FLAG back onto the OFF half. visitPair removes a
 * half whose partner is gone, and drops come only from the OFF half, so a pair yields one drop.
 * Metadata stores facing and part for both halves, but FLAG only for the ON half.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public class ConnectingBlock 
extends AbstractContainer2 {
   
   public static final NamedEnumSet PROPERTY = NamedEnumSet.of(StringDecoder.decode("OTQyNTMyYjFkOWQ1OGIwMzNjNTA4ZDExY2VmMDNmYzNiNzc3ZWMzY2VkMDc2SOSC"), BooleanProperty2.class);
   public static final BooleanProperty FLAG = BooleanProperty.of(StringDecoder.decode("MmE2NzAwNjRmZDU3NjU1OTRiMWY1MjhiN2JiMzg2NjQzN2E3Y2YxZmNmSOSC"));
   private static final String NAME = "CL_00000198";

   public ConnectingBlock() {
      super(Settings.PRESET);
      // A new block starts as the OFF half with FLAG cleared; the shape is set right after so the
      // bounds are in place from construction.
      super.setDefaultState(super.DEFAULT.getDefault().withProperty(PROPERTY, BooleanProperty2.OFF).withProperty(FLAG, Boolean.valueOf(false)));
      this.updateShape();
   }

   @Override
   public boolean checkBounds(World2 world, Vec3 vec, KeyedStore keyedStore, Box box, Direction direction, float hitX, float hitY, float hitZ) {
      // Clients return at once and the world is changed only on the server; every path through
      // this method returns true.
      if(world.isClient) {
         return true;
      }
      if(keyedStore.get(PROPERTY) != BooleanProperty2.ON) {
         // continue with the other half of the pair
         vec = vec.offset((Direction)keyedStore.get(super.FACING));
         keyedStore = world.getState(vec);
         if(keyedStore.getBlock() != this) {
            return true;
         }
      }

      // Outside the allowed case the code falls through to the removal at the bottom.
      if(world.dimension.allowsSleeping() && world.getBiome(vec) != Biomes.NETHER) {
         if(((Boolean)keyedStore.get(FLAG)).booleanValue()) {
            // A set FLAG with a matching entity at the position is kept and reported; a set FLAG
            // with no such entity is cleared before the fresh attempt below.
            if(this.findPart(world, vec) != null) {
               box.addEntry(new FormattedText(StringDecoder.decode("YmU3MjIzMjcyNmE3MjE1Nzc3MTE0MWU5MjEwNDE0YWY0SOSC")));
               return true;
            }

            keyedStore = keyedStore.withProperty(FLAG, Boolean.valueOf(false));
            world.setState(vec, keyedStore, 4);
         }

         // NONE sets FLAG on the ON half, while SOLID and OPEN only add a message and leave the
         // state unchanged.
         Entry3 entry = box.getEntry(vec);
         if(entry == Entry3.NONE) {
            world.setState(vec, keyedStore.withProperty(FLAG, Boolean.valueOf(true)), 4);
            return true;
         }
         if(entry == Entry3.SOLID) {
            box.addEntry(new FormattedText(StringDecoder.decode("NmEzNGVkMzM4M2IxMWRmZWVjMTVlODQzMTA1OGQ2NzI4OTE3NTVmSOSC")));
         } else if(entry == Entry3.OPEN) {
            box.addEntry(new FormattedText(StringDecoder.decode("YzM4MzA2ODc0NTc1ODJlYWE0Y2Y4YTkxZDc5NjQwYWI3YmM5ODNmSOSC")));
         }

         return true;
      }

      // not usable here: remove both halves and blow up
      world.clearBlock(vec);
      Vec3 other = vec.offset(((Direction)keyedStore.get(super.FACING)).getOpposite());
      if(world.getState(other).getBlock() == this) {
         world.clearBlock(other);
      }
      // The call is centred on the block, half a unit in on each axis, with strength 5.0F.
      world.playSound((AbstractAnimatedWidget)null, (double)vec.getX() + 0.5D, (double)vec.getY() + 0.5D, (double)vec.getZ() + 0.5D, 5.0F, true, true);
      return true;
   }
   
   /**
    * Walks world.entities in order and returns the first one whose isRemoved() is true and whose
    * position equals vec, or null when none match.
    */
   private Box findPart(World2 world, Vec3 vec) {
      Iterator iterator = world.entities.iterator();

      Box entity;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         entity = (Box)iterator.next();
      } while(!entity.isRemoved() || !entity.position.equals(vec));

      return entity;
   }

   @Override
   public boolean canRender() {
      return false;
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public void onBlockAdded(BlockAccessor accessor, Vec3 vec) {
      this.updateShape();
   }

   /**
    * The ON half only removes itself, while the OFF half also drops an item on the server, so a
    * broken pair does not drop twice.
    */
   @Override
   public void visitPair(World2 world, Vec3 vec, KeyedStore keyedStore, Block neighbor) {
      Direction direction = (Direction)keyedStore.get(super.FACING);
      if(keyedStore.get(PROPERTY) == BooleanProperty2.ON) {
         if(world.getState(vec.offset(direction.getOpposite())).getBlock() != this) {
            world.clearBlock(vec);
         }
      } else if(world.getState(vec.offset(direction)).getBlock() != this) {
         world.clearBlock(vec);
         if(!world.isClient) {
            this.dropAsItem(world, vec, keyedStore, 0);
         }
      }
   }

   @Override
   public EntryRegistry5 getDroppedItem(KeyedStore keyedStore, Random random, int i) {
      // The ON half gives null and the OFF half gives Empty.INSTANCE.
      return keyedStore.get(PROPERTY) == BooleanProperty2.ON ? null : Empty.INSTANCE;
   }

   private void updateShape() {
      // Full width and depth, but only nine sixteenths of a block tall.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5625F, 1.0F);
   }

   /**
    * Returns the (skip+1)-th free spot in scan order, or null. Example: facing offsets (1,0),
    * x=10, z=5 gives x 9..11, z 4..6 for side 0 and x 8..10, z 4..6 for side 1; spots in both
    * squares are visited and counted twice.
    */
   public static Vec3 findFreeSpot(World2 world, Vec3 vec, int skip) {
      Direction direction = (Direction)world.getState(vec).get(FACING);
      int x = vec.getX();
      int y = vec.getY();
      int z = vec.getZ();
      // search a 3x3 area around this half, then around the other half
      for(int side = 0; side <= 1; side++) {
         int minX = x - direction.getOffsetX() * side - 1;
         int minZ = z - direction.getOffsetZ() * side - 1;
         int maxX = minX + 2;
         int maxZ = minZ + 2;
         for(int px = minX; px <= maxX; px++) {
            for(int pz = minZ; pz <= maxZ; pz++) {
               Vec3 candidate = new Vec3(px, y, pz);
               if(isFreeSpot(world, candidate)) {
                  if(skip <= 0) {
                     return candidate;
                  }
                  skip--;
               }
            }
         }
      }

      return null;
   }

   protected static boolean isFreeSpot(World2 world, Vec3 vec) {
      // A spot is free when the block below has a solid top and neither the spot nor the block
      // above it has a solid material.
      return World2.hasSolidTop(world, vec.below()) && !world.getState(vec).getBlock().getMaterial().isSolid() && !world.getState(vec.above()).getBlock().getMaterial().isSolid();
   }

   @Override
   public void dropWithChance(World2 world, Vec3 vec, KeyedStore keyedStore, float chance, int i) {
      // Limiting drops to the OFF half matches getDroppedItem and keeps one drop per pair.
      if(keyedStore.get(PROPERTY) == BooleanProperty2.OFF) {
         super.dropWithChance(world, vec, keyedStore, chance, 0);
      }
   }

   @Override
   public int getRenderType() {
      return 1;
   }

   @Override
   public EnumBlockRenderType getRenderShape() {
      return EnumBlockRenderType.MODEL;
   }

   @Override
   public EntryRegistry5 getTileEntity(World2 world, Vec3 vec) {
      return Empty.INSTANCE;
   }

   @Override
   public void onNeighborChange(World2 world, Vec3 vec, KeyedStore keyedStore, Box box) {
      // Only a creative box on the ON half triggers this, and the OFF partner is cleared directly.
      if(box.abilities.creative && keyedStore.get(PROPERTY) == BooleanProperty2.ON) {
         Vec3 other = vec.offset(((Direction)keyedStore.get(super.FACING)).getOpposite());
         if(world.getState(other).getBlock() == this) {
            world.clearBlock(other);
         }
      }
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      Direction direction = Direction.fromIndex(meta);
      // bit 8: part, bit 4: flag, low bits: facing
      return (meta & 8) > 0?this.getDefaultState().withProperty(PROPERTY, BooleanProperty2.ON).withProperty(super.FACING, direction).withProperty(FLAG, Boolean.valueOf((meta & 4) > 0)):this.getDefaultState().withProperty(PROPERTY, BooleanProperty2.OFF).withProperty(super.FACING, direction);
   }

   @Override
   public KeyedStore getActualState(KeyedStore keyedStore, BlockAccessor accessor, Vec3 vec) {
      // Only the OFF half looks up its partner, and it keeps its own FLAG when that position holds
      // another block.
      if(keyedStore.get(PROPERTY) == BooleanProperty2.OFF) {
         KeyedStore other = accessor.getState(vec.offset((Direction)keyedStore.get(super.FACING)));
         if(other.getBlock() == this) {
            keyedStore = keyedStore.withProperty(FLAG, other.get(FLAG));
         }
      }

      return keyedStore;
   }

   @Override
   public int getMetaFromState(KeyedStore keyedStore) {
      // Example: facing index 2 on the ON half with FLAG set gives 2|8|4 = 14; the same facing on
      // the OFF half gives 2.
      int i = 0 | ((Direction)keyedStore.get(super.FACING)).getIndex();
      if(keyedStore.get(PROPERTY) == BooleanProperty2.ON) {
         i |= 8;
         if(((Boolean)keyedStore.get(FLAG)).booleanValue()) {
            i |= 4;
         }
      }

      return i;
   }

   @Override
   protected GroupedElements createBlockState() {
      // All three properties must be registered here, since the constructor and the metadata code
      // set each of them with withProperty.
      return new GroupedElements(this, super.FACING, PROPERTY, FLAG);
   }
}
