package unnamed;

/** Attributes under the names the enderman's stare goal (NearestTargetGoal) uses. */
final class EntityAttributes {
    static final Transformable movementSpeed = MobAttributes.MOVEMENT_SPEED;

    private EntityAttributes() {
    }
}
