package unnamed;

class FloatWriter4 implements FloatPredicate
{
    /**
     * Never reset, so one instance joins a single list; reusing it would add a leading separator.
     */
    private boolean first;

    final StringBuilder builder;

    final FloatHashTable buffer;

    FloatWriter4(FloatHashTable buffer, StringBuilder builder)
    {
        this.buffer  = buffer;
        this.builder = builder;
        this.first   = true;
    }

    // Appends each value, putting a separator before all but the first
    @Override
    public boolean test(float f)
    {
        if (this.first)
            this.first = false;
        else
            this.builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));

        this.builder.append(f);
        // Returns true for every value.
        return true;
    }
}
