package unnamed;

/**
 * One entry of an entity's combat record (PathPlanner): the damage source, the tick it came at,
 * the damage and the health before it, the spot the entity was in (ladder, water...) and how far
 * it had fallen.
 */
public class SlotNode {
    private final StyleModifier source;
    private final int time;
    private final float damage;
    private final float health;
    private final String location;
    private final float fallDistance;

    public SlotNode(StyleModifier source, int time, float damage, float health, String location, float fallDistance) {
        this.source = source;
        this.time = time;
        this.damage = damage;
        this.health = health;
        this.location = location;
        this.fallDistance = fallDistance;
    }

    public StyleModifier getParent() {
        return this.source;
    }

    public float getDistance() {
        return this.damage;
    }

    /** True when a living entity dealt this damage: only then a fight starts. */
    public boolean isReady() {
        return this.source.getEntity() instanceof ParticleEmitter;
    }

    /** The name of the entity behind the damage, or null when there is none. */
    public ElementCollection getResult() {
        AbstractAnimatedWidget entity = this.source.getEntity();
        return entity == null ? null : new TextComponent(entity.getName());
    }

    /** The spot the entity was in when hurt, or null. */
    public String getEntity() {
        return this.location;
    }

    /** How far the entity had fallen; endless for a fall out of the world. */
    public float getMaxSize() {
        return this.source == StyleModifier.NONE ? Float.MAX_VALUE : this.fallDistance;
    }
}
