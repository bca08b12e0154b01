package unnamed;

/**
 * The logic of a mob spawner (kept by the spawner block entity SessionHandler through ViewBase):
 * while a player is near it counts a delay down, then puts a few entities of its entity name
 * around its position, and waits a random delay again. The numbers are chosen for this build.
 */
public abstract class AbstractSpawner {
    private int spawnDelay = 20;
    private String entityType = "WanderingMob";
    private SettingsHolder2 entry;
    private double rotation;
    private double prevRotation;
    private AbstractAnimatedWidget displayed;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int maxNearbyEntities = 6;
    private int activatingRangeFromPlayer = 16;
    private int spawnRange = 4;

    /** Tells the world of an event of this spawner (a block event on the spawner block). */
    public abstract void load(int id);

    public abstract World2 getWorld();

    public abstract Vec3 getPos();

    public String getEntityType() {
        return this.entry == null ? this.entityType : this.entry.name;
    }

    public void setEntityType(String name) {
        this.entityType = name;
    }

    /** = setEntityType (the fortress spawner room, TownRoomPiece). */
    public void setLootTable(String name) {
        this.setEntityType(name);
    }

    /** The entry whose entity and options are spawned next. */
    public void bind(SettingsHolder2 entry) {
        this.entry = entry;
    }

    private boolean isActivated() {
        Vec3 pos = this.getPos();
        return this.getWorld().getClosestPlayer(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, this.activatingRangeFromPlayer) != null;
    }

    public void update() {
        if (!this.isActivated()) {
            return;
        }
        World2 world = this.getWorld();
        Vec3 pos = this.getPos();
        if (world.isClientSide) {
            this.prevRotation = this.rotation;
            if (this.spawnDelay > 0) {
                --this.spawnDelay;
            }
            this.rotation = (this.rotation + 1000.0F / (this.spawnDelay + 200.0F)) % 360.0D;
            return;
        }
        if (this.spawnDelay == -1) {
            this.resetTimer();
        }
        if (this.spawnDelay > 0) {
            --this.spawnDelay;
            return;
        }
        boolean spawned = false;
        for (int i = 0; i < this.spawnCount; ++i) {
            AbstractAnimatedWidget entity = this.createEntity(world);
            if (entity == null) {
                return;
            }
            BoundingBox around = new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1).inflate(this.spawnRange, this.spawnRange, this.spawnRange);
            if (world.getEntities(entity.getClass(), around).size() >= this.maxNearbyEntities) {
                this.resetTimer();
                return;
            }
            double x = pos.getX() + (world.random.nextDouble() - world.random.nextDouble()) * this.spawnRange + 0.5D;
            double y = pos.getY() + world.random.nextInt(3) - 1;
            double z = pos.getZ() + (world.random.nextDouble() - world.random.nextDouble()) * this.spawnRange + 0.5D;
            entity.setPosition(x, y, z, world.random.nextFloat() * 360.0F, 0.0F);
            if (!(entity instanceof AbstractGenome) || (((AbstractGenome) entity).canStart() && ((AbstractGenome) entity).isSpawned())) {
                world.spawnEntity(entity);
                world.playEvent(2004, pos, 0);
                spawned = true;
            }
        }
        if (spawned) {
            this.resetTimer();
        }
    }

    /** The name of the entity shown spinning inside the spawner. */
    public String getWidgetKey() {
        return this.getEntityType();
    }

    /** The entity shown inside the spawner: made once, and again when the entity name changes. */
    public AbstractAnimatedWidget getWidget(String key) {
        if (this.displayed == null || !this.displayed.getClass().getSimpleName().equals(key)) {
            this.displayed = this.createEntity(this.getWorld());
        }
        return this.displayed;
    }

    /** An entity of the entity name: the class of that simple name in the game's package (chosen for this build). */
    private AbstractAnimatedWidget createEntity(World2 world) {
        try {
            Class type = Class.forName(AbstractSpawner.class.getPackage().getName() + "." + this.getEntityType());
            AbstractAnimatedWidget entity = (AbstractAnimatedWidget) type.getConstructor(World2.class).newInstance(world);
            if (this.entry != null && this.entry.options != null) {
                entity.readNbt(this.entry.options);
            }
            return entity;
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    private void resetTimer() {
        this.spawnDelay = this.minSpawnDelay + this.getWorld().random.nextInt(this.maxSpawnDelay - this.minSpawnDelay + 1);
        this.load(1);
    }

    /** A spawner event reached this logic: 1 = the delay was reset (clients restart their spin). */
    public boolean handleEvent(int id) {
        if (id == 1 && this.getWorld().isClientSide) {
            this.spawnDelay = this.minSpawnDelay;
            return true;
        }
        return false;
    }

    /** readNbt, detach, handleEvent and update under the names the spawner cart (WorldEntity) uses. */
    public void readFromNbt(NbtCompound tag) {
        this.readNbt(tag);
    }

    public void writeToNbt(NbtCompound tag) {
        this.detach(tag);
    }

    public boolean onEvent(byte id) {
        return this.handleEvent(id);
    }

    public void tick() {
        this.update();
    }

    public void readNbt(NbtCompound tag) {
        this.entityType = tag.getString("EntityId");
        this.spawnDelay = tag.getShort("Delay");
        if (tag.contains("MinSpawnDelay")) {
            this.minSpawnDelay = tag.getShort("MinSpawnDelay");
            this.maxSpawnDelay = tag.getShort("MaxSpawnDelay");
            this.spawnCount = tag.getShort("SpawnCount");
            this.maxNearbyEntities = tag.getShort("MaxNearbyEntities");
            this.activatingRangeFromPlayer = tag.getShort("RequiredPlayerRange");
            this.spawnRange = tag.getShort("SpawnRange");
        }
    }

    /** Writes this logic into the block entity's tag (tag keys chosen for this build). */
    public void detach(NbtCompound tag) {
        tag.putString("EntityId", this.getEntityType());
        tag.putShort("Delay", (short) this.spawnDelay);
        tag.putShort("MinSpawnDelay", (short) this.minSpawnDelay);
        tag.putShort("MaxSpawnDelay", (short) this.maxSpawnDelay);
        tag.putShort("SpawnCount", (short) this.spawnCount);
        tag.putShort("MaxNearbyEntities", (short) this.maxNearbyEntities);
        tag.putShort("RequiredPlayerRange", (short) this.activatingRangeFromPlayer);
        tag.putShort("SpawnRange", (short) this.spawnRange);
    }

    public double getRotation() {
        return this.rotation;
    }

    public double getPrevRotation() {
        return this.prevRotation;
    }
}
