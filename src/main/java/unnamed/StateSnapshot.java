package unnamed;

/**
 * The world info: seed, spawn point, total and day time, name, save version, last played time,
 * weather and the game rules; saved as the level's data tag.
 */
public class StateSnapshot {
    private long seed;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private long totalTime;
    private long dayTime;
    private long lastPlayed;
    private long sizeOnDisk;
    private NbtCompound playerTag;
    private String name;
    private int version;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private SnapshotSettings gameRules = new SnapshotSettings();
    /** The world type's name (Listener2), which picks the chunk generator. */
    private String generatorName = Listener2.DEFAULT.getName();

    /** A new world's info: spawn at height 64, no weather. */
    public StateSnapshot() {
        this.spawnY = 64;
    }

    public StateSnapshot(NbtCompound tag) {
        this.seed = tag.getLong("Seed");
        this.spawnX = tag.getInt("SpawnX");
        this.spawnY = tag.getInt("SpawnY");
        this.spawnZ = tag.getInt("SpawnZ");
        this.totalTime = tag.getLong("Time");
        this.dayTime = tag.contains("DayTime") ? tag.getLong("DayTime") : this.totalTime;
        this.lastPlayed = tag.getLong("LastPlayed");
        this.sizeOnDisk = tag.getLong("SizeOnDisk");
        this.name = tag.getString("Name");
        this.version = tag.getInt("Version");
        this.raining = tag.getBoolean("Raining");
        this.rainTime = tag.getInt("RainTime");
        this.thundering = tag.getBoolean("Thundering");
        this.thunderTime = tag.getInt("ThunderTime");
        if (tag.contains("generatorName")) {
            this.generatorName = tag.getString("generatorName");
            this.defaultStore = this.getGeneratorType();
        }
        if (tag.contains("Player")) {
            this.playerTag = tag.getCompound("Player");
        }
        if (tag.contains("GameRules")) {
            this.gameRules.readFromNbt(tag.getCompound("GameRules"));
        }
    }

    /** The info as a tag, with the player tag it was loaded with. */
    public NbtCompound create() {
        return this.bindView(this.playerTag);
    }

    /**
     * The info as a tag, with the given player tag in place of the loaded one; the last played
     * time is now.
     */
    public NbtCompound bindView(NbtCompound player) {
        NbtCompound tag = new NbtCompound();
        tag.putLong("Seed", this.seed);
        tag.putInt("SpawnX", this.spawnX);
        tag.putInt("SpawnY", this.spawnY);
        tag.putInt("SpawnZ", this.spawnZ);
        tag.putLong("Time", this.totalTime);
        tag.putLong("DayTime", this.dayTime);
        tag.putLong("SizeOnDisk", this.sizeOnDisk);
        tag.putLong("LastPlayed", System.currentTimeMillis());
        tag.putString("Name", this.name == null ? "" : this.name);
        tag.putInt("Version", this.version);
        tag.putBoolean("Raining", this.raining);
        tag.putInt("RainTime", this.rainTime);
        tag.putBoolean("Thundering", this.thundering);
        tag.putInt("ThunderTime", this.thunderTime);
        tag.putString("generatorName", this.generatorName);
        tag.put("GameRules", this.gameRules.writeToNbt());
        if (player != null) {
            tag.put("Player", player);
        }
        return tag;
    }

    /** Adds the world info's seed, generator options, time, save version and weather to a crash report section. */
    public void addToCrashReport(CrashSection section) {
        section.addDetail("Level seed", new ValueCallable4(this));
        section.addDetail("Level generator", new DescriptorCallable(this));
        section.addDetail("Level generator options", new CallableComputation(this));
        section.addSection("Level spawn location", CrashSection.formatCoordinates(this.spawnX, this.spawnY, this.spawnZ));
        section.addDetail("Level time", new LabelTask(this));
        section.addDetail("Level storage version", new VersionInfoTask(this));
        section.addDetail("Level weather", new FormattedTask(this));
    }

    /** The seed. */
    public long getFirstLong() {
        return this.seed;
    }

