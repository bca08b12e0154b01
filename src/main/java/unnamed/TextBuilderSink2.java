/*
 * Formats float pairs into a shared StringBuilder, writing a decoded separator before every pair
 * except the first and another decoded string between x and y.
 */
package unnamed;

class TextBuilderSink2 implements FloatPairTest {
    final StringBuilder builder;
    final FloatFloatTable sink;
    /**
     * Cleared after the first test call, so a fresh instance is needed to start another list
     * without a leading separator.
     */
    private boolean firstSegment;

    TextBuilderSink2(FloatFloatTable sink, StringBuilder builder) {
        this.sink = sink;
        this.builder = builder;
        this.firstSegment = true;
    }

    @Override
    public boolean test(float x, float y) {
        if (this.firstSegment) {
            this.firstSegment = false;
        } else {
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        }
        this.builder.append(x);
        this.builder.append(StringDecoder.decode("YWI0NDkzMmZjZGFiMDA4ODNkNTM1MjlkNDNkOGI2OGVjSOSC"));
        this.builder.append(y);
        // Always true, so a caller iterating pairs is never told to stop.
        return true;
    }
}
