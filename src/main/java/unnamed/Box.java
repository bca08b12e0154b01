package unnamed;

import java.util.Random;

/**
 * The block base: its material, state definition and default state, bounds, light and the hooks a
 * world calls when the block is placed, removed, ticked or told of a neighbour's change. Blocks are
 * registered under a key and an id in REGISTRY; each state has the id (block id << 4 | meta) in
 * STATE_IDS.
 */
public class Box {
    public static final ResourceKey AIR_KEY = new ResourceKey("air");
    public static final DefaultingHolder REGISTRY = new DefaultingHolder(AIR_KEY);
    public static final SparseList STATE_IDS = new SparseList();

    protected final Material material;
    protected final GroupedElements stateDefinition;
    /** The same as stateDefinition (the name the stem ForestBiome4 and others use). */
    protected final GroupedElements blockState;
    private KeyedStore defaultState;
    protected RangeValue handler;
    protected boolean fullBlock;
    protected int lightOpacity;
    protected int lightValue;
    protected boolean needsRandomTick;
    protected float hardness;
    /** How little a walker on the block is slowed: 0.6 for most blocks, more for slippery ones. */
    protected float slipperiness = 0.6F;
    /** How well the block stands up to explosions. */
    protected float resistance;
    protected String name;
    /** The block keeps a block entity (set by AbstractPlacement2). */
    protected boolean active;
    protected double minX;
    protected double minY;
    protected double minZ;
    protected double maxX;
    protected double maxY;
    protected double maxZ;
    protected ItemKind kind;

    protected Box(Material material) {
        this.material = material;
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.fullBlock = this.isEnabled5();
        this.lightOpacity = this.isEnabled5() ? 255 : 0;
        this.stateDefinition = this.createBlockState();
        this.blockState = this.stateDefinition;
        this.setDefaultState(this.stateDefinition.getStore());
    }

    protected GroupedElements createBlockState() {
        return new GroupedElements(this, new KeyedSource[0]);
    }

    /** Whether the block takes the light of its brightest neighbour (slabs, stairs, farmland). */
    public boolean useNeighborBrightness() {
        return false;
    }

    /** The redstone power the block gives towards side; the base gives none. */
    public int getPowerTo(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
        return 0;
    }

    public static void register(int id, ResourceKey key, Box box) {
        REGISTRY.storeAt(id, key, box);
    }

    /**
     * Gives every state of every registered block its id; run after all blocks are registered.
     */
    public static void registerStates() {
        for (Object entry : REGISTRY) {
            Box box = (Box) entry;
            for (Object state : box.stateDefinition.getGroups()) {
                STATE_IDS.setElement(state, getIdFromBlock(box) << 4 | box.getMetaFromState((KeyedStore) state));
            }
        }
    }

    /** The same as getIdFromBlock (the ice's name). */
    public static int getId(Box box) {
        return getIdFromBlock(box);
    }

    public static int getIdFromBlock(Box box) {
        return REGISTRY.indexOf(box);
    }

    /** The same as getIdFromBlock, under the name the crash report details use. */
    public static int encodeKey(Box box) {
        return getIdFromBlock(box);
    }

    public static Box getBlockById(int id) {
        return (Box) REGISTRY.getAt(id);
    }

    public static Box getBlockFromName(String name) {
        return (Box) REGISTRY.find(new ResourceKey(name));
    }

    /** The block an item places (a block item's block), or null for any other item. */
    public static Box from(EntryRegistry5 item) {
        return item instanceof SlotMarker ? ((SlotMarker) item).getBox() : null;
    }

    public static int getStateId(KeyedStore state) {
        return STATE_IDS.indexOf(state);
    }

    public static KeyedStore getStateById(int id) {
        return (KeyedStore) STATE_IDS.getElement(id);
    }

    public Material getMaterial() {
        return this.material;
    }

    public GroupedElements getStateDefinition() {
        return this.stateDefinition;
    }

    /** Same as getStateDefinition (name PropertyPredicate calls). */
    public GroupedElements getGroups() {
        return this.stateDefinition;
    }

    protected final void setDefaultState(KeyedStore state) {
        this.defaultState = state;
    }

    /** The same as getDefaultState. */
    public final KeyedStore getDefault() {
        return this.getDefaultState();
    }

    public final KeyedStore getDefaultState() {
        return this.defaultState;
    }

