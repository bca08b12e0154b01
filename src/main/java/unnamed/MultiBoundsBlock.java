package unnamed;

import com.google.common.base.Predicate;

import java.util.List;
import java.util.Random;

public class MultiBoundsBlock extends SkullBlockBase
{
    public static final FilteredEnumSet FACING;
    public static final BooleanProperty OPEN;
    private static final Predicate FILTER;
    private PredicateSolver innerSolver;
    private PredicateSolver outerSolver;
    private static final String ID = "CL_00000307";
    
    
    protected MultiBoundsBlock() {
        super(Material.STONE);
        this.setDefaultState(DEFAULT_STATE.getDefault().withProperty(MultiBoundsBlock.FACING, Direction.UP).withProperty(MultiBoundsBlock.OPEN, false));
        this.setBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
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
    public void updateBounds(final BlockAccessor accessor, final Vec3 pos) {
        // Each case gives a half-block-deep box against one side. The default case is the floor
        // box (y 0 to 0.5), the same as the constructor sets.
        switch (FacingSwitchMap.CASES[((Direction)accessor.getBlockState(pos).get(MultiBoundsBlock.FACING)).ordinal()]) {
            case 2: {
                this.setBounds(0.25f, 0.25f, 0.5f, 0.75f, 0.75f, 1.0f);
                break;
            }
            case 3: {
                this.setBounds(0.25f, 0.25f, 0.0f, 0.75f, 0.75f, 0.5f);
                break;
            }
            case 4: {
                this.setBounds(0.5f, 0.25f, 0.25f, 1.0f, 0.75f, 0.75f);
                break;
            }
            case 5: {
                this.setBounds(0.0f, 0.25f, 0.25f, 0.5f, 0.75f, 0.75f);
                break;
            }
            default: {
                this.setBounds(0.25f, 0.0f, 0.25f, 0.75f, 0.5f, 0.75f);
                break;
            }
        }
    }
    
    
    @Override
    public BoundingBox getCollisionBox(final World2 world, final Vec3 pos, final KeyedStore state) {
        // The bounds are held on the block, not per position, so they must be recomputed from this
        // position's facing before super reads them.
        this.updateBounds(world, pos);
        return super.getCollisionBox(world, pos, state);
    }
    
    
    @Override
    public KeyedStore getPlacementState(final World2 world, final Vec3 pos, final Direction face, final float playerX, final float playerY, final float playerZ, final int meta, final ParticleEmitter emitter) {
        return this.defaultState().withProperty(MultiBoundsBlock.FACING, emitter.getFacing()).withProperty(MultiBoundsBlock.OPEN, false);
    }
    
    
    @Override
    public TileEntity createTileEntity(final World2 world, final int meta) {
        return new SkullTileEntity();
    }
    
    
    @Override
    public EntryRegistry5 getEntry(final World2 world, final Vec3 pos) {
        return ItemRegistry.SKULL;
    }
    
    
    @Override
    public int getMetadata(final World2 world, final Vec3 pos) {
        final TileEntity tile = world.getBlockEntity(pos);
        // Falls back to super when no SkullTileEntity is present.
        return (tile instanceof SkullTileEntity) ? ((SkullTileEntity)tile).getSkullType() : super.getMetadata(world, pos);
    }
    
    
    @Override
    public void tickEffect(final World2 par1World, final Vec3 par2, final KeyedStore par3, final float par4, final int par5) {
    }
    
    
    @Override
    public void onPlacedBy(final World2 par1World, final Vec3 par2, KeyedStore par3, final AbstractHighlightWidget par4) {
        // An eligible placer stores OPEN as true with flag 4. The updated state is passed to
        // super, and initEmitter later skips the drop for it.
        if (par4.abilities.hidden) {
            par3 = par3.withProperty(MultiBoundsBlock.OPEN, true);
            par1World.setBlockState(par2, par3, 4);
        }
        super.onPlacedBy(par1World, par2, par3, par4);
    }
    
    
    @Override
    public void initEmitter(final World2 par1World, final Vec3 par2, final KeyedStore par3) {
        // Drops happen only on the server and only when OPEN is false. Skull type 3 with a profile
        // also copies that profile into the dropped stack's tag.
        if (!par1World.isClientSide) {
            if (!(Boolean)par3.get(MultiBoundsBlock.OPEN)) {
                final TileEntity tile = par1World.getBlockEntity(par2);
                if (tile instanceof SkullTileEntity) {
                    final SkullTileEntity skullTile = (SkullTileEntity)tile;
                    final ItemStack stack = new ItemStack(ItemRegistry.SKULL, 1, this.getMetadata(par1World, par2));
                    if (skullTile.getSkullType() == 3 && skullTile.getPlayerProfile() != null) {
                        stack.setTag(new NbtCompound());
                        final NbtCompound compound = new NbtCompound();
                        SkullUtils.writeProfile(compound, skullTile.getPlayerProfile());
                        stack.getTag().put(StringDecoder.decode("MzViZDdiNTA4YjFlZDc1YTYwNTdjNjZjNjRhOTA5Y2QyODQ4SOSC"), compound);
                    }
                    BlockDrops.applyEffect(par1World, par2, stack);
                }
            }
            super.initEmitter(par1World, par2, par3);
        }
    }
    
    
    @Override
    public EntryRegistry5 createChild(final KeyedStore state, final Random random, final int fortune) {
        return ItemRegistry.SKULL;
    }
    
    
    @Override
    public KeyedStore getStateFromMeta(final int par1) {
        // Decodes the layout getMetaFromState writes: 0xB (11) gives facing index 3 with OPEN
        // true, and 0x3 gives the same facing with OPEN false.
        return this.defaultState().withProperty(MultiBoundsBlock.FACING, Direction.byIndex(par1 & 0x7)).withProperty(MultiBoundsBlock.OPEN, (par1 & 0x8) > 0);
    }
    
    
    // The low three bits hold the facing, bit 8 holds the open flag.
    @Override
    public int getMetaFromState(final KeyedStore par1IBlockState) {
        int i = 0;
        i |= ((Direction)par1IBlockState.get(MultiBoundsBlock.FACING)).getIndex();
        if ((Boolean)par1IBlockState.get(MultiBoundsBlock.OPEN)) {
            i |= 0x8;
        }
        return i;
    }
    
    
    @Override
    protected GroupedElements createBlockState() {
        return new GroupedElements(this, MultiBoundsBlock.FACING, MultiBoundsBlock.OPEN);
    }
    
    
    /* The wither's shape and its summoning (a wither skeleton head set on soul sand in a T): excluded yet, no wither class
       (nor soul sand block); SkullBlockBase.canPlace/placeFromTileEntity stand in without it.
    protected PredicateSolver getInnerSolver() {
        // Built on the first call and reused after that. The outer solver differs only in its
        // first row and the extra '^' predicate.
        if (this.innerSolver == null) {
            this.innerSolver = PredicateBuilder.start().aisle(StringDecoder.decode("NGVlY2IxNzE0NTIzZWM5ZTgxMGMzNDllZDA1ODViYmJiMDk4MGU3SOSC"), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("OGI1NGNkNDk1NTJlNzM5ODViMGVkNjUxNmFmNmU2MmRhNzMyNGQ5SOSC")).where('#', PredicateWrapper.wrap(Blocks1.matching(Blocks2.PART))).where('~', PredicateWrapper.wrap(Blocks1.matching(Blocks2.EMPTY))).build();
        }
        return this.innerSolver;
    }
    
    
    protected PredicateSolver getOuterSolver() {
        if (this.outerSolver == null) {
            this.outerSolver = PredicateBuilder.start().aisle(StringDecoder.decode("MjM5ZjMyYWI5YmI3MDFhYmIxMGJjZjA2NGZlYjExMjAxSOSC"), StringDecoder.decode("NmVjMWVkZmM0OTczNWRmNTc2YWY4ZmY0NTAzZjg5MmVkMTc1MmQzYmUxNTU3SOSC"), StringDecoder.decode("OGI1NGNkNDk1NTJlNzM5ODViMGVkNjUxNmFmNmU2MmRhNzMyNGQ5SOSC")).where('#', PredicateWrapper.wrap(Blocks1.matching(Blocks2.PART))).where('^', MultiBoundsBlock.FILTER).where('~', PredicateWrapper.wrap(Blocks1.matching(Blocks2.EMPTY))).build();
        }
        return this.outerSolver;
    }
    
    
    public boolean canPlace(final World2 world, final Vec3 pos, final ItemStack stack) {
        // Needs a stack of exactly one item, y of at least 2, a difficulty other than PEACEFUL,
        // server side, and a match of the inner pattern at pos.
        return stack.getCount() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isClientSide && this.getInnerSolver().solve(world, pos) != null;
    }
    
    
    public void checkSpawn(final World2 world, final Vec3 pos, final SkullTileEntity skull) {
        // Only skull type 1 can trigger this. The position must be at y 2 or higher, the
        // difficulty not PEACEFUL, and the code must run server side.
        if (skull.getSkullType() == 1 && pos.getY() >= 2 && world.getDifficulty() != Difficulty.PEACEFUL && !world.isClientSide) {
            final PredicateSolver solver = this.getOuterSolver();
            final CachedChunkLookup lookup = solver.solve(world, pos);
            if (lookup != null) {
                // Flags the three matched blocks in row 0 as OPEN before clearing. If initEmitter
                // runs as they are removed, it then drops no skull item, because it only drops
                // when OPEN is false.
                for (int i = 0; i < 3; ++i) {
                    final PredicateWrapper chunk = lookup.getChunk(i, 0, 0);
                    world.setBlockState(chunk.getPos(), chunk.getState().withProperty(MultiBoundsBlock.OPEN, true), 2);
                }
                // Clear the matched pattern before spawning.
                for (int i = 0; i < solver.getInnerSize(); ++i) {
                    for (int j = 0; j < solver.getMiddleSize(); ++j) {
                        world.setBlockState(lookup.getChunk(i, j, 0).getPos(), Blocks2.EMPTY.defaultState(), 2);
                    }
                }
                final Vec3 from = lookup.getChunk(1, 0, 0).getPos();
                final BoundingShape shape = new BoundingShape(world);
                final Vec3 to = lookup.getChunk(1, 2, 0).getPos();
                // Spawns 0.55 above the centre of chunk (1, 2). Yaw is 0 for a NORTH-oriented
                // match and 90 otherwise, and targetAngles is set to the same value.
                shape.setPosition(to.getX() + 0.5, to.getY() + 0.55, to.getZ() + 0.5, (lookup.getFacing().getOrientation() == Orientation.NORTH) ? 0.0f : 90.0f, 0.0f);
                shape.targetAngles = ((lookup.getFacing().getOrientation() == Orientation.NORTH) ? 0.0f : 90.0f);
                shape.initialize();
                // Every AbstractHighlightWidget within 50 blocks of the new entity's box gets the
                // ACTIVE status, and this happens before the entity is added.
                final List<AbstractHighlightWidget> players = world.getEntitiesOfClass(AbstractHighlightWidget.class, shape.getBox().inflate(50.0, 50.0, 50.0));
                for (final AbstractHighlightWidget player : players) {
                    player.applyStatus(Statuses.ACTIVE);
                }
                world.addEntity(shape);
                for (int k = 0; k < 120; ++k) {
                    // Spreads 120 smoke particles over one block in x and z, and in y from 2 below
                    // to 1.9 above the chunk (1, 0) position.
                    world.addParticle(Particles.SMOKE, from.getX() + world.random.nextDouble(), from.getY() - 2 + world.random.nextDouble() * 3.9, from.getZ() + world.random.nextDouble(), 0.0, 0.0, 0.0, new int[0]);
                }
                // Neighbours are notified only after every matched block is cleared and the entity
                // is added. The earlier writes use flag 2, so updates don't fire while the pattern
                // is half removed.
                for (int k = 0; k < solver.getInnerSize(); ++k) {
                    for (int l = 0; l < solver.getMiddleSize(); ++l) {
                        world.notifyNeighbors(lookup.getChunk(k, l, 0).getPos(), Blocks2.EMPTY);
                    }
                }
            }
        }
    }
    excluded yet */
    
    static {
        FACING = FilteredEnumSet.create(StringDecoder.decode("NzdlZGE5MTdhMzUxNzZjZjA2MmJkZGZkZTcxYWIwZjE4ZTY0MWQ0SOSC"));
        OPEN = BooleanProperty.of(StringDecoder.decode("MTc1OTczZjhhMzY3ZTRiMjljMmEwOWUwODQyNTRmZGQwOWQ4SOSC"));
        FILTER = new IsSingleChildPredicate();
    }
    
    
}
