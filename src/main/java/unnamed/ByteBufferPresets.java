/*
 * Holds four SeededCursor fields, each built from consecutive argument pairs; the private
 * constructor blocks instantiation from outside this class.
 */
package unnamed;

class ByteBufferPresets
{
    public SeededCursor smallBuffer = new SeededCursor(8192, 3168);
    public SeededCursor mediumBuffer = new SeededCursor(8193, 3169);
    public SeededCursor largeBuffer = new SeededCursor(8194, 3170);
    public SeededCursor hugeBuffer = new SeededCursor(8195, 3171);
    private static final String __OBFID = "CL_00002540";

    private ByteBufferPresets()
    {
    }
}
