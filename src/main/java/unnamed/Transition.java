/*
 * Extends TaggedFlag with a SampleHandler and three float values, all set once in the constructor
 * and only read back through getters.
 */
package unnamed;

public class Transition extends TaggedFlag {
    private final SampleHandler handler;
    private final float start;
    private final float middle;
    private final float end;
    private static final String marker = "CL_00001944";

    public Transition(int ordinal, String name, boolean flag, SampleHandler handler, float start, float middle, float end) {
        // The ordinal, name and flag go unchanged to TaggedFlag; this class stores only the
        // handler and floats.
        super(ordinal, name, flag);
        this.handler = handler;
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    public SampleHandler getHandler() {
        return this.handler;
    }

    public float getStart() {
        return this.start;
    }

    public float getMiddle() {
        return this.middle;
    }

    public float getEnd() {
        return this.end;
    }
}
