package unnamed;

/**
 * A command was given arguments it cannot take; the message is the command's usage text.
 */
public class WrongUsageException extends FormattedException
{
    private static final long serialVersionUID = 1L;

    public WrongUsageException(final String usage, final Object... arguments)
    {
        super(usage, arguments);
    }
}
