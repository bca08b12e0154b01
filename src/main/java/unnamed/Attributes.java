package unnamed;

/**
 * The shared attributes of living entities, with their defaults and ranges.
 */
public class Attributes {
    public static final Transformable MAX_HEALTH = new RangedValue(null, "health.max", 20.0D, 0.0D, 1024.0D).setLabel("Max Health").setEnabled(true);
    public static final Transformable FOLLOW_RANGE = new RangedValue(null, "range.follow", 32.0D, 0.0D, 2048.0D).setLabel("Follow Range");
    public static final Transformable KNOCKBACK_RESISTANCE = new RangedValue(null, "knockback.resistance", 0.0D, 0.0D, 1.0D).setLabel("Knockback Resistance");
    public static final Transformable MOVEMENT_SPEED = new RangedValue(null, "speed.movement", 0.699999988079071D, 0.0D, 1024.0D).setLabel("Movement Speed").setEnabled(true);
    /** MOVEMENT_SPEED under the name the slime's move helper reads. */
    public static final Transformable radar = MOVEMENT_SPEED;
    public static final Transformable ATTACK_DAMAGE = new RangedValue(null, "damage.attack", 2.0D, 0.0D, 2048.0D);
    /** Attack damage, movement speed and follow range under the names the blaze sets them by. */
    public static final Transformable ATTRIBUTE_A = ATTACK_DAMAGE;
    public static final Transformable ATTRIBUTE_B = MOVEMENT_SPEED;
    public static final Transformable ATTRIBUTE_C = FOLLOW_RANGE;
}
