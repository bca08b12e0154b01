package unnamed;

/**
 * Passes every value through, so it only watches a stream and filters nothing out.
 */
class ThresholdTrigger implements DoubleFilter
{
    /**
     * Once set to true, this flag is never cleared here.
     */
    boolean      triggered;
    final DoubleHashTable source;

    ThresholdTrigger(DoubleHashTable condition)
    {
        source = condition;
        triggered = false;
    }

    // Records whether the condition was ever met; always accepts the value.
    @Override
    public boolean test(double value)
    {
        if (source.remove(value))
            triggered = true;
        return true;
    }

    public boolean isTriggered()
    { return triggered; }
}
