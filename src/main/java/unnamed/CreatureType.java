package unnamed;

/**
 * The kinds of mobs a biome lists for spawning: hostile, animals, ambient and water mobs.
 */
public enum CreatureType {
    // Class counted against the cap, cap per 17 x 17 chunks, peaceful, animal: numbers chosen for
    // this build.
    MONSTER(BoatEntity.class, 50, false, false),
    CREATURE(AbstractEntity.class, 10, true, true),
    PASSIVE(AbstractEffect.class, 10, true, false),
    AQUATIC(AbstractTimedTask.class, 5, true, false);

    private final Class type;
    private final int spawnLimit;
    private final boolean peaceful;
    private final boolean animal;

    CreatureType(Class type, int spawnLimit, boolean peaceful, boolean animal) {
        this.type = type;
        this.spawnLimit = spawnLimit;
        this.peaceful = peaceful;
        this.animal = animal;
    }

    public Class getType() {
        return this.type;
    }

    public int getSpawnLimit() {
        return this.spawnLimit;
    }

    public boolean isPeaceful() {
        return this.peaceful;
    }

    public boolean isAnimal() {
        return this.animal;
    }
}
