/*
 * VariantShape whose useAlternate override always returns false.
 */
package unnamed;

public class RejectingRule extends VariantShape {

    private static final String NAME = "CL_00002110";

    @Override
    public boolean useAlternate() {
        return false;
    }
}
