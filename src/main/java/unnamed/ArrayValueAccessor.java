/*
 * Supplies elements for the inherited iteration by reading the owner map's values array at the
 * requested index.
 */
package unnamed;

class ArrayValueAccessor extends ElementIterator2 {
    final ValueCollection owner;

    ArrayValueAccessor(ValueCollection owner, ChunkSource dispatcher) {
        super(dispatcher);
        this.owner = owner;
    }

    @Override
    protected Object getElement(int index) {
        return owner.map.values[index];
    }
}
