/*
 * A block whose state holds a single BlendMode property. Integer metadata and states convert
 * through the mode's key: stateFor reads a key and getTypeId writes one. The mode also chooses the
 * dropped item and the entries added by addPlacement. When a world flag and a bounds check allow
 * it, spawnParticles releases a SwimmingCreature at the block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Blocks2 extends Box {
  public static final NamedEnumSet BLEND_MODES =
      NamedEnumSet.of(StringDecoder.decode("YWI5MjU5NDZhNGQwOGNjODI0Zjc0YWQ0YmVkY2ZlNjIzOTUzZmU3SOSC"), BlendMode.class);
  
  private static final String REGISTRY_NAME = "CL_00000271";

  public Blocks2() {
    super(Settings.DEFAULT);
    // Every other state comes from this BASIC default, with only the mode changed.
    setDefaultState(groups.getBaseState().withValue(BLEND_MODES, BlendMode.BASIC));
    setSpacing(0.0F);
    setHandler(ItemKind.DEFAULT);
  }
  
  @Override
  public int rollIntensity(Random random) {
    return 0;
  }
  
  public static boolean isHouse(final KeyedStore blockState) {
    final Box block = blockState.getPiece();

    // The state is compared by reference against the BASIC default with TYPES set to PLAIN; for
    // DIRT and WOOD, any state matches.
    return blockState == Pieces.BASIC.getDefaultState().withValue(BaseBox.TYPES, BaseType.PLAIN)
        || block == Pieces.DIRT
        || block == Pieces.WOOD;
  }
  
  @Override
  protected ItemStack createItem(final KeyedStore blockState) {
    // Unlisted modes also fall to the BASIC item; the variant modes give one WOOD item with that
    // variant's meta.
    switch ((BlendMode) blockState.getMode(BLEND_MODES)) {
      case BASIC:
      default:
        return new ItemStack(Pieces.BASIC);
        
      case DIRT:
        return new ItemStack(Pieces.DIRT);
        
      case WOOD:
        return new ItemStack(Pieces.WOOD);
    
      case WOOD_SMOOTH:
        return new ItemStack(Pieces.WOOD,
          1,
          Variants.SMOOTH.getMeta());
        
      case WOOD_RETICULATED:
        return new ItemStack(Pieces.WOOD,
          1,
          Variants.RETICULATED.getMeta());
        
      // CLAY still gives a WOOD item, told apart only by the CLAY meta.
      case CLAY:
        return new ItemStack(Pieces.WOOD,
          1,
          Variants.CLAY.getMeta());
    }
  }
  
  @Override
  public void spawnParticles(final World2 world, final Vec3 vec, final KeyedStore blockState, final float weight, final int duration) {
    // Releases a creature at the block's centre when the world flag allows it
    if (!world.isEnabled && world.getBounds().isEmpty(StringDecoder.decode("NDE2OTZlYjU0YWY5MTExODgyNTU0YmIwMDBlZGU5OWU3YTcwSOSC"))) {
      final SwimmingCreature entity = new SwimmingCreature(world);
      // Adding 0.5 to x and z centres the creature, so position (10, 64, -3) gives (10.5, 64,
      // -2.5); y is not offset.
      entity.setOrigin(vec.getX() + 0.5D, vec.getY(), vec.getZ() + 0.5D, 0.0F, 0.0F);
      world.spawn(entity);
      entity.onSpawned();
    }
  }
  
  @Override
  public int getIndex(final World2 world, final Vec3 vec) {
    final KeyedStore blockState = world.getState(vec);
    // This defers to the getTypeId of whatever block is at vec, so the result is a mode key only
    // when that block is this one.
    return blockState.getPiece().getTypeId(blockState);
  }
  
  @Override
  public void addPlacement(final EntryRegistry5 creativeTab, final ItemKind item, final List list) {
    for (final BlendMode mode : BlendMode.values()) {
      // Each mode adds one stack, in the order values() returns them, with the mode key as its
      // meta.
      list.add(new ItemStack(creativeTab, 1, mode.getKey()));
    }
  }
  
  @Override
  public KeyedStore stateFor(final int metadata) {
    return getDefaultState().withValue(BLEND_MODES, BlendMode.fromKey(metadata));
  }
  
  @Override
  public int getTypeId(final KeyedStore blockState) {
    return ((BlendMode) blockState.getMode(BLEND_MODES)).getKey();
  }
  
  @Override
  protected GroupedElements createGroups() {
    return new GroupedElements(this, BLEND_MODES);
  }
}
