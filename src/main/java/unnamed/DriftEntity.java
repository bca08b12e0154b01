package unnamed;

public class DriftEntity extends AbstractAnimatedWidget {

    private static final String CLASS_ID = "CL_00001681";
    public int timer;
    private ParticleEmitter emitter;

    public DriftEntity(World2 worldIn) {
        super(worldIn);
        preventSpawning = true;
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
        // Previous position matches the start so the first frame does not interpolate from
        // elsewhere.
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
        this.emitter = emitter;
    }

    @Override
    protected void describe() {}

    @Override
    protected boolean triggersWalking() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !dead;
    }

    @Override
    protected void readFromTag(NbtCompound tag) {
        timer = tag.getByte(StringDecoder.decode("NTA5M2I0ZTk0Zjg2YmFlNWJiNGJmNzE3ZDllMzUwY2FkSOSC"));
    }

    @Override
    protected void writeToTag(NbtCompound tag) {
        // Stored as a byte, so timers above 127 wrap on save; the default 80 fits.
        tag.setByte(StringDecoder.decode("NTA5M2I0ZTk0Zjg2YmFlNWJiNGJmNzE3ZDllMzUwY2FkSOSC"), (byte) this.timer);
    }

    @Override
    public float getEyeHeight() {
        return 0.0F;
    }

    @Override
    public void tick() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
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
            // On landing, vertical speed flips and halves to bounce, after the 0.98 air drag.
            motionY *= -0.5F;
        }

        // Post-decrement compares the old value, so a timer of 80 runs 81 ticks before exploding;
        // a timer already at zero or below explodes on the next tick.
        if (timer-- <= 0) {
            setDead();
            // The explosion happens only when not remote, while every side marks the entity dead.
            if(!world.isRemote)
            	explode();
        } else {
            updateFluidState();
            world.spawnParticle(ParticleKind.TRAIL,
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
