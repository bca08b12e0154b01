package unnamed;

import java.util.Random;

/**
 * The moving piston block's base: its hooks under the names FlowingFluidBlock uses, mapped onto
 * the block-entity block base, and the box a block carried from its old place by progress (0..1)
 * toward facing takes, as the moving block entity TileEntityKappa asks it (getOffsetPoint).
 */
public abstract class MovingBlockBase extends AbstractPlacement2 {

    /** The block's state definition (create() = its first state). */
    protected final GroupedElements BUILDER;

    protected MovingBlockBase(Material material) {
        super(material);
        this.BUILDER = this.getStateDefinition();
    }

    /** The collision box of state at pos shifted back against facing by progress; null where none. */
    public abstract BoundingBox computeWeight(World2 world, Vec3 pos, KeyedStore state, float progress, Direction facing);

    /** = computeWeight (the moving block entity's name). */
    public BoundingBox getOffsetPoint(World2 world, Vec3 pos, KeyedStore state, float progress, Direction facing) {
        return this.computeWeight(world, pos, state, progress, facing);
    }

    /** The block's state definition (its properties). */
    protected abstract StructureData createData();

    @Override
    protected GroupedElements createBlockState() {
        return this.createData();
    }

    /** = setDefaultState. */
    protected void setSettings(KeyedStore state) {
        this.setDefaultState(state);
    }

    /** = setHardness. */
    protected void setWeight(float hardness) {
        this.setHardness(hardness);
    }

    /** Not drawn as a block (-1): the carried block is drawn by the block entity's renderer (BeamRenderer, not yet in the build). */
    @Override
    public int getLayer() {
        return -1;
    }

    /** = getState(meta) (FlowingFluidBlock reads the metadata under that name). */
    @Override
    public KeyedStore getStateFromMeta(int meta) {
        return this.getState(meta);
    }

    /** = getMeta(state). */
    @Override
    public int getMetaFromState(KeyedStore state) {
        return this.getMeta(state);
    }

    /** The default state, to set properties on. */
    protected KeyedStore createBuilder() {
        return this.defaultState();
    }

    /** = getCollisionBox. */
    @Override
    public BoundingBox computeFlow(World2 world, Vec3 pos, KeyedStore state) {
        return super.getCollisionBox(world, pos, state);
    }

    @Override
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return this.computeFlow(world, pos, state);
    }

    /** = updateShape: sets the bounds minX..maxZ for the block at pos. */
    @Override
    public void setHandler(BlockAccessor access, Vec3 pos) {
        super.updateShape(access, pos);
    }

    @Override
    public void updateShape(BlockAccessor access, Vec3 pos) {
        this.setHandler(access, pos);
    }

    /** = canPlaceAt. */
    public boolean canSpread(World2 world, Vec3 pos) {
        return super.canPlaceAt(world, pos);
    }

    @Override
    public boolean canPlaceAt(World2 world, Vec3 pos) {
        return this.canSpread(world, pos);
    }

    /** = canConnectTo (placing against side). */
    public boolean isMatch(World2 world, Vec3 pos, Direction side) {
        return super.canConnectTo(world, pos, side);
    }

    @Override
    public boolean canConnectTo(World2 world, Vec3 pos, Direction side) {
        return this.isMatch(world, pos, side);
    }

    /** = isFullCube. */
    public boolean isOpaque() {
        return super.isFullCube();
    }

    @Override
    public boolean isFullCube() {
        return this.isOpaque();
    }

    /** = onBlockPlaced (a player using the block). */
    public boolean onUse(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    @Override
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        return this.onUse(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    /** = createChild (the item dropped). */
    public EntryRegistry5 createEntry(KeyedStore state, Random random, int fortune) {
        return super.createChild(state, random, fortune);
    }

    @Override
    public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
        return this.createEntry(state, random, fortune);
    }

    /** = spawnParticles (drops with chance). */
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
        super.spawnParticles(world, pos, state, chance, fortune);
    }

    @Override
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
        this.visitPair(world, pos, state, chance, fortune);
    }

    /** = choosePlacement (the ray hit). */
    public Payload createPayload(World2 world, Vec3 pos, Vec32 start, Vec32 end) {
        return super.choosePlacement(world, pos, start, end);
    }

    @Override
    public Payload choosePlacement(World2 world, Vec3 pos, Vec32 start, Vec32 end) {
        return this.createPayload(world, pos, start, end);
    }

    /** = getEntry (the item picked). */
    public EntryRegistry5 getStateFor(World2 world, Vec3 pos) {
        return super.getEntry(world, pos);
    }

    @Override
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return this.getStateFor(world, pos);
    }
}
