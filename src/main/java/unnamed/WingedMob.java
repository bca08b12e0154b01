/*
 * A creature entity that runs a repeating motion cycle and swims only while its adjusted bounding
 * box touches TINTED material. Each tick it copies the previous angles, advances the phase
 * flapAngle by flapTimer, and wraps it at 2π. On the server, each wrap sends status 19, which
 * makes clients reset their phase in onEvent. In TINTED material, the first half of the cycle
 * gives a thrust pulse that scales the direction stored by clampStep, and yaw and pitch ease
 * toward the heading. Elsewhere, horizontal motion stops, gravity applies, and pitch sinks toward
 * -90.
 */
package unnamed;

public class WingedMob extends AbstractTimedTask
{
    public float bodyPitch;
    public float random3;
    public float classId;
    public float blueFactor;
    public float base;
    public float flapAngle;
    public float flapSpeedAngle;
    public float flapSpeed;

    private float wingFlapSpeed;
    private float flapTimer;
    private float motionX;
    private float motionZ;
    private float motionY;
    private float wingAngle;

    private static final String REGISTRY_NAME = "CL_00001651";
    /** The entity's own random source under the name this class uses. */
    private final java.util.Random rng = this.random;
    public WingedMob(World2 worldIn)
    {
        super(worldIn);
        this.setSize(0.95F, 0.95F);
        // Seeding from the id gives entities with equal ids the same random sequence.
        this.rng.setSeed(1 + getId());
        // nextFloat is in [0,1), so the rate falls in (0.1, 0.2] radians per tick; for example,
        // 0.5 gives 0.2/1.5 ≈ 0.133, a cycle of about 47 ticks.
        this.flapTimer = 1.0F / (this.rng.nextFloat() + 1.0F) * 0.2F;
        this.goalSelector.addGoal(0, new WanderGoal3(this));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
    }

    @Override
    public float getEyeHeight() {
        return this.height * 0.5F;
    }

    @Override
    protected String getAmbientSound() {
        return null;
    }

    @Override
    protected String getDeathSound() {
        return null;
    }

    @Override
    protected String getHurtSound() {
        return null;
    }

    @Override
    protected float getStepHeight() {
        return 0.4F;
    }

