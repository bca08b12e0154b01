/*
 * Defines a glass block with a narrow centered post shape, no collision box, standard rendering
 * turned off and passable space, backed by a CellUtil tile entity. Both drop paths name
 * Items.PANE. spawnParticles and refreshLayer share one routine. When a CellUtil tile is present,
 * they copy its NBT into a one-count pane stack carrying the tile's meta and pass that stack to
 * Box.applyEffect. Otherwise they fall back to the superclass.
 */
package unnamed;

import java.util.Random;

public class PaneBlock2 extends AbstractPlacement2 {

  /**
   * Restricted to horizontal directions.
   */
  public static final FilteredEnumSet CONNECTIONS = FilteredEnumSet.createFiltered(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"), Direction.HORIZONTAL);
  /**
   * Sixteen values, 0 through 15.
   */
  public static final PropertyInteger STAGE = PropertyInteger.create(StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"), 0, 15);
  /** The standing banner's turn (ExtendedEntry) and the wall banner's facing (FenceBlock5). */
  public static final PropertyInteger VALUE_KEY = STAGE;
  /**
   * Same instance as CONNECTIONS, not a separate set.
   */
  public static final FilteredEnumSet material = CONNECTIONS;
  private static final String LINK_ID = "CL_00002143";

  protected PaneBlock2() {
    super(Material.GLASS);
    float f = 0.25F;
    // With f = 0.25 the box spans 0.25 to 0.75 on x and z and the full 0 to 1 height.
    setBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 1.0F, 0.5F + f);
  }

  @Override
  public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
    // Returning null gives the block no collision box.
    return null;
  }

  @Override
  public BoundingBox getCollisionShape(World2 worldIn, Vec3 pos) {
    // Called before delegating; any return value is discarded.
    getShapeInternal(worldIn, pos);
    return super.getCollisionShape(worldIn, pos);
  }

  @Override
  public boolean canRender() {
    return false;
  }

  @Override
  public boolean isPassable(BlockAccessor world, Vec3 pos) {
    return true;
  }

  @Override
  public boolean isEnabled5() {
    return false;
  }
  
  @Override
  public TileEntity find(World2 world, int meta) {
    // The meta argument is ignored and each call yields a fresh CellUtil.
    return new CellUtil();
  }

  @Override
  public EntryRegistry5 createChild(KeyedStore state, Random random, int enchant) {
    // The same item is returned whatever the state, random or enchant values.
    return Items.PANE;
  }

  @Override
  public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
    return Items.PANE;
  }

  @Override
  public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float speed, int count) {
    TileEntity tile = world.getTileEntity(pos);
    if (tile instanceof CellUtil) {
      // The tile's meta is passed as the stack's third constructor argument.
      ItemStack itemstack = new ItemStack(Items.PANE, 1, ((CellUtil) tile).getMeta());
      NbtCompound compound = new NbtCompound();
      // The tile is serialized first so the following setKey calls act on this copy.
      tile.writeToNbt(compound);
      compound.setKey(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"));
      compound.setKey(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"));
      compound.setKey(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"));
      compound.setKey(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
      itemstack.setTag(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), compound);
      Box.applyEffect(world, pos, itemstack);
    } else {
      // Reached when no CellUtil tile exists at pos.
      super.spawnParticles(world, pos, state, speed, count);
    }
  }

  @Override
  public void refreshLayer(World2 world, AbstractHighlightWidget hudIn, Vec3 vec, KeyedStore state, TileEntity entity) {
    // Unlike spawnParticles, this uses the supplied entity instead of looking one up.
    if (entity instanceof CellUtil) {
      ItemStack itemstack = new ItemStack(Items.PANE, 1, ((CellUtil) entity).getMeta());
      NbtCompound compound = new NbtCompound();
      entity.writeToNbt(compound);
      compound.setKey(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"));
      compound.setKey(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"));
      compound.setKey(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"));
      compound.setKey(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
      itemstack.setTag(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), compound);
      Box.applyEffect(world, vec, itemstack);
    } else {
      // The superclass receives null rather than the given entity.
      super.refreshLayer(world, hudIn, vec, state, null);
    }
  }
}
