package unnamed;

import java.util.List;

public class ArgumentCommand2 extends ArgParser2 {
    private static final String logger = "CL_00001026";

    @Override
    public String getName() {
        return StringDecoder.decode("Nzk0NWYzYjllODA5ZGFhMDBlNmM4N2M0NzQwMmM1MGI5YmFhYjNjMzg1ZDQ4SOSC");
    }

    /**
     * Gets the minimum permission level required to execute this command.
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getUsage(WorldAccessor c) {
        return StringDecoder.decode("YjIxN2JhZmNjOGQxZTQyY2FkM2I1ZjhjOWFkZTllY2E4NjQ0ZjEwNDg2SOSC");
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void load(WorldAccessor c, final String[] ss) throws FormattedText2, WrongUsageException, FormattedText3 {
        // Accepts either no arguments or a player followed by a full position.
        if (ss.length > 0 && ss.length < 4) {
            // One to three arguments name a player without a complete position, so they are
            // rejected.
            throw new WrongUsageException(StringDecoder.decode("YjIxN2JhZmNjOGQxZTQyY2FkM2I1ZjhjOWFkZTllY2E4NjQ0ZjEwNDg2SOSC"));
        }
        ClientPlayer player;
        if (ss.length <= 0) {
            player = ArgParser2.getSenderAsPlayer(c);
        } else {
            player = ArgParser2.getPlayer(c, ss[0]);
        }
        Vec3 pos;
        if (ss.length > 3) {
            // Four or more arguments: ss[0] is the player and ss[1] to ss[3] are the position,
            // e.g. "p 1 2 3".
            pos = ArgParser2.parsePosition(c, ss, 1, true);
        } else {
            // With no arguments, the player's current position is used.
            pos = player.getPosition();
        }

        // A player with a null target is left unchanged and no notification is sent.
        if (player.world != null) {
            player.setSpawnPoint(pos, true);
            ArgParser2.notifyOperators(c, this, StringDecoder.decode("NzU4MzNhNjdmZjkwZjAzZDZlYjQyNTQ0NWZmYmY1YWQyZDQzODU3ZTcwSOSC"), player.getName(), pos.getX(), pos.getY(), pos.getZ());
        }
    }

    /**
     * Returns the tab completion options for the given arguments.
     */
    @Override
    public List resolve(WorldAccessor c, String[] ss, Vec3 c1) {
        // The first argument completes names, arguments two to four complete coordinates, and
        // anything else gets null.
        return ss.length == 1 ? ArgParser2.getListOfStringsMatchingLastWord(ss, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames()) : (ss.length > 1 && ss.length <= 4 ? ArgParser2.completeCoordinates(ss, 1, c1) : null);
    }

    @Override
    public boolean matches2(String[] ss, int index) {
        return index == 0;
    }
}
