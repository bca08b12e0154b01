package unnamed;

class LatchingGate implements FloatPredicate
{
    boolean changed;
    final Threshold threshold;

    LatchingGate(Threshold threshold)
    {
        this.threshold = threshold;
        this.changed = false;
    }

    @Override
    public boolean test(float f)
    {
        // Accepts every value; changed latches on the first exceeding value and never resets.
        if (threshold.exceeds(f)) changed = true;
        return true;
    }
    
    public boolean isChanged()
    {
        return this.changed;
    }
}
