/*
 * Protected-constructor subclass of PaneBlock10 that always passes false upward.
 */
package unnamed;

public class BooleanSetting
extends PaneBlock10 {
    private static final String CLASS_ID = "CL_00000319";

    protected BooleanSetting() {
        super(false);
    }
}
