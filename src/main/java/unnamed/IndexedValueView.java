/*
 * Supplies iteration elements by index, reading each one from the data held by the given value
 * array.
 */
package unnamed;

class IndexedValueView extends ElementIterator2 {
    final ValueArray values;
    IndexedValueView(ValueArray valueArray, ChunkSource source) {
        super(source);
        values = valueArray;
    }
    @Override
    protected Object getElement(int index) {
        return values.data.values[index];
    }
}
