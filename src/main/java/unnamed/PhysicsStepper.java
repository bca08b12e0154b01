/*
 * Copies a living entity's motion into inherited per-tick fields each time apply runs, and derives
 * fall distance and step height from the entity's weight. Once the entity is removed or dead, it
 * sets the stopped flag instead. The constructor seeds fall speed, ground state and tick count
 * before any apply call.
 */
package unnamed;

public class PhysicsStepper extends AbstractFlagHolder {
    private final LivingEntity entity;
    private static final String CLASS_ID;

    public PhysicsStepper(final LivingEntity entity) {
        super(new ResourceName(StringDecoder.decode("MWQwYTA3ZDdiMmVhZjdkY2Q1MWZhNjY4OTA4NzQ1NGM4MTAwSOSC")));
        this.entity = entity;
        this.fallSpeed = FallSpeedMode.DEFAULT_FALL_SPEED;
        this.onGround = true;
        this.tickCount = 0;
    }

    @Override
    public void apply() {
        // Follow the entity while it is present; otherwise stop.
        if (!this.entity.removed && this.entity.isAlive()) {
            this.dxFactor = (float)this.entity.motionX;
            this.dzFactor = (float)this.entity.motionZ;
            this.dyFactor = (float)this.entity.motionY;
            final float weight = this.entity.getWeight(0.0f);
            // Both values grow with weight: a weight of 2 gives fallDistance 4 and stepHeight 0.7
            // + 1.0 = 1.7.
            this.fallDistance = 0.0f + 1.0f * weight * weight;
            this.stepHeight = 0.7f + 0.5f * weight;
        }
        else {
            this.stopped = true;
        }
    }

    static {
        CLASS_ID = "CL_00002381";
    }
}
