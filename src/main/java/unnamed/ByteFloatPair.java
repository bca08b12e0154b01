/*
 * Holds an integer index and a float value and moves them to and from a packet buffer as one
 * unsigned byte followed by a float. read and write use the same field order, so each must change
 * together with the other.
 */
package unnamed;

public class ByteFloatPair implements Processor {
    public static final String[] encodedStrings = new String[]{StringDecoder.decode("MGY0ZTM5YzdlMjVjNTQ4Yjc1MDI4OTE1Y2YzOTI4YjY4SOSC")};
    private int index;
    private float value;
    private static final String CLASS_ID = "CL_00001301";

    public ByteFloatPair() {
    }

    public ByteFloatPair(int index, float value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buffer) {
        // Reading as unsigned gives an index from 0 to 255.
        this.index = buffer.readUnsignedByte();
        this.value = buffer.readFloat();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeByte(this.index);
        buffer.writeFloat(this.value);
    }

    public void accept(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int getIndex() {
        return this.index;
    }

    public float getValue() {
        return this.value;
    }

    // Dispatches the generic visitor to the typed overload.
    @Override
    public void visit(ValueVisitor2 visitor) {
        // The cast requires the visitor to also be a NodeVisitor2, or a ClassCastException is
        // thrown before accept runs.
        accept((NodeVisitor2) visitor);
    }
}
