/*
 * Holds two floats and two booleans and moves them through a PacketBuffer as two floats followed
 * by one byte whose low two bits carry the booleans.
 */
package unnamed;

public class FloatPairFlags implements Processor
{
    private float valueFirst;
    private float valueSecond;
    private boolean flagFirst;
    private boolean flagSecond;
    private static final String CLASS_TAG = "CL_00001367";

    public FloatPairFlags() {
    }

    public FloatPairFlags(final float first, final float second, final boolean firstFlag, final boolean secondFlag) {
        this.valueFirst = first;
        this.valueSecond = second;
        this.flagFirst = firstFlag;
        this.flagSecond = secondFlag;
    }

    @Override
    public void read(final PacketBuffer c) {
        // This method fills the fields from the buffer, in the same order write() writes them: two
        // floats, then one flag byte.
        this.valueFirst = c.readFloat();
        this.valueSecond = c.readFloat();
        // both flags are packed into one byte: bit 0 and bit 1
        final byte readByte = c.readByte();
        // Other bits are ignored, so a byte of 3 sets both flags and a byte of 4 sets neither.
        this.flagFirst = ((readByte & 0x1) > 0);
        this.flagSecond = ((readByte & 0x2) > 0);
    }

    @Override
    public void write(final PacketBuffer c) {
        c.writeFloat(this.valueFirst);
        c.writeFloat(this.valueSecond);
        // Starting from 0 keeps the bit of an unset flag clear; with only the second flag set, the
        // byte written is 2.
        byte b = 0;
        if (this.flagFirst) {
            b |= 0x1;
        }
        if (this.flagSecond) {
            b |= 0x2;
        }
        c.writeByte(b);
    }

    /**
     * Hands this object back to the visitor so it can choose its handling by this concrete type.
     */
    public void visit(final NodeVisitor c) {
        c.visit(this);
    }

    public float getValueFirst() {
        return this.valueFirst;
    }

    public float getValueSecond() {
        return this.valueSecond;
    }

    public boolean isFlagFirst() {
        return this.flagFirst;
    }

    public boolean isFlagSecond() {
        return this.flagSecond;
    }

    @Override
    public void visit(final ValueVisitor2 c) {
        // The cast makes the call resolve to visit(NodeVisitor); without it, the call would
        // resolve to this same method.
        visit((NodeVisitor)c);
    }
}
