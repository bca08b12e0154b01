package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * The world: chunks loaded on demand through a chunk loader, block states read and set by
 * position, neighbour updates, block entities, light and scheduled block ticks.
 */
public class World2 implements BlockAccessor {
    public final Random random = new Random();
    /** The same random source, under the other name callers use. */
    public final Random rand = this.random;
    public final boolean isRemote;
    /** The same as isRemote, under the name most blocks read it by. */
    public final boolean isClientSide;
    /** The same as isRemote, under the third name callers read it by. */
    public final boolean isClient;
    /** The same as isClient: only a client world shows particles (the enderman's name). */
    public final boolean canSpawnParticles;
    private final Map chunks = Maps.newHashMap();
    private final Sampler chunkLoader;
    /** The scheduled ticks in time order, also kept by chunk. */
    private final SpatialIndexSet pendingTicks = new SpatialIndexSet(new TreeSet());
    private final Set pendingTickSet = Sets.newHashSet();
    private long totalTime;
    public final List entities = Lists.newArrayList();
    /** The players among the entities. */
    public final List players = Lists.newArrayList();
    /** Times the sections of the world's work (the mobs' sight checks among them). */
    public final Profiler profiler = new Profiler();
    private final NameIndex nameIndex = new NameIndex();
    /** Who hears of changes, sounds and events in the world (a world renderer, a server's tracker). */
    private final List<RenderSink> listeners = Lists.newArrayList();

    /**
     * chunkLoader may be null: chunks are then made empty and never saved.
     */
    public World2(Sampler chunkLoader, boolean isRemote) {
        this.chunkLoader = chunkLoader;
        this.isRemote = isRemote;
        this.isClientSide = isRemote;
        this.isClient = isRemote;
        this.canSpawnParticles = isRemote;
    }

    /** Makes the chunks the loader has none of; without one they stay empty. */
    private BlockAccess generator;
    private long seed;
    private Listener2 generatorType = Listener2.DEFAULT;
    private String generatorOptions = "";
    private TileLayer biomeProvider = new TileLayer(0L, Listener2.DEFAULT, "");

    /** Sets the seed and world type, the biomes they give, and the generator made for them. */
    public void setGenerator(long seed, Listener2 type, String options, BlockAccess generator) {
        this.seed = seed;
        this.generatorType = type;
        this.generatorOptions = options;
        this.state.setGeneratorName(type.getName());
        this.state.setGeneratorOptions(options);
        // a flat world is one biome, the one its layers string names (as DimensionProvider2.initLighting)
        this.biomeProvider = type == Listener2.FLAT ? new WeightedBlockGenerator(Biome.getBiomeOrDefault(PartLayout.parse(options).getVersion(), Biome.PLAINS), 0.5F) : new TileLayer(seed, type, options);
        this.generator = generator;
    }

    /**
     * Saved world data by name (structure starts...): in memory until the world is handed its
     * save handler's store (setDataStore), then read from and written to the save's data files.
     */
    private SavedDataStore dataStore = new SavedDataStore(null);

    public void setDataStore(SavedDataStore dataStore) {
        this.dataStore = dataStore;
    }

    public SavedDataStore getDataStore() {
        return this.dataStore;
    }

    /** The data saved under key if it is of dataClass, else null. */
    public AbstractPlacement loadData(Class dataClass, String key) {
        AbstractPlacement data = this.dataStore.loadData(dataClass, key);
        return dataClass.isInstance(data) ? data : null;
    }

    public void setData(String key, AbstractPlacement data) {
        this.dataStore.setData(key, data);
    }

    public long getSeed() {
        return this.seed;
    }

    public Listener2 getGeneratorType() {
        return this.generatorType;
    }

    public Listener2 getListener() {
        return this.getGeneratorType();
    }

    /** Only a cache over empty chunks is empty; a world never is. */
    public boolean isEmpty() {
        return false;
    }

    public int getPowerTo(Vec3 pos, Direction direction) {
        KeyedStore state = this.getBlockState(pos);
        return state.getBlock().getPowerTo(this, pos, state, direction);
    }

    /**
     * Whether a neighbour of pos gives it redstone power: its own, or a full block's there that
     * something drives power straight into (getSignal).
     */
    public boolean isEnabled5(Vec3 pos) {
        return this.getMaxSignal(pos) > 0;
    }

    /** The strongest power pos gets from its six neighbours (getSignal of each). */
    public int getMaxSignal(Vec3 pos) {
        int power = 0;
        for (Direction direction : Direction.VALUES) {
            power = Math.max(power, this.getSignal(pos.offset(direction), direction));
        }
        return power;
    }

    /** The strongest power the neighbours of pos drive straight into the block at pos (getDirectSignal). */
    public int getDirectPowerTo(Vec3 pos) {
        int power = 0;
        for (Direction direction : Direction.VALUES) {
            power = Math.max(power, this.getDirectSignal(pos.offset(direction), direction));
        }
        return power;
    }

    /** The same as isEnabled5: a neighbour of pos gives it redstone power (the hopper stops). */
    public boolean isPowered(Vec3 pos) {
        return this.isEnabled5(pos);
    }

    public void addListener(RenderSink listener) {
        this.listeners.add(listener);
    }

    public void removeListener(RenderSink listener) {
        this.listeners.remove(listener);
    }

    /**
     * Tells the world's listeners of an event (a sound or particles) at pos, caused by player.
     */
    /** An event (sound and particles of the given type) at pos, caused by no player. */
    public void playEvent(int type, Vec3 pos, int data) {
        this.playEvent(null, type, pos, data);
    }

    /** playEvent and spawnEntity under the names the blaze's fireball attack uses. */
    public void spawn(AbstractAnimatedWidget player, int type, Vec3 pos, int data) {
        this.playEvent(player, type, pos, data);
    }

    public boolean spawnAt(AbstractAnimatedWidget entity) {
        return this.spawnEntity(entity);
    }

    public void playEvent(AbstractAnimatedWidget player, int type, Vec3 pos, int data) {
        AbstractHighlightWidget cause = player instanceof AbstractHighlightWidget ? (AbstractHighlightWidget) player : null;
        for (RenderSink listener : this.listeners) {
            listener.drawItem(cause, type, pos, data);
        }
    }

    public String getGeneratorOptions() {
        return this.generatorOptions;
    }

    public TileLayer getBiomeProvider() {
        return this.biomeProvider;
    }

    /** The biomes' source, under the names structure generators call it. */
    public TileLayer getRoot() {
        return this.biomeProvider;
    }

    public TileLayer getController() {
        return this.biomeProvider;
    }

    /**
     * A random fixed by the world seed, a grid cell x, z and a salt (so each kind of structure
     * rolls its own); the mixing numbers are chosen for this build.
     */
    public Random getSeededRandom(int x, int z, int salt) {
        return new Random((long) x * 0x4F1BBCDCBFA53E0BL + (long) z * 0x2545F4914F6CDD1DL + this.getSeed() + salt);
    }

    public Biome getBiome(Vec3 pos) {
        return this.biomeProvider.getBiome(pos, Biome.PLAINS);
    }

    private final StateSnapshot state = new StateSnapshot();
    private final Particle3 border = new Particle3();

    /** Adds a section on this world, its players and its world info to a crash report. */
    public CrashSection addWorldInfoToCrashReport(ErrorInfo report) {
        CrashSection section = report.addCategory("Affected level");
        section.addDetail("All players", new SummaryCallable2(this));
        section.addDetail("Chunk stats", new CallableDescriber(this));
        this.getState().addToCrashReport(section);
        return section;
    }

