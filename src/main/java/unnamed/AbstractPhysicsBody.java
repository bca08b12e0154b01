package unnamed;

import java.util.List;

public abstract class AbstractPhysicsBody
        extends AbstractAnimatedWidget
        implements SoundPlayer {
    private int lastSyncTick = -1;
    private int lastUpdateTick = -1;
    private int lastSeenTick = -1;
    private Box shape;
    protected boolean hasSynced;
    public int index;
    private ParticleEmitter emitter;
    private String label;
    private int rotationSeed;
    private int stateCounter;
    private static final String CLASS_ID = "CL_00001723";

    public AbstractPhysicsBody(World2 world) {
        super(world);
        this.setSize(0.25f, 0.25f);
    }

    @Override
    protected void onReset() {
    }

    // d0 is a squared distance; the range is the shape's width scaled by 4 * 64
    @Override
    public boolean isWithinRadius(double d0) {
        double d1 = this.getShape().getWidth() * 4.0 * 64.0;
        // Comparing squares avoids a square root; a 0.25 width gives range 64, so d0 must be below
        // 4096.
        return d0 < d1 * d1;
    }

	public AbstractPhysicsBody(World2 world, ParticleEmitter source) {
		super(world);
		emitter = source;
		setSize(0.25F, 0.25F);

		setPositionAndAngles(source.originX,
				source.originY + source.getEyeHeight(),
				source.width, source.yaw, source.pitch);

		// Start slightly beside and below the source
		originX -= MathUtil.cos(
				yaw / 180F * 3.1415927F) * 0.16F;
		originY -= 0.1F;
		width -= MathUtil.sin(
				yaw / 180F * 3.1415927F) * 0.16F;

		setPosition(
				originX, originY, width);

		// Angles are in degrees; dividing by 180 and multiplying by pi gives radians.
		float f = 0.4F;
		anchorX = -MathUtil.sin(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// At yaw 0 and pitch 0, anchorX is 0 and mass is 0.4.
		mass = MathUtil.cos(
				yaw / 180F * 3.1415927F)
				* MathUtil.cos(
				pitch / 180F * 3.1415927F)
				* f;
		// Only this vertical part adds getPitchOffset(); the horizontal parts use the raw pitch.
		depth = -MathUtil.sin((
				pitch + getPitchOffset())
				/ 180F * 3.1415927F) * f;

		playSoundAt(anchorX, depth, mass,
				getLaunchSpeed(),
				1F);
	}

	public AbstractPhysicsBody(World2 world, double x, double y, double z) {
		super(world);
		rotationSeed = 0;
		setSize(0.25F, 0.25F);
		setPosition(
				x, y, z);
	}

	/**
	 * Subclasses override this value.
	 */
	protected float getLaunchSpeed() {
		return 1.5F;
	}

	protected float getDrag() {
		return 0.0f;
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
		this.anchorX = normalizedAnchorX;
		this.depth = normalizedDepth;
		this.mass = normalizedMass;
		float horizontalDistance = MathUtil.sqrt(normalizedAnchorX * normalizedAnchorX + normalizedMass * normalizedMass);
		// Angles are in degrees and come from the scattered, scaled vector, not the raw arguments.
		this.heading = this.yaw = (float)(Math.atan2(normalizedAnchorX, normalizedMass) * 180.0 / 3.141592653589793);
		this.tilt = this.pitch = (float)(Math.atan2(normalizedDepth, (double)horizontalDistance) * 180.0 / 3.141592653589793);
		inertia = 0;
	}

	@Override
	public void setPosition(double anchorX, double depth, double mass) {
		this.anchorX = anchorX;
		this.depth = depth;
		this.mass = mass;
		// derive the angles only while they are still unset
		if (pitch == 0.0f && yaw == 0.0f) {
			float l = MathUtil.sqrt(anchorX * anchorX + mass * mass);
			this.heading = this.yaw = (float)(Math.atan2(anchorX, mass) * 180.0 / 3.141592653589793);
			this.tilt = this.pitch = (float)(Math.atan2(depth, (double)l) * 180.0 / 3.141592653589793);
		}}

    @Override
    public void animate() {
        // Taken before super.animate() and the move below, so these hold the position from the
        // start of this tick.
        lastOriginX = originX;
        lastOriginY = originY;
        lastWidth = width;
        super.animate();
        if (stuckTicks > 0) {
            stuckTicks--;
        }
        if (hasTarget) {
            if (world.getBlockState(new Vec3(yBits, zBits, yShift)).getBlock() ==
                    targetBlock) {
                rotationSeed++;
                if (rotationSeed == 1200) {
                    resetSequence();
                }
                // While the stored block is unchanged, the body stays put and only counts ticks;
                // at 1200 it calls resetSequence().
                return;
            }
            hasTarget = false;
            // Once the block changes, each velocity component is scaled by a random 0 to 0.2
            // factor and both counters restart.
            anchorX *= (double) (random.nextFloat() * 0.2F);
            depth *= (double) (random.nextFloat() * 0.2F);
            mass *= (double) (random.nextFloat() * 0.2F);
            rotationSeed = 0;
            targetCount = 0;
        } else {
            targetCount++;
        }
        Vec32 start = new Vec32(originX, originY, width);
        Vec32 end = new Vec32(originX + anchorX, originY + depth, width + mass);
        Payload payload = world.rayTrace(start, end);
        Vec32 pivot = new Vec32(originX, originY, width);
        Vec32 scaled = new Vec32(originX + anchorX, originY + depth, width + mass);
        if (payload != null) {
            // A block hit shortens the segment to the hit point, so entities past the block are
            // never tested.
            scaled = new Vec32(payload.settings.x, payload.settings.y,
                    payload.settings.z);
        }
        if (!world.isClientSide) {
            AbstractAnimatedWidget best = null;
            List list = world.getEntitiesExcluding(this,
                    getBoundingBox().extendBy(anchorX, depth, mass).scaleOf(1.0,
                            1.0, 1.0));
            double d = 0.0D;
            ParticleEmitter emitter = findTarget();
            for (int i = 0; i < list.size(); i++) {
                AbstractAnimatedWidget candidate = (AbstractAnimatedWidget) list.get(i);
                // The emitter cannot be hit until five unstuck ticks have passed.
                if (candidate.canTarget() &&
                        (candidate != emitter || targetCount >= 5)) {
                    float f = 0.3F;
                    Payload candidatePayload = candidate.getBoundingBox().scaleOf(f,
                                    f, f)
                            .resolve(pivot, scaled);
                    if (candidatePayload != null) {
                        double distance = pivot.distance(candidatePayload.settings);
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
            if (payload.type == HitType.BLOCK &&
                    world.getBlockState(payload.getSettings()).getBlock() ==
                            Blocks.readyState) {
                stopAnimation();
            } else {
                handleEvent(payload);
            }
        }
        originX += anchorX;
        originY += depth;
        width += mass;
        float f = MathUtil.sqrt(anchorX * anchorX + mass * mass);
        pitch = (float) (Math.atan2(anchorX, mass) * 180.0D / Math.PI);
        yaw = (float) (Math.atan2(depth, f) * 180.0D / Math.PI);
        // Wrap the previous angles so the smoothing below takes the short way round.
        while (yaw - roll < -180.0F) {
            roll -= 360.0F;
        }
        while (yaw - roll >= 180.0F) {
            roll += 360.0F;
        }
        while (pitch - prevPitch < -180.0F) {
            prevPitch -= 360.0F;
        }
        while (pitch - prevPitch >= 180.0F) {
            prevPitch += 360.0F;
        }
        // Each tick the angles move 20% of the way toward the new heading.
        yaw = roll + (yaw - roll) * 0.2F;
        pitch = prevPitch + (pitch - prevPitch) * 0.2F;
        float f1 = 0.99F;
        float f2 = getDrag();
        if (isReady3()) {
            for (int i = 0; i < 4; i++) {
                float f3 = 0.25F;
                world.spawnParticles(ParticleType.BUBBLE,
                        originX - anchorX * f3,
                        originY - depth * f3,
                        width - mass * f3,
                        anchorX, depth, mass, new int[0]);
            }
            // In the isReady3 case, speed keeps 80% per tick instead of 99%.
            f1 = 0.8F;
        }
        anchorX *= (double) f1;
        depth *= (double) f1;
        mass *= (double) f1;
        // getDrag() is subtracted after the damping, so that amount is not scaled this tick.
        depth -= (double) f2;
        setPosition(originX, originY, width);
    }

	protected float getDragFactor() {
		return 0.03F;
	}

	protected abstract void resolveSource(Payload data);

	@Override
	public void writePacket(NbtCompound tag) {
		// Each tick is narrowed to a short, so only values in -32768..32767 come back unchanged.
		tag.putShort(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"), (short) lastSyncTick);
		tag.putShort(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"), (short) lastUpdateTick);
		tag.putShort(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"), (short) lastSeenTick);

		ResourceKey use = (ResourceKey) Parsers.keyParser
				.split(separator);
		// A null key is written as the same fallback constant used for a missing label below, so
		// readers cannot tell the two cases apart by value.
		tag.putString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), use == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC")
				: use.toString());
		tag.putByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC"), (byte) this.state);
		// The flag is stored as byte 1 or 0.
		tag.putByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC"), (byte) (this.hasSynced ? 1 : 0));

		// Without a label of its own, take the one from a highlight widget's controller
		if (label == null || label.length() == 0) {
			if (widget instanceof AbstractHighlightWidget)
				label = widget.getController();
		}

		tag.putString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"), label == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : label);
	}

	@Override
	public void tryHandleIfUnset(NbtCompound c)
	{
		lastUpdateTick = c.getLong(StringDecoder.decode("ZDJlMWMwYjU3MTgyMjI4N2E0ODgzZWY5ODM4YzFkNDZkZDU5OWQ5SOSC"));
		lastSyncTick = c.getLong(StringDecoder.decode("N2ZiZjE5NDFmMTExMjI1NTQxMjQyNjIyZjAwYTdmMDNjYzU1MTI2MDU5SOSC"));
		lastSeenTick = c.getLong(StringDecoder.decode("MGJiYzVjYjE1ZDY4Nzg0Y2NhMjBhZTViMWQxOWYzY2YxZjY0MzRlN2RhSOSC"));
		// tag type 8 holds the kind as a string, otherwise it is stored as a byte id
		if (c.hasKey(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC"), 8)) {
			kind = BodyKind.byName(c.getString(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")));
		} else {
			// Masking with 0xff reads the stored byte as unsigned, so ids 128 to 255 stay positive
			// instead of going negative.
			kind = BodyKind.byId(c.getByte(StringDecoder.decode("ZGY4YjQ2NDVkMjU4MTUxZWMzMTZkYTkxZjg1NjQyNGRjZTM5ZjRmSOSC")) & 0xff);
		}
		variant = c.getByte(StringDecoder.decode("YTAxMmE0OTZlMmYzYTdjNWY2NDFjODE3YzVkZWVjNjYwN2ZkMjJjOTQ2N2U3SOSC")) & 0xff;
		hasSynced = c.getByte(StringDecoder.decode("MGZkMTc5MTkyZGFmYjYxZWU0ODI1YjBhNzkzMWQzOWNhZWE0YjQwSOSC")) == 1;
		emitterName = c.getString(StringDecoder.decode("NTYwN2RjODM4ODVkM2UxZjM2YjQ4NTNlZjg2YTc2YzdkZGM2MWFiMzczZmNmSOSC"));
		// An empty name becomes null, so getEmitter never looks it up.
		if (emitterName != null && emitterName.length() == 0) {
			emitterName = null;
		}
	}

	public ParticleEmitter getEmitter() {
		// The lookup runs only while no emitter is cached, so a null result is retried on the next
		// call.
		if( emitter == null && emitterName != null && emitterName.length() > 0) {
			this.emitter = registry.get(emitterName);
		}
		return  emitter;
	}
}
