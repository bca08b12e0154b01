/*
 * Groups four public mutable int counters that start at zero; the map-taking constructor ignores
 * its argument and delegates.
 */
package unnamed;

import unnamed.EnumOrdinalMap11;

class IntCounters {
    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;
    public int fourthCount = 0;
    private static final String CLASS_ID = "CL_00002538";

    private IntCounters() {
    }

    IntCounters(EnumOrdinalMap11 map) {
        this();
    }
}