    public void setSeed(long seed) {
        this.seed = seed;
    }

    public String getGeneratorName() {
        return this.generatorName;
    }

    public void setGeneratorName(String name) {
        this.generatorName = name;
        this.defaultStore = this.getGeneratorType();
    }

    /** The world type named by the generator name; the default type for an unknown name. */
    public Listener2 getGeneratorType() {
        Listener2 type = Listener2.byName(this.generatorName);
        return type == null ? Listener2.DEFAULT : type;
    }

    /** The generator's options (a flat world's layers), set with the generator; not saved. */
    private String generatorOptions = "";

    public String getGeneratorOptions() {
        return this.generatorOptions;
    }

    public void setGeneratorOptions(String options) {
        this.generatorOptions = options;
    }

    /** The world type of the generator name (the Level generator detail of a crash report). */
    Listener2 defaultStore = Listener2.DEFAULT;
    /** Whether the generators place structures; every world of this build does. */
    final boolean active = true;

    public boolean isStructuresEnabled() {
        return this.active;
    }

    /** The spawn point's x. */
    public int getFirstCount() {
        return this.spawnX;
    }

    /** The spawn point's y. */
    public int getSecondCount() {
        return this.spawnY;
    }

    /** The spawn point's z. */
    public int getThirdCount() {
        return this.spawnZ;
    }

    /** The total time in ticks. */
    public long getSecondLong() {
        return this.totalTime;
    }

    /** The time of day in ticks. */
    public long getThirdLong() {
        return this.dayTime;
    }

    /** The save's size on disk. */
    public long getFourthLong() {
        return this.sizeOnDisk;
    }

    /** The single player's tag, or null. */
    public NbtCompound getSecondCompound() {
        return this.playerTag;
    }

    public String getName() {
        return this.name;
    }

    /** The save format version. */
    public int getFourthCount() {
        return this.version;
    }

    /** When the world was last saved, in milliseconds. */
    public long getTimestamp() {
        return this.lastPlayed;
    }

    /** Whether it thunders. */
    public boolean isEnabled() {
        return this.thundering;
    }

    /** Ticks until thundering turns. */
    public int getCount() {
        return this.thunderTime;
    }

    /** Whether it rains. */
    public boolean isActive2() {
        return this.raining;
    }

    /** Ticks until the rain turns. */
    public int getHeight() {
        return this.rainTime;
    }

    /** The game rules. */
    public SnapshotSettings getSettings() {
        return this.gameRules;
    }

    public void setFirstCount(int x) {
        this.spawnX = x;
    }

    public void setSecondCount(int y) {
        this.spawnY = y;
    }

    public void setThirdCount(int z) {
        this.spawnZ = z;
    }

    /** Sets the total time. */
    public void setCount(long time) {
        this.totalTime = time;
    }

    /** Sets the time of day. */
    public void setSecondLong(long time) {
        this.dayTime = time;
    }

    /** Sets the spawn point. */
    public void copyFirstFrom(Vec3 pos) {
        this.spawnX = pos.getX();
        this.spawnY = pos.getY();
        this.spawnZ = pos.getZ();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFourthCount(int version) {
        this.version = version;
    }

    public void setEnabled(boolean thundering) {
        this.thundering = thundering;
    }

    public void setCount(int time) {
        this.thunderTime = time;
    }

    public void setActive2(boolean raining) {
        this.raining = raining;
    }

    public void setHeight(int time) {
        this.rainTime = time;
    }

    /** Ticks of clear weather the weather command sets (not saved). */
    private int clearTime;

    public void setClearTime(int time) {
        this.clearTime = time;
    }

    /** The game rule of that name on (the command block placed reads its feedback rule). */
    public boolean getChild(String rule) {
        return this.getSettings().getBoolean(rule);
    }

    /** The same as getFirstCount (the spawn point's x). */
    public int getSpawnX() {
        return this.spawnX;
    }

    /** The same as getThirdCount (the spawn point's z). */
    public int getSpawnZ() {
        return this.spawnZ;
    }
}
