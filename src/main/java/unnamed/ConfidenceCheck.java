package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public class ConfidenceCheck extends BoatEntity {
	private static final UUID uuid2 = UUID.nameUUIDFromBytes(StringDecoder.decode("MjlkMmM5MDQ5NzViMzg0NmJlNDBhNzkyMjhkMDRlMTlhY2M2OGRlSOSC").getBytes());
	/**
	 * 0.15000000596046448 is the float 0.15f widened to double; the item starts disabled.
	 */
	static final NamedItem defaultItem = new NamedItem(ConfidenceCheck.uuid2, StringDecoder.decode("MjMzOTkyNDQ1YjRiM2Y4ZTJjNmIyOTU4Zjg3ZjBmMmFiYTAwOTJkYmUwSOSC"), 0.15000000596046448, 0).setEnabled(false);
	/**
	 * Identity-based set: membership compares block references with ==, so only these exact Blocks
	 * instances match, never equal copies.
	 */
	static final Set identitySet = Sets.newIdentityHashSet();
	boolean dirty7;
	static {
		identitySet.add(Blocks.grass);
		identitySet.add(Blocks.dirt);
		identitySet.add(Blocks.sand);
		identitySet.add(Blocks.gravel);
		identitySet.add(Blocks.yellowFlower);
		identitySet.add(Blocks.redFlower);
		identitySet.add(Blocks.brownMushroom);
		identitySet.add(Blocks.redMushroom);
		identitySet.add(Blocks.tnt);
		identitySet.add(Blocks.cactus);
		identitySet.add(Blocks.clay);
		// identitySet.add(Blocks.pumpkin); (no pumpkin block in this build yet)
		identitySet.add(Blocks.melonBlock);
		// identitySet.add(Blocks.mycelium); (no mycelium block in this build yet)
	}
	private static final String classLinkId = "CL_00001685";

	public ConfidenceCheck(World2 entityType) {
		super(entityType);
		setSize(0.6F, 2.9F);
		this.stepHeight = 1.0F;

		goalSelector.addGoal(0, new ChanceTask(this));
		goalSelector.addGoal(2, new WanderGoal4(this, 1.0, false));
		goalSelector.addGoal(7, new WanderAI(this, 1.0));
		goalSelector.addGoal(8, new SpawnGroupEntry(this, AbstractHighlightWidget.class, 8.0F));
		goalSelector.addGoal(8, new CirclePlacement(this));
		goalSelector.addGoal(10, new GroupSpawnRule(this));
		goalSelector.addGoal(11, new WanderGoal2(this));
		targetSelector.addGoal(1, new AbstractCacheNode(this, false));
		targetSelector.addGoal(2, new NearestTargetGoal(this));
		targetSelector.addGoal(3, new WanderGoal7(this, WanderingMob.class, 10, true, false, new TargetSelectorContext(this)));
	}

	@Override
	protected void registerAttributes() {
		super.registerAttributes();
		getAttribute(MobAttributes.MAX_HEALTH).setBaseValue(40.0);
		// 0.30000001192092896 is the float 0.3F widened to double, so this speed equals a value
		// first written as a float rather than the exact decimal 0.3.
		getAttribute(MobAttributes.MOVEMENT_SPEED).setBaseValue(0.30000001192092896);
		getAttribute(MobAttributes.ATTACK_DAMAGE).setBaseValue(7.0);
		getAttribute(MobAttributes.FOLLOW_RANGE).setBaseValue(64.0);
	}

/**
 * Saves one KeyedStore as two NBT shorts: an id from Codes and a meta value taken from that store.
 */


    @Override
    protected void initDefaults() {
        super.initDefaults();
        registry.put(16, new Short((short) 0));
        registry.put(17, new Byte((byte) 0));
        registry.put(18, new Byte((byte) 0));
    }

    @Override
    public void writeNbt(NbtCompound c) {
        super.writeNbt(c);
        final KeyedStore store = createStore();
        c.putShort( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"), (short)Codes.idOf(store.getValue()));
        // The cast keeps only the low 16 bits, and readNbt masks with 0xFFFF, so a meta of 40000
        // is written as -25536 and read back as 40000.
        c.putShort( StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC"), (short)store.getValue().metaOf(store));
    }

    @Override
    public void readNbt(NbtCompound c) {
        super.readNbt(c);

        final KeyedStore store;
        // The first entry may be stored as a tag of type 8 or as a short; the second is read as an unsigned short
        if ( c.contains(StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"), 8)) {
            store = Codes.pick(c.getInt( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"))).apply(c.getShort(StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC")) & '\uffff');
        } else {
            store = Codes.pick(c.getShort( StringDecoder.decode("YTViYTc4YjRjNzU1NWRlODI5YjljNzZkMjNmZjQxNDU5MGEzOTE1SOSC"))).apply(c.getShort(StringDecoder.decode("OTBkMjIwZTAxY2EwOGMxMGFmZjNkYWZjZjllNDk2ZjhmNDZlYWUxNjI5SOSC")) & '\uffff');
        }

        setSlot(store);
    }

// True when the viewer looks almost straight at this entity and can see it,
// unless the item in its fourth equipment slot is of the standby kind.
private boolean isSignificant(AbstractHighlightWidget nomadTouchState$NomadState) {
ItemStack value = nomadTouchState$NomadState.getArmorItems()[3];
// (a worn pumpkin head hides it: no pumpkin in this build yet)

Vec32 resetStrategy1 = nomadTouchState$NomadState.getLookVector(1.0F).normalize();
// Targets the vertical middle of this entity's bounds rather than its feet.
Vec32 resetStrategy2 = new Vec32((this.posX - nomadTouchState$NomadState.posX), (this.getBoundingBox().minY + this.height / 2.0F - (nomadTouchState$NomadState.posY + nomadTouchState$NomadState.getExitMode())), this.posZ - nomadTouchState$NomadState.posZ);
double distance = resetStrategy2.length();
Vec32 direction = resetStrategy2.normalize();
// The cutoff tightens with distance: at distance 5 the score must exceed 1 - 0.025/5 = 0.995, so
// far entities need a more exact aim.
return resetStrategy1.isCompatibleWith(direction) > 1.0D - 0.025 / distance ? nomadTouchState$NomadState.isTransparent(this) : false;
}

@Override
public float getMaxSpeed() {
return 2.55f;
}

    @Override
    public void applyDamping() {
        if (world.canSpawnParticles) {
            for (int i = 0; i < 2; ++i) {
                // Vertical velocity is never positive, so smoke only sinks or stays level.
                world.addParticle(ParticleType.SMOKE, this.posX + (random.nextDouble() - 0.5D) * this.width, this.posY + random.nextDouble() * this.height - 0.25D, this.posZ + (random.nextDouble() - 0.5D) * this.width, (random.nextDouble() - 0.5D) * 2.0D, -random.nextDouble(), (random.nextDouble() - 0.5D) * 2.0D, new int[0]);
            }
        }

        this.jumping = false;
        super.applyDamping();
    }

    @Override
    protected void updateMovement() {
        if (this.isDamageTick()) {
            this.applyDamage(DamageSource.GENERIC, 1.0F);
        }

        // An unprovoked active state clears with a 1-in-100 chance per call.
        if (this.isActive() && !this.provoked && this.random.nextInt(100) == 0) {
            this.setActive(false);
        }

        if (world.isDaytime()) {
            float f2 = this.getThunderStrength(1.0F);
            // Needs thunder strength above 0.5; the chance per call is (f2 - 0.4) * 2 / 30, so
            // strength 1.0 gives 1.2 / 30 = 4%.
            if (f2 > 0.5F && this.world.isSpaceFree(new Vec3(this)) && this.random.nextFloat() * 30.0F < (f2 - 0.4F) * 2.0F) {
                this.detach((ParticleEmitter) null);
                this.setActive(false);
                this.provoked = false;
                this.randomOffset();
            }
        }

        super.updateMovement();
    }

    // Tries a random spot within 32 units of the current position.
    protected boolean randomOffset() {
        // Vertical offset is a whole number, -32 to 31.
        return createVec(this.posX + (this.random.nextDouble() - 0.5D) * 64.0D,
                this.posY + this.random.nextInt(64) - 32,
                this.posZ + (this.random.nextDouble() - 0.5D) * 64.0D);
    }

    // Tries a spot moved towards the target, with a little random spread.
    protected boolean randomOffsetFrom(AbstractAnimatedWidget target) {
        // Points from target to this, so subtracting it below moves towards the target.
        Vec32 direction = (new Vec32(this.posX - target.posX,
                this.posY + this.height / 2.0F - target.posY + target.getEyeHeight(),
                this.posZ - target.posZ)).normalize();
        double distance = 16.0D;
        // Lands 16 units nearer the target, spread ±4 horizontally and -8 to 7 vertically.
        return this.createVec(
                this.posX + (this.random.nextDouble() - 0.5D) * 8.0D - direction.xCoord * distance,
                this.posY + this.random.nextInt(16) - 8 - direction.yCoord * distance,
                (this.posZ + (this.random.nextDouble() - 0.5D) * 8.0D) - direction.zCoord * distance);
    }

	protected boolean sample(double targetX, double targetY, double targetZ) {
		// The previous position is kept so a failed sample can be restored through record, and so
		// the trail starts there.
		double oldLimit = posX;
		double oldOriginY = posY;
		double oldWidth = posZ;
		posX = targetX;
		posY = targetY;
		posZ = targetZ;
		boolean valid = false;
		Vec3 cursor = new Vec3(posX, posY, posZ);
		if (world.isInside(cursor)) {
			boolean solid = false;
			// Step downwards until the position below is collidable
			while (!solid && cursor.remaining() > 0) {
				Vec3 next = cursor.step();
				if (world.getBlockState(next).getBlock().getMaterial().isCollidable()) {
					solid = true;
				} else {
					posY -= 1.0;
					cursor = next;
				}
			}
			if (solid) {
				super.onSample(posX, posY, posZ);
				if (world.findSolid(this, points()).isEmpty() && !world.isSafe(points())) {
					valid = true;
				}
			}
		}
		if (!valid) {
			record(oldLimit, oldOriginY, oldWidth);
			return false;
		}
		int passes = 128;
		// Spread effects along the line from the old position to the new one
		for (int i = 0; i < passes; i++) {
			// Dividing by 127 makes progress run from 0 at i=0 to exactly 1 at i=127, so both
			// endpoints get particles.
			double progress = i / (passes - 1.0);
			float vx = (random.nextFloat() - 0.5f) * 0.2f;
			float vy = (random.nextFloat() - 0.5f) * 0.2f;
			float vz = (random.nextFloat() - 0.5f) * 0.2f;
			double sx = oldLimit + (posX - oldLimit) * progress + (random.nextDouble() - 0.5) * width * 2.0;
			double sy = oldOriginY + (posY - oldOriginY) * progress + random.nextDouble() * height;
			double sz = oldWidth + (posZ - oldWidth) * progress + (random.nextDouble() - 0.5) * width * 2.0;
			world.addSample(ParticleType.TRAIL, sx, sy, sz, vx, vy, vz, new int[0]);
		}
		world.playSoundAt(oldLimit, oldOriginY, oldWidth, StringDecoder.decode("NzU0ODA3Njg0NmQxYTY0YmFmZjM5Y2YxZGY2ZjRhMDlmMzA0ZGZlSOSC"), 1.0F, 1.0F);
		playSound(StringDecoder.decode("NzU0ODA3Njg0NmQxYTY0YmFmZjM5Y2YxZGY2ZjRhMDlmMzA0ZGZlSOSC"), 1.0F, 1.0F);
		return true;
	}

    @Override
    protected String getPrimaryName() {
        return isActive7() ? StringDecoder.decode("MTRiN2M1ZjJiMzAzYWJhMzc3ZGNmYjg2MTVhMzI4MzA4YjQ3SOSC")
                : StringDecoder.decode("MzcxNDQzN2JjNzlhNzU2Nzg0MWRmYTYwNTkyZDAzZThlZTg3ZDcySOSC");
    }

    @Override
    protected String getSecondaryName() {
        return StringDecoder.decode("MjRhODc3ZjkwOTJiYmI0NjdiYjc5MWE4MjNlZDUxZjdkSOSC");
    }

    @Override
    protected String getTertiaryName() {
        return StringDecoder.decode("MWQ2OTQyMTdiMDE2NDI2MDQyYjhlZDk2MTIxM2Q5YWZjNWVkSOSC");
    }

    @Override
    protected EntryRegistry5 getEntry() {return Defaults.DEFAULT_DATA;}

    @Override
    protected void onVisibilityChanged(boolean visible, int count) {
        EntryRegistry5 anchor = getEntry();
        if (anchor != null) {
            // Spawns 0 to count + 1 entries, so count 3 gives 0 to 4. A count below -1 makes the
            // bound non-positive, and nextInt throws.
            int countSub = random.nextInt(2 + count);
            for (int j = 0; j < countSub; j++)
                spawn(anchor, 1);
        }
    }

    // Stores the store's key in watched slot 16.
    public void writeValue(KeyedStore store) {
        this.trackeAnchorVisible.setSlot(16, (short) (Key.getByKey(store) & 0xFFFF));
    }

    public KeyedStore getSlotValue() {
        // The mask undoes sign extension, so keys 32768 to 65535 read back intact. Larger keys
        // keep only their low 16 bits.
        return Key.fromKey(this.trackeAnchorVisible.getSlot(16) & 0xFFFF);
    }

    @Override
    public boolean canReduce(StyleModifier c,
            float f) {
        // Returns before any flag or state changes.
        if (isInvulnerableTo(c)) {
            return false;
        }

        // No target, or a target other than a wandering mob
        if (c.getTarget() == null
                || !(c
                        .getTarget() instanceof WanderingMob))
        {
            if (!this.world.isClient) {
                this.setActive(true);
            }

            if (c instanceof BaseSpec
                    && c.getTarget() instanceof AbstractHighlightWidget) {
                if (c.getTarget() instanceof ClientPlayer
                        && ((ClientPlayer) c.getTarget()).state.isActive()) {
                    this.setActive(false);
                } else {
                    this.dirty7 = true;
                }
            }

            if (c instanceof TaggedSpec) {
                this.dirty7 = false;

                // Try the random offset up to 64 times
                for (int i = 0; i < 64; i++) {
                    if (this.randomOffset()) {
                        return true;
                    }
                }

                // All 64 attempts failed; a TaggedSpec source never reaches super.canReduce.
                return false;
            }
        }

        boolean z = super.canReduce(c, f);

        if (c.isCharged()) {
            // Offsets on nine of ten charged calls; the offset result does not change z.
            if (this.random.nextInt(10) != 0) {
                this.randomOffset();
            }
        }

        return z;
    }

    public boolean isActive7() {
        // Index 18 is shared with setActive; any positive value means active.
        return dataWatcher.getInt(18) > 0;
    }

    public void setActive(boolean z) {
        dataWatcher.set(18, (byte) (z ? 1 : 0));
    }

    /** The carried block (getSlotValue), for the held-block layer. */
    KeyedStore getStore() {
        return this.getSlotValue();
    }

    /** The packed light where it stands (getPackedLight), for the held-block layer. */
    int getLight(float partialTicks) {
        return this.getPackedLight(partialTicks);
    }

    /** The speed bonus while it chases a player who stared at it (NearestTargetGoal). */
    static final NamedItem aggroModifier = defaultItem;

    /** Set by the stare goal while the player it watches still looks at it. */
    boolean aggressive;

    /** Whether the player looks at it (isSignificant), for the stare goal. */
    static boolean access$100(ConfidenceCheck enderman, AbstractHighlightWidget player) {
        return enderman.isSignificant(player);
    }

    /** Teleports to a random spot nearby (randomOffset). */
    protected boolean teleportRandomly() {
        return this.randomOffset();
    }

    /** Teleports towards the entity (randomOffsetFrom). */
    protected boolean teleportToEntity(AbstractAnimatedWidget target) {
        return this.randomOffsetFrom(target);
    }

    /** Turns yaw and pitch towards the entity's eyes, at most maxYaw / maxPitch degrees at a time. */
    void faceEntity(AbstractAnimatedWidget target, float maxYaw, float maxPitch) {
        double dx = target.posX - this.posX;
        double dz = target.posZ - this.posZ;
        double dy = target.posY + target.getEyeHeight() - (this.posY + this.getEyeHeight());
        float yawTo = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        float pitchTo = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0D / Math.PI);
        this.pitch += Math.max(-maxPitch, Math.min(maxPitch, MathUtil.wrapDegrees(pitchTo - this.pitch)));
        this.yaw += Math.max(-maxYaw, Math.min(maxYaw, MathUtil.wrapDegrees(yawTo - this.yaw)));
    }

    /** Set while a player it was stared at by is its target (NearestTargetGoal); it then keeps screaming. */
    boolean provoked;

    public void setProvoked(boolean provoked) {
        this.provoked = provoked;
        if (provoked) {
            this.setActive(true);
        }
    }

    /** The carried block (getSlotValue), as saved. */
    private KeyedStore createStore() {
        return this.getSlotValue();
    }

    /** Carries the block read back from a save (writeValue). */
    private void setSlot(KeyedStore store) {
        this.writeValue(store);
    }

    /** Whether water hurts it this tick: it stands in water. */
    private boolean isDamageTick() {
        return this.isInWater();
    }

    /** Light where it stands, 0 to 1 (getBrightness). */
    private float getThunderStrength(float partialTicks) {
        return this.getBrightness(partialTicks);
    }

    /** Drops its target. */
    private void detach(ParticleEmitter target) {
        this.setTarget(target);
    }

    /** Teleports to the spot (sample): true when it could stand there. */
    protected boolean createVec(double x, double y, double z) {
        return this.sample(x, y, z);
    }

    /** Its world, under the names its block goals (GroupSpawnRule, WanderGoal2) use. */
    final World2 level = this.world;
    final World2 check = this.world;

    /** The blocks it may pick up (identitySet), under the name WanderGoal2 uses. */
    static final Set ALLOWED = identitySet;

    /** The carried block (getSlotValue), under the names its block goals use. */
    KeyedStore getRegistry() {
        return this.getSlotValue();
    }

    KeyedStore getLevel() {
        return this.getSlotValue();
    }

    /** Whether it screams (isActive7): its renderer shakes it and opens its jaw. */
    public boolean isJittering() {
        return this.isActive7();
    }
}
