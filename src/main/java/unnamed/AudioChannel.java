package unnamed;

/**
 * How the rabbit (FelineEntity) moves: each kind gives the upward speed of its hop (getVolume),
 * the walk speed factor while in the air (getSpeed), the hop's length in ticks for its animation
 * (getCooldown) and how long it waits on the ground after landing (getDelay). UNSET is no kind
 * yet. Numbers chosen for this build.
 */
public enum AudioChannel {
    UNSET(0.0F, 0.0F, 0, 0),
    DEFAULT(0.4F, 0.5F, 10, 10),
    WANDER(0.4F, 0.5F, 10, 10),
    RUN(0.5F, 1.0F, 8, 2),
    IDLE(0.5F, 1.2F, 10, 1),
    FLEE(0.4F, 0.5F, 10, 10);

    private final float volume;
    private final float speed;
    private final int cooldown;
    private final int delay;

    AudioChannel(float volume, float speed, int cooldown, int delay) {
        this.volume = volume;
        this.speed = speed;
        this.cooldown = cooldown;
        this.delay = delay;
    }

    /** The upward speed the hop starts with. */
    public float getVolume() {
        return this.volume;
    }

    /** The factor of the walk speed during the hop. */
    public float getSpeed() {
        return this.speed;
    }

    /** Ticks the hop's animation lasts. */
    public int getCooldown() {
        return this.cooldown;
    }

    /** Ticks spent on the ground after landing before the next hop. */
    public int getDelay() {
        return this.delay;
    }
}
