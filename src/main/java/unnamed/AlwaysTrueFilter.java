/*
 * Subclass of FlagBasedType whose useAlternate check returns true on every call.
 */
package unnamed;

public class AlwaysTrueFilter extends FlagBasedType {
    private static final String MARKER = "CL_00002113";

    @Override
    public boolean useAlternate() {
        return true;
    }
}
