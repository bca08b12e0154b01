/*
 * Implements a command that edits a target's stored NBT data. The target's current state is
 * written into a fresh compound, and a copy of it is kept. The remaining arguments are parsed as
 * NBT and merged over that state. The result is written back to the target only if the merge
 * changed something, and operators are then notified. Tab completion offers player names for the
 * first argument.
 */
package unnamed;

import java.util.List;

public class CommandHandler extends ArgParser2 {
    private static final String registryKey = "CL_00002345";

    @Override
    public String getName() {
        return StringDecoder.decode("ZjU2MTk2ZDQyYzEwMDU1OGM0Y2FjZGJhNjljYTNjNTZmSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("NWYxMmFmNzE0NWY3MDI5NGMxYTkxMGE1OGM4ZWVjZjViMDJjMGYyYjMxMThiSOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException {
        // One argument alone, a target with no data text, is rejected with the usage message.
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("NWYxMmFmNzE0NWY3MDI5NGMxYTkxMGE1OGM4ZWVjZjViMDJjMGYyYjMxMThiSOSC"));
        }
        AbstractAnimatedWidget highlightWidget = ArgParser2.getTarget(sender, args[0]);
        // AbstractHighlightWidget targets are refused, and the error reports the target's name.
        if (highlightWidget instanceof AbstractHighlightWidget) {
            throw new FormattedException(StringDecoder.decode("YjVhMmJhZDI3Y2E0NjYyMDAzODE1MWM4MjFkODUxNzk3YWM2NmYxMWI4SOSC"), highlightWidget.getName());
        }
        NbtCompound newestState = new NbtCompound();
        highlightWidget.writeNbt(newestState);
        // Snapshot taken before the merge, so the check further down can detect a no-op edit.
        NbtCompound testState = (NbtCompound)newestState.copy();
        NbtCompound parsedState;
        try {
            // Arguments from index 1 onward are joined, so the data text may contain spaces; a
            // parse failure is rethrown with the parser's message.
            parsedState = ConfigParser.parse(ArgParser2.getMessageFromArgs(sender, args, 1, false).getLabel());
        } catch (ConfigurationException ex) {
            throw new FormattedException(StringDecoder.decode("YTRiMzBhYTYwMTQwYmY5MTlhNjdlNjNkYmEwNmFmM2Q4OTNhYzI2NWRkSOSC"), ex.getMessage());
        }
        // These two keys are dropped from the user's data, so the merge never overwrites them on
        // the target.
        parsedState.remove(StringDecoder.decode("ZDE4YjFiNGQwNDg1OTYwZmM5ZWU0N2UzMTk2ZTc0NDk5YThhNzIxMGRhMzg5SOSC"));
        parsedState.remove(StringDecoder.decode("YWQzMWNhNTVlMzYyMmU3ZGY0ZWM0MzZkMTNkYmMyMjhiMDcwNzM0SOSC"));
        newestState.merge(parsedState);
        // The merged data is identical to the original, so there is nothing to apply
        if (newestState.equals(testState)) {
            throw new FormattedException(StringDecoder.decode("Njk2ODg4NGVmYWZkZjkwZGQ1ZjQ1OWU3YzQ1NmE1YzkxMmU5ZDBjZDJiNjg1SOSC"), newestState.toString());
        }
        // Applies the whole merged compound, not only the parsed part.
        highlightWidget.readNbt(newestState);
        ArgParser2.notifyOperators(sender, this, StringDecoder.decode("NDFiZjZiOWU2YmE0ZjhmZTMyM2VlMzI2NjdkN2RlYjM1Mjk3SOSC"), new Object[]{newestState.toString()});
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Completion applies only while the first argument is being typed; other positions get
        // null.
        return args.length == 1 ? ArgParser2.matchLast(args, CommandRegistry2.getInstance().getPlayerNames()) : null;
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // Only argument position 0, the target, returns true.
        return index == 0;
    }
}
