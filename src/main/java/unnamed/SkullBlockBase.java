package unnamed;

/**
 * The skull block's hooks under the names MultiBoundsBlock, ItemSkull and the dispenser
 * (SkullProfileUpdater) use, mapped onto the block base.
 */
public abstract class SkullBlockBase extends AbstractPlacement2 {

    /** The block's state definition (its first state is the default). */
    protected final GroupedElements DEFAULT_STATE;

    protected SkullBlockBase(Material material) {
        super(material);
        this.DEFAULT_STATE = this.getStateDefinition();
    }

    /** The block entity of a new head. */
    public abstract TileEntity createTileEntity(World2 world, int meta);

    @Override
    public TileEntity find(World2 world, int meta) {
        return this.createTileEntity(world, meta);
    }

    /** Sets the bounds from the facing at pos. */
    public void updateBounds(BlockAccessor accessor, Vec3 pos) {
    }

    @Override
    public void updateShape(BlockAccessor world, Vec3 pos) {
        this.updateBounds(world, pos);
    }

    @Override
    public BoundingBox getCollisionShape(World2 world, Vec3 pos) {
        this.updateBounds(world, pos);
        return super.getCollisionShape(world, pos);
    }

    public KeyedStore getPlacementState(World2 world, Vec3 pos, Direction face, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        return super.getStateForPlacement(world, pos, face, hitX, hitY, hitZ, meta, placer);
    }

    @Override
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction face, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        return this.getPlacementState(world, pos, face, hitX, hitY, hitZ, meta, placer);
    }

    /** The item damage the block at pos stands for. */
    public int getMetadata(World2 world, Vec3 pos) {
        return this.getCapacity(world.getBlockState(pos));
    }

    /** Drops the block's items with the given chance (spawnParticles). */
    public void tickEffect(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
        super.spawnParticles(world, pos, state, chance, fortune);
    }

    @Override
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
        this.tickEffect(world, pos, state, chance, fortune);
    }

    /** A player is about to break the block (onBind). */
    public void onPlacedBy(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player) {
        super.onBind(world, pos, state, player);
    }

    @Override
    public void onBind(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player) {
        this.onPlacedBy(world, pos, state, player);
    }

    /** The same as canPlaceAt (the skull item's name). */
    public boolean canPlaceBlockAt(World2 world, Vec3 pos) {
        return this.canPlaceAt(world, pos);
    }

    /**
     * Whether a dispenser may set down the head in stack at pos. A wither skeleton head completing
     * the wither's shape would summon it; excluded yet: no wither class, so every head may go.
     */
    public boolean canPlace(World2 world, Vec3 pos, ItemStack stack) {
        return true;
    }

    /**
     * A head was set down at pos with its block entity filled: a wither skeleton head completing
     * the wither's shape summons it (MultiBoundsBlock.checkSpawn). Excluded yet: no wither class.
     */
    public void placeFromTileEntity(World2 world, Vec3 pos, SkullTileEntity skull) {
    }

    /** The same as placeFromTileEntity (the dispenser's name). */
    public void onPlaced(World2 world, Vec3 pos, SkullTileEntity skull) {
        this.placeFromTileEntity(world, pos, skull);
    }
}
