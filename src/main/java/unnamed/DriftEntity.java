/*
 * Simulates a timed projectile that arcs, bounces and then explodes. The constructor gives it a
 * small random horizontal push and an upward velocity. Each tick applies gravity, drag and ground
 * bounce, then counts the timer down. A trail particle is spawned while the timer counts, and when
 * it runs out the entity is removed and, off the remote side, an explosion is created.
 */
package unnamed;

public class DriftEntity extends AbstractAnimatedWidget {

    private static final String CLASS_ID = "CL_00001681";
    /**
     * Fuse in ticks. Because tick tests before decrementing, a value of 80 passes checks at 80
     * down to 0, so the entity explodes on its 81st tick.
     */
    public int timer;
    private ParticleEmitter emitter;

    public DriftEntity(World2 worldIn) {
        super(worldIn);
        setSize(0.98F, 0.98F);
    }

    public DriftEntity(World2 worldIn, double x, double y, double z, ParticleEmitter emitter) {
        this(worldIn);
        setPosition(x, y, z);
        // random horizontal direction for the initial push
        float f = (float) (Math.random() * Math.PI * 2.0D);
        motionX = -(float) Math.sin(f) * 0.02F;
        motionY = 0.2F;
        motionZ = -(float) Math.cos(f) * 0.02F;
        timer = 80;
        // Setting the previous position to the spawn point makes interpolation on the first frame
        // start there.
        prevX = x;
        prevY = y;
        prevZ = z;
        this.emitter = emitter;
    }

    @Override
    protected void entityInit() {}

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    public boolean canBeCollidedWith() {
        return !removed;
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        timer = tag.getByte(StringDecoder.decode("NTA5M2I0ZTk0Zjg2YmFlNWJiNGJmNzE3ZDllMzUwY2FkSOSC"));
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        // The timer is saved as a byte, so values above 127 wrap when reloaded.
        tag.putByte(StringDecoder.decode("NTA5M2I0ZTk0Zjg2YmFlNWJiNGJmNzE3ZDllMzUwY2FkSOSC"), (byte) this.timer);
    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }

    @Override
    public void tick() {
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        // Gravity is added before the move and drag after it.
        motionY -= 0.04F;
        move(motionX,
                motionY,
                motionZ);
        motionX *= 0.98F;
        motionY *= 0.98F;
        motionZ *= 0.98F;
        if (onGround) {
            motionX *= 0.7F;
            motionZ *= 0.7F;
            // On landing, vertical speed flips and halves, so -0.3 becomes 0.15 and the entity
            // bounces.
            motionY *= -0.5F;
        }

        if (timer-- <= 0) {
            remove();
            // Both sides remove the entity, but only the non-remote side creates the explosion.
            if(!world.isRemote)
            	explode();
        } else {
            world.spawnParticles(ParticleType.TRAIL,
                    posX,
                    posY
                    + 0.5,
                    posZ,
                    0.0, 0.0, 0.0, new int[0]);
        }
    }

    public ParticleEmitter getEmitter() {
        return emitter;
    }

    // detonates at the vertical center of the entity
    private void explode() {
        world.createExplosion(this, posX, posY + height / 2.0F, posZ, 4.0F, true);
    }

}
