/*
 * Presents a CollectionView of int values as a java.util.Set of Integer, forwarding size, clear,
 * add, remove and contains to the delegate; remove and contains return false for non-Integer
 * arguments. Equality first defers to the delegate, then compares sizes and checks each element of
 * the other set against the delegate. Serialization writes a marker byte before the delegate and
 * reads both back in that order. The no-argument constructor leaves delegate null until
 * readExternal sets it.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class IntSetWrapper extends AbstractSet implements Externalizable, Set {

    static final long VERSION = 1L;
    protected CollectionView delegate;

    public IntSetWrapper()
    {
    }

    public IntSetWrapper(CollectionView collectionview)
    {
        delegate = collectionview;
    }

    public CollectionView getDelegate()
    {
        return delegate;
    }

    public boolean addInteger(Integer integer)
    {
        // A null Integer returns false instead of reaching the delegate.
        return integer != null && delegate.addValue(integer);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (delegate.equals(obj))
        {
            return true;
        }

        if (obj instanceof Set)
        {
            Set set = (Set)obj;

            if (set.size() != delegate.size())
            {
                return false;
            }

            Iterator iterator = set.iterator();
            // The loop counts down from the already-matched size instead of calling hasNext on the
            // iterator.
            int i = set.size();

            while (i-- > 0)
            {
                Object object = iterator.next();

                if (!(object instanceof Integer))
                {
                    return false;
                }

                int j = ((Integer)object).intValue();

                if (!delegate.containsValue(j))
                {
                    return false;
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void clear()
    {
        delegate.clear();
    }

    @Override
    public boolean remove(Object obj)
    {
        return obj instanceof Integer && delegate.removeValue((Integer)obj);
    }

    @Override
    public Iterator<Integer> iterator()
    {
        return new WrappedIterator3(this);
    }

    @Override
    public int size()
    {
        return delegate.size();
    }

    @Override
    public boolean isEmpty()
    {
        return delegate.size() == 0;
    }

    @Override
    public boolean contains(Object obj)
    {
        if (!(obj instanceof Integer))
        {
            return false;
        }

        else
        {
            Integer integer = (Integer)obj;
            return delegate.containsValue(integer.intValue());
        }
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException
    {
        // The marker byte is read and discarded so that readObject starts at the delegate.
        input.readByte();
        delegate = (CollectionView)input.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException
    {
        output.writeByte(0);
        output.writeObject(delegate);
    }

    @Override
    public boolean add(Object obj)
    {
        // The cast throws ClassCastException for a non-Integer argument, unlike remove and
        // contains, which just return false.
        return addInteger((Integer)obj);
    }
}
