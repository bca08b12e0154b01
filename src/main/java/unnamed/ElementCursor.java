/*
 * Reads and edits the entry at the inherited index in a buffer's parallel symbol and weight
 * arrays. Removal locks the source table, deletes the entry, then lowers expectedSize so later
 * size checks stay in step.
 */
package unnamed;

import java.util.ConcurrentModificationException;

class ElementCursor
extends BaseIterator
implements ScalarSource
{
    final ItemBuffer2 buffer;

    ElementCursor( ItemBuffer2 buf, ItemBuffer2 source )
    {
        super( source );

        this.buffer = buf;
    }

    @Override
    public void refresh()
    {
        advance();
    }

    @Override
    public char getSymbol()
    {
        return buffer.symbols[ index ];
    }

    @Override
    public double getWeight()
    {
        return buffer.weights[ index ];
    }

    @Override
    public double setWeight( double d )
    {
        double d1 = getWeight();
        buffer.weights[ index ] = d;
        return d1;
    }

    @Override
    public void remove()
    {
        // Any change to the table's size not made through this cursor causes a fast failure here.
        if ( expectedSize != table.size() )
        {
            throw new ConcurrentModificationException();
        }

        try
        {
            table.lock();
            buffer.removeAt( index );
        }
        finally
        {
            // This runs even if removeAt throws, so the table lock is still released.
            table.unlock( false );
        }

        // one element fewer is now expected in the backing list
        expectedSize--;
    }

}
