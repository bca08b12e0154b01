package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

class ModelPartTest {
    @Test
    void boxWritesScaledCornersTextureNetAndNormal() {
        ModelPart part = new ModelPart(new ModelBase() {}, 0, 0);
        part.addBox(-1.0F, -2.0F, -3.0F, 2, 4, 6);
        VertexBufferWriter writer = new VertexBufferWriter(4096);
        part.drawBoxes(writer, 0.0625F);
        // each face starts a new batch, so the writer holds the last one: the +Z face
        assertEquals(4, writer.getVertexCount());
        ByteBuffer b = writer.getByteBuffer();
        assertEquals(24, writer.getItemList().getVertexSize());
        assertEquals(-1.0F / 16, b.getFloat(0));
        assertEquals(-2.0F / 16, b.getFloat(4));
        assertEquals(3.0F / 16, b.getFloat(8));
        // u = (dz + dx + dz + dx) / 64, v = dz / 32
        assertEquals(16.0F / 64, b.getFloat(12));
        assertEquals(6.0F / 32, b.getFloat(16));
        assertEquals(127, Math.abs(b.get(22)));
        assertEquals(0, b.get(20));
        // the opposite corner
        assertEquals(1.0F / 16, b.getFloat(48));
        assertEquals(2.0F / 16, b.getFloat(52));
    }

    @Test
    void headModelTurnsByDegreesGivenInRadians() {
        BoxModelPart head = new ModelHead();
        head.setRotationAngles(0.0F, 0.0F, 0.0F, 90.0F, -45.0F, 0.0625F, null);
        assertEquals((float) Math.PI / 2, head.modelPart.rotateAngleY, 1e-6F);
        assertEquals((float) -Math.PI / 4, head.modelPart.rotateAngleX, 1e-6F);
    }
}
