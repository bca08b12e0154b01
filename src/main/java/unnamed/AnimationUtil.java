package unnamed;

/** Eases an animated value toward its target by the time passed since the last step. */
public final class AnimationUtil {
    private AnimationUtil() {
    }

    /**
     * The current value moved toward the target by speed units every 10 ms that passed (rate
     * chosen for this build), stopping at the target rather than passing it.
     */
    public static float animate(float target, float current, long elapsed, float speed) {
        float step = speed * Math.max(0L, elapsed) / 10.0F;
        if (current < target) {
            return Math.min(target, current + step);
        }
        return Math.max(target, current - step);
    }
}
