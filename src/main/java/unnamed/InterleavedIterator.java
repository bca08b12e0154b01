package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@link UnmodifiableIterator} over every combination of elements from a set of delegate {@link Iterable}s.
 * Each step yields an array holding one element from each iterable, with the last iterable advancing fastest.
 */
class InterleavedIterator extends UnmodifiableIterator
{
    private static final String classId = "CL_00002323";
    private final Iterable[] iterables;
    private final Iterator[] iterators;

    private InterleavedIterator(Class component, Iterable[] iterables)
    {
        this.iterables = iterables;
        iterators = (Iterator[]) IterableUtils.newArray(Iterator.class, iterables.length);
        for (int i = 0; i < iterables.length; ++i)
        {
            iterators[i] = iterables[i].iterator();
        }
        values = IterableUtils.newArray(component, iterators.length);
    }

    /**
     * -2 before the first call to hasNext, -1 once exhausted, otherwise the index of the first
     * iterator whose value has to be fetched again.
     */
    private int state = -2;
    /**
     * The values of the current iteration. Re-used here for garbage reduction.
     */
    private final Object[] values;

    private void finish()
    {
        state = -1;
        Arrays.fill(iterators, null);
        Arrays.fill(values, null);
    }

    @Override
    public boolean hasNext()
    {
        if (state == -2)
        {
            state = 0;
            for (Iterator i : iterators)
            {
                // Any empty iterable means no combinations at all.
                if (!i.hasNext())
                {
                    finish();
                    break;
                }
            }
            return state >= 0;
        }
        if (state >= iterators.length)
        {
            // After a returned array, state equals the length. Scan back to the last iterator that
            // can still advance, restarting the exhausted later ones from their iterables.
            state = iterators.length - 1;
            while (state >= 0 && !iterators[state].hasNext())
            {
                // The first iterator is never restarted, so its exhaustion means every combination
                // was produced.
                if (state == 0)
                {
                    finish();
                    break;
                }
                // A restarted iterable that now yields nothing ends the whole iteration.
                iterators[state] = iterables[state].iterator();
                if (!iterators[state].hasNext())
                {
                    finish();
                    break;
                }
                --state;
            }
        }
        return state >= 0;
    }

    public Object[] nextArray()
    {
        if (!hasNext())
        {
            throw new NoSuchElementException();
        }
        // Only positions from state onward are fetched. For [a,b] and [x,y], after (a,y) the
        // second restarts with state 0, giving (b,x).
        while (state < iterators.length)
        {
            values[state] = iterators[state].next();
            ++state;
        }
        // values is reused between calls, so callers get a copy.
        return (Object[]) values.clone();
    }

    @Override
    public Object next()
    {
        return nextArray();
    }

    /**
     * Package-visible constructor; the last argument is ignored.
     */
    InterleavedIterator(Class component, Iterable[] iterables, Object ignored)
    {
        this(component, iterables);
    }
}
