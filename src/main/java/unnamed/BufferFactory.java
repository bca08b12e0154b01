package unnamed;

import java.nio.FloatBuffer;

/** Direct buffers under the name the end portal renderer (StarSkyRenderer) uses (= GlUtil). */
final class BufferFactory {
    private BufferFactory() {
    }

    static FloatBuffer createFloatBuffer(int size) {
        return GlUtil.createFloatBuffer(size);
    }
}
