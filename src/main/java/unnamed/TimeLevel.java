/*
 * Computes a level once, at construction, from the mode, world time, an active-or-absent time and
 * a chaos factor, then maps that level onto a progress value from 0 to 1.
 */
package unnamed;

public class TimeLevel {
    private final Difficulty mode;
    private final float level;
    private static final String ID = "CL_00002261";

    public TimeLevel(Difficulty mode, long worldTime, long activeOrAbsentTime, float chaosFactor) {
        this.mode = mode;
        this.level = computeLevel(mode, worldTime, activeOrAbsentTime, chaosFactor);
    }

    public float getLevel() {
        return this.level;
    }

    public float getProgress() {
        // Progress is linear between levels 2 and 4: a level of 3 gives 0.5, and anything at or
        // below 2 gives 0.
        return this.level < 2.0f ? 0.0f : (this.level > 4.0f ? 1.0f : (this.level - 2.0f) / 2.0f);
    }

    // A fixed part (base plus world-time bonus) and a variable part, scaled by the mode's multiplier.
    private float computeLevel(Difficulty mode, long worldTime, long activeOrAbsentTime, float chaosFactor) {
        if (mode == Difficulty.PEACEFUL) {
            return 0.0f;
        }
        boolean high = mode == Difficulty.HARD;
        float base = 0.75f;
        // The bonus is zero until world time 72000 and reaches its full 0.25 at 1512000.
        float timeBonus = MathUtil.clamp((worldTime + -72000.0f) / 1440000.0f, 0.0f, 1.0f) * 0.25f;
        float fixed = base + timeBonus;
        float variable = 0.0f;
        variable += MathUtil.clamp(activeOrAbsentTime / 3600000.0f, 0.0f, 1.0f) * (high ? 1.0f : 0.75f);
        // The chaos part can never exceed the time bonus, so it stays at 0 early on.
        variable += MathUtil.clamp(chaosFactor * 0.25f, 0.0f, timeBonus);
        if (mode == Difficulty.EASY) {
            variable *= 0.5f;
        }
        return mode.getId() * (fixed + variable);
    }
}
