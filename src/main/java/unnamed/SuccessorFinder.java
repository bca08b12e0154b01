/*
 * Steps a source's value to the next entry in the source's value collection, wrapping from the
 * last back to the first. It also renders a text form: the registry key of the block, followed by
 * the comma-joined entries between two decoded strings when there are any entries.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

public abstract class SuccessorFinder
implements KeyedStore
{
    private static final Joiner joiner = Joiner.on(',');
    private static final Function entryFunction = new EntryFunction();
    
    @Override
    @SuppressWarnings("unchecked")
    public KeyedStore cycle(KeyedSource c)
    {
        // The successor is cast to Comparable before withProperty stores it.
        return withProperty(
                c,
                (Comparable)cyclicNext(
                        c.getValues(),
                        getValue(c)));
    }

    /*
     * Returns the element following value, wrapping around to the first one.
     * Throws if value is not in the collection.
     */
    protected static Object cyclicNext(
            Collection collection, 
            Object value)
    {
        Iterator i = collection.iterator();
        while(i.hasNext())
        {
            // Matching uses equals on each element, so the first equal occurrence decides the
            // successor when duplicates exist.
            if(i.next().equals(value))
            {
                if(i.hasNext())
                {
                    return i.next();
                }
                else
                {
                    // A fresh iterator supplies the first element for the wrap-around case.
                    return collection.iterator().next();
                }
            }
        }

        // The loop only ends once the iterator is used up, so this call throws
        // NoSuchElementException, including for an empty collection.
        return i.next();
    }

    @Override
    public String toString()
    {
        final StringBuilder b;

        b = new StringBuilder();

        b.append(Box.REGISTRY.getKeyFor(getBlock()));

        // With no entries, only the key is written.
        if(!getEntries().isEmpty())
        {
            b.append(StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC"));
            
            joiner.appendTo(
                    b, 
                    Iterables.transform(
                            getEntries().entrySet(), 
                            entryFunction));
            
            b.append(StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
        }

        return b.toString();
    }

    private static final String ID = "CL_00002032";
}
