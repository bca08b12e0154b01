package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The command manager: runs a typed command line, completes one, and lists the commands a sender
 * may use.
 */
public interface CommandRegistry
{
    int countPrefixMatches(WorldAccessor accessor, String command);

    /** = countPrefixMatches: runs the command line, giving how many times it succeeded (command block). */
    default int execute(WorldAccessor accessor, String command)
    {
        return this.countPrefixMatches(accessor, command);
    }

    List getCompletions(WorldAccessor accessor, String current, Vec3 pos);

    List getMatchingRoots(WorldAccessor accessor);

    Map getNodes();
}
