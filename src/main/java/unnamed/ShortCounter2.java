/*
 * Reads shorts from the owning ItemList7's values array at BaseIterator's index, keeping a
 * ShortValueView as source.
 */
package unnamed;

 class ShortCounter2 extends BaseIterator implements ShortProvider {
    private final ItemList7 owner;
    final ShortValueView source;

    public ShortCounter2(ShortValueView c, ItemList7 c1) {
        super(c1);
        this.source = c;
        this.owner = c1;
    }

    @Override
    public short getValue() {
        // advance runs before the read so index points at the slot just stepped to.
        this.advance();
        return this.owner.values[this.index];
    }
}
