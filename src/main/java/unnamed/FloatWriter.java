package unnamed;

class FloatWriter implements FloatPredicate {
    final FloatHashTable context;
    final StringBuilder builder;
    // true until the first value has been written; later values get a separator first
    private boolean logger;


    FloatWriter(FloatHashTable c, StringBuilder builder) {
        this.context = c;
        this.builder = builder;
        logger = true;
    }

    @Override
    public boolean test(float f) {
        if (logger)
            logger = false;
        else
            builder.append(StringDecoder.decode("ZmI0NjNmMzk0NzU0MzdmYTkxM2EzOGU4MjVjNmJkMDcyMDEyM2JjMjMxSOSC"));
        builder.append(f);
        // Always returns true, so no value is rejected; n values get n-1 separators, none before
        // the first.
        return true;
    }
}
