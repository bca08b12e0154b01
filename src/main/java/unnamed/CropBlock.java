/*
 * A block whose single AGE property takes the value LOW or HIGH and fixes which horizontal axis
 * the block lies along. That value sets its thin collision shape in updateShape, limits which
 * faces it can be placed against in canPlaceAt, and picks the GridSearcher orientation that
 * visitPair uses to decide whether the block turns into the default block. Random ticks may create
 * an entity on the first solid surface below. Client animation ticks emit sound and particles, and
 * createState and getAge convert the value to and from a two-bit meta.
 */
package unnamed;

import java.util.Random;

public class CropBlock extends ConditionalBlock {
   private static final String registryName = "CL_00000284";
   /**
    * Assigned in the static block at the end; allows only LOW and HIGH.
    */
   public static final NamedEnumSet AGE;

   public CropBlock() {
      super(FlagSet2.PLANT, false);
      // Ticking must be on or reset never runs.
      this.setDefaultState(this.stateDefinition.any().setValue(AGE, Blocks3.LOW));
      this.setTicking(true);
   }

   @Override
   public void reset(World2 worldIn, Vec3 pos, KeyedStore state, Random random) {
      super.reset(worldIn, pos, state, random);
      // The odds are difficulty id in 2000; an id of 2 gives 2/2000, and an id of 0 never passes.
      if(worldIn.provider.isSurfaceWorld() && worldIn.getGameRules().getBoolean(StringDecoder.decode("MmY5YjJiMzYxMjhlZGViMjExNzRhMDQ2ZmE2ZTc4NzJkSOSC")) && random.nextInt(2000) < worldIn.getDifficulty().getId()) {
         int y = pos.getY();
         Vec3 spawnPos = pos;

         // walk down until a block with a solid top is found
         while(!World2.hasSolidTopSurface(worldIn, spawnPos) && spawnPos.getY() > 0) {
            spawnPos = spawnPos.down();
         }

         // Tests the original y, not spawnPos, so a block at y 0 never creates anything; the
         // entity is centred and raised 1.1 above the found surface.
         if(y > 0 && !worldIn.getBlockState(spawnPos.up()).getBlock().isNormalCube()) {
            AbstractAnimatedWidget entity = ParticleFactory.create(worldIn, 57, (double)spawnPos.getX() + 0.5D, (double)spawnPos.getY() + 1.1D, (double)spawnPos.getZ() + 0.5D);
            if(entity != null) {
               entity.timeUntilPortal = entity.getPortalCooldown();
            }
         }
      }

   }

   @Override
   public BoundingBox getShape(World2 worldIn, Vec3 pos, KeyedStore state) {
      return null;
   }

   @Override
   public void updateShape(BlockAccessor worldIn, Vec3 pos) {
      // LOW makes the box span the full X width and 0.25 in Z (z 0.375 to 0.625); HIGH makes it
      // span full Z and x 0.375 to 0.625.
      Blocks3 axis = (Blocks3)worldIn.getBlockState(pos).getValue(AGE);
      float halfX = 0.125F;
      float halfZ = 0.125F;
      if(axis == Blocks3.LOW) {
         halfX = 0.5F;
      }

      if(axis == Blocks3.HIGH) {
         halfZ = 0.5F;
      }

      this.setShape(0.5F - halfX, 0.0F, 0.5F - halfZ, 0.5F + halfX, 1.0F, 0.5F + halfZ);
   }

   public static int getMetaForStage(Blocks3 touch) {
      // Inverse of createState: LOW gives 1, HIGH gives 2, and any other value gives 0.
      return touch == Blocks3.LOW?1:(touch == Blocks3.HIGH?2:0);
   }

   @Override
   public boolean canRender() {
      return false;
   }

