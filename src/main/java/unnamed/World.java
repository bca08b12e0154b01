package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The slime: a cube that hops about (its move helper AmbientSoundTrigger waits a while between
 * hops), hops at a player it has found and hurts a player it touches. Its size (1, 2 or 4) sets
 * its box, health, speed and blow; a slime bigger than 1 falls apart into smaller ones when it
 * dies. Numbers chosen for this build.
 */
public class World extends BoatEntity {

    /** Save key of the size, chosen for this build. */
    private static final String SIZE_KEY = "size";
    /** Sound played on each hop, chosen for this build. */
    private static final String HOP_SOUND = "slime.hop";

    /** Squash of the last tick and this one: above 0 stretched up (leaving the ground), below 0 flattened (landing). */
    public float start;
    public float end;
    private boolean wasOnGround;

    public World(World2 world) {
        super(world);
        this.goalSelector.addGoal(1, new RandomChanceTask(this));
        this.goalSelector.addGoal(2, new HopAtTarget(this));
        this.goalSelector.addGoal(3, new SpawnTimer(this));
        this.goalSelector.addGoal(5, new StateAdvancer(this));
        this.targetSelector.addGoal(1, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        this.setSlimeSize(1);
    }

    @Override
    protected LookHelper createMoveControl() {
        return new AmbientSoundTrigger(this);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 1)); // size
    }

    public int getSlimeSize() {
        return this.dataWatcher.getByte(16);
    }

    /** Sets the size and with it the box, health and speed (half a block a size, size squared health). */
    public void setSlimeSize(int size) {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte) size));
        this.setSize(0.5F * size, 0.5F * size);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(size * size);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.2F + 0.1F * size);
        this.setHealth(this.getMaxHealth());
        this.spawnWeight = size;
    }

    /** Its size as the renderer scales it. */
    public float getDuration() {
        return this.getSlimeSize();
    }

    /** A fresh slime is of size 1, 2 or 4 at random. */
    @Override
    public GroupData getMarker(GroupData groupData) {
        this.setSlimeSize(1 << this.random.nextInt(3));
        return super.getMarker(groupData);
    }

    /** What it is after. */
    public ParticleEmitter getEntity() {
        return this.getTarget();
    }

    /** Its move helper (the goals set where it faces and that it should hop). */
    public LookHelper getSoundTrigger() {
        return this.getMoveControl();
    }

    public AmbientSoundTrigger getMotion() {
        return (AmbientSoundTrigger) this.getMoveControl();
    }

    /** Its navigator (asked to keep it afloat). */
    public VoxelRayTracer getHandler() {
        return (VoxelRayTracer) this.getNavigator();
    }

    /** Its jump helper, under the names the goals and move helper use. */
    public ActivationState getEmitter() {
        return this.getJumpHelper();
    }

    public ActivationState outcome() {
        return this.getJumpHelper();
    }

    public boolean isPeaceful() {
        return this.isInWater();
    }

    public boolean hasPlayers() {
        return this.isInLava();
    }

    public boolean isBusy() {
        return this.isInWater();
    }

    public boolean isBlocked() {
        return this.isInLava();
    }

    /** Ticks to wait before the next hop: 10 to 29. */
    public int nextDelay() {
        return this.random.nextInt(20) + 10;
    }

    public boolean makesSound() {
        return true;
    }

    public String drive() {
        return HOP_SOUND;
    }

    /** Hop sound volume, louder for a bigger slime. */
    public float sample() {
        return 0.4F * this.getSlimeSize();
    }

    public void thread(String sound, float volume, float pitch) {
        this.playSound(sound, volume, pitch);
    }

    public Random bank() {
        return this.random;
    }

    public void fade(float forward) {
        this.setMoveForward(forward);
    }

    public void play(float speed) {
        this.setAIMoveSpeed(speed);
    }

    public EntryRegistry2 test(Transformable attribute) {
        return this.getAttribute(attribute);
    }

    /** Touching a player (boxes overlapping) it can see hurts him by its size, each hurt pause. */
    @Override
    public void tick() {
        this.start = this.end;
        this.end *= 0.6F; // eases back, chosen for this build
        super.tick();
        if (this.onGround && !this.wasOnGround) {
            this.end = -0.5F; // lands flattened, chosen for this build
        } else if (!this.onGround && this.wasOnGround) {
            this.end = 1.0F; // leaves the ground stretched, chosen for this build
        }
        this.wasOnGround = this.onGround;
        if (!this.world.isRemote && this.isAlive()) {
            List players = this.world.collectWithin(AbstractHighlightWidget.class, this.getBoundingBox(), EntityPredicates.ALIVE);
            for (Object o : players) {
                AbstractHighlightWidget player = (AbstractHighlightWidget) o;
                if (this.canSee(player)) {
                    player.reduceDamage(StyleModifier.causeMobDamage(this), (float) this.getSlimeSize());
                }
            }
        }
    }

    /** A slime bigger than 1 falls apart into two of half its size. */
    @Override
    public void onDeath(StyleModifier source) {
        super.onDeath(source);
        int size = this.getSlimeSize();
        if (!this.world.isRemote && size > 1) {
            for (int i = 0; i < 2; ++i) {
                World part = new World(this.world);
                part.setSlimeSize(size / 2);
                double off = (i - 0.5D) * size * 0.25D;
                part.setPositionAndRotation(this.posX + off, this.posY + 0.5D, this.posZ + off, this.random.nextFloat() * 360.0F, 0.0F);
                this.world.spawnEntity(part);
            }
        }
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        tag.putInt(SIZE_KEY, this.getSlimeSize());
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.setSlimeSize(Math.max(1, tag.getInt(SIZE_KEY)));
    }
}
