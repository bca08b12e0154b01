/*
 * Wraps a StateSnapshot so that its default store's index, name and count, plus its active flag,
 * become one formatted string, returned by describe or by call.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescriptorCallable implements Callable
{
    private static final String CLASS_ID = "CL_00000589";

    final StateSnapshot holder;

    DescriptorCallable(final StateSnapshot holder)
    {
        this.holder = holder;
    }

    public String describe()
    {
        // The format pattern is decoded at each call, and the four values fill it in this order.
        return String.format(StringDecoder.decode("MmZiMzY0NDAwNDk3MTM2ZThlOWFlNzYxYjU0NzgzOTNiM2EwYjA1NzJmSOSC"),
                new Object[]
                {
                    holder.defaultStore.getIndex(),
                    holder.defaultStore.getName(),
                    holder.defaultStore.getCount(),
                    holder.active
                });
    }

    @Override
    public Object call()
    {
        // Delegates to describe, so both give identical text.
        return describe();
    }
}
