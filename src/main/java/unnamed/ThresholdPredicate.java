/*
 * Predicate that adds every tested key and weight to the collection and always returns true, so no
 * entry is rejected.
 */
package unnamed;

class ThresholdPredicate implements DoubleKeyPredicate
{
    final ElementCollection2 collection;

    ThresholdPredicate(ElementCollection2 collection)
    {
        this.collection = collection;
    }

    @Override
    public boolean test(Object key, double weight)
    {
        collection.add(key, weight);
        return true;
    }
}
