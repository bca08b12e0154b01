package unnamed;

//Functor for counting items.
final class Counter implements ItemFilter {

    private int count;
    final Owner5 owner;

    Counter( Owner5 c )
    {
        owner = c;
        count=0;
    }

    // Returns the accumulated count.
    public int getCount()
    {
        return count;
    }

    // Adds the count for the given item.
    @Override
    final public boolean test(Object o)
    {
        count += ItemCounts.countOf(o);
        // Always returns true, so every visited item adds to the count.
        return true;
    }
}
