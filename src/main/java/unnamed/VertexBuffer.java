/*
 * Holds one typed value in a native buffer and sends it through UniformUploader when update is
 * called. The type code given at construction decides two things: which buffer is allocated, and
 * which upload call update makes. Codes up to 3 go to setupSmall as integer vectors, 4 to 7 go to
 * setupMedium as float vectors, and 8 to 10 go to setupLarge as matrices. Each put overload writes
 * into the buffer and then calls markDirty. Call setIndex before update, because index starts at
 * -1 and every upload passes it.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;

public class VertexBuffer
{
    private static final Logger logger = LogManager.getLogger();
    /**
     * Location passed to every upload call; it stays -1 until setIndex runs.
     */
    private int index;
    /**
     * Capacity of the native buffer in elements; put(float[]) rejects arrays shorter than this.
     */
    private final int size;
    /**
     * Holds a type code rather than a plain count; parseType produces these codes, and the
     * constructor and update branch on them.
     */
    private final int componentCount;
    /**
     * Exactly one of the two buffers is non-null, so a put overload of the wrong kind throws
     * NullPointerException (for example, an int put on code 4).
     */
    private final IntBuffer intBuffer;
    private final FloatBuffer floatBuffer;
    private final String name;
    /**
     * Every write sets this flag and update clears it.
     */
    private boolean dirty;
    /**
     * May be null; markDirty then only sets the local flag.
     */
    private final SpriteAtlasLoader loader;
    private static final String CLASS_ID = "CL_00001046";

    /**
     * The constructor ends with markDirty, so a new value starts flagged and the loader, if given,
     * is notified.
     */
    public VertexBuffer(final String name, final int count, final int size, final SpriteAtlasLoader loader) {
        this.name = name;
        this.size = size;
        this.componentCount = count;
        this.loader = loader;
        // types 0-3 hold integers, all higher types hold floats
        if (count <= 3) {
            this.intBuffer = BufferUtils.createIntBuffer(size);
            this.floatBuffer = null;
        }
        else {
            this.intBuffer = null;
            this.floatBuffer = BufferUtils.createFloatBuffer(size);
        }
        this.index = -1;
        this.markDirty();
    }

    private void markDirty() {
        this.dirty = true;
        if (this.loader != null) {
            this.loader.markDirty();
        }
    }

    /**
     * Exact matches give code 0 or 4, and names with one shared prefix give 8, 9 or 10 depending
     * on their suffix. Anything else returns -1. Trace for -1: it is at most 3, so the constructor
     * allocates an int buffer, and update then reaches the default warning in setupSmall.
     */
    public static int parseType(final String typeName) {
        int type = -1;
        if (typeName.equals(StringDecoder.decode("ZWQ4YTU5Y2NkNTI5YmRmNDgyMWE5MmU4NTJjM2RiNzA2SOSC"))) {
            type = 0;
        }
        else if (typeName.equals(StringDecoder.decode("NDgwZDNhM2IyMTZlYTczZTYzMjlmMDcxMzUwNDYwYWFiM2VjNjFlMGY5SOSC"))) {
            type = 4;
        }
        else if (typeName.startsWith(StringDecoder.decode("ZmI1MDEwNjNhYzI3NzUwMGQyOTRmMGFhMGY5Y2Y5YTNkOWUxM2Q5M2RmSOSC"))) {
            if (typeName.endsWith(StringDecoder.decode("NWUyZjRmYjI0MDI4OGIzYjliOTNjZDUyOTQxOTIxZWEyZWI0MjdiSOSC"))) {
                type = 8;
            }
            else if (typeName.endsWith(StringDecoder.decode("YTcwOWVkYTQ3NjA4OTgxZmRiYjhkZTQxYjE4YThiZDI2NjdjMjk4ZGE0SOSC"))) {
                type = 9;
            }
            else if (typeName.endsWith(StringDecoder.decode("NTcyNWM4Y2Q1OGY5Nzk1ZTAwMDI3ZTgzOWVjYjY3OTk4NzNiNTI1Mjk0SOSC"))) {
                type = 10;
            }
        }
        return type;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Absolute puts leave the position at 0 and do not change the limit.
     */
    public void put(final float x) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, x);
        this.markDirty();
    }

    public void put(final float x, final float y) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, x);
        this.floatBuffer.put(1, y);
        this.markDirty();
    }

    public void put(final float x, final float y, final float z) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, x);
        this.floatBuffer.put(1, y);
        this.floatBuffer.put(2, z);
        this.markDirty();
    }

    /**
     * These relative puts move the position to 4, and flip then sets the limit to 4 and the
     * position back to 0. That limit stays in place for later writes, because the other overloads
     * never reset it.
     */
    public void put(final float x, final float y, final float z, final float w) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(x);
        this.floatBuffer.put(y);
        this.floatBuffer.put(z);
        this.floatBuffer.put(w);
        this.floatBuffer.flip();
        this.markDirty();
    }

    /**
     * Writes only the leading components the code implies: 4 writes x, 5 writes x and y, 6 writes
     * x to z, and 7 or higher writes all four.
     */
    public void putPartial(final float x, final float y, final float z, final float w) {
        this.floatBuffer.position(0);
        if (this.componentCount >= 4) {
            this.floatBuffer.put(0, x);
        }
        if (this.componentCount >= 5) {
            this.floatBuffer.put(1, y);
        }
        if (this.componentCount >= 6) {
            this.floatBuffer.put(2, z);
        }
        if (this.componentCount >= 7) {
            this.floatBuffer.put(3, w);
        }
        this.markDirty();
    }

    /**
     * Code 0 writes x, 1 writes x and y, 2 writes x to z, and 3 writes all four. A code of -1
     * writes nothing, yet the value is still marked dirty.
     */
    public void put(final int x, final int y, final int z, final int w) {
        this.intBuffer.position(0);
        if (this.componentCount >= 0) {
            this.intBuffer.put(0, x);
        }
        if (this.componentCount >= 1) {
            this.intBuffer.put(1, y);
        }
        if (this.componentCount >= 2) {
            this.intBuffer.put(2, z);
        }
        if (this.componentCount >= 3) {
            this.intBuffer.put(3, w);
        }
        this.markDirty();
    }

    /**
     * A shorter array logs a warning and writes and marks nothing. A longer array exceeds the
     * buffer's remaining space, so the relative put throws BufferOverflowException; in practice
     * the length must match what remains.
     */
    public void put(final float[] rawData) {
        if (rawData.length < this.size) {
            VertexBuffer.logger.warn(StringDecoder.decode("MTkwNTZjMTY2MDQ3NTRmYzIxMzgyYWE2MDdmY2FhZWFkODY5YWFiZDAwSOSC") + this.size + StringDecoder.decode("NzM0OTgzOGI3M2JmN2EyNjZiMGM2NDhiN2FkNGNkNTc4NTRmSOSC") + rawData.length + StringDecoder.decode("ZDA1Mzk4OThjZTQzYWE2N2Q3M2ViODI2NmJmMzFmMDk5YjZmMWMxN2ViZjI5SOSC"));
        }
        else {
            this.floatBuffer.position(0);
            this.floatBuffer.put(rawData);
            // Rewinds after the relative put advanced the position by rawData.length, leaving
            // position 0 as the other overloads do.
            this.floatBuffer.position(0);
            this.markDirty();
        }
    }

    /**
     * The sixteen arguments go to indices 0 to 15 in argument order (m00, m01, … m33), so the
     * buffer must hold at least 16 floats.
     */
    public void put(final float m00, final float m01, final float m02, final float m03, final float m10, final float m11, final float m12, final float m13, final float m20, final float m21, final float m22, final float m23, final float m30, final float m31, final float m32, final float m33) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, m00);
        this.floatBuffer.put(1, m01);
        this.floatBuffer.put(2, m02);
        this.floatBuffer.put(3, m03);
        this.floatBuffer.put(4, m10);
        this.floatBuffer.put(5, m11);
        this.floatBuffer.put(6, m12);
        this.floatBuffer.put(7, m13);
        this.floatBuffer.put(8, m20);
        this.floatBuffer.put(9, m21);
        this.floatBuffer.put(10, m22);
        this.floatBuffer.put(11, m23);
        this.floatBuffer.put(12, m30);
        this.floatBuffer.put(13, m31);
        this.floatBuffer.put(14, m32);
        this.floatBuffer.put(15, m33);
        this.markDirty();
    }

    /**
     * Copies the sixteen public fields of the given object in the same order as the sixteen-float
     * put.
     */
    public void copyFrom(final RenderListener matrix) {
        this.put(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
    }

    /**
     * The flag is cleared before dispatch, so a code rejected here still counts as handled. Codes
     * above 10 log a warning and upload nothing.
     */
    public void update() {
        if (!this.dirty) {
        }
        this.dirty = false;
        if (this.componentCount <= 3) {
            this.setupSmall();
        }
        else if (this.componentCount <= 7) {
            this.setupMedium();
        }
        else {
            if (this.componentCount > 10) {
                VertexBuffer.logger.warn(StringDecoder.decode("ZDkyMWU4MDJjOWIyYTY1NWE5NTJkYWU2MTM4ZDhkMThiMzM1NWU1MGRhZjhjSOSC") + this.componentCount + StringDecoder.decode("MTQ5MjJlMDkyMjYwNmJmZmFmNDk0N2Q0MDMzODkwNzQ0Yjg2MjhiSOSC"));
                return;
            }
            this.setupLarge();
        }
    }

    private void setupSmall() {
        switch (this.componentCount) {
            // The code plus one gives the vector width: 0 gives 1 and 3 gives 4.
            case 0: {
                UniformUploader.uniform1i(this.index, this.intBuffer);
                break;
            }
            case 1: {
                UniformUploader.uniform2i(this.index, this.intBuffer);
                break;
            }
            case 2: {
                UniformUploader.uniform3i(this.index, this.intBuffer);
                break;
            }
            case 3: {
                UniformUploader.uniform4i(this.index, this.intBuffer);
                break;
            }
            // Reached only for negative codes, such as the -1 that parseType returns.
            default: {
                VertexBuffer.logger.warn(StringDecoder.decode("MzFiNjA0OGM2YjQ4NDE1ZWUyNDY5ZGM4NzIwZDllOThiZGM3SOSC") + this.size + StringDecoder.decode("NjJjYjdkMjM4MzIyYjE2OGUxYTlkNTFhNDAzOTJiNjBhSOSC"));
            }
        }
    }

    private void setupMedium() {
        switch (this.componentCount) {
            // The code minus three gives the vector width: 4 gives 1 and 7 gives 4.
            case 4: {
                UniformUploader.uniform1f(this.index, this.floatBuffer);
                break;
            }
            case 5: {
                UniformUploader.uniform2f(this.index, this.floatBuffer);
                break;
            }
            case 6: {
                UniformUploader.uniform3f(this.index, this.floatBuffer);
                break;
            }
            case 7: {
                UniformUploader.uniform4f(this.index, this.floatBuffer);
                break;
            }
            default: {
                VertexBuffer.logger.warn(StringDecoder.decode("MzFiNjA0OGM2YjQ4NDE1ZWUyNDY5ZGM4NzIwZDllOThiZGM3SOSC") + this.size + StringDecoder.decode("NjczMDRiYzYzMDk0NDJkMDZlNTQ1MzA2ZTA1NzYwMGE2OTk5N2I0SOSC"));
            }
        }
    }

    /**
     * Codes 8, 9 and 10 select 2x2, 3x3 and 4x4 matrices, which read 4, 9 and 16 floats. There is
     * no default case because update sends only codes 8 to 10 here.
     */
    private void setupLarge() {
        switch (this.componentCount) {
            case 8: {
                UniformUploader.uniformMatrix2f(this.index, true, this.floatBuffer);
                break;
            }
            case 9: {
                UniformUploader.uniformMatrix3f(this.index, true, this.floatBuffer);
                break;
            }
            case 10: {
                UniformUploader.uniformMatrix4f(this.index, true, this.floatBuffer);
                break;
            }
        }
    }
}
