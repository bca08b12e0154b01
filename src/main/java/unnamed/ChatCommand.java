/*
 * Sends a private message from one sender to a named player. It resolves the target from the first
 * argument and rejects the sender itself as a target. It then builds two texts from the remaining
 * arguments, one for each side, and sends each to the other party.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ChatCommand extends ArgParser2 {

    private static final String serialId = "CL_00000641";

    @Override
    public List getEntries() {
        return Arrays.asList(
            StringDecoder.decode("NDYyNTViYmE1NDkyYTlhZWU1NjNkOWUwZTYzYTBlOTg0NGEzM2IxZTQ3SOSC"),
            StringDecoder.decode("NDQ2NmJmZWM4NmI3OTY5NDViYTI0YjU2YzZlZDBmMDRlZjNhNDhhOTI0SOSC")
        );
    }

    @Override
    public String getName() {
        return StringDecoder.decode("M2Q1MDkyNGRjMGNlYzM2YTY2OTUxZDE2M2MzZjM5YTQ5SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("NTYxYWEwOTFlZDVmNmZhODBmNjY1ODMyNGNkNmIxMmU5ZjZlMzRiMGUxMWRjSOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws WrongUsageException, FormattedText3 {
        // At least two arguments are required: a target name plus one or more message words.
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("NTYxYWEwOTFlZDVmNmZhODBmNjY1ODMyNGNkNmIxMmU5ZjZlMzRiMGUxMWRjSOSC"));
        }

        ClientPlayer target = getPlayer(sender, args[0]);

        // A sender may not message itself
        if (target == sender) {
            throw new FormattedText3(StringDecoder.decode("MDQxZGExN2ZkNTE3N2Q5NzM2YWE4NTkxMGMwY2EyMmFkSOSC"));
        }

        // The flag is true for every sender except an AbstractHighlightWidget.
        boolean advanced = !(sender instanceof AbstractHighlightWidget);
        // The message text starts at index 1, after the target name.
        ElementCollection pos1 = getMessageFromArgs(sender, args, 1, advanced);
        // Each text is given its own copy() of the message instead of sharing pos1.
        FormattedText   text1    = new FormattedText(
            StringDecoder.decode("ZjMyYzU2YmU4ZjQwZDYwNTk2NDgyYmU1MzYyOWRjMTBhNGNkZDE0SOSC"),
            sender.getElements(),
            pos1.copy()
        );
        FormattedText   text2    = new FormattedText(
            StringDecoder.decode("ODA4ZTk5MWIxOTgzMjIxMWY4MzlhNzU3N2Y4NTczYjQyYWM5ZDY0OGZkMTkzSOSC"),
            target.getElements(),
            pos1.copy()
        );

        text1
            .first()
            .setColor(Messages2.GRAY) // colour chosen for this build
            .setBold(true);
        text2
            .first()
            .setColor(Messages2.GRAY) // colour chosen for this build
            .setBold(true);

        // text1 is built from the sender's elements and goes to the target, while text2 is built
        // from the target's elements and goes back to the sender.
        target.sendMessage(text1);
        sender.sendMessage(text2);
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        return getMatchingCompletions(args, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames());
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // Only the first argument (index 0) is treated as a player name.
        return index == 0;
    }

}