    /** The state of the given meta: stairs and steps turned with a village piece (getRotatedMeta). */
    public KeyedStore withRotation(int meta) {
        return this.getStateFromMeta(meta);
    }

    public KeyedStore withVariant(int meta) {
        return this.getStateFromMeta(meta);
    }

    public KeyedStore getState(int meta) {
        return this.getStateFromMeta(meta);
    }

    public final KeyedStore defaultState() {
        return this.defaultState;
    }

    /** The default state under the name the structure block tables use. */
    public final KeyedStore getState() {
        return this.defaultState;
    }

    /**
     * Blocks with properties override both meta methods, so that meta and state map one to one.
     */
    public KeyedStore getStateFromMeta(int meta) {
        return this.getDefaultState();
    }

    public final KeyedStore stateFromMeta(int meta) {
        return this.getStateFromMeta(meta);
    }

    /** = stateFromMeta (the fortress stairs, RoadPiece). */
    public final KeyedStore blockAt(int meta) {
        return this.getStateFromMeta(meta);
    }

    public int getMeta(KeyedStore state) {
        return this.getMetaFromState(state);
    }

    public int getMetaFromState(KeyedStore state) {
        if (!state.getEntries().isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(state));
        }
        return 0;
    }

    public Box setHandler(RangeValue handler) {
        this.handler = handler;
        return this;
    }

    public Box setHandler(ItemKind kind) {
        this.kind = kind;
        return this;
    }

    public Box setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public Box setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Box setLightValue(float value) {
        this.lightValue = (int) (15.0F * value);
        return this;
    }

    public int getLightOpacity() {
        return this.lightOpacity;
    }

    public int getLightValue() {
        return this.lightValue;
    }

    /** Also raises the blast resistance to five times the hardness. */
    public Box setHardness(float hardness) {
        this.hardness = hardness;
        if (this.resistance < hardness * 5.0F) {
            this.resistance = hardness * 5.0F;
        }
        return this;
    }

    /** How much strength an explosion's ray loses in the block, before its fixed loss. */
    public float getExplosionResistance() {
        return this.resistance / 5.0F;
    }

    /** Whether an explosion breaking the block drops its items. */
    public boolean canDropFromExplosion(Explosion explosion) {
        return true;
    }

    /** Runs after an explosion broke the block at pos; nothing by default. */
    public void onExplosion(World2 world, Vec3 pos, Explosion explosion) {
    }

    public float getHardness() {
        return this.hardness;
    }

    public Box setResistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    protected Box setTickRandomly(boolean ticks) {
        this.needsRandomTick = ticks;
        return this;
    }

    /** The same as setTickRandomly, under the name the ice calls it by. */
    protected Box setTicking(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    /** The same as setTickRandomly, under the name most block types call it by. */
    protected Box setVisible(boolean ticks) {
        return this.setTickRandomly(ticks);
    }

    /** Whether the block is a full opaque cube of a solid material (one things can hang on). */
    public boolean isSolid() {
        return this.material.isSolid() && this.isEnabled5();
    }

    public boolean ticksRandomly() {
        return this.needsRandomTick;
    }

    protected final void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The same as setBounds, under the name the chest block calls it by. */
    protected final void shape(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Whether the block fills its whole cube (set from isEnabled5 when the block is made). */
    public boolean isFullBlock() {
        return this.fullBlock;
    }

    /**
     * The box entities collide with at pos: the block's bounds when its material is solid, else
     * null.
     */
    public BoundingBox getCollisionBox(World2 world, Vec3 pos, KeyedStore state) {
        return this.material.isSolid() ? new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ) : null;
    }

    /**
     * The box outlined when the block at pos is looked at: its bounds there.
     */
    public BoundingBox getCollisionShape(World2 world, Vec3 pos) {
        return new BoundingBox(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
    }

    /**
     * Sets the bounds from the state at pos; blocks whose shape follows their state override it.
     */
    public void getShapeInternal(BlockAccessor world, Vec3 pos) {
        this.updateShape(world, pos);
    }

    /** Sets the bounds from the state at pos (the name stems and crops override): nothing by default. */
    public void updateShape(BlockAccessor world, Vec3 pos) {
    }

    /** The colour the block's faces are tinted with in the given state: none (white) by default. */
    public int getDefaultColorFor(KeyedStore state) {
        return 0xFFFFFF;
    }

    /** The tint of the block at pos: by default as getDefaultColorFor for the state there. */
    public int colorOrDefault(BlockAccessor world, Vec3 pos, int pass) {
        return this.getDefaultColorFor(world.getBlockState(pos));
    }

    /**
     * Where the segment from start to end first meets the block's bounds at pos (set from its
     * state there first), or null.
     */
    public Payload choosePlacement(World2 world, Vec3 pos, Vec32 start, Vec32 end) {
        this.getShapeInternal(world, pos);
        Payload hit = this.getCollisionShape(world, pos).rayTrace(start, end);
        return hit == null ? null : new Payload(hit.pos, hit.direction, pos);
    }

    /**
     * Runs when a player is about to break the block; nothing by default.
     */
    public void onBind(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player) {
    }

    /**
     * Runs when a player uses the block; true when the use was taken. The base takes none.
     */
    public boolean onBlockPlaced(World2 world, Vec3 pos, KeyedStore state, AbstractHighlightWidget player, Direction side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** The power the block drives into the block on its side (pressure plates into the one below); none by default. */
    public int getStrongPower(BlockAccessor world, Vec3 pos, KeyedStore state, Direction side) {
        return 0;
    }

    /** How a piston pushing the block treats it: 0 moves it, 1 breaks it, 2 is held by it. */
    public int getMobilityFlag() {
        return 0;
    }

    /** The same as emitBurst (the ice's name). */
    public final void dropSelf(World2 world, Vec3 pos, KeyedStore state, int fortune) {
        this.emitBurst(world, pos, state, fortune);
    }

    /** Drops the block's items at pos, every one of them. */
    public final void emitBurst(World2 world, Vec3 pos, KeyedStore state, int fortune) {
        this.spawnParticles(world, pos, state, 1.0F, fortune);
    }

    /** Whether the block gives redstone power; the base gives none. */
    public boolean canProvidePower() {
        return false;
    }

    /**
     * Adds to list the block's collision boxes at pos that meet mask: by default its one box.
     */
    public void addIfMatching(World2 world, Vec3 pos, KeyedStore state, BoundingBox mask, java.util.List list, AbstractAnimatedWidget entity) {
        BoundingBox box = this.getCollisionBox(world, pos, state);
        if (box != null && box.intersects(mask)) {
            list.add(box);
        }
    }

    /**
     * Sets the bounds the block's item is drawn with; the block's own by default.
     */
    public void updateShape() {
    }

    /**
     * Whether a comparator reads the block through getComparatorLevel.
     */
    public boolean isLocked() {
        return false;
    }

    public int getComparatorLevel(World2 world, Vec3 pos) {
        return 0;
    }

    /** = getComparatorLevel (the comparator's name). */
    public final int getPower(World2 world, Vec3 pos) {
        return this.getComparatorLevel(world, pos);
    }

    /**
     * Whether the block's bounds are the full cube.
     */
    public boolean canRender() {
        return true;
    }

    /**
     * Whether the block fills its whole cube, hiding its neighbours' faces and blocking light.
     */
    public boolean isEnabled5() {
        return true;
    }

    /** The same as isEnabled5: the block fills its whole cube. */
    public boolean isFullCube() {
        return this.isEnabled5();
    }

    /** The same as isFullCube, under the name the bat uses (it hangs under such a block). */
    public boolean isNormalCube() {
        return this.isFullCube();
    }

    /**
     * How the block is drawn: -1 not at all, 3 by its model.
     */
    public int getLayer() {
        return 3;
    }

    /**
     * The state as drawn at pos, with the properties worked out from its neighbours; the stored
     * state by default.
     */
    public KeyedStore getActualState(KeyedStore state, BlockAccessor world, Vec3 pos) {
        return state;
    }

    /**
     * The layer the block's faces are drawn in.
     */
    public EnumBlockRenderType getRenderType() {
        return EnumBlockRenderType.MODEL;
    }

    /**
     * Whether a silk touch tool drops the block itself: for full cubes without a block entity.
     */
    protected boolean isEnabled2() {
        return this.canRender() && !this.hasTileEntity();
    }

    /**
     * Whether a look or a hit can stop at this block.
     */
    public boolean shouldProcess(KeyedStore state, boolean hitIfLiquid) {
        return this.alwaysTrue();
    }

    /**
     * Drops the block's items at pos when it is broken, each with the given chance.
     */
    public void spawnParticles(World2 world, Vec3 pos, KeyedStore state, float chance, int fortune) {
        if (world.isRemote) {
            return;
        }
        int count = this.pickRandom(fortune, world.random);
        for (int i = 0; i < count; ++i) {
            if (world.random.nextFloat() <= chance) {
                EntryRegistry5 item = this.createChild(state, world.random, fortune);
                if (item != null) {
                    // Lands somewhere in the middle of the block, [0.25, 0.75) on each axis.
                    ConfigApplier drop = new ConfigApplier(world, pos.getX() + world.random.nextFloat() * 0.5D + 0.25D, pos.getY() + world.random.nextFloat() * 0.5D + 0.25D, pos.getZ() + world.random.nextFloat() * 0.5D + 0.25D, new ItemStack(item, 1, this.getCapacity(state)));
                    drop.spawn();
                    world.spawnEntity(drop);
                }
            }
        }
    }

    /**
     * Drops stack at pos as an item entity, somewhere in the middle of the block, as breaking does.
     */
    public static void applyEffect(World2 world, Vec3 pos, ItemStack stack) {
        if (!world.isRemote && stack != null && stack.count > 0) {
            ConfigApplier drop = new ConfigApplier(world, pos.getX() + world.random.nextFloat() * 0.5D + 0.25D, pos.getY() + world.random.nextFloat() * 0.5D + 0.25D, pos.getZ() + world.random.nextFloat() * 0.5D + 0.25D, stack);
            drop.spawn();
            world.spawnEntity(drop);
        }
    }

    /**
     * An entity lands on this block after falling fallDistance: by default it takes the fall.
     */
    public void applyWeight(World2 world, Vec3 pos, AbstractAnimatedWidget entity, float fallDistance) {
        entity.fall(fallDistance);
    }

    /** An entity standing on (or stopped above) this block ends its vertical move: by default it stops. */
    public void reset(World2 world, AbstractAnimatedWidget entity) {
        entity.motionY = 0.0D;
    }

    /** How many items a break drops with the given fortune level: by default as rollIntensity. */
    public int pickRandom(int fortune, Random random) {
        return this.rollIntensity(random);
    }

    /**
     * The item the block drops when broken: by default its own block item.
     */
    public EntryRegistry5 createChild(KeyedStore state, Random random, int fortune) {
        return EntryRegistry5.getByKey(this);
    }

    /**
     * The item picking the block at pos gives: by default its own block item.
     */
    public EntryRegistry5 getEntry(World2 world, Vec3 pos) {
        return EntryRegistry5.getByKey(this);
    }

    /**
     * How many items the block drops.
     */
    public int rollIntensity(Random random) {
        return 1;
    }

    /**
     * The meta of the dropped item.
     */
    public int getCapacity(KeyedStore state) {
        return 0;
    }

    /**
     * The colour the block shows on a map: its material's.
     */
    public PaletteColor encodeColor(KeyedStore state) {
        return this.material.getColor();
    }

    /**
     * Runs when an entity stands in or touches the block; nothing by default.
     */
    public void detachPart(World2 world, Vec3 pos, KeyedStore state, AbstractAnimatedWidget entity) {
    }

    /** Runs each move an entity walks on top of the block at pos; nothing by default. */
    public void attachPart(World2 world, Vec3 pos, AbstractAnimatedWidget entity) {
    }

    /** Runs now and then on the client for blocks near the player (display effects); nothing by default. */
    public void clearState(World2 world, Vec3 pos, KeyedStore state, Random random) {
    }

    /** A player broke the block at pos (already taken out, its block entity given): by default its items drop. */
    public void refreshLayer(World2 world, AbstractHighlightWidget player, Vec3 pos, KeyedStore state, TileEntity tile) {
        player.addStat(Stats.BLOCK_MINED[getIdFromBlock(this)]);
        player.setSpeed(0.025F);
        this.emitBurst(world, pos, state, 0);
    }

    /** How the block's model is shifted per position (plants: at random on x and z); not at all by default. */
    public BlockRotation getRotation() {
        return BlockRotation.NONE;
    }

    /** Runs when a player starts hitting the block at pos; nothing by default. */
    public void applyOffset(World2 world, Vec3 pos, AbstractHighlightWidget player) {
    }

    /** Runs after a player broke the block at pos, state being the broken one; nothing by default. */
    public void onVisit(World2 world, Vec3 pos, KeyedStore state) {
    }

    /** What an explosion's ray loses in the block, asked for the exploding entity (may be null). */
    public float getScale(AbstractAnimatedWidget exploder) {
        return this.getExplosionResistance();
    }

    /** The motion an entity inside the block at pos gets: the block's push added; none by default. */
    public Vec32 pickFallback(World2 world, Vec3 pos, AbstractAnimatedWidget entity, Vec32 motion) {
        return motion;
    }

    /** Whether a look or a hit can stop at the block at all. */
    public boolean alwaysTrue() {
        return true;
    }

    /** The packed light the block at pos is drawn with: at least its own light. */
    public int getLightOpacity(BlockAccessor world, Vec3 pos) {
        return world.getLightLevel(pos, this.getLightValue());
    }

    /**
     * Whether the block's face toward side is drawn, pos being the neighbour on that side: always
     * when the bounds stop short of that face, else when the neighbour is not a full opaque cube.
     */
    public boolean shouldSideBeRendered(BlockAccessor world, Vec3 pos, Direction side) {
        switch (side) {
            case DOWN: if (this.minY > 0.0D) return true; break;
            case UP: if (this.maxY < 1.0D) return true; break;
            case NORTH: if (this.minZ > 0.0D) return true; break;
            case SOUTH: if (this.maxZ < 1.0D) return true; break;
            case WEST: if (this.minX > 0.0D) return true; break;
            case EAST: if (this.maxX < 1.0D) return true; break;
        }
        return !world.getBlockState(pos).getBlock().isEnabled5();
    }

    /**
     * Whether entities can walk through the block.
     */
    public boolean isPassable(BlockAccessor world, Vec3 pos) {
        return !this.material.isSolid();
    }

    public static boolean isSame(Box first, Box second) {
        return first != null && first == second;
    }

    public static String describe(Box box) {
        return String.valueOf(REGISTRY.getKeyFor(box));
    }

    /** Whether the block may stand at pos, by what is around it; anywhere by default. */
    public boolean canPlaceAt(World2 world, Vec3 pos) {
        return true;
    }

    /** Whether the block in the given state may stay at pos (a generator placing it asks); by default as canPlaceAt. */
    public boolean canPlace(World2 world, Vec3 pos, KeyedStore state) {
        return this.canPlaceAt(world, pos);
    }

    /** canPlace under the name ScatteredPlantGenerator uses. */
    public boolean canPlaceBlockAt(World2 world, Vec3 pos, KeyedStore state) {
        return this.canPlace(world, pos, state);
    }

    /** Whether the block may be placed at pos against the given face; by default as canPlaceAt. */
    public boolean canConnectTo(World2 world, Vec3 pos, Direction side) {
        return this.canPlaceAt(world, pos);
    }

    public boolean isReplaceable(World2 world, Vec3 pos) {
        return this.material.isOpaque();
    }

    /** The same as isReplaceable(world, pos) (the door item's name: a replaceable block clicked takes the door itself). */
    public boolean canSurvive(World2 world, Vec3 pos) {
        return this.isReplaceable(world, pos);
    }

    /** The same as getStateDefinition (the ore blocks RandomHeightTree read their first state from it). */
    public GroupedElements getStateHolder() {
        return this.stateDefinition;
    }

    /** The same as fillRegion: drops experience worth amount at pos (RandomHeightTree's name). */
    public void dropPoints(World2 world, Vec3 pos, int amount) {
        this.fillRegion(world, pos, amount);
    }

    /** The meta of the item picking the block at pos gives (the partner of getEntry): 0 by default. */
    public int getSpacing(World2 world, Vec3 pos) {
        return 0;
    }

    /** As isReplaceable(world, pos), asked of the block alone (BigTreeFeature: whether a neighbour covers a face). */
    public boolean isReplaceable() {
        return this.material.isOpaque();
    }

    /**
     * The state a placed block takes: by default the one its item's meta names.
     */
    public KeyedStore getStateForPlacement(World2 world, Vec3 pos, Direction side, float hitX, float hitY, float hitZ, int meta, ParticleEmitter placer) {
        return this.getStateFromMeta(meta);
    }

    /**
     * Runs once a placer has set the block down with the stack; nothing by default.
     */
    public void onPlaced(World2 world, Vec3 pos, KeyedStore state, ParticleEmitter placer, ItemStack stack) {
    }

    /**
     * The creative tab that lists the block's item.
     */
    public ItemKind getKind() {
        return this.kind;
    }

    /**
     * Adds the stacks of the block's item that a tab lists: by default one, of meta 0.
     */
    public void addPlacement(EntryRegistry5 item, ItemKind kind, java.util.List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public int tickRate(World2 world) {
        return 10;
    }

    /**
     * Runs when the block is placed in the world.
     */
    public void onAdded(World2 world, Vec3 pos, KeyedStore state) {
    }

    /**
     * Runs when the block is replaced or removed; drops the block entity a block kept there.
     */
    public void initEmitter(World2 world, Vec3 pos, KeyedStore state) {
    }

    /**
     * Runs when a neighbour of pos changed to or from the block neighbour.
     */
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, Box neighbour) {
    }

    /**
     * A scheduled tick, or a random tick for blocks that tick randomly.
     */
    public void reset(World2 world, Vec3 pos, KeyedStore state, Random random) {
    }

    public void randomTick(World2 world, Vec3 pos, KeyedStore state, Random random) {
        this.reset(world, pos, state, random);
    }

    /** Rain falls into the block at pos (now and then while it rains on it, World2.tickRandomBlocks); nothing by default. */
    public void randomTick(World2 world, Vec3 pos) {
    }

    /**
     * A block event (id, value) at pos reached the block; true when it was handled.
     */
    public boolean canStack(World2 world, Vec3 pos, KeyedStore state, int id, int value) {
        return false;
    }

    /**
     * Drops experience orbs worth amount at the middle of pos (server worlds only).
     */
    public void fillRegion(World2 world, Vec3 pos, int amount) {
        if (!world.isClientSide) {
            ExperienceOrb2.spawnOrbs(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, amount);
        }
    }

    public boolean hasTileEntity() {
        return this instanceof Lookup;
    }

    /** Whether the block keeps a tile entity (the fill command reads its data tag only then; as hasTileEntity). */
    public boolean isEmpty() {
        return this.hasTileEntity();
    }

    /** The same as getMetaFromState (the enderman saves its block by it). */
    public int metaOf(KeyedStore state) {
        return this.getMetaFromState(state);
    }

    /** The same as isFullCube (the enderman places only on full blocks). */
    public boolean hasCollision() {
        return this.isFullCube();
    }

    /** The same as getMobilityFlag (ChainMatcher's name: 1 breaks when pushed). */
    public int getLayers() {
        return this.getMobilityFlag();
    }

    /** The same as getMaterial (ChainMatcher compares it with Materials.ID, the air material). */
    public Material getCount() {
        return this.getMaterial();
    }

    /** = emitBurst (drops the block's items). */
    public final void dropAsItem(World2 world, Vec3 pos, KeyedStore state, int fortune) {
        this.emitBurst(world, pos, state, fortune);
    }

    /** Whether block is a kind of this block (the repeater's powered and unpowered blocks are one kind). */
    public boolean isAssociated(Box block) {
        return this == block;
    }

    /** The colour this block shows on a map: its material's. */
    public PaletteColor getMapColor(KeyedStore state) {
        return this.getMaterial().getColor();
    }

    /** The same as getDefaultState (the map item's name). */
    public final KeyedStore getKeyed() {
        return this.getDefaultState();
    }

    /** The bounds (the moving piston block copies the carried block's). */
    public double getMinX() { return this.minX; }
    public double getMinY() { return this.minY; }
    public double getMinZ() { return this.minZ; }
    public double getMaxX() { return this.maxX; }
    public double getMaxY() { return this.maxY; }
    public double getMaxZ() { return this.maxZ; }

    /** = updateShape (the moving piston block's name). */
    public void setHandler(BlockAccessor access, Vec3 pos) {
        this.updateShape(access, pos);
    }

    /** = getCollisionBox (the moving piston block's name). */
    public BoundingBox computeFlow(World2 world, Vec3 pos, KeyedStore state) {
        return this.getCollisionBox(world, pos, state);
    }

    /** Drops the block's items for sure (spawnParticles with chance 1). */
    public void visitPair(World2 world, Vec3 pos, KeyedStore state, int fortune) {
        this.spawnParticles(world, pos, state, 1.0F, fortune);
    }
}
