/*
 * Subclass of PaneBlock10 whose protected constructor always passes true upward.
 */
package unnamed;

public class DefaultResourcePack extends PaneBlock10 {
    private static final String CLASS_ID = "CL_00000336";

    protected DefaultResourcePack() {
        super(true);
    }
}
