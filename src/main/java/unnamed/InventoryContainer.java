/*
 * Iterates over a map whose keys and values sit in parallel arrays, building an entry object for
 * each index.
 */
package unnamed;

final class InventoryContainer extends ElementIterator2
{
    final MapEntrySet5 inventory;

    InventoryContainer(MapEntrySet5 c, BackingMap4 c1)
    {
        super(c1);
        this.inventory = c;
    }

    @Override
    public ArrayMapEntry getElement(int i)
    {
        return new ArrayMapEntry(this.inventory.map, this.inventory.map.keys[i], this.inventory.map.values[i], i);
    }
}