    /** The world info. */
    public StateSnapshot getState() {
        return this.state;
    }

    public StateSnapshot getInfo() {
        return this.state;
    }

    /** The dimension: its light, sky and generator; null for a world made without one. */
    DimensionProvider2 provider;

    public DimensionProvider2 getProvider() {
        return this.provider;
    }

    /**
     * Makes the world this dimension's: the dimension reads the world's seed and type (set them
     * first with setGenerator, without a generator) and makes the world's biomes and generator.
     */
    public void setProvider(DimensionProvider2 provider) {
        this.provider = provider;
        this.dimension = provider;
        provider.initWorld(this);
        this.biomeProvider = provider.getTileLayer();
        this.generator = provider.createChunkProvider();
    }

    /** The block on top of the ground at x, z, looking from the sea level (63) up. */
    public Box getTopBlock(Vec3 pos) {
        Vec3 top = new Vec3(pos.getX(), 63, pos.getZ());
        while (!this.isAirBlock(top.up())) {
            top = top.up();
        }
        return this.getBlockState(top).getBlock();
    }

    public SnapshotSettings getGameRules() {
        return this.state.getSettings();
    }

    /** = getGameRules. */
    public SnapshotSettings getRules() {
        return this.getGameRules();
    }

    /** = getWorldBorder. */
    public Particle3 getRenderOps() {
        return this.getWorldBorder();
    }

    public Particle3 getWorldBorder() {
        return this.border;
    }

    /** The world's scoreboard. */
    public NameIndex getNameIndex() {
        return this.nameIndex;
    }

    /** Whether the world has no sky light; only dimensions without sky have none. */
    public boolean hasNoSky() {
        return this.provider != null && this.provider.hasNoSky();
    }

    public static boolean isValid(Vec3 pos) {
        return pos.getY() >= 0 && pos.getY() < 256 && pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000;
    }

    public BTreeNodeBalancer getChunk(int x, int z) {
        long key = IntPair.pack(x, z);
        BTreeNodeBalancer chunk = (BTreeNodeBalancer) this.chunks.get(key);
        if (chunk == null) {
            chunk = this.chunkLoader == null ? null : this.chunkLoader.load(this, x, z);
            chunk = chunk == null && this.generator != null ? this.generator.getSlot(x, z) : chunk;
            if (chunk == null) {
                chunk = new BTreeNodeBalancer(this, x, z);
            }
            this.chunks.put(key, chunk);
            chunk.setLoaded(true);
            for (Object tile : chunk.getTileEntityMap().values()) {
                ((TileEntity) tile).setWorld(this);
            }
            this.populateAround(x, z);
        }
        return chunk;
    }

    /**
     * Has the generator decorate each chunk of the 2 x 2 blocks that the new chunk at x, z
     * completes; a chunk is decorated once, when it and its +x, +z and +x+z neighbours exist.
     */
    private void populateAround(int x, int z) {
        if (this.generator == null) {
            return;
        }
        for (int cx = x - 1; cx <= x; ++cx) {
            for (int cz = z - 1; cz <= z; ++cz) {
                BTreeNodeBalancer chunk = (BTreeNodeBalancer) this.chunks.get(IntPair.pack(cx, cz));
                if (chunk != null && !chunk.isPopulated() && this.isChunkLoaded(cx + 1, cz) && this.isChunkLoaded(cx, cz + 1) && this.isChunkLoaded(cx + 1, cz + 1)) {
                    chunk.setPopulated(true);
                    this.generator.copyRegion(this.generator, cx, cz);
                    chunk.setModified(true);
                }
            }
        }
    }

