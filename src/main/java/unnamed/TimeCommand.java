/*
 * Runs a permission-level-2 command whose first argument picks one of three branches: set a value
 * on every world, add to it, or query one of two world values. The load method checks args[0], and
 * for the first branch args[1], against decoded literals, then calls setTime or addTime, or reads
 * the sender's world. After each success it notifies operators. Input that matches no branch
 * raises WrongUsageException with the usage text, and resolve offers completions for the same
 * literals.
 */
package unnamed;

import java.util.List;

public class TimeCommand extends ArgParser2 {
    private static final String CLASS_ID = "CL_00001183";

    @Override
    public String getName() {
        return StringDecoder.decode("YTVhZjI5ZWViYmRiZTFkYmRhNjBhMzcxM2M1Nzg5ODNiMWYyNDcwZTg1SOSC");
    }

    /**
     * Return the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("YThhNzMwMDJiMGQ1ZjMyODAzNzVjN2U2ZjkwMTA3NTFiYmRkSOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedText2, WrongUsageException {
        // Every branch reads args[1], so fewer than two arguments skip straight to the usage
        // exception; arguments after the second are ignored.
        if (args.length > 1) {
            int value = 0;

            if (args[0].equals(StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC"))) {
                if (args[1].equals(StringDecoder.decode("NmY2OGE0ZmQwNzM2ZDE4OGJiNDZkZjc4MzQyZjhjNDIxZTBiMGUzMWEzNjIxSOSC"))) {
                    // A second word that matches neither preset literal falls through to parseInt,
                    // which is given 0 as its second argument.
                    value = 1000;
                }
                else if (args[1].equals(StringDecoder.decode("YTZlNmYyZDhkM2FkNGNlMjU2OTE3OTJlMGI5NDRjOGNmMzdmZWY2YWZjMGU4SOSC"))) {
                    value = 13000;
                }
                else {
                    value = parseInt(args[1], 0);
                }

                // The world values are changed before operators are notified, so a parse failure
                // above leaves the worlds untouched.
                this.setTime(sender, value);
                notifyOperators(sender, this, StringDecoder.decode("YWY2MGVjZTU1ODllN2UxZjNiYjRhMDFiY2Y5ZTBlMGQ1ODBmZWU5MDJkNGQxSOSC"), Integer.valueOf(value));
                return;
            }

            if (args[0].equals(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"))) {
                value = parseInt(args[1], 0);
                this.addTime(sender, value);
                notifyOperators(sender, this, StringDecoder.decode("YTE4N2UzZjk0NzMyYTk5MzJmMWM5YzlhYjQxZjJmOTUwYTNiMzQ2SOSC"), Integer.valueOf(value));
                return;
            }

            if (args[0].equals(StringDecoder.decode("M2M2MjIxYTA0NGQ1ZDYyMzAyN2ViNmU5NmFhZWY2NTY4M2U4SOSC"))) {
                if (args[1].equals(StringDecoder.decode("NjZlYmY5ZTg4MzNhZDIwZmVmMjlhMmNkMTMzNGRhOTkzNzkxSOSC"))) {
                    // The remainder keeps any long within int range before the cast, e.g.
                    // 2147483648 % 2147483647 = 1; negative longs stay negative and still fit.
                    value = (int)(sender.getWorld().getState().getThirdLong() % 2147483647L);
                    // The queried number is handed back to the sender as a QUERY_RESULT event as
                    // well as being sent in the operator message.
                    sender.handleEvent(ArgumentLimits.QUERY_RESULT, value);
                    notifyOperators(sender, this, StringDecoder.decode("ZWQ5M2RjMjRhODFhMDE4YTlhN2Q3ZmNkY2Y0YWZmMmVhNTQyMDgwOGRkSOSC"), Integer.valueOf(value));
                    return;
                }

                if (args[1].equals(StringDecoder.decode("OTg3ZTM4ZWI3ODQwZmViY2QxZmY4OTc4MzExZWZmZjU3MDc5ZDM1M2JlYzhjSOSC"))) {
                    value = (int)(sender.getWorld().getTotalTime() % 2147483647L);
                    sender.handleEvent(ArgumentLimits.QUERY_RESULT, value);
                    notifyOperators(sender, this, StringDecoder.decode("ZWQ5M2RjMjRhODFhMDE4YTlhN2Q3ZmNkY2Y0YWZmMmVhNTQyMDgwOGRkSOSC"), Integer.valueOf(value));
                    return;
                }
            }
        }

        // Reached for an unknown first word, and for the query branch when its second word matches
        // neither literal.
        throw new WrongUsageException(StringDecoder.decode("YThhNzMwMDJiMGQ1ZjMyODAzNzVjN2U2ZjkwMTA3NTFiYmRkSOSC"));
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Completes the subcommand for one argument and the branch-specific words for two. It
        // returns null in every other case, such as three arguments or an unmatched first word.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC"), StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"), StringDecoder.decode("M2M2MjIxYTA0NGQ1ZDYyMzAyN2ViNmU5NmFhZWY2NTY4M2U4SOSC")) : (args.length == 2 && args[0].equals(StringDecoder.decode("YjNiNWU0ODU0ZWI0OTY4MWJkYjM5NmY5OWFhYTIzN2FmZDkxNDRiSOSC")) ? getListOfStringsMatchingLastWord(args, new String[] {StringDecoder.decode("NmY2OGE0ZmQwNzM2ZDE4OGJiNDZkZjc4MzQyZjhjNDIxZTBiMGUzMWEzNjIxSOSC"), StringDecoder.decode("YTZlNmYyZDhkM2FkNGNlMjU2OTE3OTJlMGI5NDRjOGNmMzdmZWY2YWZjMGU4SOSC")}) : (args.length == 2 && args[0].equals(StringDecoder.decode("M2M2MjIxYTA0NGQ1ZDYyMzAyN2ViNmU5NmFhZWY2NTY4M2U4SOSC")) ? getListOfStringsMatchingLastWord(args, new String[] {StringDecoder.decode("NjZlYmY5ZTg4MzNhZDIwZmVmMjlhMmNkMTMzNGRhOTkzNzkxSOSC"), StringDecoder.decode("OTg3ZTM4ZWI3ODQwZmViY2QxZmY4OTc4MzExZWZmZjU3MDc5ZDM1M2JlYzhjSOSC")}) : null));
    }

    protected void setTime(WorldAccessor sender, int time) {
        // Every world held by the registry singleton gets the same value; an empty array makes
        // this a no-op.
        World2[] flushers = CommandRegistry2.getInstance().worlds;

        for (World2 flusher : flushers) {
            flusher.getState().setSecondLong((long) time);
        }
    }

    protected void addTime(WorldAccessor sender, int amount) {
        for (World2 flusher : CommandRegistry2.getInstance().worlds) {
            // Each world stores the sum of its state's getThirdLong value and amount, computed in
            // long arithmetic so the addition cannot overflow int.
            flusher.getState().setSecondLong(flusher.getState().getThirdLong() + amount);
        }
    }
}
