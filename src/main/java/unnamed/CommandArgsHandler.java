/*
 * A command that joins its arguments into a message and sends it to all players, together with the
 * sender's name. The name, usage and message format all come from Messages.translate. Tab
 * completion offers the names of online players.
 */
package unnamed;

import java.util.List;

public class CommandArgsHandler extends ArgParser2 {

    private static final String logger = "CL_00000351";

    @Override
    public String getName() {
        return Messages.translate("YmM0NDc1MmVjNDQ5MTFhMjBmNjc3YTY5MzI0OGZiYTEzMWU3MjRjOWRlZDgwSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }
    
    @Override
    public String getUsage(final WorldAccessor source) {
        return Messages.translate("ZjRhYzI1MGNmMjAzYzYwNzdjMDMyODMzNzVjN2M3ZWJjZjQ0ZTcwNGYzZGNmSOSC");
    }


    @Override
    public void load(final WorldAccessor source, final String[] arguments) throws WrongUsageException, FormattedText3 {
        // With no arguments it throws WrongUsageException, carrying the same translated text that
        // getUsage returns.
        if (arguments.length <= 0) {
            throw new WrongUsageException(Messages.translate("ZjRhYzI1MGNmMjAzYzYwNzdjMDMyODMzNzVjN2M3ZWJjZjQ0ZTcwNGYzZGNmSOSC"));
        }
        // The message is built from index 0. The final flag is false only when the source is an
        // AbstractHighlightWidget.
        final ElementCollection r = getMessageFromArgs(source, arguments, 0, !(source instanceof AbstractHighlightWidget));
        CommandRegistry2.getInstance().getPlayerManager().sendToAll(new ModeRecord(new FormattedText(
            Messages.translate("MTA1MTg0NDlhNGY5ZmFhNjJmOWE3ZWNiY2FkNmE5YTY5SOSC"),
            source.getName(), r)));
    }
    
    @Override
    public List resolve(final WorldAccessor s, final String[] args, final Vec3 pos) {
        // Candidates are the online players' names.
        return getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames());
    }

}
