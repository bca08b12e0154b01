/*
 * An Iterable that chains several iterables: with no iterables it yields exactly one element, the
 * result of IterableUtils.newArray(elementType, 0); otherwise iteration is handed to
 * InterleavedIterator with the element type and iterables.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

class ChainedIterable implements Iterable
{
	private final Class elementType;
	private final Iterable[] iterables;
	private static final String __OBFID = "CL_00002324";

	private ChainedIterable(Class elementType, Iterable[] iterables)
    {
        this.elementType = elementType;
        this.iterables = iterables;
    }

    @Override
    public Iterator iterator()
    {
        // An empty iterables array yields one element, not zero.
        return this.iterables.length <= 0?Collections.singletonList(IterableUtils.newArray(this.elementType, 0)).iterator():new InterleavedIterator(this.elementType, this.iterables, null);
    }

    /**
     * Ignores its third argument and forwards to the private constructor.
     */
    ChainedIterable(Class elementType, Iterable[] iterables, Object unused)
    {
        this(elementType, iterables);
    }
}
