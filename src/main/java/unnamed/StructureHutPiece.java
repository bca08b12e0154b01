/*
 * A block with an AGE value from 0 to 7 that advances on random ticks while the cell above is lit
 * to at least 9. Each advance comes by chance, weighted by the farmland under and around it.
 * grow() can also be called directly, and fill() does so whenever tryPlace reports AGE below 7.
 * The drops, extra item stacks and support check all read AGE and the block below.
 */
package unnamed;

import java.util.Random;

public class StructureHutPiece extends ThinPaneBlock implements FeaturePlacer {

   public static final PropertyInteger AGE = PropertyInteger.create(StringDecoder.decode("OTNkMzVmNTgzOTc5YWQwMTU5OWQyZjQwYzY0NDg0OTk1MWRhMmVhZjBjSOSC"), 0, 7);
   private static final String TYPE_ID = "CL_00000222";

   protected StructureHutPiece() {
      super();
      this.setDefaultState(this.stateDefinition.getStore().put(AGE, Integer.valueOf(0)));
      this.setVisible(true);
      float f = 0.5F;
      // With f at 0.5 the bounds span the full cell horizontally and a quarter of its height.
      this.setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.25F, 0.5F + f);
      this.setHandler((ItemKind)null);
      this.setHardness(0.0F);
      this.setHandler(Handlers.HANDLER);
   }

   @Override
   protected boolean canConnectTo(Box box) {
   return box == Blocks.FARMLAND;
   }

   @Override
   public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
      super.reset(world, pos, state, random);
      // Growth is checked only when the position above has light level 9 or more, and never once
      // AGE has reached 7.
      if(world.getLightLevel(pos.up(), 0) >= 9) {
         int age = ((Integer)state.get(AGE)).intValue();
         if(age < 7) {
            float weight = computeWeight(this, world, pos);
            // The chance is one in (int)(25 / weight) + 1. With weight 1 that is 1 in 26. The
            // maximum weight of 10 gives (int)2.5 + 1 = 3, so 1 in 3.
            if(random.nextInt((int)(25.0F / weight) + 1) == 0) {
               world.setBlockState(pos, state.put(AGE, Integer.valueOf(age + 1)), 2);
            }
         }
      }

   }

   public void grow(World2 world, Vec3 pos, KeyedStore state) {
      // The jump is 2 to 5 stages, clamped at 7. For example, age 4 plus a roll of 3 gives 9,
      // which is stored as 7.
      int age = ((Integer)state.get(AGE)).intValue() + 2 + world.random.nextInt(4);
      if(age > 7) {
         age = 7;
      }

      world.setBlockState(pos, state.put(AGE, Integer.valueOf(age)), 2);
   }

   // Sums the weights of the surrounding cells; halved when the same kind stands beside it on both axes or diagonally.
   protected static float computeWeight(Box box, World2 world, Vec3 pos) {
      // Starting from 1, the centre cell adds 1, or 3 if its LAYERS value is above 0. Each of the
      // eight surrounding cells adds a quarter of that, so all-layered farmland gives 1 + 3 + 8 ×
      // 0.75 = 10.
      float weight = 1.0F;
      Vec3 base = pos.down();

      for(int dx = -1; dx <= 1; ++dx) {
         for(int dz = -1; dz <= 1; ++dz) {
            float cellWeight = 0.0F;
            KeyedStore neighbour = world.getBlockState(base.offset(dx, 0, dz));
            if(neighbour.getBlock() == Blocks.FARMLAND) {
               cellWeight = 1.0F;
               if(((Integer)neighbour.get(SnowLayerBlock.LAYERS)).intValue() > 0) {
                  cellWeight = 3.0F;
               }
            }

            if(dx != 0 || dz != 0) {
               cellWeight /= 4.0F;
            }

            weight += cellWeight;
         }
      }

      Vec3 north = pos.north();
      Vec3 south = pos.south();
      Vec3 east = pos.east();
      Vec3 west = pos.west();
      boolean alongX = box == world.getBlockState(east).getBlock() || box == world.getBlockState(west).getBlock();
      boolean alongZ = box == world.getBlockState(north).getBlock() || box == world.getBlockState(south).getBlock();
      if(!(alongX && alongZ)) {
         if(box == world.getBlockState(east.north()).getBlock() || box == world.getBlockState(west.north()).getBlock() || box == world.getBlockState(west.south()).getBlock() || box == world.getBlockState(east.south()).getBlock()) {
            weight /= 2.0F;
         }
      } else {
         weight /= 2.0F;
      }

      return weight;
   }

   @Override
   public boolean tryPlace(World2 world, Vec3 pos, KeyedStore state, boolean flag) {
      // Placement only succeeds before full age, so applying it to a mature block does nothing.
      return ((Integer)state.get(AGE)).intValue() < 7;
   }

   @Override
   public boolean tryFill(World2 world, Random random, Vec3 pos, KeyedStore state) {
      return true;
   }

   @Override
   public void fill(World2 world, Random random, Vec3 pos, KeyedStore state) {
      this.grow(world, pos, state);
   }

   @Override
   public KeyedStore getStateFromMeta(int meta) {
      return this.getDefaultState().put(AGE, Integer.valueOf(meta));
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      return ((Integer)state.get(AGE)).intValue();
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, AGE);
   }

   protected EntryRegistry5 getPrimary() {
      return Items.SEEDS;
   }

   protected EntryRegistry5 getSecondary() {
      return Items.EGG;
   }

   @Override
   public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
      // The parent is always passed a fortune of 0. Fortune only raises the number of extra rolls
      // below.
      super.spawnParticles(world, pos, state, chance, 0);
      if(!world.isRemote) {
         int age = ((Integer)state.get(AGE)).intValue();
         if(age >= 7) {
            int count = 3 + fortune;

            for(int n = 0; n < count; ++n) {
               // At age 7, each roll passes when nextInt(15) ≤ 7, an 8 in 15 chance. There are 3 +
               // fortune rolls, each dropping one primary item.
               if(world.random.nextInt(15) <= age) {
                  Box.applyEffect(world, pos, new ItemStack(this.getPrimary(), 1, 0));
               }
            }
         }
      }

   }

   @Override
   public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
      // Only a fully grown block (AGE 7) yields the secondary entry; any younger one yields the
      // primary.
      return ((Integer)state.get(AGE)).intValue() == 7?this.getSecondary():this.getPrimary();
   }

   @Override
   public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
      return this.getPrimary();
   }

   @Override
   public boolean isConnected(World2 world, Vec3 pos, KeyedStore state) {
      // Support needs light level 8 or open sky at the position, plus a block below accepted by
      // canConnectTo, which here is only farmland.
      return (world.getLightLevel(pos, 0) >= 8 || world.canSeeSky(pos)) && this.canConnectTo(world.getBlockState(pos.down()).getBlock());
   }

}
