/*
 * Filter that writes each index and value pair it sees into the target with put and accepts every
 * pair.
 */
package unnamed;

class DelegatingValueSetter implements IndexedFilter
{
    final BackingCollection6 target;

    DelegatingValueSetter(BackingCollection6 target)
    {
        this.target = target;
    }

    @Override
    public boolean accept( int index, Object value )
    {
        this.target.put( index, value );
        return true;
    }
}