    public BTreeNodeBalancer getChunk(Vec3 pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * The ground of the column at pos: the position above its highest block that is neither air
     * nor water, so under the sea it is the lowest water block.
     */
    public Vec3 getTopSolidBlock(Vec3 pos) {
        return this.getTopSolidOrLiquidBlock(pos);
    }

    public Vec3 getTopSolidOrLiquidBlock(Vec3 pos) {
        BTreeNodeBalancer chunk = this.getChunk(pos);
        int y = chunk.getHeight(pos.getX(), pos.getZ());
        for (; y > 0; --y) {
            Box below = chunk.getBlockState(pos.getX() & 15, y - 1, pos.getZ() & 15).getBlock();
            if (below != Blocks.AIR && below != Blocks.WATER && below != Blocks.FLOWING_WATER) {
                break;
            }
        }
        return new Vec3(pos.getX(), y, pos.getZ());
    }

    /**
     * Forgets the chunk at x, z (the client's, once the server stops sending it): it is no longer
     * loaded, and getChunk makes it anew.
     */
    public void unloadChunk(int x, int z) {
        BTreeNodeBalancer chunk = (BTreeNodeBalancer) this.chunks.remove(IntPair.pack(x, z));
        if (chunk != null) {
            chunk.setLoaded(false);
        }
    }

    public boolean isChunkLoaded(int x, int z) {
        return this.chunks.containsKey(IntPair.pack(x, z));
    }

    /**
     * Whether every chunk of the box from one corner to the other is loaded, and the box reaches
     * into the height range.
     */
    public boolean isAreaLoaded(Vec3 from, Vec3 to) {
        if (to.getY() < 0 || from.getY() >= 256) {
            return false;
        }
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                if (!this.isChunkLoaded(x, z)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The chunk stats of crash reports: how many chunks the world holds loaded. */
    public String describeChunks() {
        return String.valueOf(this.chunks.size());
    }

    public List getLoadedChunks() {
        return Lists.newArrayList(this.chunks.values());
    }

    public KeyedStore getBlockState(Vec3 pos) {
        return isValid(pos) ? this.getChunk(pos).getBlockState(pos) : Blocks.AIR.getDefaultState();
    }

    public KeyedStore getState(Vec3 pos) {
        return this.getBlockState(pos);
    }

    /**
     * The collision boxes of the blocks that meet box; the entity may be null.
     */
    public List getCollisionBoxes(AbstractAnimatedWidget entity, BoundingBox box) {
        List list = Lists.newArrayList();
        for (int x = MathUtil.floor(box.minX); x < MathUtil.floor(box.maxX + 1.0D); ++x) {
            for (int z = MathUtil.floor(box.minZ); z < MathUtil.floor(box.maxZ + 1.0D); ++z) {
                for (int y = MathUtil.floor(box.minY) - 1; y < MathUtil.floor(box.maxY + 1.0D); ++y) {
                    Vec3 pos = new Vec3(x, y, z);
                    KeyedStore state = this.getBlockState(pos);
                    state.getBlock().addIfMatching(this, pos, state, box, list, entity);
                }
            }
        }
        return list;
    }

    /**
     * The nearest hit of the segment on a block, traced through the block's own bounds, or null;
     * blocks without a collision box (liquids among them) are passed through, whatever the flags ask.
     */
    public Payload checkSegment(Vec32 start, Vec32 end, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast) {
        Payload nearest = null;
        for (Vec3 pos : Vec3.spanRange(new Vec3(Math.min(start.xCoord, end.xCoord), Math.min(start.yCoord, end.yCoord), Math.min(start.zCoord, end.zCoord)), new Vec3(Math.max(start.xCoord, end.xCoord), Math.max(start.yCoord, end.yCoord), Math.max(start.zCoord, end.zCoord)))) {
            KeyedStore state = this.getBlockState(pos);
            BoundingBox box = state.getBlock().getCollisionBox(this, pos, state);
            // a liquid (no box) stops the segment when stopOnLiquid (a boat is put on water)
            boolean liquid = stopOnLiquid && (state.getBlock().getMaterial() == Material.TINTED || state.getBlock().getMaterial() == Material.MIRRORED);
            Payload hit = box == null && !liquid || !state.getBlock().shouldProcess(state, stopOnLiquid) ? null : state.getBlock().choosePlacement(this, pos, start, end);
            if (hit != null && (nearest == null || start.squareDistanceTo(hit.pos) < start.squareDistanceTo(nearest.pos))) {
                nearest = new Payload(hit.pos, hit.direction, pos);
            }
        }
        return nearest;
    }

    /**
     * Whether block may go at pos: the block there must be replaceable and, unless the collision
     * check is skipped, no entity other than the given one may stand in its collision box; and the
     * block must allow the place.
     */
    /** The same as getBlockState. */
    public KeyedStore getStateAt(Vec3 pos) {
        return this.getBlockState(pos);
    }

    /** The same as placeBox. */
    public boolean checkPlacement(Box block, Vec3 pos, boolean skipCollision, Direction side, AbstractAnimatedWidget entity, ItemStack stack) {
        return this.placeBox(block, pos, skipCollision, side, entity, stack);
    }

    public boolean placeBox(Box block, Vec3 pos, boolean skipCollision, Direction side, AbstractAnimatedWidget entity, ItemStack stack) {
        BoundingBox box = skipCollision ? null : block.getCollisionBox(this, pos, block.getDefaultState());
        if (box != null) {
            for (Object other : this.getEntities(AbstractAnimatedWidget.class, box)) {
                if (other != entity) {
                    return false;
                }
            }
        }
        return this.getBlockState(pos).getBlock().isReplaceable(this, pos) && block.canConnectTo(this, pos, side);
    }

    /**
     * Whether no entity stands in box; a null box is clear.
     */
    public boolean isAreaClear(BoundingBox box) {
        return box == null || this.getEntities(AbstractAnimatedWidget.class, box).isEmpty();
    }

    /** The same, not counting the entity itself. */
    public boolean isAreaClear(BoundingBox box, AbstractAnimatedWidget except) {
        return box == null || this.getEntities(AbstractAnimatedWidget.class, box).stream().allMatch(e -> e == except);
    }

    /**
     * Sets off an explosion of the given strength at the point, caused by entity (may be null);
     * breaksBlocks false only hurts and pushes entities.
     */
    public Explosion createExplosion(AbstractAnimatedWidget entity, double x, double y, double z, float strength, boolean breaksBlocks) {
        Explosion explosion = new Explosion(this, entity, x, y, z, strength, breaksBlocks);
        explosion.doExplosionA();
        explosion.doExplosionB();
        return explosion;
    }

    public Explosion explode(AbstractAnimatedWidget entity, double x, double y, double z, float strength, boolean breaksBlocks) {
        return this.createExplosion(entity, x, y, z, strength, breaksBlocks);
    }

    /** The nearest structure of the named kind (the stronghold) to pos, as the generator finds it; null with none. */
    public Vec3 findNearest(String name, Vec3 pos) {
        return this.generator == null ? null : this.generator.resolveNode(this, name, pos);
    }

    /** The same as spawnEntity, under the name many entity callers use. */
    public boolean addEntity(AbstractAnimatedWidget entity) {
        return this.spawnEntity(entity);
    }

    /** The same as addParticle, under the name many entity callers use. */
    public void spawnParticles(ParticleType type, double x, double y, double z, double vx, double vy, double vz, int... data) {
        this.addParticle(type, x, y, z, vx, vy, vz, data);
    }

    public boolean spawnEntity(AbstractAnimatedWidget entity) {
        entity.world = this;
        this.entities.add(entity);
        if (entity instanceof AbstractHighlightWidget) {
            this.players.add(entity);
        }
        for (RenderSink listener : this.listeners) {
            listener.enterEntity(entity);
        }
        return true;
    }

    /**
     * The entities of the given class whose boxes meet box.
     */
    public List getEntities(Class type, BoundingBox box) {
        List list = Lists.newArrayList();
        for (Object entity : this.entities) {
            if (type.isInstance(entity) && ((AbstractAnimatedWidget) entity).getBoundingBox().intersects(box)) {
                list.add(entity);
            }
        }
        return list;
    }

    /** checkSegment from start to end; stopOnLiquid: a liquid block is hit too. */
    public Payload rayTrace(Vec32 start, Vec32 end, boolean stopOnLiquid) {
        return this.checkSegment(start, end, stopOnLiquid, false, false);
    }

    /** Whether a block of the material stands anywhere in the box. */
    public boolean containsMaterial(BoundingBox box, Material material) {
        for (Vec3 pos : Vec3.spanRange(new Vec3(box.minX, box.minY, box.minZ), new Vec3(box.maxX, box.maxY, box.maxZ))) {
            if (this.getBlockState(pos).getBlock().getMaterial() == material) {
                return true;
            }
        }
        return false;
    }

    public List getEntitiesOfClass(Class type, BoundingBox box) {
        return this.getEntities(type, box);
    }

    /** The entity of the given id in this world, or null. */
    public AbstractAnimatedWidget getEntity(int id) {
        for (Object entity : this.entities) {
            if (((AbstractAnimatedWidget) entity).getId() == id) {
                return (AbstractAnimatedWidget) entity;
            }
        }
        return null;
    }

    /** The player in this world whose profile has the id, or null. */
    public AbstractAnimatedWidget findEntity(java.util.UUID id) {
        for (Object entity : this.entities) {
            if (entity instanceof ClientPlayer && ((ClientPlayer) entity).getProfile() != null && ((ClientPlayer) entity).getProfile().getId().equals(id)) {
                return (AbstractAnimatedWidget) entity;
            }
        }
        return null;
    }

    /** The entities of the given class that pass the filter. */
    public List collectMatching(Class type, com.google.common.base.Predicate filter) {
        return Lists.newArrayList(com.google.common.collect.Iterables.filter(com.google.common.collect.Iterables.filter(this.entities, type), filter));
    }

    /** The entities of the given class in box that pass the filter. */
    public List collectWithin(Class type, BoundingBox box, com.google.common.base.Predicate filter) {
        return Lists.newArrayList(com.google.common.collect.Iterables.filter(this.getEntities(type, box), filter));
    }

    /** The same as collectWithin. */
    public List getEntities(Class type, BoundingBox box, com.google.common.base.Predicate filter) {
        return this.collectWithin(type, box, filter);
    }

    /** The player nearest to the entity within range, or null (a negative range has no limit). */
    public AbstractHighlightWidget getNearestPlayer(AbstractAnimatedWidget entity, double range) {
        AbstractHighlightWidget nearest = null;
        double best = -1.0D;
        for (Object player : this.players) {
            double distance = ((AbstractAnimatedWidget) player).getDistanceSqToEntity(entity);
            if (player != entity && (range < 0.0D || distance < range * range) && (best == -1.0D || distance < best)) {
                best = distance;
                nearest = (AbstractHighlightWidget) player;
            }
        }
        return nearest;
    }

    /** The player nearest to the point within range, or null (a negative range has no limit). */
    public AbstractHighlightWidget getClosestPlayer(double x, double y, double z, double range) {
        AbstractHighlightWidget nearest = null;
        double best = -1.0D;
        for (Object player : this.players) {
            double distance = ((AbstractAnimatedWidget) player).getDistanceSq(x, y, z);
            if ((range < 0.0D || distance < range * range) && (best == -1.0D || distance < best)) {
                best = distance;
                nearest = (AbstractHighlightWidget) player;
            }
        }
        return nearest;
    }

    /** Whether a player stands within range of the point (mobs do not spawn that close). */
    public boolean isInBounds(double x, double y, double z, double range) {
        for (Object player : this.players) {
            if (((AbstractAnimatedWidget) player).getDistanceSq(x, y, z) < range * range) {
                return true;
            }
        }
        return false;
    }

    /** How many loaded entities are of the given class. */
    public int countOf(Class type) {
        int count = 0;
        for (Object entity : this.entities) {
            if (type.isInstance(entity)) {
                ++count;
            }
        }
        return count;
    }

    /** The world's spawn point. */
    public Vec3 getCenter() {
        return new Vec3(this.getState().getFirstCount(), this.getState().getSecondCount(), this.getState().getThirdCount());
    }

    /** A mob kind of the type listed at pos, picked by weight, or null if none is listed. */
    public TypedSlot pickPlacement(CreatureType type, Vec3 pos) {
        List list = this.getSpawnEntries(type, pos);
        return list.isEmpty() ? null : (TypedSlot) WeightedPicker.getRandomItem(this.random, list);
    }

    /** Whether the mob kind is listed at pos among those of the type. */
    public boolean canStack(CreatureType type, TypedSlot entry, Vec3 pos) {
        return this.getSpawnEntries(type, pos).contains(entry);
    }

    /** The mob kinds of the type at pos: the generator's list (a structure's own, else the biome's), the biome's without one. */
    private List getSpawnEntries(CreatureType type, Vec3 pos) {
        return this.generator != null ? this.generator.listEntries(type, pos) : this.getBiome(pos).getSpawnEntries(type);
    }

    /** The first block above the column's top block that stops movement or holds liquid. */
    public Vec3 getSpawnPos(Vec3 pos) {
        BTreeNodeBalancer chunk = this.getChunk(pos);
        Vec3 at = new Vec3(pos.getX(), chunk.getHeight(pos.getX(), pos.getZ()) + 16, pos.getZ());
        while (at.getY() >= 0) {
            Vec3 below = at.down();
            Material material = this.getBlockState(below).getBlock().getMaterial();
            if (material.isSolid() && material != Material.LEAVES || material.isFluid()) {
                break;
            }
            at = below;
        }
        return at;
    }

    /** The entity of the given class in box nearest to the entity, or null. */
    public AbstractAnimatedWidget getNearestEntity(Class type, BoundingBox box, AbstractAnimatedWidget entity) {
        AbstractAnimatedWidget nearest = null;
        double best = Double.MAX_VALUE;
        for (Object other : this.getEntities(type, box)) {
            double distance = entity.getDistanceSqToEntity((AbstractAnimatedWidget) other);
            if (other != entity && distance <= best) {
                best = distance;
                nearest = (AbstractAnimatedWidget) other;
            }
        }
        return nearest;
    }

    /** The players of the given class that pass the filter. */
    public List collectAll(Class type, com.google.common.base.Predicate filter) {
        return Lists.newArrayList(com.google.common.collect.Iterables.filter(com.google.common.collect.Iterables.filter(this.players, type), filter));
    }

    public boolean isAir(Vec3 pos) {
        return this.getBlockState(pos).getBlock().getMaterial() == Material.AIR;
    }

    public boolean setBlockState(Vec3 pos, KeyedStore state) {
        return this.setBlockState(pos, state, 3);
    }

    /** Whether the player may change the block at pos; nothing in this build protects blocks. */
    public boolean isValidTarget(AbstractHighlightWidget player, Vec3 pos) {
        return true;
    }

    /** Whether the chunk holding pos is loaded. */
    public boolean isLoaded(Vec3 pos) {
        return this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Same as isLoaded (name PredicateWrapper calls). */
    public boolean isBlockLoaded(Vec3 pos) {
        return this.isLoaded(pos);
    }

    /** Breaks the block at pos (break effect 2001, its items when dropBlock), leaving air. */
    public boolean destroyBlock(Vec3 pos, boolean dropBlock) {
        KeyedStore state = this.getBlockState(pos);
        Box block = state.getBlock();
        if (block.getMaterial() == Material.AIR) {
            return false;
        }
        this.levelEvent((AbstractAnimatedWidget) null, 2001, pos, Box.getStateId(state));
        if (dropBlock) {
            block.spawnParticles(this, pos, state, 1.0F, 0);
        }
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    /** isAirBlock under the name the plant features use. */
    public boolean isEmpty(Vec3 pos) {
        return this.isAirBlock(pos);
    }

    public boolean isAirBlock(Vec3 pos) {
        return this.isAir(pos);
    }

    public KeyedStore getBlockAt(Vec3 pos) {
        return this.getBlockState(pos);
    }

    public boolean setAir(Vec3 pos) {
        return this.removeBlock(pos);
    }

    /** Breaks the block at pos, dropping its items when drop is set. */
    public boolean setAir(Vec3 pos, boolean drop) {
        KeyedStore state = this.getBlockState(pos);
        if (drop) {
            state.getBlock().emitBurst(this, pos, state, 0);
        }
        return this.removeBlock(pos);
    }

    public boolean setBlock(Vec3 pos, KeyedStore state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlock(Vec3 pos, KeyedStore state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    /**
     * Flag 1 tells the neighbours of the change, flag 2 the world's listeners. Returns false when nothing changed.
     */
    public boolean setBlockState(Vec3 pos, KeyedStore state, int flags) {
        if (!isValid(pos)) {
            return false;
        }
        BTreeNodeBalancer chunk = this.getChunk(pos);
        KeyedStore old = chunk.setBlockState(pos, state);
        if (old == null) {
            return false;
        }
        Box block = state.getBlock();
        // While a chunk is decorated no light is worked out: its blocks give none yet, and the
        // work would load (and generate) the chunks around it.
        if (!GenerationState.generating && (block.getLightOpacity() != old.getBlock().getLightOpacity() || block.getLightValue() != old.getBlock().getLightValue())) {
            this.checkLight(pos);
        }
        if ((flags & 2) != 0) {
            for (RenderSink listener : this.listeners) {
                listener.begin(pos);
            }
        }
        if ((flags & 1) != 0 && !this.isRemote) {
            this.notifyNeighbors(pos, old.getBlock());
        }
        return true;
    }

    /** Whether the block at pos is a full solid block; the given answer where pos is outside the world. */
    public boolean isPassable(Vec3 pos, boolean outside) {
        return isValid(pos) ? this.getBlockState(pos).getBlock().isSolid() : outside;
    }

    public boolean setState(Vec3 pos, KeyedStore state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    /**
     * Tells the four horizontal neighbours of pos (a comparator reading block's) that its contents
     * changed, and a comparator behind a full block there (it reads through it); unloaded ones are left.
     */
    /** The same as updateComparators, under the name the eye item (TreeGenerator) uses after filling a frame. */
    public void notifyBlockChange(Vec3 pos, Box block) {
        this.updateComparators(pos, block);
    }

    /**
     * Takes the entity out of this world at once, without removing it (it goes on in another
     * world): its lists, listeners and tracker forget it.
     */
    public void takeOut(AbstractAnimatedWidget entity) {
        this.entities.remove(entity);
        this.players.remove(entity);
        for (RenderSink listener : this.listeners) {
            listener.exitEntity(entity);
        }
        this.onEntityRemoved(entity);
    }

    public void updateComparators(Vec3 pos, Box block) {
        for (Direction direction : Direction.VALUES) {
            Vec3 next = pos.offset(direction);
            if (direction.getAxis() != Axis.Y && this.isLoaded(next)) {
                this.notifyBlockOfStateChange(next, block);
                if (this.getBlockState(next).getBlock().isNormalCube() && this.isLoaded(next.offset(direction))
                        && BlockStates.COMPARATOR.isVariantOf(this.getBlockState(next.offset(direction)).getBlock())) {
                    this.notifyBlockOfStateChange(next.offset(direction), block);
                }
            }
        }
    }

    /** Tells the listeners the block at pos changed (drawn again; the command block's new command). */
    public void markBlockForUpdate(Vec3 pos) {
        for (RenderSink listener : this.listeners) {
            listener.begin(pos);
        }
    }

    /** = updateComparators (the command block's success count changed). */
    public void notifyOutputChanged(Vec3 pos, Box block) {
        this.updateComparators(pos, block);
    }

    public boolean removeBlock(Vec3 pos) {
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    /**
     * Tells the six neighbours of pos that the block there changed from or to block.
     */
    /** The same as notifyNeighbors (the door item's name, once a block is placed). */
    public void notifyPlaced(Vec3 pos, Box block) {
        this.notifyNeighbors(pos, block);
    }

    public void notifyNeighbors(Vec3 pos, Box block) {
        for (Direction direction : Direction.VALUES) {
            this.notifyBlockOfStateChange(pos.offset(direction), block);
        }
    }

    public void notifyBlockOfStateChange(Vec3 pos, Box block) {
        if (!this.isRemote) {
            KeyedStore state = this.getBlockState(pos);
            try {
                state.getBlock().visitPair(this, pos, state, block);
            } catch (Throwable t) {
                ErrorInfo report = ErrorInfo.create(t, "Exception while updating neighbours");
                CrashSection section = report.addCategory("Block being updated");
                section.addDetail("Source block type", new ResultTask(this, block));
                Reporter.report(section, pos, state.getBlock(), state.getBlock().getMetaFromState(state));
                throw new ProtocolException(report);
            }
        }
    }

    public TileEntity getTile(Vec3 pos) {
        return isValid(pos) ? this.getChunk(pos).getTileEntity(pos) : null;
    }

    /**
     * A block event for the block at pos: handed to its block entity (no event queue or packet in
     * this build yet).
     */
    public void addBlockEvent(Vec3 pos, Box block, int id, int value) {
        // the block takes the event first (a note block plays it), then its block entity
        KeyedStore state = this.getBlockState(pos);
        if (state.getBlock() == block && block.canStack(this, pos, state, id, value)) {
            return;
        }
        TileEntity tile = this.getTileEntity(pos);
        if (tile != null) {
            tile.receiveClientEvent(id, value);
        }
    }

    public TileEntity getTileEntity(Vec3 pos) {
        return this.getTile(pos);
    }

    public TileEntity getBlockEntity(Vec3 pos) {
        return this.getTile(pos);
    }

    public void setTileEntity(Vec3 pos, TileEntity tile) {
        if (tile != null && isValid(pos)) {
            this.getChunk(pos).addTileEntity(pos, tile);
        }
    }

    public void clearAt(Vec3 pos) {
        this.getChunk(pos).removeTileEntity(pos);
    }

    /**
     * Tells the world's listeners that the blocks from one corner to the other need drawing again.
     */
    public void markDirty(Vec3 from, Vec3 to) {
        for (RenderSink listener : this.listeners) {
            listener.fillBox(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
        }
    }

    /** Tells the world's listeners that the block at pos changed (redrawn, sent again to watching players). */
    public void refreshBlock(Vec3 pos) {
        for (RenderSink listener : this.listeners) {
            listener.begin(pos);
        }
    }

    public void markForRenderUpdate(Vec3 from, Vec3 to) {
        this.markDirty(from, to);
    }

    /** Tells the world's listeners to play the record named at pos (null stops it). */
    public void playRecord(Vec3 pos, String record) {
        for (RenderSink listener : this.listeners) {
            listener.drawStringAt(record, pos);
        }
    }

    public void levelEvent(AbstractAnimatedWidget player, int type, Vec3 pos, int data) {
        this.playEvent(player, type, pos, data);
    }

    /** Shows particles of the kind at the position, moving at the given speed, to the world's listeners. */
    public void addParticle(ParticleType type, double x, double y, double z, double vx, double vy, double vz, int... data) {
        for (RenderSink listener : this.listeners) {
            listener.drawShape(type.getId(), false, x, y, z, vx, vy, vz, data);
        }
    }

    /**
     * Plays the sound at the position for the world's listeners.
     */
    /** Plays the sound at the entity. */
    public void playSound(AbstractAnimatedWidget entity, String sound, float volume, float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, sound, volume, pitch);
    }

    /** As playSound; the sound is heard at once, however far (no delay by distance in this build). */
    public void playSound(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
        for (RenderSink listener : this.listeners) {
            listener.drawText(sound, x, y, z, volume, pitch);
        }
    }

    /**
     * Whether the block at pos gives a solid top to stand things on: a full cube, a slab in the
     * top half, a double slab or upside-down stairs.
     */
    public static boolean canSupport(World2 world, Vec3 pos) {
        return isSideSolid(world, pos);
    }

    /** As isSideSolid (name WalkNodeEvaluator calls). */
    public static boolean isSolid(World2 world, Vec3 pos) {
        return isSideSolid(world, pos);
    }

    public static boolean isSideSolid(World2 world, Vec3 pos) {
        KeyedStore state = world.getBlockState(pos);
        Box block = state.getBlock();
        if (block instanceof BlockFence) {
            return ((BlockFence) block).useAlternate() || state.getValue(BlockFence.FACING) == BlockHalf.TOP;
        }
        if (block instanceof BlockBehaviorBase) {
            return state.getValue(BlockBehaviorBase.HALF) == BlockHalf.TOP;
        }
        return block.getMaterial().isSolid() && block.isEnabled5();
    }

    public void markChunkDirty(Vec3 pos) {
        this.getChunk(pos).setModified(true);
    }

    /** Whether it is day: the dimension has a sky and its sun stands above the horizon (chosen for this build). */
    public boolean isDaytime() {
        return this.provider != null && !this.provider.hasNoSky() && MathUtil.cos(this.provider.calculateCelestialAngle(this.totalTime, 1.0F) * 6.2831855F) > 0.0F;
    }

    /** The sun's angle in radians (0 at noon) from the time of day; noon in a world without dimension. */
    public float getSunAngle(float partialTicks) {
        return this.provider == null ? 0.0F : this.provider.calculateCelestialAngle(this.totalTime, partialTicks) * 6.2831855F;
    }

    /** How far the sky light is dimmed by the sun's height: 0 by day up to 11 at night (scale chosen for this build). */
    public int getDarkening() {
        float day = Math.max(0.0F, Math.min(1.0F, MathUtil.cos(this.getSunAngle(1.0F)) * 2.0F + 0.5F));
        return (int) ((1.0F - day) * 11.0F);
    }

    /** Whether no block that stops light stands above pos in its column. */
    public boolean canSeeSky(Vec3 pos) {
        return pos.getY() >= this.getChunk(pos).getHeight(pos.getX(), pos.getZ());
    }

    /** Whether rain falls on pos: it rains and the sky is open above it. */
    public boolean isRainingAt(Vec3 pos) {
        return this.getState().isActive2() && this.canSeeSky(pos);
    }

    /** Where rain and snow stop in pos's column: above its highest light-stopping block. */
    public Vec3 getPrecipitationHeight(Vec3 pos) {
        return new Vec3(pos.getX(), this.getChunk(pos).getHeight(pos.getX(), pos.getZ()), pos.getZ());
    }

    /**
     * Whether snow may settle at pos: a cold biome (below 0.15, chosen for this build), inside the
     * height range, air with ground that holds a snow layer, and (when checkLight) block light
     * below 10.
     */
    /** Whether the water at pos freezes to ice: still water in a cold biome (as canSnowAt), block light below 10. */
    public boolean canFreeze(Vec3 pos) {
        if (this.getBiome(pos).temperature >= 0.15F || pos.getY() < 0 || pos.getY() >= 256 || this.getBlockLight(pos) >= 10) {
            return false;
        }
        return this.getBlockState(pos).getBlock() == Blocks.WATER;
    }

    public boolean canSnowAt(Vec3 pos, boolean checkLight) {
        if (this.getBiome(pos).temperature >= 0.15F || pos.getY() < 0 || pos.getY() >= 256) {
            return false;
        }
        if (checkLight && this.getBlockLight(pos) >= 10) {
            return false;
        }
        return this.isAir(pos) && Blocks.SNOW_LAYER.canPlaceAt(this, pos);
    }

    public int getSkyLight(Vec3 pos) {
        return isValid(pos) ? this.getChunk(pos).getSkyLight(pos) : 15;
    }

    public int getBlockLight(Vec3 pos) {
        return isValid(pos) ? this.getChunk(pos).getBlockLight(pos) : 0;
    }

    /** Light at pos packed for the lightmap: sky light * 16 in the high half, block light (at least minBlockLight) * 16 in the low half. */
    public int getCombinedLight(Vec3 pos, int minBlockLight) {
        return this.getSkyLight(pos) << 20 | Math.max(this.getBlockLight(pos), minBlockLight) << 4;
    }

    /**
     * The brighter of the position's sky light, dimmed by skyDarkening, and its block light.
     */
    public int getLightLevel(Vec3 pos, int skyDarkening) {
        return Math.max(this.getSkyLight(pos) - skyDarkening, this.getBlockLight(pos));
    }

    /** The light at pos undimmed by the time of day (getLightLevel(pos, 0)): what the stem ForestBiome4 needs to grow. */
    public int getCount(Vec3 pos) {
        return this.getLightLevel(pos, 0);
    }

    /** The light there now: the sky light dimmed by the time of day (getDarkening). */
    public int getLightLevel(Vec3 pos) {
        return this.getLightLevel(pos, this.getDarkening());
    }

    /** Today's date (the bat spawns more around the end of October). */
    public java.util.Calendar getCurrentDate() {
        return java.util.Calendar.getInstance();
    }

    /** getNearestPlayer under the name the bat uses. */
    public AbstractHighlightWidget getClosestPlayer(AbstractAnimatedWidget entity, double range) {
        return this.getNearestPlayer(entity, range);
    }

    /** The difficulty the server plays at (NORMAL with no server, chosen for this build). */
    /** What a mob made at pos is readied for: the difficulty and age of the world (no time spent in the chunk or moon phase is kept: 0, chosen for this build). */
    public TimeLevel getSpawnConditionsAt(BlockPos2 pos) {
        return new TimeLevel(this.getDifficulty(), this.getTotalTime(), 0L, 0.0F);
    }

    public Difficulty getDifficulty() {
        CommandRegistry2 server = CommandRegistry2.getInstance();
        return server != null ? server.getDifficulty() : Difficulty.NORMAL;
    }

    /** Light at pos as 0 (dark) to 1 (full light); a plain linear scale, chosen for this build. */
    public float getBrightness(Vec3 pos) {
        return this.getLightLevel(pos, 0) / 15.0F;
    }

    /**
     * Sends a status of the entity (a burst of particles, a sound, an animation) to where it is
     * shown: the entity acts it out at once, and the particles and sounds it makes go to the
     * world's listeners.
     */
    /**
     * A status the entity has acted out already (the TNT cart lit its fuse) for clients to copy:
     * the server's world (BatchFlusher) sends it to them; acting it out again here would light
     * the fuse over and over.
     */
    public void play(AbstractAnimatedWidget entity, byte status) {
    }

    /** playSound under the name the TNT cart uses. */
    public void playAt(AbstractAnimatedWidget entity, String sound, float volume, float pitch) {
        this.playSound(entity, sound, volume, pitch);
    }

    /** Today's date where the game runs (the zombie's holiday head). */
    public java.util.Calendar getCalendar() {
        return java.util.Calendar.getInstance();
    }

    /** getEntities(type, box, filter) under the name the zombie (EntityAiBase) uses. */
    public List getEntitiesByClass(Class type, BoundingBox box, com.google.common.base.Predicate filter) {
        return this.getEntities(type, box, filter);
    }

    /** sendEntityStatus under the name the zombie (EntityAiBase) uses. */
    public void dispatch(AbstractAnimatedWidget entity, byte status) {
        this.sendEntityStatus(entity, status);
    }

    public void sendEntityStatus(AbstractAnimatedWidget entity, byte status) {
        entity.onEvent(status);
    }

    /**
     * Works block light out again within 15 blocks of pos: the positions inside start from what
     * their block gives off, the shell around them keeps its light, and light spreads from both,
     * losing at least one level per step.
     */
    public void checkLight(Vec3 pos) {
        int r = 15;
        ArrayDeque queue = new ArrayDeque();
        for (int dx = -r; dx <= r; ++dx) {
            for (int dy = -r; dy <= r; ++dy) {
                for (int dz = -r; dz <= r; ++dz) {
                    Vec3 p = pos.add(dx, dy, dz);
                    if (!isValid(p) || !this.isChunkLoaded(p.getX() >> 4, p.getZ() >> 4)) {
                        continue;
                    }
                    boolean shell = Math.abs(dx) == r || Math.abs(dy) == r || Math.abs(dz) == r;
                    if (!shell) {
                        this.getChunk(p).setBlockLight(p, this.getBlockState(p).getBlock().getLightValue());
                    }
                    if (this.getBlockLight(p) > 0) {
                        queue.add(p);
                    }
                }
            }
        }
        while (!queue.isEmpty()) {
            Vec3 p = (Vec3) queue.poll();
            int light = this.getBlockLight(p);
            for (Direction direction : Direction.VALUES) {
                Vec3 q = p.offset(direction);
                if (Math.abs(q.getX() - pos.getX()) >= r || Math.abs(q.getY() - pos.getY()) >= r || Math.abs(q.getZ() - pos.getZ()) >= r || !isValid(q) || !this.isChunkLoaded(q.getX() >> 4, q.getZ() >> 4)) {
                    continue;
                }
                int next = light - Math.max(1, this.getBlockState(q).getBlock().getLightOpacity());
                if (next > this.getBlockLight(q)) {
                    this.getChunk(q).setBlockLight(q, next);
                    queue.add(q);
                }
            }
        }
    }

    /** Sets block at pos and ticks it straight away (the fortress well's lava, StructureRoomPiece, starts to flow). */
    public void placeEntrance(Box block, Vec3 pos, Random random) {
        this.setBlockState(pos, block.getDefaultState(), 2);
        this.scheduleUpdate(pos, block, 0);
    }

    public void scheduleUpdate(Vec3 pos, Box block, int delay) {
        this.scheduleUpdate(pos, block, delay, 0);
    }

    /**
     * Asks for block's tick at pos after delay ticks; a tick already waiting there is kept.
     */
    public void scheduleUpdate(Vec3 pos, Box block, int delay, int priority) {
        SortableKey key = new SortableKey(pos, block);
        if (!this.pendingTickSet.contains(key)) {
            key.withTimestamp(this.totalTime + delay);
            key.setPriority(priority);
            this.pendingTickSet.add(key);
            this.pendingTicks.add(key);
        }
    }

    /** Runs block's tick at pos now (a spring just placed starts to flow). */
    public void placeStructure(Box block, Vec3 pos, Random random) {
        block.reset(this, pos, this.getBlockState(pos), random);
    }

    public boolean isUpdateScheduled(Vec3 pos, Box block) {
        return this.pendingTickSet.contains(new SortableKey(pos, block));
    }

    /**
     * One game tick: time moves on and the scheduled ticks that are due run, if their block is
     * still in place.
     */
    public void tick() {
        ++this.totalTime;
        // The server world spawns mobs each tick around its players; animals every 400 ticks.
        if (!this.isRemote) {
            this.spawner.countSpawnable(this, true, true, this.totalTime % 400L == 0L);
        }
        Iterator iterator = this.pendingTicks.iterator();
        List due = Lists.newArrayList();
        while (iterator.hasNext()) {
            SortableKey key = (SortableKey) iterator.next();
            if (key.timestamp > this.totalTime) {
                break;
            }
            due.add(key);
        }
        for (Object entry : due) {
            SortableKey key = (SortableKey) entry;
            this.pendingTicks.remove(key);
            this.pendingTickSet.remove(key);
            KeyedStore state = this.getBlockState(key.position);
            if (state.getBlock() == key.getOwner()) {
                state.getBlock().reset(this, key.position, state, this.random);
            }
        }
        this.tickRandomBlocks();
        // Block entities that tick (Refreshable, such as the furnace), in every loaded chunk.
        for (Object chunk : this.getLoadedChunks()) {
            for (Object tile : Lists.newArrayList(((BTreeNodeBalancer) chunk).getTileEntityMap().values())) {
                if (tile instanceof Refreshable && !((TileEntity) tile).isInvalid()) {
                    ((Refreshable) tile).refresh();
                }
            }
        }
        for (Object entry : Lists.newArrayList(this.entities)) {
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) entry;
            if (!entity.removed) {
                entity.tick();
            }
            if (entity.passenger != null) {
                // a rider sits on its mount once the mount has moved; one that got off or is gone, or whose mount is gone, is let go
                if (entity.removed || entity.passenger.removed || entity.passenger.ridingEntity != entity) {
                    if (entity.passenger.ridingEntity == entity) {
                        entity.passenger.ridingEntity = null;
                    }
                    entity.passenger = null;
                } else {
                    entity.updatePassenger();
                }
            }
            if (entity.removed) {
                this.entities.remove(entity);
                this.players.remove(entity);
                for (RenderSink listener : this.listeners) {
                    listener.exitEntity(entity);
                }
                this.onEntityRemoved(entity);
            }
        }
    }

    /** An entity was taken out of the world (the server world stops tracking it). */
    protected void onEntityRemoved(AbstractAnimatedWidget entity) {
    }

    private final MobSpawnHelper spawner = new MobSpawnHelper();

    /**
     * Random ticks: three blocks picked at random in each loaded chunk section that holds blocks
     * which tick randomly (the count chosen for this build); those that tick get randomTick.
     */
    private void tickRandomBlocks() {
        for (Object entry : this.getLoadedChunks()) {
            BTreeNodeBalancer chunk = (BTreeNodeBalancer) entry;
            // Rain falls into the top block of one column in sixteen chunks a tick (chosen for this build): the cauldron fills.
            if (!this.isRemote && this.random.nextInt(16) == 0) {
                int r = this.random.nextInt(256);
                Vec3 top = this.getPrecipitationHeight(new Vec3(chunk.xPosition * 16 + (r & 15), 0, chunk.zPosition * 16 + (r >> 4)));
                if (this.isRainingAt(top)) {
                    this.getBlockState(top).getBlock().randomTick(this, top);
                }
            }
            for (PalettedBlockStorage section : chunk.getSections()) {
                if (section == null || !section.hasTickingBlocks()) {
                    continue;
                }
                for (int i = 0; i < 3; ++i) {
                    int r = this.random.nextInt(4096);
                    KeyedStore state = section.getBlockState(r & 15, r >> 8 & 15, r >> 4 & 15);
                    if (state.getBlock().ticksRandomly()) {
                        Vec3 pos = new Vec3(chunk.xPosition * 16 + (r & 15), section.getBits() + (r >> 8 & 15), chunk.zPosition * 16 + (r >> 4 & 15));
                        state.getBlock().randomTick(this, pos, state, this.random);
                    }
                }
            }
        }
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    /** The same as getTotalTime (PathGenerator). */
    public long getTime() {
        return this.getTotalTime();
    }

    /** The world's height in blocks (PathGenerator). */
    public int getHeight() {
        return 256;
    }

    /**
     * Writes every changed chunk through the chunk loader, then flushes it.
     */
    public void saveAllChunks() throws LoadException {
        this.dataStore.saveDirtyData();
        if (this.chunkLoader == null) {
            return;
        }
        for (Object chunk : this.chunks.values()) {
            BTreeNodeBalancer c = (BTreeNodeBalancer) chunk;
            if (c.isModified()) {
                c.setLastSaveTime(this.totalTime);
                this.chunkLoader.save(this, c);
                c.setModified(false);
            }
        }
        this.chunkLoader.flush();
    }

    /** The player whose profile id is the given one (a tamed mob's owner), or null. */
    public AbstractHighlightWidget getEntityByUuid(java.util.UUID id) {
        AbstractAnimatedWidget entity = this.findEntity(id);
        return entity instanceof AbstractHighlightWidget ? (AbstractHighlightWidget) entity : null;
    }

    /** The same as sendEntityStatus (the horse's taming goal's name). */
    public void notifyTarget(AbstractAnimatedWidget entity, byte status) {
        this.sendEntityStatus(entity, status);
    }

    /** The same as sendEntityStatus. */
    public void sendStatus(AbstractAnimatedWidget entity, byte status) {
        this.sendEntityStatus(entity, status);
    }

    /** The same as addParticle. */
    public void spawnParticle(ParticleType type, double x, double y, double z, double vx, double vy, double vz, int... data) {
        this.addParticle(type, x, y, z, vx, vy, vz, data);
    }

    /** The same as isClient, as a method (the enderman's name). */
    public boolean isClient() {
        return this.isClient;
    }

    /** The same as canSeeSky (the enderman asks before it teleports away from daylight). */
    public boolean isSpaceFree(Vec3 pos) {
        return this.canSeeSky(pos);
    }

    /** The same as isBlockLoaded (the enderman's teleport asks). */
    public boolean isInside(Vec3 pos) {
        return this.isBlockLoaded(pos);
    }

    /** The same as isAreaClear(box, except) (the magma cube's spawn check). */
    public boolean canPlace(BoundingBox box, AbstractAnimatedWidget except) {
        return this.isAreaClear(box, except);
    }

    /** The same as getCollisionBoxes (the magma cube's spawn check). */
    public List layout(AbstractAnimatedWidget entity, BoundingBox box) {
        return this.getCollisionBoxes(entity, box);
    }

    /** The same as isSafe: any liquid touching the box (the magma cube's spawn check). */
    public boolean isBlocked(BoundingBox box) {
        return this.isSafe(box);
    }

    /** The same as getCollisionBoxes (the enderman's teleport asks). */
    public List findSolid(AbstractAnimatedWidget entity, BoundingBox box) {
        return this.getCollisionBoxes(entity, box);
    }

    /** Spawn-spot checks under the names the zombie (EntityAiBase) calls a helper by: a block
     * with a solid top (= isSideSolid), a player within range, the box free of other entities
     * (= isAreaClear), the blocks in the box (= getCollisionBoxes), liquid in it (= isSafe), and
     * what a mob made at pos is readied for (= getSpawnConditionsAt). */
    public static boolean hasSolidTop(World2 world, Vec3 pos) {
        return isSideSolid(world, pos);
    }

    public boolean isAnyPlayerWithin(double x, double y, double z, double range) {
        return this.getClosestPlayer(x, y, z, range) != null;
    }

    public boolean isFreeOfEntities(BoundingBox box, AbstractAnimatedWidget except) {
        return this.isAreaClear(box, except);
    }

    public List getCollisions(AbstractAnimatedWidget entity, BoundingBox box) {
        return this.getCollisionBoxes(entity, box);
    }

    public boolean containsLiquid(BoundingBox box) {
        return this.isSafe(box);
    }

    public TimeLevel getLocalDifficulty(Vec3 pos) {
        return this.getSpawnConditionsAt(pos);
    }

    /** Whether any block touching the box is a liquid. */
    public boolean isSafe(BoundingBox box) {
        for (int x = MathUtil.floor(box.minX); x < MathUtil.floor(box.maxX + 1.0D); ++x) {
            for (int y = MathUtil.floor(box.minY); y < MathUtil.floor(box.maxY + 1.0D); ++y) {
                for (int z = MathUtil.floor(box.minZ); z < MathUtil.floor(box.maxZ + 1.0D); ++z) {
                    if (this.getBlockState(new Vec3(x, y, z)).getBlock().getMaterial().isFluid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The same as addParticle (the enderman's teleport trail). */
    public void addSample(ParticleType type, double x, double y, double z, double vx, double vy, double vz, int... data) {
        this.addParticle(type, x, y, z, vx, vy, vz, data);
    }

    /** The same as playSound at a point (the enderman's teleport). */
    public void playSoundAt(double x, double y, double z, String sound, float volume, float pitch) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    /** The game rules, free-block check and block setting under the names the small fireball uses. */
    public SnapshotSettings getAccessor() {
        return this.getGameRules();
    }

    public boolean isFree(Vec3 pos) {
        return this.isAir(pos);
    }

    public boolean play(Vec3 pos, KeyedStore state) {
        return this.setBlockState(pos, state);
    }

    /** The game rules (getGameRules), under the names the enderman's block goals ask them by. */
    public SnapshotSettings getSlots() {
        return this.getGameRules();
    }

    public SnapshotSettings getRegistry() {
        return this.getGameRules();
    }

    /** The same as getState (the enderman's block goal). */
    public KeyedStore getBlockBox(Vec3 pos) {
        return this.getState(pos);
    }

    /** Whether the block at pos is solid enough to hold a repeater or comparator on it. */
    public static boolean allowsConnection(World2 world, Vec3 pos) {
        return world.getBlockState(pos).getBlock().isSolid();
    }

    /** = setBlockState (the repeater's name). */
    public boolean setNext(Vec3 pos, KeyedStore state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    /** = isUpdateScheduled. */
    public boolean isUpdatePending(Vec3 pos, Box block) {
        return this.isUpdateScheduled(pos, block);
    }

    /**
     * The power the block at pos gives the way of direction: a full solid block that gives none of
     * its own passes on what is driven straight into it (getDirectPowerTo), any other its getPowerTo.
     */
    public int getSignal(Vec3 pos, Direction direction) {
        Box block = this.getBlockState(pos).getBlock();
        return block.isSolid() && !block.canProvidePower() ? this.getDirectPowerTo(pos) : this.getPowerTo(pos, direction);
    }

    /** = scheduleUpdate. */
    public void scheduleTick(Vec3 pos, Box block, int delay) {
        this.scheduleUpdate(pos, block, delay);
    }

    /** = scheduleUpdate with a priority (the comparator's name). */
    public void scheduleTick(Vec3 pos, Box block, int delay, int priority) {
        this.scheduleUpdate(pos, block, delay, priority);
    }

    /** = setTileEntity (the comparator's name). */
    public void setTile(Vec3 pos, TileEntity tile) {
        this.setTileEntity(pos, tile);
    }

    /** = clearAt: drops the block entity at pos (the comparator's name). */
    public void removeTile(Vec3 pos) {
        this.clearAt(pos);
    }

    /** = getEntities with a filter (the comparator's name, item frames in front of it). */
    public List find(Class type, BoundingBox box, com.google.common.base.Predicate filter) {
        return this.getEntities(type, box, filter);
    }

    /** = notifyBlockOfStateChange. */
    public void notifyBlock(Vec3 pos, Box block) {
        this.notifyBlockOfStateChange(pos, block);
    }

    /** Tells the neighbours of pos but the one the way of except that block changed. */
    public void notifyNeighborsExcept(Vec3 pos, Box block, Direction except) {
        for (Direction direction : Direction.VALUES) {
            if (direction != except) {
                this.notifyBlockOfStateChange(pos.offset(direction), block);
            }
        }
    }

    /** = removeBlock. */
    public boolean clearBlock(Vec3 pos) {
        return this.removeBlock(pos);
    }

    /** The dimension the world is in (the map item reads its id); the overworld until setProvider gives it one. */
    public DimensionProvider2 dimension = new LocalizedLabel();

    /** The same as loadData (the map item's name). */
    public AbstractPlacement getSavedData(Class dataClass, String key) {
        return this.loadData(dataClass, key);
    }

    /** Keeps data under key in the world's data store (saved with the world when dirty). */
    public void setSavedData(String key, AbstractPlacement data) {
        this.dataStore.setData(key, data);
    }

    /** The same as setSavedData (the empty map's name). */
    public void register(String key, AbstractPlacement data) {
        this.setSavedData(key, data);
    }

    /** The next free number under key (0, 1, 2...), kept in the data store: a new map's id. */
    public int getNextMapId(String key) {
        return this.dataStore.getUniqueDataId(key);
    }

    /** The same as getNextMapId (the empty map's name). */
    public int resolveData(String key) {
        return this.getNextMapId(key);
    }

    /** The same as getInfo. */
    public StateSnapshot getWorldInfo() {
        return this.getInfo();
    }

    /** The same as getChunk(pos). */
    public BTreeNodeBalancer getChunkAt(Vec3 pos) {
        return this.getChunk(pos);
    }

    /** The entities whose boxes meet box, but except (the moving piston block's push). */
    public List getOffsetPoints(AbstractAnimatedWidget except, BoundingBox box) {
        List list = this.getEntities(AbstractAnimatedWidget.class, box);
        list.remove(except);
        return list;
    }

    /** = clearAt (the moving piston block entity). */
    public void removeTileEntity(Vec3 pos) {
        this.clearAt(pos);
    }
}
