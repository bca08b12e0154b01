package unnamed;

/** The cosine the cat model (HumanoidModel2) swings its legs and tail with (= MathUtil.cos). */
public final class Tesselator {

    private Tesselator() {
    }

    public static float cos(float value) {
        return MathUtil.cos(value);
    }
}
