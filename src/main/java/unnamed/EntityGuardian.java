/*
 * Models a creature that stays passive until hurt, then stays angry for a countdown of ticks,
 * moves faster and keeps chasing its attacker by UUID. A hit through reduceDamage calls
 * resetTimers, which starts the anger and sound countdowns and records the attacker through
 * setNext. Each updateAi tick then adds or removes the speed modifier, counts anger down, plays
 * one delayed sound and looks the attacker up again if the target was lost. writeData and readData
 * store the anger count and attacker UUID, so the anger survives a save and reload.
 */
package unnamed;

import java.util.UUID;

public class EntityGuardian extends EntityAiBase {
    /**
     * A name-based UUID from fixed bytes is the same on every run, so containsEntry and
     * removeEntry always match the shared modifier.
     */
    private static final UUID SPEED_MODIFIER_UUID = UUID.nameUUIDFromBytes(StringDecoder.decode("OThjNDY0NTIwMzIzMTUwOTM1ZDA5NDZjYWVjYzM3YzcyM2EwSOSC").getBytes());
    /**
     * One shared instance with amount 0.05 and operation 0 is added to and removed from every
     * guardian's movement speed.
     */
    private static final NamedItem SPEED_BOOST = new NamedItem(SPEED_MODIFIER_UUID, StringDecoder.decode("MjMzOTkyNDQ1YjRiM2Y4ZTJjNmIyOTU4Zjg3ZjBmMmFiYTAwOTJkYmUwSOSC"), 0.05, 0).setEnabled(false);
    /**
     * Ticks of anger left; positive means angry. resetTimers sets 400 to 799 and updateAi lowers
     * it by one per tick.
     */
    private int angerTicks;
    /**
     * Ticks until the provoked sound plays; zero means none is pending.
     */
    private int soundDelay;
    /**
     * Kept after the target is lost, so updateAi can look the attacker up again.
     */
    private UUID targetUuid;
    private static final String CLASS_TAG = "CL_00001693";

    public EntityGuardian(World2 world) {
        super(world);
        this.immune = true;
    }

    @Override
    public void setNext(ParticleEmitter emitter) {
        super.setNext(emitter);

        // Lookups in updateAi and readData may pass null, which leaves the remembered UUID
        // unchanged.
        if (emitter != null) {
            this.targetUuid = emitter.getUuid();
        }

    }

    @Override
    protected void describe2() {
        this.goalSelector.add(1, new EntryBinding(this));
        this.goalSelector.add(2, new TrackerWrapper(this));
    }

