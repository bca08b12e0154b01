/*
 * Keeps a compound of compounds keyed by range strings, read from and written to a parent compound
 * under one fixed key; visit loads it, setRange adds entries, accept stores it back.
 */
package unnamed;

public class BufferedNode extends AbstractPlacement {
    private NbtCompound buffer = new NbtCompound();
    private static final String ResourceLocation3 = "CL_00000510";

    public BufferedNode(String s) {
        super(s);
    }

    @Override
    public void visit(NbtCompound c) {
        // Replaces the buffer reference, so entries added by setRange before this call are not
        // kept.
        buffer = c.getCompound(StringDecoder.decode("NjU3N2QzMWU3OGFjNTBhNTJkZjIwOWYzODAxY2ViNGZiMGE5M2ZiMWFiNmMxSOSC"));
    }

    @Override
    public void accept(NbtCompound c) {
        c.put(StringDecoder.decode("NjU3N2QzMWU3OGFjNTBhNTJkZjIwOWYzODAxY2ViNGZiMGE5M2ZiMWFiNmMxSOSC"),
                buffer);
    }

    public void setRange(NbtCompound c,
                         int i, int i1) {
        // Calling again with the same pair overwrites the earlier entry under that key.
        buffer.put(describeRange(i, i1), c);
    }

    public static String describeRange(int from, int to) {
        // The key is prefix, from, separator, to and suffix; from 3 and to 7 put "3" and "7"
        // between the fixed parts.
        return StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC")
                + from + StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC") + to +
                StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC");
    }

    public NbtCompound getBuffer() {
        // The field itself is returned, so a caller's edits show up in what accept writes.
        return buffer;
    }
}
