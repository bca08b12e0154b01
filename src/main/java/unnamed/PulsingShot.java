/*
 * Holds the world's current target as the emitter and, on each onDetach call, moves toward it or
 * halts near it, turns to face it, and counts down to passing it to the updatable with a
 * distance-based factor. canUse stores the emitter that onDetach reads, and stop clears it and
 * resets the countdown.
 */
package unnamed;

public class PulsingShot extends AbstractSlot2 {
    private final AbstractGenome world;
    private final Updatable updatable;
    private ParticleEmitter emitter;
    /**
     * A value of -1 means no countdown has started, so onDetach sets the first delay from distance
     * before acting.
     */
    private int counter = -1;
    private double distance;
    private int phase;
    private int baseSize;
    private int targetSize;
    private float radius;
    private float radiusSquared;
    private final static String registryId = "CL_00001609";

    public PulsingShot(Updatable updatable, double distance, int baseSize, float radius) {
        this(updatable, distance, baseSize, baseSize, radius);
    }

    public PulsingShot(Updatable updatable, double distance, int baseSize, int targetSize, float radius) {
        if (updatable instanceof ParticleEmitter) {
            this.updatable = updatable;
            this.world = (AbstractGenome) updatable;
            this.distance = distance;
            this.baseSize = baseSize;
            this.targetSize = targetSize;
            this.radius = radius;
            this.radiusSquared = radius * radius;
            setIndex(3);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("YTNhNDQ3MWI1NTAwZGI3ZmUyYTA5MjI0OTI2N2RhOTQ1SOSC"));
        }
    }

    @Override
    public boolean canUse() {
        final ParticleEmitter find = world.getTarget();
        if (find != null) {
            emitter = find;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        // Keeps running while the navigator is still moving, even after the target is lost.
        return canUse() || !world.getNavigator().isDone();
    }

    @Override
    public void stop() {
        emitter = null;
        phase = 0;
        counter = -1;
    }

    @Override
    public void onDetach() {
        final double vector3 = world.getDistanceSq(emitter.posX, emitter.getBoundingBox().minY, emitter.posZ);
        final boolean consistent = world.getSenses().include(emitter);
        // phase counts the ticks the emitter has stayed in sight
        if (consistent) {
            phase++;
        } else {
            phase = 0;
        }
        // Halts only within radius after at least 20 calls in sight; otherwise keeps closing to
        // distance.
        if (vector3 <= radiusSquared && phase >= 20) {
            world.getNavigator().stop();
        } else {
            world.getNavigator().moveTo(emitter, distance);
        }
        world.getRotationTracker().updateFromVec(emitter, 30.0F, 30.0F);

        // counter ticks down; at zero the emitter is acted on if it is in range and in sight
        if (--counter == 0) {
            // Returning leaves counter at zero, so the next decrement makes it negative and the
            // delay is recomputed.
            if (vector3 > radiusSquared || !consistent) {
                return;
            }
            // With radius 10 and squared distance 25 this gives 0.5; with base 20 and target 60
            // the next delay is floor(0.5*40+20)=40.
            float clamp = MathUtil.sqrt(vector3) / radius;
            float mix = MathUtil.clamp(clamp, 0.1F, 1.0F);
            updatable.update(emitter, mix);
            counter = MathUtil.floor(clamp * (targetSize - baseSize) + baseSize);
        } else if (counter < 0) {
            counter = MathUtil.floor(MathUtil.sqrt(vector3) / radius * (targetSize - baseSize) + baseSize);
        }
    }
}
