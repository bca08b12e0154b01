package unnamed;

public class PermissionCommand extends ArgParser2
{
    private static final String registryId = "CL_00000999";

    @Override
    public String getName()
    {
        return StringDecoder.decode("YWM0MWVlMjgxYmEyNmNjYTI1ZWRlZTNjYmJmNzZkY2YwNzQxMTNkMjc5ZDMySOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getUsage(WorldAccessor accessor)
    {
        return StringDecoder.decode("MThkZDAxMDUzNGY5ZWJhODAzZjRlODYxNTMxY2VlZmYyYjBjNGY0ZDhiSOSC");
    }

    public void load(final WorldAccessor accessor, final String[] args) throws FormattedText2, WrongUsageException
    {
        // Any argument count other than exactly one, including none, fails with the same string
        // getUsage returns.
        if (args.length != 1)
        {
            throw new WrongUsageException(StringDecoder.decode("MThkZDAxMDUzNGY5ZWJhODAzZjRlODYxNTMxY2VlZmYyYjBjNGY0ZDhiSOSC"));
        }
        
        final int value = ArgParser2.parseInt(args[0], 0);
// The threshold is applied before feedback is sent, so the message reports the value already in
// effect.
CommandRegistry2.getInstance().setThreshold(value);
ArgParser2.notifyOperators(accessor, this, StringDecoder.decode("MzE5MDgxODVhZmUzM2Q1YWQwNmRjZGQwMjVhODBkYWNhODU0YWM4ZWM1SOSC"), Integer.valueOf(value));
    }
}
