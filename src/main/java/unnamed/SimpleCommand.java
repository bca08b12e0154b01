/*
 * Parses a whole number, optionally ending in one of two suffixes, and applies it to a player.
 * With a suffix the number goes to addExperienceLevel, where a negative value subtracts levels;
 * without one it goes to addExperience and must not be negative. The player's current level or
 * total is reported through handleEvent before any change, and operators are told the amount and
 * player name afterwards.
 */
package unnamed;

import java.util.List;

public class SimpleCommand extends ArgParser2 {

    private static final String registryKey = "CL_00000398";

    @Override
    public String getName() {
        return StringDecoder.decode("ZTg2YTNiMWNmNzBlM2ZjZGJjMjQwY2M2M2Y4ODU0ZmRjMzEyYWVjNDZiSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("M2EzN2I3ODg2ZjgxMjMxNTNjNTM1ZjFmOTE0MTVjY2NjNTlkZDcyYjM5OGU2SOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException {
        // A command with no arguments stops here with the usage text, before any parsing.
        if (args.length <= 0) {
            throw new WrongUsageException(StringDecoder.decode("M2EzN2I3ODg2ZjgxMjMxNTNjNTM1ZjFmOTE0MTVjY2NjNTlkZDcyYjM5OGU2SOSC"));
        }
        String sArg = args[0];
        // Whether the first argument ends with one of the two suffixes
        boolean isSuffix = sArg.endsWith(StringDecoder.decode("NTc3MWM1MjVhNDY0MzM0NDlmZjg4ZWQ0M2FmY2UxZjY2NTgxMDZlYTRkSOSC")) || sArg.endsWith(StringDecoder.decode("YWQwNTFiZDY4YzE0MjJmNDI0YzZmMDkwZmJiODEzNDNlN2QxYmRmZDMxSOSC"));
        //strip suffix
        if (isSuffix && sArg.length() > 1) {
            // Only the last character is dropped; the length check leaves a lone suffix character
            // for parseInt to handle as it is.
            sArg = sArg.substring(0, sArg.length() - 1);
        }
        int slot = ArgParser2.parseInt(sArg);
        // Only the size is kept in slot, so an input of -3 with a suffix becomes slot 3 and is
        // later passed as -3.
        boolean isNegative = slot < 0;
        if (isNegative) {
            slot = -slot;
        }
        // The second argument, if present, names the target player; otherwise the sender itself
        // must be a player.
        ClientPlayer player = (args.length > 1) ? ArgParser2.getPlayer(sender, args[1]) : ArgParser2.getSenderAsPlayer(sender);

        if (isSuffix) {
            sender.handleEvent(ArgumentLimits.QUERY_RESULT, player.experienceLevel);
            if (isNegative) {
                player.addExperienceLevel(-slot);
                ArgParser2.notifyOperators(sender, this, StringDecoder.decode("YTNjNzVmNTAxMThkODE4ZTBlYzc1MWUwYWI5ZTg3MTE3MTgzOGM0OGQ0YjgySOSC"), slot, player.getName());
            } else {
                player.addExperienceLevel(slot);
                ArgParser2.notifyOperators(sender, this, StringDecoder.decode("NDhlMTk1YzlmMmJjMWJiOTJlOWIxNDRmNTFkMDgyYWRhNWQzZWZhYzcyYzg3SOSC"), slot, player.getName());
            }
        } else {
            // The total is reported even when the negative check just below then rejects the
            // input.
            sender.handleEvent(ArgumentLimits.QUERY_RESULT, player.experienceTotal);
            // A negative value is only accepted together with a suffix
            if (isNegative) {
                throw new FormattedException(StringDecoder.decode("ZWJlNmE2NmQ4NjUxMmFmMjMxMTJmMDMyYmNjNDljMmI5MjY2ZDRjSOSC"));
            }
            player.addExperience(slot);
            ArgParser2.notifyOperators(sender, this, StringDecoder.decode("M2M3ZTMzZDJjMzIxYzYwNmZjMWRlOTRiODQ2N2RjNGM4YmVhM2IxOWI4OTFhSOSC"), slot, player.getName());
        }
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Player names are offered only while the second argument, the player slot read in load,
        // is being typed.
        if (args.length == 2) {
            return ArgParser2.getListOfStringsMatchingLastWord(args, getCompletionOptions());
        }
        return null;
    }

    protected String[] getCompletionOptions() {
        return CommandRegistry2.getInstance().getPlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // True only for index 1, the same position load reads the player name from.
        return index == 1;
    }
}
