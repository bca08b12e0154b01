package unnamed;

import java.util.List;

public abstract class AbstractPhysicsBody extends Entity implements Projectile {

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
            Entity best = null;
            List list = world.getEntitiesExcluding(this,
                    getBoundingBox().extendBy(anchorX, depth, mass).scaleOf(1.0,
                            1.0, 1.0));
            double d = 0.0D;
            ParticleEmitter emitter = findTarget();
            for (int i = 0; i < list.size(); i++) {
                Entity candidate = (Entity) list.get(i);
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
}