    @Override
    protected void initAttributes() {
        super.initAttributes();
        this.getRegistry(armorAttribute).setScale(0.0);
        this.getRegistry(Attributes.MOVEMENT_SPEED).setScale((double)0.23F);
    this.getRegistry(Attributes.FOLLOW_RANGE).setScale((double)5L);
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    protected void updateAi() {
        EntryRegistry2 iattributeinstance = this.getRegistry(Attributes.MOVEMENT_SPEED);
        if (this.isRespawning()) {
            // The containment check keeps the same modifier from being added twice.
            if (!this.isFull() && !iattributeinstance.containsEntry(SPEED_BOOST)) {
                iattributeinstance.addEntry(SPEED_BOOST);
            }

            // Counts down only while positive; from 400 it reaches 0 after 400 ticks, and the next
            // tick removes the boost.
            --this.angerTicks;
        } else if (iattributeinstance.containsEntry(SPEED_BOOST)) {
            iattributeinstance.removeEntry(SPEED_BOOST);
        }

        // Decrements only a positive delay, so the sound fires once, on the tick it reaches zero.
        if (this.soundDelay > 0 && --this.soundDelay == 0) {
            // Both nextFloat values lie in [0,1), so the pitch factor lies between 0.8 and 1.2,
            // which becomes 1.44 to 2.16 after the 1.8 scale.
            this.playSound(StringDecoder.decode("Y2VkNTU4NDUyZDMxNGEzOGZjN2NiNjkzNDM2ZmRlZTkwYjkxNDcwSOSC"), this.getSoundVolume() * 2.0F, ((this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 1.0F) * 1.8F);
        }

        // While still angry, pick the remembered target up again
        if (this.angerTicks > 0 && this.targetUuid != null && this.getTarget() == null) {
            AbstractHighlightWidget entityplayer = this.registry.findEntryById(this.targetUuid);
            this.setNext((ParticleEmitter)entityplayer);
            this.target = entityplayer;
            // Marks the new target as if the guardian had just been hit.
            this.recentHitTime = this.currentTime();
        }

        // Runs last so the base AI sees the updated speed and target.
        super.updateAi();
    }

    @Override
    public boolean canSpawn() {
        return this.registry.getLevelState() != LevelState.OFF;
    }

    @Override
    public boolean canStay() {
        return this.registry.isFree(this.getBounds(), this)
                && this.registry.getOverlapping(this, this.getBounds()).isEmpty()
                && !this.registry.isBlocked(this.getBounds());
    }

    @Override
    public void writeData(DataTag tag) {
        super.writeData(tag);
        // The largest anger value, 799, fits in a short.
        tag.putShort(StringDecoder.decode("NjhjMDdlYWFhODMwZGE0N2Q0NTU3ZTEwNDZkZGM4MWM5SOSC"), (short) this.angerTicks);
        if (this.targetUuid != null) {
            tag.putString(StringDecoder.decode("ZmFmNTRjZjJjYWRlOWE1MDhjNzMzZWZlN2JhM2FhOTE4ZDc5ZTFhODgzNzY1SOSC"), this.targetUuid.toString());
        } else {
            tag.putString(StringDecoder.decode("ZmFmNTRjZjJjYWRlOWE1MDhjNzMzZWZlN2JhM2FhOTE4ZDc5ZTFhODgzNzY1SOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
        }
    }

    @Override
    public void readData(DataTag tag) {
        super.readData(tag);
        this.angerTicks = tag.getShort(StringDecoder.decode("NjhjMDdlYWFhODMwZGE0N2Q0NTU3ZTEwNDZkZGM4MWM5SOSC"));
        String s = tag.getString(StringDecoder.decode("ZmFmNTRjZjJjYWRlOWE1MDhjNzMzZWZlN2JhM2FhOTE4ZDc5ZTFhODgzNzY1SOSC"));
        // UUID.fromString throws IllegalArgumentException if the text is non-empty but malformed.
        if (s.length() > 0) {
            this.targetUuid = UUID.fromString(s);
            AbstractHighlightWidget entityplayer = this.registry.findEntryById(this.targetUuid);
            this.setNext((ParticleEmitter)entityplayer);
            // The UUID is kept even when no entity is found, so updateAi can try again while
            // angry.
            if (entityplayer != null) {
                this.target = entityplayer;
                this.recentHitTime = this.currentTime();
            }
        }
    }

    @Override
    public boolean reduceDamage(StyleModifier source, float amount) {
        // Matching sources are refused outright and cause no anger.
        if (this.isEligible(source)) {
            return false;
        } else {
            AbstractAnimatedWidget entity = source.getSource();
            if (entity instanceof AbstractHighlightWidget) {
                this.resetTimers(entity);
            }

            // The damage still goes through the parent after the anger starts.
            return super.reduceDamage(source, amount);
        }
    }

    final void resetTimers(AbstractAnimatedWidget entity) {
        // nextInt(400) gives 0 to 399, so anger lasts 400 to 799 ticks.
        this.angerTicks = 400 + this.random.nextInt(400);
        // A result of 0 means no sound, because updateAi acts only on a positive delay.
        this.soundDelay = this.random.nextInt(40);
        if (entity instanceof ParticleEmitter) {
            this.setNext((ParticleEmitter)entity);
        }

    }

    public boolean isRespawning() {
        return this.angerTicks > 0;
    }

    @Override
    protected String getAmbientSound() {
        return StringDecoder.decode("YjY1YmNhMmQ1ZTRjMjZmZTFlY2VhMDVkNTdhODc1ZWQwODJjMDkxMTNhOGYxSOSC");
    }

    @Override
    protected String getHurtSound() {
        return StringDecoder.decode("Y2NiMThiOGU5MWY5ZmNmMzdjMjc0YmY2NDJkNTk3YjYzSOSC");
    }

    @Override
    protected String getDeathSound() {
        return StringDecoder.decode("YTM0ZTAxNGRiZmEyMjU3ZDNjZjQ2YTcyYjljMWFmOWIzNTQwZmM2NjlhSOSC");
    }

    @Override
    protected void dropItems(boolean recentlyHit, int bonus) {
        // The bound 2 + bonus must be positive, or Random.nextInt throws. With bonus 0, 0 or 1
        // leather drops.
        int j = this.random.nextInt(2 + bonus);

        int k;
        for(k = 0; k < j; ++k) {
            this.dropItem(Items.LEATHER, 1);
        }

        // k is reused as the bone count, drawn with the same bound.
        k = this.random.nextInt(2 + bonus);

        for(int l = 0; l < k; ++l) {
            this.dropItem(Items.BONE, 1);
        }

    }

    @Override
    public boolean isAwake(AbstractHighlightWidget player) {
        return false;
    }

    @Override
    protected void dropDeathItem() {
        this.dropItem(Items.FEATHER, 1);
    }

    @Override
    protected void dropLoot(TimeLevel level) {
        this.setSlot(0, new ItemStack(Items.GUNPOWDER));
    }

    @Override
    public Marker5 applyRandomSpread(TimeLevel level, Marker5 marker) {
        super.applyRandomSpread(level, marker);
        // Runs after the parent's spread and returns the same marker it was given.
        this.setEnabled6(false);

        return marker;
    }
}
