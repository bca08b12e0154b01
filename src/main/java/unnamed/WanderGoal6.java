package unnamed;

public class WanderGoal6 extends AbstractFlagHolder {
    private final AbstractContactSolver solver;
    private float speed = 0.0F;
    private static final String SERIAL_ID = "CL_00001118";

    public WanderGoal6(AbstractContactSolver c) {
        super(new ResourceKey(StringDecoder.decode("MGYyN2MyN2M5OGMzMjlmMmYzY2FkOTcwODI4ZTc3NWNkODcxYjhhYTFjMmFlSOSC")));
        solver = c;
        active = true;
        slot = 0;
    }

    /**
     * Finishes once the solver is ready; otherwise follows its position and
     * scales with the length of its horizontal movement.
     */
    @Override
    public void canUse() {
        // When ready, the rotation fields keep their last values.
        if (solver.ready) {
            finished = true;
            return;
        }
        classId = (float) solver.yaw;
        yShift = (float) solver.pitch;
        angleKey = (float) solver.roll;
        // Horizontal length from height and depth; for example, 0.3 and 0.4 give 0.5.
        float distance = MathUtil.sqrt(solver.height * solver.height + solver.depth * solver.depth);
        if (distance >= 0.01) {
            speed = MathUtil.approach(speed + 0.0025F, 0.0F, 1.0F);
            motionX = 0.0F + MathUtil.approach(distance, 0.0F, 0.5F)*0.7F;
        }
        else {
            // Under 0.01, both speed and motionX drop to zero, so the 0.0025 step ramp restarts.
            speed = motionX = 0.0F;
        }
    }
}
