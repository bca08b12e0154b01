package unnamed;

import java.io.ByteArrayOutputStream;

//根据区块的分段流来写入区块
class CallbackByteStream extends ByteArrayOutputStream {
    private int level;
    private int label;
    private final static String CLASS_ID = "CL_00000382";

    final RegionFile region;

    public CallbackByteStream(RegionFile region, int level, int label) {
        // Starting capacity only; the buffer grows past it as needed.
        super(8096);
        this.region = region;
        this.level = level;
        this.label = label;
    }

    @Override
    public void close() {
        // Passes the live buffer and only its first count bytes to the region. Every close call
        // writes the chunk again.
        region.writeChunk(this.level, this.label, this.buf, this.count);
    }
}