   /**
    * Tries the LOW orientation first and calls reset only on the first searcher that is empty with
    * count 0, so at most one searcher is reset.
    */
   public boolean canGrow(World2 worldIn, Vec3 pos) {
      GridSearcher searcherLow = new GridSearcher(worldIn, pos, Blocks3.LOW);
      if(searcherLow.isEmpty() && searcherLow.count == 0) {
         searcherLow.reset();
         return true;
      } else {
         GridSearcher searcherHigh = new GridSearcher(worldIn, pos, Blocks3.HIGH);
         if(searcherHigh.isEmpty() && searcherHigh.count == 0) {
            searcherHigh.reset();
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void visitPair(World2 worldIn, Vec3 pos, KeyedStore state, Box neighbor) {
      Blocks3 axis = (Blocks3)state.getValue(AGE);
      GridSearcher searcher;
      if(axis == Blocks3.LOW) {
         searcher = new GridSearcher(worldIn, pos, Blocks3.LOW);
         // The block is replaced unless the searcher is empty and count fills width times height,
         // for example all 6 cells of a 2 by 3 grid.
         if(!searcher.isEmpty() || searcher.count < searcher.width * searcher.height) {
            worldIn.setBlock(pos, BlockConstants.DEFAULT.getDefaultState());
         }
      } else if(axis == Blocks3.HIGH) {
         searcher = new GridSearcher(worldIn, pos, Blocks3.HIGH);
         if(!searcher.isEmpty() || searcher.count < searcher.width * searcher.height) {
            worldIn.setBlock(pos, BlockConstants.DEFAULT.getDefaultState());
         }
      }

   }

   @Override
   public boolean canPlaceAt(BlockAccessor worldIn, Vec3 pos, Direction side) {
      Blocks3 axis = null;
      KeyedStore state = worldIn.getBlockState(pos);
      // When this block already occupies pos, its axis restricts the side: HIGH needs UP or DOWN,
      // LOW needs NORTH or SOUTH.
      if(worldIn.getBlockState(pos).getBlock() == this) {
         axis = (Blocks3)state.getValue(AGE);
         if(axis == null) {
            return false;
         }

         if(axis == Blocks3.HIGH && side != Direction.UP && side != Direction.DOWN) {
            return false;
         }

         if(axis == Blocks3.LOW && side != Direction.SOUTH && side != Direction.NORTH) {
            return false;
         }
      }

      // An edge is a neighbour of this block whose own next block in that direction is not this
      // block.
      boolean westEdge = worldIn.getBlockState(pos.west()).getBlock() == this && worldIn.getBlockState(pos.west(2)).getBlock() != this;
      boolean eastEdge = worldIn.getBlockState(pos.east()).getBlock() == this && worldIn.getBlockState(pos.east(2)).getBlock() != this;
      boolean northEdge = worldIn.getBlockState(pos.north()).getBlock() == this && worldIn.getBlockState(pos.north(2)).getBlock() != this;
      boolean southEdge = worldIn.getBlockState(pos.south()).getBlock() == this && worldIn.getBlockState(pos.south(2)).getBlock() != this;
      boolean alongLow = westEdge || eastEdge || axis == Blocks3.LOW;
      boolean alongHigh = northEdge || southEdge || axis == Blocks3.HIGH;
      // True when alongLow holds and side is UP or DOWN, or alongHigh holds and side is NORTH or
      // SOUTH.
      return alongLow && side == Direction.DOWN?true:(alongLow && side == Direction.UP?true:(alongHigh && side == Direction.NORTH?true:alongHigh && side == Direction.SOUTH));
   }

   @Override
   public int getSpawnRate(Random fortune) {
      return 0;
   }

   @Override
   public EnumBlockRenderType getRenderType() {
      return EnumBlockRenderType.MODEL;
   }

   @Override
   public void clearState(World2 worldIn, Vec3 pos, KeyedStore state, AbstractAnimatedWidget player) {
      // Only an entity that is neither riding nor ridden gets setInPortal.
      if(player.ridingEntity == null && player.riddenByEntity == null) {
         player.setInPortal();
      }

   }

   @Override
   public void animateTick(World2 worldIn, Vec3 pos, KeyedStore state, Random rand) {
      // A 1-in-100 chance per call, with pitch between 0.8 and 1.2.
      if(rand.nextInt(100) == 0) {
         worldIn.playSound((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D, StringDecoder.decode("ZDY0NWMxZDI5YWY4NzMzM2ZmZDQ3OGMyZTAyYzQ2Y2RiNTA4YzM0SOSC"), 0.5F, rand.nextFloat() * 0.4F + 0.8F, false);
      }

      for(int i = 0; i < 4; ++i) {
         double x = (double)((float)pos.getX() + rand.nextFloat());
         double y = (double)((float)pos.getY() + rand.nextFloat());
         double z = (double)((float)pos.getZ() + rand.nextFloat());
         double motionX = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double motionY = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         double motionZ = ((double)rand.nextFloat() - 0.5D) * 0.5D;
         // direction is -1 or +1 and chooses which side of the centre the particle starts on.
         int direction = rand.nextInt(2) * 2 - 1;
         // With no east or west neighbour of this block, particles start 0.25 off centre on X and
         // move along X; otherwise they use Z.
         if(worldIn.getBlockState(pos.west()).getBlock() != this && worldIn.getBlockState(pos.east()).getBlock() != this) {
            x = (double)pos.getX() + 0.5D + 0.25D * (double)direction;
            motionX = (double)(rand.nextFloat() * 2.0F * (float)direction);
         } else {
            z = (double)pos.getZ() + 0.5D + 0.25D * (double)direction;
            motionZ = (double)(rand.nextFloat() * 2.0F * (float)direction);
         }

         worldIn.addParticle(ParticleTypes.PARTICLE, x, y, z, motionX, motionY, motionZ, new int[0]);
      }

   }

   @Override
   public BaseBlock getSpacing(World2 worldIn, Vec3 pos) {
      return null;
   }

   @Override
   public KeyedStore createState(int meta) {
      // Only meta 2 (after masking to two bits) gives HIGH; 0, 1 and 3 all give LOW.
      return this.getDefaultState().setValue(AGE, (meta & 3) == 2?Blocks3.HIGH:Blocks3.LOW);
   }

   @Override
   public int getAge(KeyedStore state) {
      return getMetaForStage((Blocks3)state.getValue(AGE));
   }

   @Override
   protected GroupedElements createBlockStateDefinition() {
      return new GroupedElements(this, AGE);
   }

   static {
      AGE = NamedEnumSet.of(StringDecoder.decode("MmE0ODdiZjgyZmQyZjg0ZDRjMzhkODVmNjExOTljOTQ2SOSC"), Blocks3.class, new Blocks3[]{Blocks3.LOW, Blocks3.HIGH});
   }
}
