/*
 * Tests the vertex format layout and the shared buffer writer: element offsets, byte layout of
 * written vertices, and how the format shrinks after a reset.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class VertexBufferTest {
    @Test
    void elementsSitOneAfterAnotherAndDefineTheVertexSize() {
        IndexedItemList format = ConstantRegistry.primaryEntries;
        assertEquals(28, format.getVertexSize());
        // Each element's count reads as its byte offset, and each element starts where the
        // previous one ends, the last filling bytes 24 to 28.
        int[] offsets = format.getElements().stream().mapToInt(Allocation::getCount).toArray();
        assertArrayEquals(new int[] {0, 12, 16, 24}, offsets);
    }

    @Test
    void coloredQuadIsWrittenInterleavedAndResetAfterward() {
        VertexBufferWriter writer = IdRegistry.getInstance().getBuffer();
        writer.initDefaults();
        writer.setTranslation(1.0D, 0.0D, 0.0D);
        writer.setColor(1.0F, 0.0F, 0.0F, 0.5F);
        writer.addVertexWithUV(2.0D, 3.0D, 4.0D, 0.25D, 0.75D);
        writer.addVertex(0.0D, 0.0D, 0.0D);
        writer.setTranslation(0.0D, 0.0D, 0.0D);
        // Two 24-byte vertices take 48 bytes. Byte 0 holds x = 2 + translation 1, byte 12 red 255,
        // byte 15 alpha 127, byte 20 v 0.75 and byte 24 the second x, 0 + 1.
        assertEquals(24, writer.getItemList().getVertexSize());
        ByteBuffer data = writer.getByteBuffer();
        assertEquals(48, data.remaining());
        assertEquals(3.0F, data.getFloat(0));
        assertEquals((byte) 255, data.get(12));
        assertEquals((byte) 127, data.get(15));
        assertEquals(0.75F, data.getFloat(20));
        assertEquals(1.0F, data.getFloat(24));
        // After resetState a plain vertex gives a 20-byte format; the last reset leaves the shared
        // writer cleared.
        writer.resetState();
        writer.addVertex(0.0D, 0.0D, 0.0D);
        assertEquals(20, writer.getItemList().getVertexSize());
        writer.resetState();
    }
}
