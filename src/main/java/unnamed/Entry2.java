package unnamed;

/**
 * One block change of a multi-block change packet (EntryTable2): where in the chunk (x in the top
 * four bits, z in the next four, y in the low byte) and the block state put there.
 */
public class Entry2 {
    private final short offset;
    private final KeyedStore state;
    private final EntryTable2 table;

    public Entry2(EntryTable2 table, short offset, KeyedStore state) {
        this.table = table;
        this.offset = offset;
        this.state = state;
    }

    /** The change at the offset, with the state the chunk now holds there. */
    public Entry2(EntryTable2 table, short offset, BTreeNodeBalancer chunk) {
        this(table, offset, chunk.getBlockState(offset >> 12 & 15, offset & 255, offset >> 8 & 15));
    }

    public short getOffset() {
        return this.offset;
    }

    public KeyedStore getState() {
        return this.state;
    }

    /** The changed block's position in the world. */
    public Vec3 getPos() {
        return new Vec3((this.table.bounds.left << 4) + (this.offset >> 12 & 15), this.offset & 255, (this.table.bounds.right << 4) + (this.offset >> 8 & 15));
    }
}
