/*
 * Scales a weight linearly with its one-based position, choosing sign and slope by whether this
 * instance's id equals the WEAKNESS id.
 */
package unnamed;

public class AsymmetricScale extends ColorStyle {

    private static final String CLASS_ID = "CL_00001525";

    protected AsymmetricScale(int weightCount, ResourceKey palette, boolean dark, int stepCount) {
        super(weightCount, palette, dark, stepCount);
    }

    // Negative weights for the weakness potion, positive ones otherwise.
    @Override
    public double weight(int index, NamedItem item) {
        // Index 2 gives -0.5F times 3, which is -1.5 widened to double, when the ids match, and
        // 1.3 times 3, about 3.9, otherwise.
        return this.id == WEAKNESS.id ? -0.5F * (index + 1) : 1.3 * (index + 1);
    }

}
