package unnamed;

/**
 * The two frame timers the profiler starts and stops when it enters certain sections, and the
 * switch that turns their timing on (off unless a caller sets it).
 */
public class ProfilerHooks {
    public static boolean enabled;
    public static final ElapsedTimer ResourceLocation3 = new ElapsedTimer();
    public static final ElapsedTimer sectionTracker = new ElapsedTimer();

    public static boolean ResourceLocation3() {
        return enabled;
    }
}
