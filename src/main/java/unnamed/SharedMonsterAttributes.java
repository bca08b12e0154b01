package unnamed;

/** The mob attributes under the names the zombie (EntityAiBase) sets their bases by (= Attributes). */
public class SharedMonsterAttributes {
    /** How far it looks for targets. */
    public static final Transformable DETECTION_RANGE = Attributes.FOLLOW_RANGE;
    public static final Transformable MOVEMENT_SPEED = Attributes.MOVEMENT_SPEED;
    /** What its hit does (the zombie sets it after the speed, with the melee hit's size). */
    public static final Transformable FOLLOW_RANGE = Attributes.ATTACK_DAMAGE;
}
