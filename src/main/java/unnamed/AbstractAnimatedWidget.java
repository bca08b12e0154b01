package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The base of every entity: its world, position, motion, rotation, size and bounding box, moving
 * with collision against the world's blocks, ticking, synced data and saving to NBT.
 */
public abstract class AbstractAnimatedWidget implements SpatialEntity {
    private static int nextId;
    private int id = nextId++;
    public World2 world;
    public final Random random = new Random();
    public double posX;
    public double posY;
    public double posZ;
    public double prevX;
    public double prevY;
    public double prevZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float yaw;
    public float pitch;
    public float prevYaw;
    public float prevPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public float fallDistance;
    /** The dimension the entity is in: 0, the one world this build plays. */
    public int dimension;
    public boolean removed;
    public int age;
    public float stepHeight;
    protected final DataWatcher dataWatcher;
    /** The same watcher as dataWatcher. */
    protected final DataWatcher dataTracker;
    /** The same watcher as dataWatcher, under the names the enderman uses. */
    protected final DataWatcher registry;
    protected final DataWatcher trackeAnchorVisible;
    private BoundingBox boundingBox = new BoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);

    public AbstractAnimatedWidget(World2 world) {
        this.world = world;
        this.setPosition(0.0D, 0.0D, 0.0D);
        this.dataWatcher = new DataWatcher();
        this.dataTracker = this.dataWatcher;
        this.registry = this.dataWatcher;
        this.trackeAnchorVisible = this.dataWatcher;
        this.dataWatcher.addObject(0, Byte.valueOf((byte) 0));
        this.entityInit();
    }

    protected abstract void entityInit();

    protected abstract void readAdditional(NbtCompound tag);

    protected abstract void writeAdditional(NbtCompound tag);

    public int getId() {
        return this.id;
    }

    /** A client entity takes the id the server knows it by (packets name entities by it). */
    public void setId(int id) {
        this.id = id;
    }

    /** The same as getId, under the name the entity tracker keys entities by. */
    public int getOffset() {
        return this.getId();
    }

    /** Adds the entity's kind, id and place to a crash report section. */
    public void configure(CrashSection section) {
        section.addDetail("Entity Type", new DescribeTask(this));
        section.addSection("Entity ID", this.getId());
        section.addDetail("Entity Name", new NameCallable2(this));
        section.addSection("Entity's Exact location", CrashSection.formatCoordinates(this.posX, this.posY, this.posZ));
        if (this.passenger != null) {
            section.addDetail("Entity's Rider", new SourceStringCallable(this));
        }
        if (this.ridingEntity != null) {
            section.addDetail("Entity's Vehicle", new WorldDescriber(this));
        }
    }

    /** The name commands and selectors know this entity by; its id unless a subclass has a name. */
    public String getName() {
        return String.valueOf(this.id);
    }

    public DataWatcher getDataWatcher() {
        return this.dataWatcher;
    }

    /** getDataWatcher under the name the witch uses. */
    public DataWatcher getDataTracker() {
        return this.dataWatcher;
    }

    public World2 getWorld() {
        return this.world;
    }

    public Random getRandom() {
        return this.random;
    }

    /** Rendered even where the view's selector rejects its box. */
    public boolean locked;

    /** Whether a viewer at x, y, z is within 64 average box edges of this entity. */
    public boolean isInside(double x, double y, double z) {
        double range = this.boundingBox.getAverageEdgeLength() * 64.0D;
        return this.getDistanceSq(x, y, z) < range * range;
    }

    /** Name tag always shown, and a custom name given: none of the entities in the build has one. */
    public boolean isEnabled() {
        return false;
    }

    public boolean isVisibleTo() {
        return false;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public void setBoundingBox(BoundingBox box) {
        this.boundingBox = box;
    }

    protected void setSize(float width, float height) {
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            this.setBoundingBox(new BoundingBox(this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ, this.boundingBox.minX + width, this.boundingBox.minY + height, this.boundingBox.minZ + width));
        }
    }

    /**
     * Places the entity with its box centred on x and z, its feet at y.
     */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        float half = this.width / 2.0F;
        this.setBoundingBox(new BoundingBox(x - half, y, z - half, x + half, y + this.height, z + half));
    }

    /**
     * The horizontal direction the entity looks toward, from its yaw.
     */
    public Direction getDirection() {
        return Direction.byHorizontalIndex(MathUtil.floor((double) (this.yaw * 4.0F / 360.0F) + 0.5D) & 3);
    }

    public Direction getHorizontalFacing() {
        return this.getDirection();
    }

    /** The entity's name as text (Slot3: the attacker's name). */
    /** Where the entity's command results are written as scores (the stats command sets them). */
    private final SideConnections sides = new SideConnections();

    public SideConnections getSideConnections() {
        return this.sides;
    }

    /** A command's result with no sender of its own to resolve names by (senders call readSideTag themselves). */
    public void handleEvent(ArgumentLimits limit, int value) {
    }

    public ElementCollection getElements() {
        return new TextComponent(this.getName());
    }

    /** The way the entity faces, from its yaw (hanging entities set yaw from their direction). */
    public Direction getFacing() {
        return this.getHorizontalFacing();
    }

    /** Puts the stack into the entity's slot of that number (as the replace-item command names slots); whether it has one. */
    public boolean accepts(int slot, ItemStack stack) {
        return false;
    }

    /** Moves to the position keeping the look (a player's client is told too: ClientPlayer). */
    public void setPositionAndUpdate(double x, double y, double z) {
        this.setPosition(x, y, z, this.yaw, this.pitch);
    }

    public void setPosition(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z);
        this.setRotation(yaw, pitch);
    }

    /** The five-value setPosition under the name many mob callers use. */
    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.setPosition(x, y, z, yaw, pitch);
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw % 360.0F;
        this.pitch = pitch % 360.0F;
    }

    public float getEyeHeight() {
        return this.getMaxSpeed();
    }

    /** The eye height (as getEyeHeight), under the name the enderman gives its own by. */
    public float getMaxSpeed() {
        return this.height * 0.85F;
    }

    /** The same as getEyeHeight (the enderman's stare check). */
    public float getExitMode() {
        return this.getEyeHeight();
    }

    /** The same as interpolatePos: the look vector (the enderman's stare check). */
    public Vec32 getLookVector(float partialTicks) {
        return this.interpolatePos(partialTicks);
    }

    /**
     * The light where the entity stands, packed for the lightmap: sky light * 16 in the high half,
     * block light * 16 in the low half.
     */
    public int getPackedLight(float partialTicks) {
        Vec3 pos = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY + this.getEyeHeight()), MathUtil.floor(this.posZ));
        return this.world.getSkyLight(pos) << 20 | this.world.getBlockLight(pos) << 4;
    }

    /** The light where the entity's eyes are, 0 (dark) to 1 (full light); a plain linear scale, chosen for this build. */
    public float getBrightness(float partialTicks) {
        Vec3 pos = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY + this.getEyeHeight()), MathUtil.floor(this.posZ));
        return this.world.getLightLevel(pos, 0) / 15.0F;
    }

    public boolean isAlive() {
        return !this.removed;
    }

    public void remove() {
        this.removed = true;
    }

    /**
     * Moves the entity (server side) from its world into the server's world of the given
     * dimension, at that dimension's spawn point (the top block at 0, 0 when it names none),
     * stopped; nothing without a server, without that world, or when already in it.
     */
    public void travelToDimension(int dimension) {
        CommandRegistry2 server = CommandRegistry2.getInstance();
        World2 to = server == null ? null : server.getWorldFor(dimension);
        if (this.world.isClient || this.removed || to == null || to == this.world) {
            return;
        }
        this.world.takeOut(this);
        this.dimension = dimension;
        Vec3 spawn = to.getProvider() == null ? null : to.getProvider().getSpawnPoint();
        if (spawn == null) {
            spawn = to.getTopSolidOrLiquidBlock(new Vec3(0, 0, 0));
        }
        this.motionX = this.motionY = this.motionZ = 0.0D;
        this.setPosition(spawn.getX() + 0.5D, spawn.getY(), spawn.getZ() + 0.5D);
        to.spawnEntity(this);
    }

    /** What the kill command does to the entity: it is removed (living ones die, ParticleEmitter). */
    public void sync() {
        this.remove();
    }

    /** Whether the entity leaves pressure plates untouched; every entity presses them by default. */
    public boolean passesFilter() {
        return false;
    }

    /** The names the blaze (FlappingCreature) and its fireball use: water check, wet (in water or rain), hurt, set alight, eye height, full light, burning, landing. */
    public boolean isSubmerged() {
        return this.isInWater();
    }

    public boolean isFlapEnabled() {
        return this.isInWater() || this.world.isRainingAt(new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY), MathUtil.floor(this.posZ)));
    }

    public boolean canAccept(StyleModifier source, float amount) {
        return this.reduceDamage(source, amount);
    }

    /** Whether fire does not hurt it. */
    public boolean isEligible() {
        return this.fireImmune;
    }

    public boolean damage(StyleModifier source, float amount) {
        return this.reduceDamage(source, amount);
    }

    public void damage(int seconds) {
        this.applyEffect(seconds);
    }

    public float getRange() {
        return this.getEyeHeight();
    }

    public int getBrightnessForRender(float partialTicks) {
        return this.getPackedLight(partialTicks);
    }

    public float getScale(float partialTicks) {
        return this.getBrightness(partialTicks);
    }

    public boolean canSit() {
        return this.isOnFire();
    }

    public void setMotion(float distance, float damageMultiplier) {
        this.fall(distance * damageMultiplier);
    }

    public boolean isInWater() {
        return this.isInMaterial(Material.TINTED);
    }

    public boolean isInLava() {
        return this.isInMaterial(Material.MIRRORED);
    }

    /** Whether a block of the material stands in the bounding box, shrunk 0.1 sideways and 0.4 up and down. */
    private boolean isInMaterial(Material material) {
        BoundingBox box = this.getBoundingBox().inflate(-0.1D, -0.4D, -0.1D);
        for (Vec3 pos : Vec3.spanRange(new Vec3(box.minX, box.minY, box.minZ), new Vec3(box.maxX, box.maxY, box.maxZ))) {
            if (this.world.getBlockState(pos).getBlock().getMaterial() == material) {
                return true;
            }
        }
        return false;
    }

    /** How fast running water pushes an entity, a tick: chosen for this build. */
    public static final double FLOW_PUSH = 0.014D;

    /**
     * Running water the entity stands in (the box isInMaterial looks at) pushes it along the flow
     * of those blocks together (DoorPathfinder.getFlow).
     */
    protected void pushByFlow() {
        BoundingBox box = this.getBoundingBox().inflate(-0.1D, -0.4D, -0.1D);
        Vec32 flow = new Vec32(0.0D, 0.0D, 0.0D);
        for (Vec3 pos : Vec3.spanRange(new Vec3(box.minX, box.minY, box.minZ), new Vec3(box.maxX, box.maxY, box.maxZ))) {
            Box block = this.world.getBlockState(pos).getBlock();
            if (block instanceof DoorPathfinder && block.getMaterial() == Material.TINTED) {
                flow = flow.add(((DoorPathfinder) block).getFlow(this.world, pos));
            }
        }
        if (flow.length() > 0.0D) {
            flow = flow.normalize();
            this.motionX += flow.xCoord * FLOW_PUSH;
            this.motionY += flow.yCoord * FLOW_PUSH;
            this.motionZ += flow.zCoord * FLOW_PUSH;
        }
    }

    /** Ticks left burning; fire-immune entities take no fire damage. */
    protected int fire;
    public boolean fireImmune;

    /** Sets the entity on fire for at least the given seconds. */
    public void applyEffect(int seconds) {
        if (this.fire < seconds * 20) {
            this.fire = seconds * 20;
        }
        this.setFlag(0, true);
    }

    /** Whether the entity is on fire (flag 0 of its synced flags): a burning animal drops its meat cooked. */
    public boolean isRareRoll() {
        return this.getFlag(0);
    }

    /** Whether it is burning (isRareRoll), under the name the witch asks by. */
    public boolean isOnFire() {
        return this.isRareRoll();
    }

    /** The same as isRareRoll: whether the entity burns (the cauldron puts it out). */
    public boolean canSpread() {
        return this.isRareRoll();
    }

    /** Puts the fire out. */
    public void extinguish() {
        this.fire = 0;
        this.setFlag(0, false);
    }

    public boolean isSneaking() {
        return this.getFlag(1);
    }

    public void setSneaking(boolean sneaking) {
        this.setFlag(1, sneaking);
    }

    public boolean isInvisible() {
        return this.getFlag(5);
    }

    /** Whether the viewer cannot see this entity: no team lets anyone see through invisibility here. */
    public boolean isInvisibleTo(AbstractAnimatedWidget viewer) {
        return this.isInvisible();
    }

    public void setInvisible(boolean invisible) {
        this.setFlag(5, invisible);
    }

    protected boolean getFlag(int flag) {
        return (this.dataWatcher.getByte(0) & 1 << flag) != 0;
    }

    protected void setFlag(int flag, boolean set) {
        byte flags = this.dataWatcher.getByte(0);
        this.dataWatcher.updateObject(0, Byte.valueOf((byte) (set ? flags | 1 << flag : flags & ~(1 << flag))));
    }

    public double distanceTo(double x, double y, double z) {
        return Math.sqrt(this.getDistanceSq(x, y, z));
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The same as getDistanceSqToEntity. */
    public double distanceSqTo(AbstractAnimatedWidget other) {
        return this.getDistanceSqToEntity(other);
    }

    public double getDistanceSqToEntity(AbstractAnimatedWidget other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public float distanceTo(AbstractAnimatedWidget other) {
        return (float) Math.sqrt(this.getDistanceSqToEntity(other));
    }

    public double distanceTo(Vec3 pos) {
        return Math.sqrt(this.getDistanceSq(pos.getX(), pos.getY(), pos.getZ()));
    }

    /**
     * Runs once per game tick.
     */
    public void tick() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.prevYaw = this.yaw;
        this.prevPitch = this.pitch;
        ++this.age;
        if (this.fire > 0) {
            // a burning entity takes 1 a second unless it is fire immune (which burns out 4 times faster); water puts it out
            if (!this.fireImmune && this.fire % 20 == 0) {
                this.reduceDamage(StyleModifier.ON_FIRE, 1.0F);
            }
            this.fire = this.isInWater() ? 0 : this.fire - (this.fireImmune ? 4 : 1);
            if (this.fire <= 0) {
                this.fire = 0;
                this.setFlag(0, false);
            }
        }
        this.pushByFlow();
        if (this.posY < -64.0D) {
            this.remove();
        }
    }

    /**
     * Moves by the given amounts, stopped by the boxes of the world's blocks: first along y, then
     * x, then z. A move stopped going down lands the entity on the ground.
     */
    /** The height a step up may climb; the local player lets the add-on bus change it. */
    protected float beforeStep() {
        return this.stepHeight;
    }

    /** Told the height climbed after a step was tried (0 when it was not taken). */
    protected void afterStep(double height) {
    }

    public void move(double dx, double dy, double dz) {
        // In a web (touched on the last move) the move is cut short and the motion stops.
        if (this.isInWeb) {
            this.isInWeb = false;
            dx *= 0.25D;
            dy *= 0.05D;
            dz *= 0.25D;
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
        }
        double wantX = dx;
        double wantY = dy;
        double wantZ = dz;
        List<BoundingBox> boxes = this.world.getCollisionBoxes(this, this.boundingBox.addCoord(dx, dy, dz));
        BoundingBox box = this.boundingBox;
        for (BoundingBox other : boxes) {
            dy = other.calculateYOffset(box, dy);
        }
        box = box.offset(0.0D, dy, 0.0D);
        for (BoundingBox other : boxes) {
            dx = other.calculateXOffset(box, dx);
        }
        box = box.offset(dx, 0.0D, 0.0D);
        for (BoundingBox other : boxes) {
            dz = other.calculateZOffset(box, dz);
        }
        box = box.offset(0.0D, 0.0D, dz);
        // A walk on the ground stopped sideways is tried again lifted by the step height, then
        // set down; the lifted move is kept when it goes further.
        if (this.stepHeight > 0.0F && (this.onGround || wantY != dy && wantY < 0.0D) && (wantX != dx || wantZ != dz)) {
            BoundingBox start = this.boundingBox;
            double sy = this.beforeStep(), sx = wantX, sz = wantZ;
            List<BoundingBox> around = this.world.getCollisionBoxes(this, start.addCoord(wantX, sy, wantZ));
            BoundingBox up = start;
            for (BoundingBox other : around) {
                sy = other.calculateYOffset(up, sy);
            }
            up = up.offset(0.0D, sy, 0.0D);
            for (BoundingBox other : around) {
                sx = other.calculateXOffset(up, sx);
            }
            up = up.offset(sx, 0.0D, 0.0D);
            for (BoundingBox other : around) {
                sz = other.calculateZOffset(up, sz);
            }
            up = up.offset(0.0D, 0.0D, sz);
            double down = -sy;
            for (BoundingBox other : around) {
                down = other.calculateYOffset(up, down);
            }
            up = up.offset(0.0D, down, 0.0D);
            if (sx * sx + sz * sz > dx * dx + dz * dz) {
                box = up;
                dx = sx;
                dy = sy + down;
                dz = sz;
            }
            this.afterStep(box.minY - start.minY);
        }
        this.setBoundingBox(box);
        this.posX = (box.minX + box.maxX) / 2.0D;
        this.posY = box.minY;
        this.posZ = (box.minZ + box.maxZ) / 2.0D;
        this.isCollidedHorizontally = wantX != dx || wantZ != dz;
        this.isCollidedVertically = wantY != dy;
        this.onGround = wantY != dy && wantY < 0.0D;
        if (this.onGround) {
            if (this.fallDistance > 0.0F) {
                // The block landed on takes the fall (farmland may be trampled); by default the entity falls.
                Vec3 landed = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY - 0.2D), MathUtil.floor(this.posZ));
                this.world.getBlockState(landed).getBlock().applyWeight(this.world, landed, this, this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (dy < 0.0D) {
            this.fallDistance = (float) (this.fallDistance - dy);
        }
        if (wantX != dx) {
            this.motionX = 0.0D;
        }
        if (wantY != dy) {
            Vec3 stood = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY - 0.2D), MathUtil.floor(this.posZ));
            this.world.getBlockState(stood).getBlock().reset(this.world, this);
        }
        if (wantZ != dz) {
            this.motionZ = 0.0D;
        }
        if (this.canTriggerWalking() && this.onGround) {
            Vec3 under = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY - 0.2D), MathUtil.floor(this.posZ));
            this.world.getBlockState(under).getBlock().attachPart(this.world, under, this);
            this.distanceWalked += (float) Math.sqrt(dx * dx + dz * dz);
            if (this.distanceWalked > this.nextStepDistance) {
                this.nextStepDistance = (int) this.distanceWalked + 1;
                Vec3 below = new Vec3(MathUtil.floor(this.posX), MathUtil.floor(this.posY - 0.2D), MathUtil.floor(this.posZ));
                this.playStepSound(below, this.world.getBlockState(below).getBlock());
            }
        }
        this.doBlockCollisions();
    }

    /** Whether the entity touched a web on its last move: the next move is slowed. */
    protected boolean isInWeb;

    /** Marks the entity as caught in a web (the web block calls it on touch). */
    public void refresh() {
        this.isInWeb = true;
        this.fallDistance = 0.0F;
    }

    /** Blocks walked on the ground so far, and at which the next step sounds (one a block). */
    private float distanceWalked;
    private int nextStepDistance = 1;

    /** Whether walking makes step sounds; those that make none (small mobs) say false. */
    protected boolean canTriggerWalking() {
        return true;
    }

    /** Plays the sound of a step on the given block; a plain entity makes none. */
    protected void playStepSound(Vec3 pos, Box block) {
    }

    /** Plays the sound at the entity for the world's listeners. */
    public void playSound(String sound, float volume, float pitch) {
        this.world.playSound(this.posX, this.posY, this.posZ, sound, volume, pitch);
    }

    /** playSound under the name the thorns enchantment (EnchantmentTierFour) uses. */
    public void drawText(String sound, float volume, float pitch) {
        this.playSound(sound, volume, pitch);
    }

    /** Tells every block the entity's box is in that the entity touches it (plates feel it). */
    protected void doBlockCollisions() {
        BoundingBox box = this.boundingBox;
        Vec3 from = new Vec3(box.minX + 0.001D, box.minY + 0.001D, box.minZ + 0.001D);
        Vec3 to = new Vec3(box.maxX - 0.001D, box.maxY - 0.001D, box.maxZ - 0.001D);
        for (Vec3 pos : Vec3.spanRange(from, to)) {
            KeyedStore state = this.world.getBlockState(pos);
            state.getBlock().detachPart(this.world, pos, state, this);
        }
    }

    /** The most blocks a path may drop the entity down at one step (3, chosen for this build). */
    public int getBlockedCount() {
        return 3;
    }

    /**
     * Called on landing after a fall of the given height.
     */
    public void fall(float distance) {
    }

    /** Lands after a fall of distance, taking damage as from distance times damageMultiplier. */
    public void setSpeed(float distance, float damageMultiplier) {
        this.setMotion(distance, damageMultiplier);
    }

    /** Whether the entity holds still against block effects: it sneaks. */
    public boolean isFrozen() {
        return this.isSneaking();
    }

    /**
     * Takes damage from the source; true if it was taken. A plain entity takes none.
     */
    /**
     * What the entity wears, slot by slot, or null when it wears nothing.
     */
    public ItemStack[] getArmorItems() {
        return null;
    }

    public boolean reduceDamage(StyleModifier source, float amount) {
        return false;
    }

    /** Whether the entity shrugs damage from the source off; none of this build's entities does. */
    /** reduceDamage under the name the rabbit (FelineEntity) hits and is hit by. */
    public boolean receive(StyleModifier source, float amount) {
        return this.reduceDamage(source, amount);
    }

    public boolean isEligible(StyleModifier source) {
        return false;
    }

    /** The entity riding this one, or null; nothing mounts another in this build yet. */
    public AbstractAnimatedWidget passenger;

    /** The entity this one rides, or null (this is then its passenger). */
    public AbstractAnimatedWidget ridingEntity;

    /** Rides the given entity; null gets off the one ridden. */
    public void mountEntity(AbstractAnimatedWidget vehicle) {
        if (this.ridingEntity != null && this.ridingEntity.passenger == this) {
            this.ridingEntity.passenger = null;
        }
        this.ridingEntity = vehicle;
        if (vehicle != null) {
            vehicle.passenger = this;
        }
    }

    /** Whether the given entity is this one (a multi-part mob's part, NamedPlacement, counts its owner too). */
    public boolean owns(AbstractAnimatedWidget other) {
        return this == other;
    }

    /** Whether a player's look picks this entity (items placed at the look refuse it); none by default. */
    public boolean isPickable() {
        return false;
    }

    /** The unit vector the entity looks along, from its yaw and pitch partialTicks of the way from last tick's. */
    public Vec32 interpolatePos(float partialTicks) {
        float yaw = this.prevYaw + (this.yaw - this.prevYaw) * partialTicks;
        float pitch = this.prevPitch + (this.pitch - this.prevPitch) * partialTicks;
        float cosYaw = MathUtil.cos(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathUtil.sin(-yaw * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathUtil.cos(-pitch * 0.017453292F);
        return new Vec32(sinYaw * cosPitch, MathUtil.sin(-pitch * 0.017453292F), cosYaw * cosPitch);
    }

    /** Whether the source cannot hurt the entity; none is made invulnerable in this build. */
    public boolean isImmune(StyleModifier source) {
        return false;
    }

    /** Two entities touching push each other apart sideways, 0.05 along the line between them (chosen for this build). */
    public void collideWith(AbstractAnimatedWidget other) {
        double dx = other.posX - this.posX;
        double dz = other.posZ - this.posZ;
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist >= 0.01D && other.passenger != this && other.ridingEntity != this) {
            dx = dx / dist * 0.05D;
            dz = dz / dist * 0.05D;
            this.motionX -= dx;
            this.motionZ -= dz;
            other.motionX += dx;
            other.motionZ += dz;
        }
    }

    /** Turns the head to the yaw; only living entities have a head of their own (ParticleEmitter). */
    public void setWeight(float yaw) {
    }

    /** Places the passenger on this entity: above its middle (chosen for this build). */
    public void updatePassenger() {
        if (this.passenger != null) {
            this.passenger.setPosition(this.posX, this.posY + this.height * 0.75D + this.passenger.getMountedHeightOffset(), this.posZ);
        }
    }

    /** How far this entity sits above where its mount places it (below when negative); 0 by default. */
    public double getMountedHeightOffset() {
        return 0.0D;
    }

    /** The player uses (right-clicks) this entity; true if something was done. A plain entity does nothing. */
    public boolean trySpawn(AbstractHighlightWidget player) {
        return false;
    }

    /** A status the world sent for this entity (World2.sendEntityStatus); a plain entity knows none. */
    public void onEvent(byte status) {
    }

    /** How much an explosion this entity set off is held back by the block at pos. */
    public float getBlastResistance(Explosion explosion, World2 world, Vec3 pos, KeyedStore state) {
        return state.getBlock().getScale(this);
    }

    /** Whether an explosion this entity set off may break the block at pos. */
    public boolean canExplodeAt(Explosion explosion, World2 world, Vec3 pos, KeyedStore state, float strength) {
        return true;
    }

    public void writeNbt(NbtCompound tag) {
        tag.putDouble("x", this.posX);
        tag.putDouble("y", this.posY);
        tag.putDouble("z", this.posZ);
        tag.putDouble("motionX", this.motionX);
        tag.putDouble("motionY", this.motionY);
        tag.putDouble("motionZ", this.motionZ);
        tag.putFloat("yaw", this.yaw);
        tag.putFloat("pitch", this.pitch);
        tag.putFloat("fallDistance", this.fallDistance);
        tag.putBoolean("onGround", this.onGround);
        this.sides.writeSides(tag);
        this.writeAdditional(tag);
    }

    public void readNbt(NbtCompound tag) {
        this.motionX = tag.getDouble("motionX");
        this.motionY = tag.getDouble("motionY");
        this.motionZ = tag.getDouble("motionZ");
        this.setPosition(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.setRotation(tag.getFloat("yaw"), tag.getFloat("pitch"));
        this.fallDistance = tag.getFloat("fallDistance");
        this.onGround = tag.getBoolean("onGround");
        this.sides.readSides(tag);
        this.readAdditional(tag);
    }

    /** setPosition under the names the enderman's teleport uses (move there / move back). */
    public void onSample(double x, double y, double z) {
        this.setPosition(x, y, z);
    }

    public void record(double x, double y, double z) {
        this.setPosition(x, y, z);
    }

    /** The same as getBoundingBox (the enderman's teleport asks). */
    public BoundingBox points() {
        return this.getBoundingBox();
    }

    /** The same as isImmune (the enderman's hurt code asks). */
    public boolean isInvulnerableTo(StyleModifier source) {
        return this.isImmune(source);
    }

    /** = move (the moving piston block shoving an entity by its step). */
    public void setBoundsFrom(double dx, double dy, double dz) {
        this.move(dx, dy, dz);
    }
}
