package unnamed;

public class WanderGoal6 extends AbstractFlagHolder {
    private final AbstractContactSolver solver;
    private float speed = 0.0F;
    private static final String SERIAL_ID = "CL_00001118";

    public WanderGoal6(AbstractContactSolver c) {
        super(new ResourceKey(StringDecoder.decode("MGYyN2MyN2M5OGMzMjlmMmYzY2FkOTcwODI4ZTc3NWNkODcxYjhhYTFjMmFlSOSC")));
        solver = c;
        inverted = true;
        index = 0;
    }

    /**
     * Finishes once the solver is ready; otherwise follows its position and
     * scales with the length of its horizontal movement.
     */
    @Override
    public void refresh() {
        // When ready, the rotation fields keep their last values.
        if (solver.removed) {
            isValid = true;
            return;
        }
        classId = (float) solver.posX;
        blueFactor = (float) solver.posY;
        angleKey = (float) solver.posZ;
        // Horizontal length from height and depth; for example, 0.3 and 0.4 give 0.5.
        float distance = MathUtil.sqrt(solver.motionX * solver.motionX + solver.motionZ * solver.motionZ);
        if (distance >= 0.01) {
            speed = MathUtil.clamp(speed + 0.0025F, 0.0F, 1.0F);
            width = 0.0F + MathUtil.clamp(distance, 0.0F, 0.5F)*0.7F;
        }
        else {
            // Under 0.01, both speed and width (volume) drop to zero, so the 0.0025 step ramp restarts.
            speed = width = 0.0F;
        }
    }
}