    @Override
    protected EntryRegistry5 getRegistryEntry() {
        return null;
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    protected void dropLoot(boolean visible, int dimension)
    {
        // Drops between 1 and 3+dimension stacks; dimension must exceed -3, or nextInt throws.
        int i = this.rng.nextInt(3 + dimension) + 1;
        for (int j = 0; j < i; ++j)
        {
            this.dropStack(new ItemStack(Items.DYE, 1, DyeColor.BLACK.getId()), 0.0F); // ink: black dye, chosen for this build
        }
    }

    @Override
    public boolean isInWater()
    {
        return this.world.containsMaterial(this.getBoundingBox().inflate(0.0D, -0.6000000238418579D, 0.0D),
        Material.TINTED);
    }

    @Override
    public void tick()
    {
        super.tick();
        // Snapshot the current angles as previous-tick values before this tick changes them.
        this.random3 = this.bodyPitch;
        this.blueFactor = this.classId;
        this.base = this.flapAngle;
        this.flapSpeed = this.flapSpeedAngle;
        this.flapAngle += this.flapTimer;

        if ((double)this.flapAngle > 6.283185307179586D)
        {
            // Clients hold the phase at 2π until status 19 resets it; the server subtracts 2π,
            // keeping any overshoot, and re-rolls the rate 1 time in 10.
            if (this.world.isRemote)
            {
                this.flapAngle = 6.2831855F;
            }
            else
            {
                this.flapAngle = (float)((double)this.flapAngle - 6.283185307179586D);
                if (this.rng.nextInt(10) == 0)
                {
                    this.flapTimer = 1.0F / (this.rng.nextFloat() + 1.0F) * 0.2F;
                }

                this.world.sendEntityStatus(this, (byte)19);
            }
        }

        if (this.isInWater())
        {
            if (this.flapAngle < (float)Math.PI)
            {
                // f runs 0 to 1 over the first half; sin(f²π)·π/4 peaks at f≈0.707, and f=0.5
                // gives about 0.555.
                float f = this.flapAngle / (float)Math.PI;
                this.flapSpeedAngle = MathUtil.sin(f * f * (float)Math.PI) * (float)Math.PI * 0.25F;

                // Past three quarters of the half-cycle, thrust and spin restart at full strength;
                // before that, spin decays by 0.8 per tick.
                if ((double)f > 0.75D)
                {
                    this.wingFlapSpeed = 1.0F;
                    this.wingAngle = 1.0F;
                }
                else
                {
                    this.wingAngle *= 0.8F;
                }
            }
            else
            {
                this.flapSpeedAngle = 0.0F;
                // Second half: thrust decays 0.9 per tick, falling to about 0.35 after ten ticks.
                this.wingFlapSpeed *= 0.9F;
                this.wingAngle *= 0.99F;
            }

            if (!this.world.isRemote)
            {
                // The fields are read crosswise, so clampStep(x, y, z) yields velocity (x, y, z)
                // times wingFlapSpeed.
                super.motionX = (double)(this.motionX * this.wingFlapSpeed);
                super.motionY = (double)(this.motionZ * this.wingFlapSpeed);
                super.motionZ = (double)(this.motionY * this.wingFlapSpeed);
            }

            float f1 = MathUtil.sqrt(super.motionX * super.motionX + super.motionZ * super.motionZ);
            // Yaw moves 10% per tick toward the heading of the horizontal velocity, in degrees.
            this.bodyYaw += (-((float)Math.atan2(super.motionX, super.motionZ)) * 180.0F / (float)Math.PI - this.bodyYaw) * 0.1F;
            this.yaw = this.bodyYaw;
            // Grows without bound at up to 1.5π per tick.
            this.classId = (float)((double)this.classId + Math.PI * (double)this.wingAngle * 1.5D);
            // Pitch eases toward -atan2(horizontal, vertical): 0 when rising straight up, -90 when
            // moving level.
            this.bodyPitch += (-((float)Math.atan2(f1, super.motionY)) * 180.0F / (float)Math.PI - this.bodyPitch) * 0.1F;
        }
        else
        {
            this.flapSpeedAngle = MathUtil.abs(MathUtil.sin(this.flapAngle)) * (float)Math.PI * 0.25F;

            if (!this.world.isRemote)
            {
                super.motionX = 0.0D;
                // Gravity of 0.08, then 2% drag, with no horizontal drift.
                super.motionY -= 0.08D;
                super.motionY *= 0.9800000190734863D;
                super.motionZ = 0.0D;
            }

            this.bodyPitch = (float)((double)this.bodyPitch + (-90.0F - this.bodyPitch) * 0.02D);
        }
    }

    @Override
    public void onEvent(byte id)
    {
        if (id == 19)
        {
            this.flapAngle = 0.0F;
        }
        else
        {
            super.onEvent(id);
        }
    }

    public void clampStep(float x, float y, float z)
    {
        this.motionX = x;
        this.motionZ = y;
        this.motionY = z;
    }

    /**
     * True once clampStep has stored any nonzero component.
     */
    public boolean hasMotion()
    {
        return this.motionX != 0.0F || this.motionZ != 0.0F || this.motionY != 0.0F;
    }

    @Override
    public void travelWithInput(float f, float f1)
    {
        // Input arguments are ignored; the entity moves by the velocity set in tick.
        this.move(super.motionX, super.motionY, super.motionZ);
    }

    @Override
    public boolean canStart()
    {
        // Both height bounds are exclusive and are checked before the parent's condition.
        return this.posY > 45.0D && this.posY < 63.0D && super.canStart();
    }
}
