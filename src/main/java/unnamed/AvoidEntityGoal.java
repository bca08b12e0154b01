package unnamed;

import com.google.common.base.Predicate;

/**
 * The rabbit's flight from what the filter picks (ChaseTask): while running away it hops at the
 * flight's speed, as the rabbit sets its speed itself for every hop.
 */
class AvoidEntityGoal extends ChaseTask {
    private final FelineEntity rabbit;
    private final double farSpeed;
    private final double nearSpeed;

    AvoidEntityGoal(FelineEntity rabbit, Predicate filter, float distance, double farSpeed, double nearSpeed) {
        super(rabbit, filter, distance, farSpeed, nearSpeed);
        this.rabbit = rabbit;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // the same split as ChaseTask: within 7 blocks the near speed
        this.rabbit.setHeadingAngle(this.rabbit.getDistanceSqToEntity(this.target) < 49.0D ? this.nearSpeed : this.farSpeed);
    }
}
