package unnamed;

import java.util.concurrent.Callable;

class FormattedTask implements Callable
{
    private static final String logger = "CL_00000595";
    final StateSnapshot state;

    FormattedTask(StateSnapshot c)
    {
        this.state = c;
    }

    public String describe()
    {
        // The decoded format string must take the four arguments in this order: rain time,
        // raining, thunder time, thundering.
        return String.format(StringDecoder.decode("Mzc2OTJkZjMyNzRjZDgyYWJhOTIyOTAxNzU3MDU2M2U0SOSC"),
                Integer.valueOf(this.state.getHeight()),
                Boolean.valueOf(this.state.isActive2()),
                Integer.valueOf(this.state.getCount()),
                Boolean.valueOf(this.state.isEnabled()));
    }

    @Override
    public Object call()
    {
        return this.describe();
    }
}
