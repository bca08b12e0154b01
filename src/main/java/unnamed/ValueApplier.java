/*
 * Visitor that puts each object-to-long pair it receives into the target collection and returns
 * true for every pair.
 */
package unnamed;

class ValueApplier implements ValueVisitor
{
    final BackingCollection5 target;
    
    ValueApplier(final BackingCollection5 target) {
        this.target = target;
    }
    
    @Override
    public boolean applyValue(final Object o, final long n) {
        this.target.put(o, n);
        return true;
    }
}
