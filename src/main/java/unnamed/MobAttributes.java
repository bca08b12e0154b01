package unnamed;

/** The mob attributes (Attributes) under the names the enderman sets them by. */
public final class MobAttributes {
    public static final Transformable MAX_HEALTH = Attributes.MAX_HEALTH;
    public static final Transformable MOVEMENT_SPEED = Attributes.MOVEMENT_SPEED;
    public static final Transformable ATTACK_DAMAGE = Attributes.ATTACK_DAMAGE;
    public static final Transformable FOLLOW_RANGE = Attributes.FOLLOW_RANGE;

    private MobAttributes() {
    }
}
