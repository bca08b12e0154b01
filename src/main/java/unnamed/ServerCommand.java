/*
 * Command, open from permission level 1, that sends every player one record holding the sender's
 * elements and a message built from the arguments. Tab completion offers the names of online
 * players.
 */
package unnamed;

import java.util.List;

public class ServerCommand extends ArgParser2
{
    private static final String CLASS_ID = "CL_00000191";

    @Override
    public String getName()
    {
        return StringDecoder.decode("ZWQ2NTc5ZTRmMmJhYWU3NWRiZjVjZTY5YWE3ZjBhNTExYTdkOTI0YTBmMjU4SOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 1;
    }

    @Override
    public String getUsage(final WorldAccessor accessor)
    {
        return StringDecoder.decode("MDVjZmFmMDQ1N2RlNzYzOTE1ZDE2ZTEyMzkxNTk2OWM0MDVjSOSC");
    }

    @Override
    public void load(final WorldAccessor accessor, final String[] args) throws WrongUsageException, FormattedText3
    {
        // A missing or empty first argument fails with the same usage string that getUsage
        // returns.
        if (args.length <= 0 || args[0].length() <= 0) {
            throw new WrongUsageException(StringDecoder.decode("MDVjZmFmMDQ1N2RlNzYzOTE1ZDE2ZTEyMzkxNTk2OWM0MDVjSOSC"));
        }
        final ElementCollection elements = getMessageFromArgs(accessor, args, 0, true);
        final AbstractTeamRegistry service = CommandRegistry2.getInstance().getPlayerManager();
        // The record joins the decoded constant, the sender's elements and the message, and the
        // player manager delivers it to everyone.
        service.sendToAll(new ModeRecord(new FormattedText(StringDecoder.decode("YWU1ODc0ZjMyMzgxYzA4MWU3OWE4NjUyMWExY2UyMTY5YzE5NGQzSOSC"), accessor.getElements(), elements)));
    }

    @Override
    public List resolve(final WorldAccessor accessor, final String[] args, final Vec3 pos)
    {
        // Completes the last word against online player names whenever at least one argument
        // exists, and returns null when there are none.
        return (args.length >= 1) ? getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames()) : null;
    }
}
