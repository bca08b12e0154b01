package unnamed;

import java.util.List;

public abstract class AbstractPhysicsBody
        extends AbstractAnimatedWidget
        implements SoundPlayer {
    /** The block it lies in (xTile, yTile, zTile and inTile) once it came to rest; -1 while flying. */
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private Box inTile;
    protected boolean inGround;
    /** Ticks it still quivers after striking. */
    public int shake;
    private ParticleEmitter thrower;
    private String throwerName;
    /** Ticks it has lain at rest, and ticks it has flown. */
    private int ticksInGround;
    private int ticksInAir;
    private static final String CLASS_ID = "CL_00001723";

    public AbstractPhysicsBody(World2 world) {
        super(world);
        this.setSize(0.25f, 0.25f);
    }

    @Override
    protected void entityInit() {
    }

    // d0 is a squared distance; the range is the shape's width scaled by 4 * 64
    public boolean isWithinRadius(double d0) {
        double d1 = this.width * 4.0 * 64.0;
        // Comparing squares avoids a square root; a 0.25 width gives range 64, so d0 must be below
        // 4096.
        return d0 < d1 * d1;
    }

	public AbstractPhysicsBody(World2 world, ParticleEmitter source) {
		super(world);
		thrower = source;
		setSize(0.25F, 0.25F);

		setPosition(source.posX,
				source.posY + source.getEyeHeight(),
				source.posZ, source.yaw, source.pitch);

		// Start slightly beside and below the source
		posX -= MathUtil.cos(
				yaw / 180F * 3.1415927F) * 0.16F;
		posY -= 0.1F;
		posZ -= MathUtil.sin(
				yaw / 180F * 3.1415927F) * 0.16F;

		setPosition(
				posX, posY, posZ);

		// Angles are in degrees; dividing by 180 and multiplying by pi gives radians.
		float f = 0.4F;
		motionX = -MathUtil.sin(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// At yaw 0 and pitch 0, motionX is 0 and motionZ is 0.4.
		motionZ = MathUtil.cos(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// Only this vertical part adds getPitchOffset(); the horizontal parts use the raw pitch.
		motionY = -MathUtil.sin((
				pitch + getFloorY())
				/ 180F * 3.1415927F) * f;

		playSoundAt(motionX, motionY, motionZ,
				getFriction(),
				1F);
	}

	public AbstractPhysicsBody(World2 world, double x, double y, double z) {
		super(world);
		ticksInGround = 0;
		setSize(0.25F, 0.25F);
		setPosition(
				x, y, z);
	}

	/**
	 * The launch speed; subclasses override this value.
	 */
	protected float getFriction() {
		return 1.5F;
	}

	/** Degrees added to the thrower's pitch for the launch's upward part. */
	protected float getFloorY() {
		return 0.0F;
	}

	@Override
	public void playSoundAt(double anchorX, double depth, double mass, float volume, float pitch) {
		float distance = MathUtil.sqrt(anchorX * anchorX + depth * depth + mass * mass);
		// Normalise to a unit vector so only the direction is kept; (3,0,4) has length 5 and
		// becomes (0.6,0,0.8). An all-zero vector gives NaN.
		double normalizedAnchorX = anchorX / (double)distance;
		double normalizedDepth = depth / (double)distance;
		double normalizedMass = mass / (double)distance;
		// scatter the direction a little, scaled by the last argument
		normalizedAnchorX += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		normalizedDepth += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		normalizedMass += this.random.nextGaussian() * (double)0.0075f * (double)pitch;
		// Scaling comes after the scatter, so the noise grows with the final length; volume 2
		// turns (0.6,0,0.8) into about (1.2,0,1.6).
		normalizedAnchorX *= (double)volume;
		normalizedDepth *= (double)volume;
		normalizedMass *= (double)volume;
		this.motionX = normalizedAnchorX;
		this.motionY = normalizedDepth;
		this.motionZ = normalizedMass;
		float horizontalDistance = MathUtil.sqrt(normalizedAnchorX * normalizedAnchorX + normalizedMass * normalizedMass);
		// Angles are in degrees and come from the scattered, scaled vector, not the raw arguments.
		this.prevYaw = this.yaw = (float)(Math.atan2(normalizedAnchorX, normalizedMass) * 180.0 / 3.141592653589793);
		this.prevPitch = this.pitch = (float)(Math.atan2(normalizedDepth, (double)horizontalDistance) * 180.0 / 3.141592653589793);
		ticksInGround = 0;
	}

	/** Sets the motion (as a client is told it). */
	public void setVelocity(double anchorX, double depth, double mass) {
		this.motionX = anchorX;
		this.motionY = depth;
		this.motionZ = mass;
		// derive the angles only while they are still unset
		if (pitch == 0.0f && yaw == 0.0f) {
			float l = MathUtil.sqrt(anchorX * anchorX + mass * mass);
			this.prevYaw = this.yaw = (float)(Math.atan2(anchorX, mass) * 180.0 / 3.141592653589793);
			this.prevPitch = this.pitch = (float)(Math.atan2(depth, (double)l) * 180.0 / 3.141592653589793);
		}}

    @Override
    public void tick() {
        // Taken before super.tick() and the move below, so these hold the position from the
        // start of this tick.
        prevX = posX;
        prevY = posY;
        prevZ = posZ;
        super.tick();
        if (shake > 0) {
            shake--;
        }
        if (inGround) {
            if (world.getBlockState(new Vec3(xTile, yTile, zTile)).getBlock() ==
                    inTile) {
                ticksInGround++;
                if (ticksInGround == 1200) {
                    remove();
                }
                // While the stored block is unchanged, the body stays put and only counts ticks;
                // at 1200 it calls resetSequence().
                return;
            }
            inGround = false;
            // Once the block changes, each velocity component is scaled by a random 0 to 0.2
            // factor and both counters restart.
            motionX *= (double) (random.nextFloat() * 0.2F);
            motionY *= (double) (random.nextFloat() * 0.2F);
            motionZ *= (double) (random.nextFloat() * 0.2F);
            ticksInGround = 0;
            ticksInAir = 0;
        } else {
            ticksInAir++;
        }
        Vec32 start = new Vec32(posX, posY, posZ);
        Vec32 end = new Vec32(posX + motionX, posY + motionY, posZ + motionZ);
        Payload payload = world.checkSegment(start, end, false, true, false);
        Vec32 pivot = new Vec32(posX, posY, posZ);
        Vec32 scaled = new Vec32(posX + motionX, posY + motionY, posZ + motionZ);
        if (payload != null) {
            // A block hit shortens the segment to the hit point, so entities past the block are
            // never tested.
            scaled = new Vec32(payload.pos.xCoord, payload.pos.yCoord,
                    payload.pos.zCoord);
        }
        if (!world.isClientSide) {
            AbstractAnimatedWidget best = null;
            List list = world.getEntities(AbstractAnimatedWidget.class,
                    getBoundingBox().addCoord(motionX, motionY, motionZ).inflate(1.0,
                            1.0, 1.0));
            double d = 0.0D;
            ParticleEmitter emitter = getThrower();
            for (int i = 0; i < list.size(); i++) {
                AbstractAnimatedWidget candidate = (AbstractAnimatedWidget) list.get(i);
                // The emitter cannot be hit until five unstuck ticks have passed.
                // living entities can be struck
                if (candidate instanceof ParticleEmitter &&
                        (candidate != emitter || ticksInAir >= 5)) {
                    float f = 0.3F;
                    Payload candidatePayload = candidate.getBoundingBox().inflate(f,
                                    f, f)
                            .rayTrace(pivot, scaled);
                    if (candidatePayload != null) {
                        double distance = pivot.distanceTo(candidatePayload.pos);
                        // d of zero means nothing has been picked yet; otherwise the nearest hit
                        // along the segment wins.
                        if (distance < d || d == 0.0D) {
                            best = candidate;
                            d = distance;
                        }
                    }
                }
            }
            if (best != null) {
                // An entity hit replaces any block hit found by the ray trace.
                payload = new Payload(best);
            }
        }
        if (payload != null) {
            resolveSource(payload);
        }
        posX += motionX;
        posY += motionY;
        posZ += motionZ;
        float f = MathUtil.sqrt(motionX * motionX + motionZ * motionZ);
        yaw = (float) (Math.atan2(motionX, motionZ) * 180.0D / Math.PI);
        pitch = (float) (Math.atan2(motionY, f) * 180.0D / Math.PI);
        // Wrap the previous angles so the smoothing below takes the short way round.
        while (pitch - prevPitch < -180.0F) {
            prevPitch -= 360.0F;
        }
        while (pitch - prevPitch >= 180.0F) {
            prevPitch += 360.0F;
        }
        while (yaw - prevYaw < -180.0F) {
            prevYaw -= 360.0F;
        }
        while (yaw - prevYaw >= 180.0F) {
            prevYaw += 360.0F;
        }
        // Each tick the angles move 20% of the way toward the new heading.
        pitch = prevPitch + (pitch - prevPitch) * 0.2F;
        yaw = prevYaw + (yaw - prevYaw) * 0.2F;
        float f1 = 0.99F;
        float f2 = getGravity();
        if (isInWater()) {
            for (int i = 0; i < 4; i++) {
                float f3 = 0.25F;
                world.spawnParticles(ParticleType.BUBBLE,
                        posX - motionX * f3,
                        posY - motionY * f3,
                        posZ - motionZ * f3,
                        motionX, motionY, motionZ, new int[0]);
            }
            // In water, speed keeps 80% per tick instead of 99%.
            f1 = 0.8F;
        }
        motionX *= (double) f1;
        motionY *= (double) f1;
        motionZ *= (double) f1;
        // The gravity is subtracted after the damping, so that amount is not scaled this tick.
        motionY -= (double) f2;
        setPosition(posX, posY, posZ);
    }

	/** Taken from the vertical motion each tick. */
	protected float getGravity() {
		return 0.03F;
	}

	/** The same as remove, under the names the thrown kinds call when they are done. */
	protected void afterOrbsSpawned() {
		this.remove();
	}

	protected void onSpawned() {
		this.remove();
	}

	protected abstract void resolveSource(Payload data);

	@Override
	public void writeAdditional(NbtCompound tag) {
		// Each coordinate is narrowed to a short, so only values in -32768..32767 come back unchanged.
		tag.putShort(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"), (short) xTile);
		tag.putShort(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"), (short) yTile);
		tag.putShort(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"), (short) zTile);

		Object use = inTile == null ? null : Box.REGISTRY.getKeyFor(inTile);
		// A null key is written as the same fallback constant used for a missing label below, so
		// readers cannot tell the two cases apart by value.
		tag.putString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), use == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")
				: use.toString());
		tag.putByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC"), (byte) this.shake);
		// The flag is stored as byte 1 or 0.
		tag.putByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC"), (byte) (this.inGround ? 1 : 0));

		// Without a name of its own, take the one of a player thrower
		if (throwerName == null || throwerName.length() == 0) {
			if (thrower instanceof AbstractHighlightWidget)
				throwerName = thrower.getName();
		}

		tag.putString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"), throwerName == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : throwerName);
	}

	@Override
	public void readAdditional(NbtCompound c)
	{
		xTile = c.getShort(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"));
		yTile = c.getShort(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"));
		zTile = c.getShort(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"));
		// tag type 8 holds the kind as a string, otherwise it is stored as a byte id
		if (c.hasKey(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), 8)) {
			inTile = Box.getBlockFromName(c.getString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")));
		} else {
			// Masking with 0xff reads the stored byte as unsigned, so ids 128 to 255 stay positive
			// instead of going negative.
			inTile = Box.getBlockById(c.getByte(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")) & 0xff);
		}
		shake = c.getByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC")) & 0xff;
		inGround = c.getByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC")) == 1;
		throwerName = c.getString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"));
		// An empty name becomes null, so getThrower never looks it up.
		if (throwerName != null && throwerName.length() == 0) {
			throwerName = null;
		}
	}

	public ParticleEmitter getThrower() {
		// The lookup runs only while no thrower is cached, so a null result is retried on the next
		// call.
		if( thrower == null && throwerName != null && throwerName.length() > 0) {
			for (Object player : world.players) {
				if (throwerName.equals(((AbstractAnimatedWidget) player).getName())) {
					this.thrower = (ParticleEmitter) player;
				}
			}
		}
		return  thrower;
	}
}
