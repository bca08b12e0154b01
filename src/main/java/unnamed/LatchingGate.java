/*
 * Accepts every tested float, removing it from the shared table and latching a flag once any
 * removal succeeds.
 */
package unnamed;

class LatchingGate implements FloatPredicate
{
    boolean changed;
    final FloatHashTable threshold;

    LatchingGate(FloatHashTable threshold)
    {
        this.threshold = threshold;
        this.changed = false;
    }

    @Override
    public boolean test(float f)
    {
        if (threshold.remove(f)) changed = true;
        return true;
    }
    
    public boolean isChanged()
    {
        return this.changed;
    }
}
