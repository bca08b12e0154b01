/*
 * Defines a block whose shape and behaviour follow three state properties: a horizontal FACING, an
 * ENABLED flag and a top or bottom half. When ENABLED is false it is a slab 0.1875 thick at the
 * bottom or top of the cell. When ENABLED is true it becomes a vertical slab against one side wall
 * chosen by FACING. getStateForPlacement sets facing and half, onBlockPlaced and power flip
 * ENABLED, and a neighbour update removes the block once the neighbour opposite its facing no
 * longer qualifies. The state is packed into four metadata bits by paired encode and decode
 * methods.
 */
package unnamed;

public class PaneBlock9 extends Box {
   public static final FilteredEnumSet FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"),
      Direction.HORIZONTAL);
   public static final BooleanProperty ENABLED = BooleanProperty.of(StringDecoder.decode("MDAwYTk0ODNjNDgxYzg1MjRmZDY2ZGEwM2RhMDQ0YzUyMDYzMjM5N2E4SOSC"));
   public static final NamedEnumSet SIDE_PROPERTY = NamedEnumSet.of(StringDecoder.decode("ZGJlZTQwNDI0OGExNjI1MDJhYzdlMzU1YWI2MmE5OWVlNTk1Y2RiMDMwSOSC"), BlockHalf.class);
   private static final String SEPARATOR = "CL_00000327";

   protected PaneBlock9(Material c) {
      super(c);
      // Default state is SOUTH, not enabled, BOTTOM; getStateForPlacement starts from it, so a
      // placement on a vertical side keeps exactly these values.
      this.setDefaultState(this.stateDefinition
         .getStore()
         .with(FACING, Direction.SOUTH)
         .with(ENABLED, Boolean.valueOf(false))
         .with(SIDE_PROPERTY, BlockHalf.BOTTOM));
      float f = 0.5F;
      float f1 = 1.0F;
      // Starts as a full cube; setShapeFromState sets the real bounds per state before collision
      // queries.
      this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      this.setHandler(ItemKind.classId);
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public boolean canRender() {
      return false;
   }

   @Override
   public boolean isPassable(BlockAccessor c, Vec3 c1) {
      // Passable exactly when ENABLED is false, that is, when the block lies as a flat slab.
      return !(Boolean)c.getBlockState(c1).get(ENABLED);
   }

   @Override
   public BoundingBox getCollisionShape(World2 c, Vec3 c1) {
      // Bounds are stored on this single block instance, so they must be set from the queried
      // position's state before super reads them.
      this.getShapeInternal(c, c1);
      return super.getCollisionShape(c, c1);
   }

   @Override
   public BoundingBox getCollisionBox(World2 c, Vec3 c1, KeyedStore c2) {
      this.getShapeInternal(c, c1);
      return super.getCollisionBox(c, c1, c2);
   }

   @Override
   public void getShapeInternal(BlockAccessor c, Vec3 c1) {
      this.setShapeFromState(c.getBlockState(c1));
   }

   @Override
   public void updateShape() {
      float f = 0.1875F;
      // A fixed slab 0.1875 thick centred at half height: 0.40625 + 0.1875 = 0.59375.
      this.setBounds(0.0F, 0.40625F, 0.0F, 1.0F, 0.59375F, 1.0F);
   }

   public void setShapeFromState(KeyedStore c) {
      // States of other blocks are ignored and leave the current bounds unchanged.
      if (c.getBlock() == this) {
         int i = c.get(SIDE_PROPERTY) == BlockHalf.TOP ? 1 : 0;
         Boolean b = (Boolean)c.get(ENABLED);
         Direction c1 = (Direction)c.get(FACING);
         float f = 0.1875F;
         // TOP gives a slab from 0.8125 to 1 and BOTTOM one from 0 to 0.1875; when ENABLED, one of
         // the four vertical slabs below replaces it, because each setBounds call overwrites the
         // previous bounds.
         if (i != 0) {
            this.setBounds(0.0F, 0.8125F, 0.0F, 1.0F, 1.0F, 1.0F);
         } else {
            this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.1875F, 1.0F);
         }

         if (b) {
            if (c1 == Direction.SOUTH) {
               this.setBounds(0.0F, 0.0F, 0.8125F, 1.0F, 1.0F, 1.0F);
            }

            if (c1 == Direction.NORTH) {
               this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.1875F);
            }

            if (c1 == Direction.EAST) {
               this.setBounds(0.8125F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            }

            if (c1 == Direction.WEST) {
               this.setBounds(0.0F, 0.0F, 0.0F, 0.1875F, 1.0F, 1.0F);
            }
         }
      }
   }

   @Override
   public boolean onBlockPlaced(
      World2 c, Vec3 c1, KeyedStore c2, AbstractHighlightWidget c3, Direction c4, float f, float f1, float f2
   ) {
      // Blocks of Material.base report the interaction as handled without changing state.
      if (this.material == Material.base) {
         return true;
      } else {
         KeyedStore c5 = c2.cycle(ENABLED);
         c.setBlockState(c1, c5, 2);
         // The event id is chosen from the new ENABLED value.
         c.playEvent(c3, (Boolean)c5.get(ENABLED) ? 1003 : 1006, c1, 0);
         return true;
      }
   }

   @Override
   public void visitPair(World2 c, Vec3 c1, KeyedStore c2, Box c3) {
      if (!c.isRemote) {
         // The supporting block is the one at the offset opposite FACING, judged by
         // canPaneConnectTo.
         if (!canPaneConnectTo(c.getBlockState(c1.offset(((Direction)c2.get(FACING)).getOpposite())).getBlock())) {
            // nothing left to hang on: remove and drop
            c.removeBlock(c1);
            this.spawnParticles(c, c1, c2, 1.0F, 0);
         } else {
            boolean powered = c.isEnabled5(c1);
            // Power alone can set ENABLED, but clearing it also needs c3.canProvidePower(). The state
            // is written and the event played only on an actual change.
            if ((powered || c3.canProvidePower())
                  && (Boolean)c2.get(ENABLED) != powered) {
               c.setBlockState(
                  c1,
                  c2.with(ENABLED, Boolean.valueOf(powered)),
                  2
               );
               c.playEvent(null, powered ? 1003 : 1006, c1, 0);
            }
         }
      }
   }

   @Override
   public KeyedStore getStateForPlacement(
      World2 c, Vec3 c1, Direction c2, float f, float f1, float f2, int i, ParticleEmitter c3
   ) {
      KeyedStore c4 = this.getDefaultState();
      // Only a horizontal clicked side sets the state; f1 is the hit height, so 0.7 gives TOP and
      // 0.3 gives BOTTOM.
      if (c2.getAxis().isHorizontal()) {
         c4 = c4.with(FACING, c2)
            .with(ENABLED, Boolean.valueOf(false))
            .with(SIDE_PROPERTY, f1 > 0.5F ? BlockHalf.TOP : BlockHalf.BOTTOM);
      }

      return c4;
   }

   public boolean canConnectTo(World2 c, Vec3 c1, Direction c2) {
      // Applies the same support test as visitPair to the side opposite c2, and rejects any
      // direction on the vertical axis.
      return !c2.getAxis().isVertical()
         && canPaneConnectTo(c.getBlockState(c1.offset(c2.getOpposite())).getBlock());
   }

   protected static Direction getFacingDirection(int i) {
      // Only the low two bits are read, so callers may pass the full metadata value.
      switch (i & 3) {
         case 0:
            return Direction.SOUTH;
         case 1:
            return Direction.NORTH;
         case 2:
            return Direction.EAST;
         default:
            return Direction.WEST;
      }
   }

   protected static int getIndexOf(Direction c) {
      switch (c) {
         case SOUTH:
            return 0;
         case NORTH:
            return 1;
         case EAST:
            return 2;
         default:
            // Any direction other than SOUTH, NORTH and EAST maps to 3.
            return 3;
      }
   }

   private static boolean canPaneConnectTo(Box c) {
      // Because && binds tighter than ||, a qualifying block is a solid, rendered one, GLOWSTONE,
      // any BlockFence or any BlockBehaviorBase.
      return c.material.isSolid()
            && c.canRender()
         || c == Blocks.GLOWSTONE
         || c instanceof BlockFence
         || c instanceof BlockBehaviorBase;
   }

   @Override
   public EnumBlockRenderType getRenderType() {
      return EnumBlockRenderType.MODEL;
   }

   @Override
   public KeyedStore getStateFromMeta(int i) {
      // Inverse of getMetaFromState: for example, 13 (binary 1101) gives NORTH from bits 0-1,
      // ENABLED true from bit 2 and TOP from bit 3.
      return this.getDefaultState()
         .with(FACING, getFacingDirection(i))
         .with(ENABLED, Boolean.valueOf((i & 4) != 0))
         .with(SIDE_PROPERTY, (i & 8) == 0 ? BlockHalf.BOTTOM : BlockHalf.TOP);
   }

   @Override
   public int getMetaFromState(KeyedStore c) {
      // bits 0-1: facing, bit 2: enabled, bit 3: side
      int i = 0 | getIndexOf((Direction)c.get(FACING));
      if ((Boolean)c.get(ENABLED)) {
         i |= 4;
      }

      if (c.get(SIDE_PROPERTY) == BlockHalf.TOP) {
         i |= 8;
      }

      return i;
   }

   @Override
   protected GroupedElements createBlockState() {
      // Registers the three properties that the state and metadata methods read and set.
      return new GroupedElements(this, FACING, ENABLED, SIDE_PROPERTY);
   }
}
