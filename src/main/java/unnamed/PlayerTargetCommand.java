/*
 * Command needing permission level 2 that calls sync on either the sending player or a target
 * resolved from the first argument, then reports the synced object's name through
 * ArgParser2.report.
 */
package unnamed;

public class PlayerTargetCommand extends ArgParser2 {
    private static final String ID = "CL_00000570";

    @Override
    public String getName() {
        return StringDecoder.decode("ZjcyZGNjMTRiNjI4M2ZkZTgyMGJlODcxM2UwZWIwNmU4NzU2NTYzNjAxSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor accessor) {
        return StringDecoder.decode("MzI4NWVjOWM0OTIzOWM4YmYwYmJlYjBhZThlM2E4N2Q1ZmU2MjQwSOSC");
    }

    @Override
    public void load(WorldAccessor accessor, String[] args) throws FormattedText3 {
        // With no arguments the sender itself must resolve to a player; otherwise args[0] picks
        // the target and any later arguments are ignored.
        if (args.length == 0) {
            ClientPlayer player = ArgParser2.getSenderAsPlayer(accessor);
            player.sync();
            ArgParser2.report(accessor, this, StringDecoder.decode("OGIyMDEzOWE3ZGVjMDI0NWY4MTI5ZDdiZDQ4ZGJiZDhhOTNhSOSC"), player.getName());
        } else {
            AbstractAnimatedWidget target = ArgParser2.getTarget(accessor, args[0]);
            target.sync();
            ArgParser2.report(accessor, this, StringDecoder.decode("OGIyMDEzOWE3ZGVjMDI0NWY4MTI5ZDdiZDQ4ZGJiZDhhOTNhSOSC"), target.getName());
        }
    }

    /**
     * Returns true only for index 0, the one argument position load reads.
     */
    @Override
    public boolean matches2(String[] args, int i) {
        return i == 0;
    }
}
