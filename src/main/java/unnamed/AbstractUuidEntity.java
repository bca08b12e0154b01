package unnamed;

import java.util.UUID;

/**
 * Base for entities that keep an owner identifier and a set of flag bits
 * in their data watcher, and save both to NBT.
 * </p>
 * Also specifies utility methods for the management of flagged entities.
 */
public abstract class AbstractUuidEntity extends AbstractEntity implements SegmentSource {

	/**
	 * Current observation state.
	 */
	protected EnabledState enabledState = new EnabledState(this);

	private static final String CLASS_ID = "CL_00001561";

	/**
	 * @param world The world the entity will be spawned in
	 */
	public AbstractUuidEntity(World2 world) {
		super(world);
		// This runs during construction, before any subclass field initializers.
		refreshFlags();
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 holds the flag bits and slot 17 the identifier; the accessors below read these
		// same slots.
		this.dataWatcher.addObject(16, (byte) 0);
		this.dataWatcher.addObject(17, StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
	}

	@Override
	public void writeNbt(NbtCompound nbt) {
		super.writeNbt(nbt);
		// A null identifier is saved as the default value, so the key is always written.
		if(describe2() == null) {
			nbt.setString(StringDecoder.decode("MGMyZjcyOTAyMzQ1MjY4ZDQwMzRiMjc2YzhhNDY2NDIwSOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
		} else {
			nbt.setString(StringDecoder.decode("MGMyZjcyOTAyMzQ1MjY4ZDQwMzRiMjc2YzhhNDY2NDIwSOSC"), describe2());
		}
		nbt.setBoolean(StringDecoder.decode("MmQ0MTc1NmY5ZTk0YjIxZmE0NjQ5MDExNjgwNGFlNmZmN2MwSOSC"), isSilent());
	}

	@Override
	public void readNbt(NbtCompound nbt) {
		super.readNbt(nbt);

		StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");

		String temp;
		// Type 8 is the NBT string tag, so a key holding any other type falls back to the older
		// key.
		if(nbt.hasKey(StringDecoder.decode("MGMyZjcyOTAyMzQ1MjY4ZDQwMzRiMjc2YzhhNDY2NDIwSOSC"), 8)) {
			temp = nbt.getString(StringDecoder.decode("MGMyZjcyOTAyMzQ1MjY4ZDQwMzRiMjc2YzhhNDY2NDIwSOSC"));
		} else {
			// fall back to the value stored under the older key, converted
			String obOldTemp = nbt.getString(StringDecoder.decode("NGRjZmY2MWE4ZjY2ZTUwNDEyNmUyNzI3OWE1YThkNzliMjkzNTEySOSC"));
			temp = TextUtil.convert(obOldTemp);
		}

		// An empty identifier leaves the flag bit as it is, so an entity without an owner is not
		// flagged on load.
		if(temp.length() > 0) {
			setDescribe2(temp);
			setFlagged(true);
		}

		// The same saved boolean sets both the enabled state and the lowest flag bit.
		enabledState.setEnabled(nbt.getBoolean(StringDecoder.decode("MmQ0MTc1NmY5ZTk0YjIxZmE0NjQ5MDExNjgwNGFlNmZmN2MwSOSC")));
		setGlowing(nbt.getBoolean(StringDecoder.decode("MmQ0MTc1NmY5ZTk0YjIxZmE0NjQ5MDExNjgwNGFlNmZmN2MwSOSC")));
	}

	/**
	 * Spawns seven particles around the entity.
	 * 
	 * @param b Selects which of the two particle types is spawned
	 */
	protected void setSilent(boolean b) {
		ParticleType type = ParticleType.SILENT_PARTICLE;

		if(!b) {
			type = ParticleType.NORMAL_PARTICLE;
		}

		for(int i = 0; i < 7; i++) {
			double d = random.nextGaussian() * 0.02D;
			double d1 = random.nextGaussian() * 0.02D;
			double d2 = random.nextGaussian() * 0.02D;

			// Particles land within plus or minus the width horizontally and between 0.5 and 0.5
			// plus the height above posY.
			world.addParticle(type, 
					posX + random.nextFloat() * width * 2.0F - width, 
					posY + 0.5D + random.nextFloat() * height, 
					posZ + random.nextFloat() * width * 2.0F - width, 
					d, d1, d2, new int[0]);
		}
	}

	@Override
	public void onEvent(byte event) {
		// Event 7 selects the silent particle type and event 6 the normal one. Any other event
		// goes to the superclass.
		if(event == 7) {
			setSilent(true);
		} else if(event == 6) {
			setSilent(false);
		} else {
			super.onEvent(event);
		}
	}

	/**
	 * @return Whether the entity is flagged
	 */
	public boolean isFlagged() {
		final byte flags = this.dataWatcher.getByte(16);
		// Bit 2 has the value 4. For example, flags 5 (binary 101) read as flagged and silent.
		return (flags & 1 << 2) != 0;
	}

	/**
	 * @param flagged Whether the entity should be flagged
	 */
	public void setFlagged(boolean flagged) {
		// This reads, changes and writes back the byte, so the other bits are kept. For example,
		// clearing the flag on 5 gives 1.
		byte flags = dataWatcher.getByte(16);
		if(flagged) {
			dataWatcher.updateObject(16, (byte) (flags | 1 << 2));
		} else {
			dataWatcher.updateObject(16, (byte) (flags & ~(1 << 2)));
		}
		refreshFlags();
	}

	/**
	 * Called when a flag has been updated. Nothing is performed
	 * in the default implementation.
	 */
	protected void refreshFlags() {}

	/**
	 * @return Whether the lowest flag bit is set
	 */
	public boolean isSilent() {
		final byte flags = this.dataWatcher.getByte(16);
		return (flags & 1 << 0) != 0;
	}

	/**
	 * @param b Whether the lowest flag bit should be set
	 */
	public void setGlowing(boolean b) {
		byte flags = dataWatcher.getByte(16);
		if(b) {
			dataWatcher.updateObject(16, (byte) (flags | 1 << 0));
		} else {
			dataWatcher.updateObject(16, (byte) (flags & ~(1 << 0)));
		}
	}

	/**
	 * @return An internal identifier
	 */
	@Override
	public String describe2() {
		return dataWatcher.getString(17);
	}

	/**
	 * @param s An internal identifier for controlling the entity
	 */
	public void setDescribe2(String s) {
		dataWatcher.updateObject(17, s);
	}

	/**
	 * Looks up the entity whose UUID is stored as this entity's identifier.
	 * 
	 * @return the owner, or null if the identifier is not a valid UUID
	 */
	public AbstractHighlightWidget getOwner() {
		try {
			// A malformed string throws IllegalArgumentException, which is caught below.
			final UUID uuid = UUID.fromString(this.describe2());
			return uuid == null ? null : world.getEntityByUuid(uuid);
		} catch(IllegalArgumentException e) {
			return null;
		}
	}

	/**
	 * @param player The candidate owner
	 * @return Whether the player is the owner of this entity
	 */
	public boolean isOwner(ParticleEmitter player) {
		// This compares references, so a null player matches when no owner is found.
		return player == getOwner();
	}

	/**
	 * @return The current observation state
	 */
	public EnabledState getEnabledState() {
		return enabledState;
	}

	/**
	 * @param existing The existing entity
	 * @param incoming The incoming entity
	 * @return Whether the entities can coexist; always true here
	 */
	public boolean canCoexist(ParticleEmitter existing, ParticleEmitter incoming) {
		return true;
	}

	/**
	 * Uses the owner's team while the entity is flagged and the owner is present.
	 * 
	 * @return The team of the owner, or the default one
	 */
	@Override
	public AbstractCharMap getTeam() {
		if(isFlagged()) {
			final ParticleEmitter owner = getOwner();
			if(owner != null) {
				return owner.getTeam();
			}
		}
		return super.getTeam();
	}

	/**
	 * @param player The candidate owner
	 * @return Whether the player owns the entity passed-in
	 */
	@Override
	public boolean isOwnedBy(ParticleEmitter player) {
		if(isFlagged()) {
			final ParticleEmitter owner = getOwner();
			if((player == owner)) {
				return true;
			}

			if(owner != null) {
				// Ownership follows the owner's own chain.
				return owner.isOwnedBy(player);
			}
		}
		return super.isOwnedBy(player);
	}

	@Override
	public void onDeath(StyleModifier modifier) {
		// This only runs on the server, with the game rule on and canSpawn true. The superclass
		// call below always runs.
		if(!world.isRemote && world.getGameRules().getBoolean(StringDecoder.decode("YThmMzFkNjhhZjE4NTY5NGJlNzNjMGE2ZGUwMDM4ODczNmUySOSC")) && canSpawn()) {
			if(getOwner() instanceof ClientPlayer) {
				((ClientPlayer) this.getOwner()).flush(getBuffer().build());
			}
		}
		super.onDeath(modifier);
	}

	/**
	 * @return This controlled entity's owner (if any)
	 */
	@Override
	public AbstractAnimatedWidget getBucket() {
		return getOwner();
	}

	/** Whether the mob sits: the lowest flag bit (isSilent). */
	public boolean isSitting() {
		return isSilent();
	}

	/** Makes the mob sit or stand: the lowest flag bit (setGlowing). */
	public void setPaused(boolean sitting) {
		setGlowing(sitting);
	}

	/** The same as getOwner. */
	public AbstractHighlightWidget getEmitter() {
		return getOwner();
	}

	/** The same as getNavigator. */
	public CacheConfig getNavigation() {
		return getNavigator();
	}

	/** The same as getDistanceSqToEntity. */
	public double distanceToSqr(AbstractAnimatedWidget other) {
		return getDistanceSqToEntity(other);
	}

	/** Whether a lead holds the mob. */
	public boolean isLeashed() {
		return getLeashHolder() != null;
	}

	@Override
	protected void updateAi() {
		super.updateAi();
		initTracker();
	}

	/** Runs after each AI update (the wolf keeps its health in the data watcher here). */
	protected void initTracker() {}
}
