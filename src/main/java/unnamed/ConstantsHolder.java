/*
 * Holds fixed defaults: a Constants built from a null map, index -1, and three sizes of 7680.
 */
package unnamed;

class ConstantsHolder {
    public Constants defaultOptions;
    public int defaultIndex;
    public int bufferSize;
    public int chunkSize;
    public int capacity;

    private static final String classId = "CL_00002543";

    private ConstantsHolder() {
        defaultOptions = new Constants((EnumOrdinalMap11) null);
        defaultIndex = -1;
        bufferSize = 7680;
        chunkSize = 7680;
        capacity = 7680;
    }

    /**
     * The map argument is ignored, so every instance gets the same defaults from the private
     * constructor.
     */
    ConstantsHolder(EnumOrdinalMap11 enumOrdinalMap11) {
        this();
    }
}
