package unnamed;

/**
 * Only accepts an updatable that is a ParticleEmitter; it is also cast to AbstractGenome and used
 * as the world.
 */
public class PulsingShot extends AbstractSlot2 {
    private final AbstractGenome world;
    private final Updatable updatable;
    private ParticleEmitter emitter;
    private int counter = -1;
    private double distance;
    private int phase;
    private int baseSize;
    private int targetSize;
    private float radius;
    private float radiusSquared;
    private final static String registryId = "CL_00001609";

    public PulsingShot(Updatable updatable, double distance, int baseSize, float radius) {
        // Equal base and target sizes make the counter interval the same at every distance.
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
            // Kept squared so it can be compared directly with the squared distance each tick.
            this.radiusSquared = radius * radius;
            setIndex(3);
        } else {
            throw new IllegalArgumentException(StringDecoder.decode("YTNhNDQ3MWI1NTAwZGI3ZmUyYTA5MjI0OTI2N2RhOTQ1SOSC"));
        }
    }

    @Override
    public boolean resolveEmitter() {
        final ParticleEmitter find = world.findEmitter();
        if (find != null) {
            emitter = find;
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return resolveEmitter() || !world.getMovement().isIdle();
    }

    @Override
    public void reset() {
        emitter = null;
        phase = 0;
        // -1 marks the counter as unset, so the next tick computes a fresh interval.
        counter = -1;
    }

    @Override
    public void onDetach() {
        final double vector3 = world.squaredDistanceTo(emitter.x, emitter.getBounds().y, emitter.z);
        final boolean consistent = world.getVision().canSee(emitter);
        // phase counts the ticks the emitter has stayed in sight
        if (consistent) {
            phase++;
        } else {
            phase = 0;
        }
        // Stops only inside the radius after at least 20 consecutive ticks in sight.
        if (vector3 <= radiusSquared && phase >= 20) {
            world.getMovement().stop();
        } else {
            world.getMovement().moveTo(emitter, distance);
        }
        world.getLook().lookAt(emitter, 30.0F, 30.0F);

        // counter ticks down; at zero the emitter is acted on if it is in range and in sight
        if (--counter == 0) {
            if (vector3 > radiusSquared || !consistent) {
                // Leaves counter at 0, so the next tick drops it to -1 and recomputes it.
                return;
            }
            float clamp = MathUtil.scaleToUnity(vector3) / radius;
            float mix = MathUtil.mix(clamp, 0.1F, 1.0F);
            updatable.setRate(emitter, mix);
            // For example, clamp 0.5, base 20 and target 60 give 40 ticks.
            counter = MathUtil.floor(clamp * (targetSize - baseSize) + baseSize);
        } else if (counter < 0) {
            counter = MathUtil.floor(MathUtil.scaleToUnity(vector3) / radius * (targetSize - baseSize) + baseSize);
        }
    }
}
