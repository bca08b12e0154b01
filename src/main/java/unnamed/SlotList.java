/*
 * Wraps a list of weighted SortableEntry items, answering every ByteDoubleMapQuery method with the
 * first item's query, while at selects an item's query by a key-derived weight.
 */
package unnamed;

import java.util.List;

public class SlotList implements ByteDoubleMapQuery {
    private static final String CLASS_ID = "CL_00002384";
    private final int size;
    private final List items;
    private final ByteDoubleMapQuery head;

    public SlotList(List items) {
        this.items = items;
        this.size = WeightedPicker.getTotalWeight(items);
        // The list must be non-empty, since get(0) throws on an empty list.
        head = ((SortableEntry)this.items.get(0)).key;
    }

    @Override
    public List filter(Direction c) {
        return this.head.filter(c);
    }

    @Override
    public List getItems() {
        return this.head.getItems();
    }

    @Override
    public boolean isEmpty() {
        return this.head.isEmpty();
    }

    @Override
    public boolean isReady() {
        return this.head.isReady();
    }

    @Override
    public boolean isComplete() {
        return this.head.isComplete();
    }

    @Override
    public CacheEntry getCacheEntry() {
        return this.head.getCacheEntry();
    }

    @Override
    public Quadruple getResult() {
        return this.head.getResult();
    }

    // Picks an entry deterministically from the upper bits of the key.
    public ByteDoubleMapQuery at(long key) {
        // The cast applies before the shift, so bits 16 to 31 of key give a value in -32768 to
        // 32767, made non-negative and reduced modulo the total weight: key 0x30000 with size 10
        // gives 3. A zero total weight throws ArithmeticException.
        return ((SortableEntry)WeightedPicker.getItemAtWeight(this.items, Math.abs((int)key >> 16) % this.size)).key;
    }
}
