package unnamed;

public class PassiveCreature extends AbstractWidget {
    private static final String CLASS_ID = "CL_00001652";
    private int wanderCooldown;
    AbstractAnimatedWidget partner;
    private int hopCooldown;
    private int fireTicks;
    /** How much the golem sways while walking, 0 standing to 1 at a run (WobbleLayer); follows the ground speed. */
    public float swingAmount;

    public PassiveCreature(World2 world) {
        super(world);
        this.setSize(1.4F, 2.9F);
        ((VoxelRayTracer) this.getNavigator()).setFilled(true);
        this.goalSelector.addGoal(1, new WanderGoal4(this, 1.0D, true));
        this.goalSelector.addGoal(2, new TargetSeekerTask(this, 0.9D, 32.0F));
        /* (excluded yet: no village collection, MoveThroughVillageGoal no file)
        this.goalSelector.addGoal(3, new MoveThroughVillageGoal(this, 0.6D, true));
        */
        this.goalSelector.addGoal(4, new VeinFeature(this, 1.0D));
        this.goalSelector.addGoal(5, new WanderGoal5(this));
        this.goalSelector.addGoal(6, new WanderAI(this, 0.6D));
        this.goalSelector.addGoal(7, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 6.0F));
        this.goalSelector.addGoal(8, new CirclePlacement(this));
        /* (excluded yet: no village collection to defend)
        this.targetSelector.addGoal(1, new WanderTask2(this));
        */
        this.targetSelector.addGoal(2, new AbstractCacheNode(this, false));
        this.targetSelector.addGoal(3, new WanderGoal7(this, AbstractGenome.class, 10, false, true, PredicateProvider.ENTITY_SELECTOR));
    }

    /**
     * Periodically looks up the nearest partner and adjusts the home area around it.
     */
    @Override
    protected void updateAi() {
        // The counter is decremented first, so a new entity with a cooldown of 0 searches on its
        // first tick.
        if (--this.wanderCooldown <= 0) {
            // The next search comes 70 to 119 ticks later.
            this.wanderCooldown = 70 + this.random.nextInt(50);
            /* (excluded yet: no village collection; with no village near the golem has no home)
            this.partner = this.level.getVillageCollection().getNearestVillage(new Vec3(this), 32);
            if (this.partner == null) {
                this.detachHome();
            } else {
                // The home radius is 60% of the partner's radius, truncated to an int; a radius of
                // 25 gives 15.
                this.setHomeArea(this.partner.getCenter(), (int) (this.partner.getRadius() * 0.6F));
            }
            */
            this.reset();
        }

        super.updateAi();
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    protected void onUpdate() {
        super.onUpdate();
        // Both counters stop at 0 and never go negative.
        if (this.hopCooldown > 0) {
            --this.hopCooldown;
        }

        if (this.fireTicks > 0) {
            --this.fireTicks;
        }

        // Eases towards 4 x the distance walked this tick, at most 1 (chosen for this build).
        double walkedX = this.posX - this.prevX;
        double walkedZ = this.posZ - this.prevZ;
        this.swingAmount += (Math.min(1.0F, MathUtil.sqrt(walkedX * walkedX + walkedZ * walkedZ) * 4.0F) - this.swingAmount) * 0.4F;

        // Only runs when anchorX² + mass² exceeds about 2.5e-7 (a magnitude above about 5e-4), and
        // then only on one tick in five.
        /* (excluded yet: running dust, its names far off)
        if (this.anchorX * this.anchorX + this.mass * this.mass > 2.500000277905201E-7D && this.random.nextInt(5) == 0) {
            int i = MathUtil.floor(this.limit);
            // Samples the block 0.2 below originY, so the particles take on the look of the block
            // underneath.
            int j = MathUtil.floor(this.originY - 0.20000000298023224D);
            int k = MathUtil.floor(this.width);
            KeyedStore iblockstate = this.level.getBlockState(new Vec3(i, j, k));
            if (iblockstate.getBlock().getMaterial() != Material.EMPTY) {
                this.level.addParticle(ParticleTypes.SMOKE, this.limit + ((double) this.random.nextFloat() - 0.5D) * (double) this.angle, this.getBoundingBox().minY + 0.1D, this.width + ((double) this.random.nextFloat() - 0.5D) * (double) this.angle, 4.0D * ((double) this.random.nextFloat() - 0.5D), 0.5D, ((double) this.random.nextFloat() - 0.5D) * 4.0D, Box.of(iblockstate));
            }
        }
        */
    }

    @Override
    public boolean isAllowedType(Class entity) {
        // While sitting, player types are always rejected; other types defer to the superclass.
        return this.isSitting() && AbstractHighlightWidget.class.isAssignableFrom(entity) ? false : super.isAllowedType(entity);
    }

    /**
     * Writes additional entity data to the tag.
     */
    @Override
    protected void writeAdditional(NbtCompound tagCompound) {
        super.writeAdditional(tagCompound);
        // This key must match the one read in readAdditionalData, or the sitting state is lost on
        // reload.
        tagCompound.putBoolean(StringDecoder.decode("YmQyNjRjYzIwOTkyMjcxZjNkMjdjZGRiODhmZjc3NDE2NGI4NzI3ODYxSOSC"), this.isSitting());
    }

    /**
     * Reads additional entity data from the tag.
     */
    @Override
    protected void readAdditional(NbtCompound tagCompund) {
        super.readAdditional(tagCompund);
        this.setSitting(tagCompund.getBoolean(StringDecoder.decode("YmQyNjRjYzIwOTkyMjcxZjNkMjdjZGRiODhmZjc3NDE2NGI4NzI3ODYxSOSC")));
    }

    /* (excluded yet: no air supply in this build)
    @Override
    protected int adjustValue(int fortune) {
        return fortune;
    }
    */

    /**
     * Attacks the specified entity.
     */
    @Override
    public boolean attackEntityAsMob(ParticleEmitter entityIn) {
        this.hopCooldown = 10;
        // Event id 4 must match the branch in onEvent, which repeats the cooldown and sound for
        // receivers.
        this.world.sendStatus(this, (byte) 4);
        // Damage ranges from 7 to 21.
        boolean flag = entityIn.reduceDamage(StyleModifier.causeMobDamage(this), (7 + this.random.nextInt(15)));
        if (flag) {
            entityIn.motionY += 0.4000000059604645D;
            this.applyKnockback(this, entityIn);
        }

        this.playSound(StringDecoder.decode("M2U2NDZjNTM0ZjEzNTIwZTJlZDMwNTM2MTUyMzVkZjI3SOSC"), 1.0F, 1.0F);
        return flag;
    }

    @Override
    public void onEvent(byte id) {
        if (id == 4) {
            this.hopCooldown = 10;
            this.playSound(StringDecoder.decode("M2U2NDZjNTM0ZjEzNTIwZTJlZDMwNTM2MTUyMzVkZjI3SOSC"), 1.0F, 1.0F);
        } else if (id == 11) {
            this.fireTicks = 400;
        } else {
            super.onEvent(id);
        }
    }

    public AbstractAnimatedWidget getPartner() {
        return this.partner;
    }

    public int getHopCooldown() {
        return this.hopCooldown;
    }

    public void setOnFire(boolean burning) {
        this.fireTicks = burning ? 400 : 0;
        // Event id 11 is handled in onEvent.
        this.world.sendStatus(this, (byte) 11);
    }

    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode("MzQ5ZTM1NmI5ODY4YmE0ZTZiMjM1MTk2YzI2MzI2NDFkZTU0MjA5YzRmMDgzSOSC");
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("OTgxYjI4ZGU1YTJkYjgyYTJkNGUwYTI1NmIyMTdkNjc1Y2VlNDE5SOSC");
    }

    @Override
    protected void playStepSound(Vec3 pos, Box blockIn) {
        this.playSound(StringDecoder.decode("NmY1Y2I2MzRkYjg0NzlhZTc4N2YwZWZmODNlOThmNzgxNTk0ZmQ3MWNlZWRiSOSC"), 1.0F, 1.0F);
    }

    /**
     * Drops a few items.
     */
    @Override
    protected void dropLoot(boolean hitByPlayer, int lootingModifier) {
        // Drops 0 to 2 of the first item, then 3 to 5 of the second.
        int k = this.random.nextInt(3);

        for (int l = 0; l < k; ++l) {
            this.dropItem(EntryRegistry5.of(Blocks.FLOWER), 1);
        }

        k = 3 + this.random.nextInt(3);

        for (int i1 = 0; i1 < k; ++i1) {
            this.dropItem(Items.METAL_INGOT, 1);
        }
    }

    /** setOnFire under the name the flower-offering goal uses: holding out a flower for 400 ticks. */
    public void setMoving(boolean holding) {
        this.setOnFire(holding);
    }

    /** Ticks left holding out a flower (getFireTicks), as the flower layer ItemModelRenderer reads them. */
    public int getHurtTime() {
        return this.fireTicks;
    }

    /** Its packed light, as the flower layer reads it. */
    public int getLightmap(float partialTicks) {
        return this.getPackedLight(partialTicks);
    }

    public int getFireTicks() {
        return this.fireTicks;
    }

    public boolean isSitting () {
        // Bit 0 of the byte in synced slot 16 holds the sitting flag; the other bits are left for
        // other uses.
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setSitting(boolean sitting) {
        byte b0 = this.dataWatcher.getByte(16);

        if (sitting) {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) (b0 | 1)));
        } else {
            // Clears only bit 0 of slot 16, since -2 is 0b11111110, and leaves the other bits of
            // the byte as they were.
            this.dataWatcher.updateObject(16, Byte.valueOf((byte) (b0 & -2)));
        }
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public void collideWith(AbstractAnimatedWidget entityIn) {
        // Each collision with a matching entity has a 1 in 20 chance to start an attack.
        if (entityIn instanceof PredicateProvider && this.getRandom().nextInt(20) == 0)
        {
            this.setTarget((ParticleEmitter) entityIn);
        }

        super.collideWith(entityIn);
    }

    /**
     * Lowers the attacker's standing with the partner unless sitting.
     */
    @Override
    public void onDeath (StyleModifier type) {
        // Reputation drops by 5 only when not sitting and when both a target and a partner are
        // set.
        /* (excluded yet: no village collection: no reputation to lower)
        if (!this.isSitting() && this.target != null && this.partner != null) {
            this.partner.setReputation(this.target.getName(), -5);
        }
        */

        super.onDeath(type);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // Slot 16 must be defined here, starting at 0 (not sitting), before isSitting or
        // setSitting read or write it.
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
    }
}
