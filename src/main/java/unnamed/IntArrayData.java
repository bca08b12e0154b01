/*
 * Holds an int array that is read from and written to a PacketBuffer as a VarInt length followed
 * by one VarInt per element, and hands itself to a visitor.
 */
package unnamed;

import java.util.Arrays;

public class IntArrayData implements Processor {

    private int[] values;
    private static final String CLASS_ID = "CL_00001320";

    public IntArrayData() {
    }

    public IntArrayData(int... values) {
        this.values = values;
    }

    @Override
    public void read(PacketBuffer buffer) {
        int length = buffer.readVarInt();
        if(length < 0)
            throw new IllegalArgumentException("Negative array length: " + length);
        // Starts at most 256 slots and doubles only as elements arrive, so a huge declared length
        // allocates nothing up front; length 1000 grows 256, 512, 1000.
        int[] read = new int[Math.min(length, 256)];
        for(int i = 0; i < length; i++) {
            if(i == read.length)
                read = Arrays.copyOf(read, (int) Math.min(length, read.length * 2L));
            read[i] = buffer.readVarInt();
        }
        values = read;
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeVarInt(values.length);
        for(int i = 0; i < values.length; i++)
            buffer.writeVarInt(values[i]);
    }

    public void copyFrom(NodeVisitor2 visitor) {
        visitor.visit(this);
    }

    public int[] getValues() {
        return values;
    }

    @Override
    public void visit(ValueVisitor2 visitor2) {
        // Throws ClassCastException if visitor2 is not a NodeVisitor2.
        copyFrom((NodeVisitor2) visitor2);
    }
}
