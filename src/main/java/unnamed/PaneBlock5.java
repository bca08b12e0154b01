/*
 * A thin upright block whose shape follows its four horizontal neighbours: connectsTo decides
 * whether each side joins, and every shape method widens a centre strip toward the sides that
 * connect. Collision adds up to two boxes, 1.5 high, through the inherited addIfMatching, while
 * the plain shape is one box 1.0 high. Both work by calling setBounds, which changes bounds held
 * on the block instance, so each method sets them again before returning. The connection flags are
 * never saved (metadata is 0) and are rebuilt from the world by getActualState.
 */
package unnamed;

import java.util.List;

public class PaneBlock5 extends Box {

   /**
    * These four flags start false in the default state and are only filled in by getActualState
    * from the neighbouring blocks.
    */
   public static final BooleanProperty NORTH = BooleanProperty.of(StringDecoder.decode("MDEyNzVhYjgwYmU2YjFmNTNmN2Q1YmVkNGRmNWY3NDk0ZjhhNGFjZDNjSOSC"));
   public static final BooleanProperty SOUTH = BooleanProperty.of(StringDecoder.decode("MWIyM2FjMTNjNmI2NmUwOTRmNzZlYTYxNTViN2Q4ODk3SOSC"));
   public static final BooleanProperty EAST = BooleanProperty.of(StringDecoder.decode("NGM2YzA5MTAyNGMxZWE3ZGZhNGNkODU5MjNjMTRlMDQ4YTIwMzM2MWU0YzVmSOSC"));
   public static final BooleanProperty WEST = BooleanProperty.of(StringDecoder.decode("MzY2YzQ5MzczZmIwZmRhNzA0YWYyNDQwOWRmMjY0MzY0NzAwYjkxM2NjSOSC"));
   private static final String CLASS_ID = "CL_00000242";


   public PaneBlock5(Material flags) {
      super(flags);
      this.setDefaultState(this.stateDefinition.getStore().with(NORTH, Boolean.valueOf(false)).with(SOUTH, Boolean.valueOf(false)).with(EAST, Boolean.valueOf(false)).with(WEST, Boolean.valueOf(false)));
      this.setHandler(Handlers.DEFAULT);
   }

   @Override
   public boolean isEnabled5() {
      return false;
   }

   @Override
   public void addIfMatching(World2 world, Vec3 pos, KeyedStore state, BoundingBox box, List list, AbstractAnimatedWidget entity) {
      boolean connectsNorth = this.connectsTo(world, pos.north());
      boolean connectsSouth = this.connectsTo(world, pos.south());
      boolean connectsWest = this.connectsTo(world, pos.west());
      boolean connectsEast = this.connectsTo(world, pos.east());
      // 0.375 to 0.625 is a centre strip 0.25 wide, used for any side that does not connect.
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if(connectsNorth) {
         minZ = 0.0F;
      }

      if(connectsSouth) {
         maxZ = 1.0F;
      }

      // Collision boxes reach 1.5 high, above the block; with only north connected this box spans
      // x 0.375..0.625 and z 0..0.625.
      if(connectsNorth || connectsSouth) {
         this.setBounds(minX, 0.0F, minZ, maxX, 1.5F, maxZ);
         super.addIfMatching(world, pos, state, box, list, entity);
      }

      // The east-west box keeps z on the centre strip, so it does not overlap the north-south arm.
      float innerMinZ = 0.375F;
      float innerMaxZ = 0.625F;
      if(connectsWest) {
         minX = 0.0F;
      }

      if(connectsEast) {
         maxX = 1.0F;
      }

      // the east-west part is also added when nothing connects north or south
      if(connectsWest || connectsEast || !connectsNorth && !connectsSouth) {
         // With no connections at all, this adds just the centre post, 0.375..0.625 on both axes.
         this.setBounds(minX, 0.0F, innerMinZ, maxX, 1.5F, innerMaxZ);
         super.addIfMatching(world, pos, state, box, list, entity);
      }

      if(connectsNorth) {
         innerMinZ = 0.0F;
      }

      if(connectsSouth) {
         innerMaxZ = 1.0F;
      }

      // Leaves the instance bounds as the union of both arms at height 1.0, rather than the last
      // 1.5-high collision box.
      this.setBounds(minX, 0.0F, innerMinZ, maxX, 1.0F, innerMaxZ);
   }

   @Override
   public boolean canRender() {
      return false;
   }

   @Override
   public void getShapeInternal(BlockAccessor access, Vec3 pos) {
      boolean connectsNorth = this.connectsTo(access, pos.north());
      boolean connectsSouth = this.connectsTo(access, pos.south());
      boolean connectsWest = this.connectsTo(access, pos.west());
      boolean connectsEast = this.connectsTo(access, pos.east());
      float minX = 0.375F;
      float maxX = 0.625F;
      float minZ = 0.375F;
      float maxZ = 0.625F;
      if(connectsWest) {
         minX = 0.0F;
      }

      if(connectsEast) {
         maxX = 1.0F;
      }

      if(connectsNorth) {
         minZ = 0.0F;
      }

      if(connectsSouth) {
         maxZ = 1.0F;
      }

      // One box covering every connected arm: with north and east connected it is x 0.375..1.0 and
      // z 0.0..0.625.
      this.setBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
   }

   @Override
   public boolean isPassable(BlockAccessor access, Vec3 pos) {
      return false;
   }

   public boolean connectsTo(BlockAccessor access, Vec3 pos) {
      Box block = access.getBlockState(pos).getBlock();
      // Air never connects; the same class connects only with equal material, and any PaneBlock7
      // always connects. Any other block needs a solid material, canRender true and a material
      // other than HEATED. A PaneBlock5 of another material fails that last test, since its
      // canRender returns false.
      return block == Blocks.AIR?false:(block instanceof PaneBlock5 && block.material == this.material || block instanceof PaneBlock7?true:(block.material.isSolid() && block.canRender()?block.material != Material.HEATED:false));
   }

   @Override
   public boolean shouldSideBeRendered(BlockAccessor access, Vec3 pos, Direction side) {
      return true;
   }

   @Override
   public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
      // The remote side returns true without acting; otherwise the result comes from
      // Neighbors.visitPair.
      return world.isRemote?true:Neighbors.visitPair(player, world, pos);
   }

   @Override
   public int getMetaFromState(KeyedStore state) {
      // No state is stored; the connection flags are worked out again from the neighbours whenever
      // they are needed.
      return 0;
   }

   @Override
   public KeyedStore getActualState(KeyedStore state, BlockAccessor access, Vec3 pos) {
      return state.with(NORTH, Boolean.valueOf(this.connectsTo(access, pos.north()))).with(SOUTH, Boolean.valueOf(this.connectsTo(access, pos.south()))).with(EAST, Boolean.valueOf(this.connectsTo(access, pos.east()))).with(WEST, Boolean.valueOf(this.connectsTo(access, pos.west())));
   }

   @Override
   protected GroupedElements createBlockState() {
      return new GroupedElements(this, NORTH, SOUTH, WEST, EAST);
   }
}
