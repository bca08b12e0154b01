/*
 * Adapts a cursor over the owner's map into a raw Iterator of Long pair entries. Each next
 * refreshes the cursor, reads ticks and budget, turns the map's end-marker values into null and
 * wraps the rest through the owner; hasNext and remove go straight to the cursor.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

class LongPairIterator implements Iterator
{
    private final TickSource cursor;
    final Table table;

    LongPairIterator(Table table)
    {
        this.table = table;
        this.cursor = this.table.owner.map.iterator();
    }

    public Map.Entry<Long,Long> nextEntry()
    {
        cursor.refresh();
        long l = cursor.getTicks();
        // the map's end markers are reported as null
        Long l1 = l==table.owner.map.getEndTicks() ? null : table.owner.wrapTicks(l);
        long budget = cursor.getBudget();
        Long l2 = budget==table.owner.map.getEndBudget() ? null : table.owner.wrapBudget(budget);
        // The budget value is passed before the ticks value.
        return new LongPairEntry(this, l2, l1);
    }

    @Override
    public boolean hasNext()
    {
        return cursor.hasNext();
    }

    @Override
    public void remove()
    {
        cursor.remove();
    }

    @Override
    public Object next()
    {
        return nextEntry();
    }
}
