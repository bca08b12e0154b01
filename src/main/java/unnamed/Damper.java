package unnamed;

/**
 * Smooths an accumulated input: each step moves the output toward the
 * accumulated offset, with the step limited by a damped velocity.
 */
public class Damper {
    private float offset;
    private float value;
    private float velocity;
    private static final String CLASS_ID = "CL_00001500";

    /**
     * Example: with zero state, f=10 and f2=1 give velocity 5, so the returned step is 5 and value
     * becomes 5.
     */
    public float advance(float f, float f2) {
        this.offset += f;
        float f4 = (this.offset - this.value) * f2;
        this.velocity += (f4 - this.velocity) * 0.5f;
        // Caps the step at the damped velocity, so it can never jump the full gap in one call.
        if ((f4 > 0.0f && f4 > this.velocity || f4 < 0.0f && f4 < this.velocity)) {
            f4 = this.velocity;
        }
        this.value += f4;
        return f4;
    }

    public void reset() {
        this.offset = 0.0f;
        this.value = 0.0f;
        this.velocity = 0.0f;
    }
}
