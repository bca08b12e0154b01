/*
 * Runs a command that adds or removes a number on the calling player's counter for a named entry,
 * and supplies tab-completion for its arguments. load resolves the player, looks the first
 * argument up in the name index of server section 0, checks that the player holds a counter for
 * it, and then applies the operation chosen by the second argument. resolve reads the same index
 * to suggest entry names for the first argument and two fixed keywords for the second.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandTarget extends ArgParser2 {
    private static final String CLASS_ID = "CL_00002337";

    @Override
    public String getName() {
        return StringDecoder.decode("M2NiYzM5MTRiZDhhMTY4NDY5NjYyNjE5M2JkZTUwMThhZjczYjQ1NTMwYzdkSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage(WorldAccessor accessor) {
        return StringDecoder.decode("ZTA2ZDM0NDg1NWI1MmM4ZTk0NTNkMzljNDg1ZDAwYmVlYTJiOTM4SOSC");
    }

    @Override
    public void load(WorldAccessor accessor, String[] args) throws FormattedException {
        // At least three arguments are needed: entry name, mode keyword and number. Any arguments
        // after the third are ignored.
        if (args.length < 3) {
            throw new WrongUsageException(StringDecoder.decode("ZTA2ZDM0NDg1NWI1MmM4ZTk0NTNkMzljNDg1ZDAwYmVlYTJiOTM4SOSC"));
        } else {
            ClientPlayer player;
            // The caller is used directly if it is a player; otherwise its controller must be one,
            // or the command fails.
            if (accessor instanceof ClientPlayer) {
                player = (ClientPlayer)accessor;
            } else {
                AbstractAnimatedWidget controller = accessor.getController();
                if (!(controller instanceof ClientPlayer)) {
                    throw new FormattedException(StringDecoder.decode("ZmQ4OGM1MjQ3YmU1YWU0ZmY4MjRmYjZhOWEwNGY1MDJhSOSC"));
                }

                player = (ClientPlayer)controller;
            }

            NameIndex index = CommandRegistry2.getServer().getSection(0).getNameIndex();
            LabelledOptions invItem = index.findNode(args[0]);

            // A node that exists but is not of ENTRY type falls through to the same error as a
            // missing name.
            if (invItem != null && invItem.getType() == NodeType.ENTRY) {
                // The number is parsed before the membership and fullness checks, so it is
                // converted even when those checks later reject the command.
                int entryStart = ArgParser2.toInt(args[2]);

                if (!index.hasEntry(player.getName(), invItem)) {
                    throw new FormattedException(StringDecoder.decode("YWVjNzZiZTU5YjdiM2VhYTkwZTcxZDAyZDFiODIxZWQ3MWIyZTVmMzJlSOSC"), new Object[]{args[0]});
                }
                RangedCounter entry = index.getEntry(player.getName(), invItem);
                // A full counter is rejected before the mode keyword is checked, so an invalid
                // mode on a full entry reports fullness.
                if (entry.isFull()) {
                    throw new FormattedException(StringDecoder.decode("ZjNmMWI0ZDA4MmIyNThjMjFhN2MwNGZlMzY4MzhhODk3OTI1SOSC"), args[0]);
                }
                // The first keyword removes the number and the second adds it. Any other value
                // throws before the entry is enabled.
                if (StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC").equals(args[1])) {
                    entry.remove(entryStart);
                } else if (StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC").equals(args[1])) {
                    entry.add(entryStart);
                }   else {
                    throw new FormattedException(StringDecoder.decode("YzQwODAzNzJjOTVjYjAwZjU5MGRiODg1ZmZkOTAwOTY5Y2ZjZTZmYjdkNmZkSOSC"), args[1]);
                }
                // This runs only after a successful add or remove.
                entry.setEnabled(true);
                // Operators are notified only when the player has a connection, but the change
                // itself has already been applied.
                if (player.connection != null) {
                    notifyOperators(accessor, this, StringDecoder.decode("ZDZmYTM1M2FmMjJkOTZlZmUyMzFmZGQ3YzNmM2I0ZTQ5NzUzSOSC"), new Object[] {args[0], args[1], args[2]});
                }
                return;
            }
            throw new FormattedException(StringDecoder.decode("YWVjNzZiZTU5YjdiM2VhYTkwZTcxZDAyZDFiODIxZWQ3MWIyZTVmMzJlSOSC"), args[0]);
        }
    }

    @Override
    public List resolve(WorldAccessor accessor, String[] args, Vec3 pos) {
        if (args.length == 1) {
            NameIndex index = CommandRegistry2.getServer().getSection(0).getNameIndex();
            ArrayList result = Lists.<String>newArrayList();
            // Only ENTRY nodes are offered, which matches the type check in load.
            for (LabelledOptions node : (Collection<LabelledOptions>) index.getAllNodes()) {
                if (node.getType() == NodeType.ENTRY) {
                    result.add(node.getName());
                }
            }

            return ArgParser2.suggestMatches(args, (String[])((String[])result.toArray(new String[result.size()])));
        } else {
            // The two keywords are the same strings load compares against. No suggestions are
            // given from the third argument on.
            return args.length == 2 ? ArgParser2.suggestMatches(args, new String[]{StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"), StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC")}) : null;
        }
    }
}
