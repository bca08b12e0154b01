package unnamed;

public class ColorRingAnimator extends ConfigurableEntity {
    public  int ringCount;
    public int ResourceLocation3;
    public int classId;
    public int blueFactor = -180;
    public int angleKey = -180;
    public int base = -180;
    public int cursor = -180;
    public int limit = -180;
    public int startAngle = -180;
    public int drift;
    public int phase;
    public int ringRadius;
    public int spinSpeed;
    public int ringOffset;
    public int ringSize;
    public int ringGap;
    public int ringWidth;
    public boolean active;
    public boolean drifting;
    public boolean classFlag;
    public ConfigurableEntity anchor;
    Registry registry = new Registry();
    /**
     * Starts at 45 and is never reset by process().
     */
    int age = 45;
    int hasTarget = 45;
    boolean paused;

    public ColorRingAnimator(WeightedOption c) {
        super(c);
    }

    // Resets the flags and counters to their starting values.
    @Override
    public void process() {
        active = false;
        drifting = false;
        classFlag = false;
        phase = 0;
        // Only blueFactor and cursor return to -180 here; angleKey, base, limit, startAngle,
        // drift, age and hasTarget keep their current values across process() calls.
        blueFactor = -180;
        cursor = -180;
    }
}
