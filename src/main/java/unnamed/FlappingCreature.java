/*
 * A hovering mob that ignores fire, glows at full brightness and rises toward its target. The
 * constructor queues its goals, and the overrides tune attributes, sounds, drops and fall speed.
 * updateMovement re-rolls a preferred height gap every 100 ticks and pushes motionY toward 0.3
 * while the target stands higher than that gap. A byte flag in tracker slot 16 holds the sitting
 * state: setSitting writes it, and isSitting and canSit read it.
 */
package unnamed;

public class FlappingCreature extends BoatEntity
{
    /**
     * Extra height the target must be above it before it climbs; it starts at 0.5 and is re-rolled
     * in updateMovement.
     */
    private float flapHeight = 0.5f;
    /**
     * Counts down once per updateMovement call; when it reaches zero or below, flapHeight is
     * re-rolled and the timer is reset to 100.
     */
    private int flapTimer;
    private static final String CLASS_ID = "CL_00001682";

    public FlappingCreature(World2 world)
    {
        super(world);
        this.fireImmune = true;
        this.spawnWeight = 10;
        // Lower priority numbers are tried first, so the first goal here outranks the wandering
        // and idle goals.
        this.goalSelector.addGoal(4, new ParticleEmitter2(this));
        this.goalSelector.addGoal(5, new VeinFeature(this, 1.0));
        this.goalSelector.addGoal(7, new WanderAI(this, 1.0));
        this.goalSelector.addGoal(8, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0f));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        this.targetSelector.addGoal(1, new AbstractCacheNode(this, true));
        this.targetSelector.addGoal(2, new WanderGoal7(this, AbstractHighlightWidget.class, true));
    }

    @Override
    protected void initAttributes()
    {
        super.initAttributes();
        this.getAttributeInstance(Attributes.ATTRIBUTE_A).setBaseValue(6.0);
        this.getAttributeInstance(Attributes.ATTRIBUTE_B).setBaseValue(0.23f);
        this.getAttributeInstance(Attributes.ATTRIBUTE_C).setBaseValue(48.0);
    }

    @Override
    protected void registerData()
    {
        super.registerData();
        // Bit 0 of this byte is the sitting flag; register it before anything calls isSitting or
        // setSitting.
        this.dataTracker.register(16, (byte)0);
    }

    @Override
    protected String getAmbientSound()
    {
        return StringDecoder.decode("YzkzNDFjNDg2OWJlZWJkZWNjNDEyNjM3NTM1OWNiOWU5N2ZiNGRiYTBmSOSC");
    }

    @Override
    protected String getHurtSound()
    {
        return StringDecoder.decode("OTQ2ZmZhZTUxMjBhOTc0MGIyMjU0ZGM1ODU1NzUyYzI4SOSC");
    }

    @Override
    protected String getDeathSound()
    {
        return StringDecoder.decode("NTk4OGY2NTNhMWY5MGM5YmJlZGZiN2NlMmFiY2QxMTgzODZjYWI0YjI2SOSC");
    }

    @Override
    public int getBrightnessForRender(float partialTicks)
    {
        // always rendered at full brightness
        return 15728880;
    }

    @Override
    public float getScale(float partialTicks)
    {
        return 1.0f;
    }

    @Override
    public void applyDamping()
    {
        // Only falling motion is damped: a motionY of -0.5 becomes -0.3, while upward motion is
        // left alone.
        if (!this.onGround && this.motionY < 0.0)
        {
            this.motionY *= 0.6;
        }
        if (this.world.isClientSide)
        {
            // There is a 1 in 24 chance per client tick of the ambient sound, and it never plays
            // while submerged.
            if (this.random.nextInt(24) == 0 && !this.isSubmerged())
            {
                this.world.playSound(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5, StringDecoder.decode("ZDAwOTAzNDFiNTQ4YWQ5N2IyMTM3MGZlNzQzZmFiMjQ0YTNkSOSC"), 1.0f + this.random.nextFloat(), this.random.nextFloat() * 0.7f + 0.3f, false);
            }
            for (int i = 0; i < 2; ++i)
            {
                // Particles are spread over the body's width and height, centred horizontally on
                // its position.
                double spawnX = this.posX + (this.random.nextDouble() - 0.5) * this.width;
                double spawnY = this.posY + this.random.nextDouble() * this.height;
                double spawnZ = this.posZ + (this.random.nextDouble() - 0.5) * this.width;
                this.world.addParticle(Particles.PARTICLE_TYPE, spawnX, spawnY, spawnZ, 0.0, 0.0, 0.0, new int[0]);
            }
        }
        super.applyDamping();
    }

    @Override
    protected void updateMovement()
    {
        // While isFlapEnabled is true, each movement tick deals it one point of generic damage.
        if (this.isFlapEnabled())
        {
            this.damage(DamageSource.GENERIC, 1.0f);
        }
        --this.flapTimer;
        if (this.flapTimer <= 0)
        {
            this.flapTimer = 100;
            // With a gaussian draw of 0.2, the gap is 0.5 + 0.6 = 1.1 blocks; negative draws can
            // make the gap negative.
            this.flapHeight = 0.5f + (float)this.random.nextGaussian() * 3.0f;
        }
        ParticleEmitter target = this.findTarget();
        if (target != null && target.posY + target.getRange() > this.posY + this.getRange() + this.flapHeight)
        {
            // Eases motionY toward 0.3 by 30% of the remaining difference, so 0 becomes 0.09, and
            // the next tick gives 0.153.
            this.motionY += (0.30000001192092896 - this.motionY) * 0.30000001192092896;
            this.landed = true;
        }
        super.updateMovement();
    }

    /**
     * Left empty, so walking input never moves it; its motion comes from the vertical push and the
     * parent class.
     */
    @Override
    public void setMotion(float forward, float strafe)
    {
    }

    @Override
    protected EntryRegistry5 getRenderEntry()
    {
        return Entries.DEFAULT;
    }

    @Override
    public boolean canSit()
    {
        return this.isSitting();
    }

    public boolean isSitting()
    {
        // Checks only bit 0, so any other bits in the byte have no effect on sitting.
        return (this.dataTracker.get(16) & 0x1) != 0x0;
    }

    @Override
    protected void onVisibilityChanged(boolean recentlyHit, int lootingLevel)
    {
        if (recentlyHit)
        {
            // With looting 1, nextInt(3) drops 0 to 2 items, and it drops nothing unless
            // recentlyHit is true.
            for (int count = this.random.nextInt(2 + lootingLevel), i = 0; i < count; ++i)
            {
                this.dropItem(Entries.DEFAULT, 1);
            }
        }
    }

    public void setSitting(boolean sitting)
    {
        byte flags = this.dataTracker.get(16);
        if (sitting)
        {
            this.dataTracker.set(16, (byte)(flags | 0x1));
        }
        else
        {
            // Clears only bit 0: a flag byte of 0b101 becomes 0b100.
            this.dataTracker.set(16, (byte)(flags & 0xFFFFFFFE));
        }
    }

    @Override
    protected boolean checkPaddleState()
    {
        return true;
    }

    /** The light the renderer draws it in (getBrightnessForRender: full). */
    @Override
    public int getPackedLight(float partialTicks)
    {
        return this.getBrightnessForRender(partialTicks);
    }

    /** The target, distance, move helper, look helper and navigator under the names its fireball attack (ParticleEmitter2) uses. */
    public ParticleEmitter getEmitter()
    {
        return this.getTarget();
    }

    public double measureDistance(AbstractAnimatedWidget other)
    {
        // Returns the squared distance, so compare it with squared ranges.
        return this.getDistanceSqToEntity(other);
    }

    public LookHelper getSpawner()
    {
        return this.getMoveControl();
    }

    public RotationTracker getLookControl()
    {
        return this.getRotationTracker();
    }

    public CacheConfig getPhysics()
    {
        return this.navigator;
    }
}
