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
    /** The squash as the kinds ease it (decay); start/end and the names below are its copies for the renderers. */
    protected float rate;
    public float prevValue;
    public float currentValue;
    public float prevStretch;
    public float stretch;
    private boolean wasOnGround;
    /** Set by a kind that fire and lava cannot hurt (the magma cube). */
    protected boolean initialized;
    /** The upward speed of the next jump (applySpeed on the ground, applyFriction in lava) and whether one was set. */
    protected float movementSpeed;
    protected boolean dirty;

    public World(World2 world) {
        super(world);
        this.goalSelector.addGoal(1, new RandomChanceTask(this));
        this.goalSelector.addGoal(2, new HopAtTarget(this));
        this.goalSelector.addGoal(3, new SpawnTimer(this));
        this.goalSelector.addGoal(5, new StateAdvancer(this));
        this.targetSelector.addGoal(1, new WanderGoal7(this, AbstractHighlightWidget.class, true));
        this.setSlimeSize(1);
    }

    /** A kind's own attribute values (the magma cube's name for registerAttributes). */
    @Override
    protected void registerAttributes() {
        super.registerAttributes();
        this.initialize();
    }

    protected void initialize() {
    }

    /** Whether it may spawn here: a monster's light check (canTick, the magma cube's name). */
    @Override
    public boolean canStart() {
        return this.canTick();
    }

    public boolean canTick() {
        return super.canStart();
    }

    /** Its box (the magma cube's name, asked whether the spot is free). */
    public BoundingBox getSpawnList() {
        return this.getBoundingBox();
    }

    /** Its size, as the magma cube renderer reads it. */
    public int getSegmentCount() {
        return this.getSlimeSize();
    }

    public int getBaseCount() {
        return this.getSlimeSize();
    }

    @Override
    public float getBrightness(float partialTicks) {
        return this.getScale(partialTicks);
    }

    /** Its brightness (the magma cube's name: always lit). */
    public float getScale(float partialTicks) {
        return super.getBrightness(partialTicks);
    }

    /** Particles it leaves when it lands (chosen for this build). */
    protected ParticleType getType() {
        return ParticleType.SPLASH;
    }

    /** A new slime of this kind, for the parts it falls apart into. */
    protected World createInstance() {
        return new World(this.world);
    }

    @Override
    protected void dropLoot(boolean byPlayer, int lootingLevel) {
        this.spawnEntry(byPlayer, lootingLevel);
    }

    /** dropLoot under the magma cube's name. */
    protected void spawnEntry(boolean byPlayer, int lootingLevel) {
        super.dropLoot(byPlayer, lootingLevel);
    }

    protected void spawnEntry(EntryRegistry5 item, int count) {
        this.dropItem(item, count);
    }

    @Override
    public boolean isRareRoll() {
        return this.canOverlap();
    }

    /** Whether it burns (the magma cube never looks so). */
    public boolean canOverlap() {
        return super.isRareRoll();
    }

    /** Ticks to wait before the next hop: 10 to 29. */
    protected int getSlotCount() {
        return this.random.nextInt(20) + 10;
    }

    /** Eases the squash back each tick. */
    protected void decay() {
        this.rate *= 0.6F; // chosen for this build
    }

    @Override
    public void jump() {
        this.applySpeed();
        this.motionY = this.movementSpeed;
    }

    protected void applySpeed() {
        this.movementSpeed = 0.42F;
        this.dirty = true;
    }

    /** Jumping while in lava: a little more upward speed each tick (chosen for this build). */
    protected void applyFriction() {
        this.movementSpeed = (float) this.motionY + 0.04F;
        this.dirty = true;
    }

    @Override
    public void fall(float distance) {
        this.onMove(distance, 1.0F);
    }

    /** Falling harm (the magma cube takes none). */
    public void onMove(float distance, float multiplier) {
        super.fall(distance * multiplier);
    }

    /** Whether touching it hurts a player: not the smallest (chosen for this build). */
    protected boolean isPersistent() {
        return this.getSlimeSize() > 1;
    }

    /** How hard it hurts a player it touches: its size. */
    protected int getMaxAge() {
        return this.getSlimeSize();
    }

    /** The hop sound. */
    protected String getDisplayName() {
        return HOP_SOUND;
    }

    /** Whether its hops make a sound. */
    protected boolean isSolid() {
        return true;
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

    /** Whether it is invisible (its see-through outer layer ItemRenderer2 is not drawn then). */
    public boolean isClientSide() {
        return this.isInvisible();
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
        return this.getSlotCount();
    }

    public boolean makesSound() {
        return this.isSolid();
    }

    public String drive() {
        return this.getDisplayName();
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
        this.fireImmune |= this.initialized;
        this.start = this.end;
        this.decay();
        super.tick();
        if (this.jumping && this.isInLava()) {
            this.applyFriction();
            this.motionY = this.movementSpeed;
        }
        if (this.onGround && !this.wasOnGround) {
            this.rate = -0.5F; // lands flattened, chosen for this build
            int size = this.getSlimeSize();
            for (int i = 0; i < size * 8; ++i) {
                float angle = this.random.nextFloat() * (float) Math.PI * 2.0F;
                float dist = this.random.nextFloat() * 0.5F + 0.5F;
                this.world.spawnParticle(this.getType(), this.posX + MathUtil.sin(angle) * size * 0.5F * dist, this.getBoundingBox().minY, this.posZ + MathUtil.cos(angle) * size * 0.5F * dist, 0.0D, 0.0D, 0.0D);
            }
        } else if (!this.onGround && this.wasOnGround) {
            this.rate = 1.0F; // leaves the ground stretched, chosen for this build
        }
        this.end = this.rate;
        this.prevValue = this.prevStretch = this.start;
        this.currentValue = this.stretch = this.end;
        this.wasOnGround = this.onGround;
        if (!this.world.isRemote && this.isAlive() && this.isPersistent()) {
            List players = this.world.collectWithin(AbstractHighlightWidget.class, this.getBoundingBox(), EntityPredicates.ALIVE);
            for (Object o : players) {
                AbstractHighlightWidget player = (AbstractHighlightWidget) o;
                if (this.canSee(player)) {
                    player.reduceDamage(StyleModifier.causeMobDamage(this), (float) this.getMaxAge());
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
                World part = this.createInstance();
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
