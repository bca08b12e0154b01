/*
 * Sets a player's game type from a command: args[0] is parsed into a GameType, and the optional
 * args[1] picks the target player, otherwise the sender. After the change, fall distance is reset,
 * a message goes to the target only when a world game rule is on, and operators are notified with
 * one of two messages depending on whether the target is the sender. resolve offers completions
 * for the same two positions.
 */
package unnamed;

import java.util.List;

public class TargetedCommand extends ArgParser2 {
    private static final String id = "CL_00000448";

    @Override
    public String getName() {
        return StringDecoder.decode("MmIyZjA0ZjU3YmZmYTJmZDgzMDY4M2Y0NDBhNGQxM2Q3SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("ZjQzYTRiYzUzZGI3NjRhYWYxZjE4OWM4OTQ4NmRiNGZiYWU4ZTgyMWY5Y2QxSOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedText2, WrongUsageException, FormattedText3 {
        // An empty argument array is rejected with the same usage text that getUsage returns.
        if (args.length <= 0) {
            throw new WrongUsageException(StringDecoder.decode("ZjQzYTRiYzUzZGI3NjRhYWYxZjE4OWM4OTQ4NmRiNGZiYWU4ZTgyMWY5Y2QxSOSC"));
        } else {
            GameType gameType = this.parseGameType(sender, args[0]);
            // This resolves the target before any state changes, so a failed lookup leaves the
            // game type untouched.
            ClientPlayer player = args.length >= 2 ? ArgParser2.getPlayer(sender, args[1]) : ArgParser2.getSenderAsPlayer(sender);
            player.setGameType(gameType);
            player.fallDistance = 0.0F;

            if (sender.getWorld().getGameRules().getBoolean(StringDecoder.decode("ZDI3ODQ3MzJjMGEzYTM1MDY5Yjk5ODEyOGY2OGRmMTczSOSC"))) {
                player.sendMessage(new FormattedText(StringDecoder.decode("MmZhY2Y5NjZmODIwNWM0MmJhOTEwZWVlODcwODNmM2FhSOSC")));
            }

            FormattedText chat = new FormattedText(StringDecoder.decode("Yjg2MTM4YzFjZmNiNTMxZjc2NmRhMGM2ODFiNGZmODY3ODhjNDA2SOSC") + gameType.getName());

            // This is a reference comparison, so the target counts as the sender only when it is
            // the same object.
            if (player != sender) {
                ArgParser2.notifyOperators(sender, this, 1, StringDecoder.decode("MjU2OTkzMzBhYWIyMzQ2NTQzZTU2YWFlNjMwYjU3ZWQ4Y2QwNjEySOSC"), player.getName(), chat);
            } else {
                ArgParser2.notifyOperators(sender, this, 1, StringDecoder.decode("MTViOWE0NDU5NmI2ODUyMjhjZmU4YjRhZDNjYjU2ZWNjSOSC"), chat);
            }
        }
    }

    /**
     * Each GameType is matched case-insensitively by its name or one alternate string. Anything
     * else goes to parseInt, bounded from 0 to values().length - 2: with five constants, "3" is
     * accepted and "4" is rejected.
     */
    protected GameType parseGameType(WorldAccessor sender, String gameType) throws FormattedText2 {
        return !gameType.equalsIgnoreCase(GameType.FIRST.getName()) && !gameType.equalsIgnoreCase(StringDecoder.decode("ODcyYTVjMzkwMDBjYWViMjU2YjYwNGIwYjBjMmFiYmJjYzA4MDI5ZmMzSOSC"))
                ? (!gameType.equalsIgnoreCase(GameType.SECOND.getName()) && !gameType.equalsIgnoreCase(StringDecoder.decode("NTA5M2YyYTdiM2I4NGNkN2UxMWU3NTI4NDZmNmFlN2RkMWNlNWE0Y2U1NjJmSOSC"))
                ? (!gameType.equalsIgnoreCase(GameType.THIRD.getName()) && !gameType.equalsIgnoreCase(StringDecoder.decode("ZDk4YzM1ZjczYWIxMGI2ZWY1YmE0MTJmNGM1OWY0NGNjNDhlZDU1ZjlkSOSC"))
                ? (!gameType.equalsIgnoreCase(GameType.FOURTH.getName()) && !gameType.equalsIgnoreCase(StringDecoder.decode("NGRhN2U4ZGFhMmM3NWQyMzA1MzUxMzE4NTllN2ZiMTU2YmNhODU4NGU3SOSC")) ? GameType.byId(ArgParser2.parseInt(gameType, 0, GameType.values().length - 2)) : GameType.FOURTH)
                : GameType.THIRD) : GameType.SECOND) : GameType.FIRST;
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // The first position completes against four fixed strings and the second against online
        // player names. Any other position returns null.
        return args.length == 1 ? ArgParser2.matchLast(args, new String[]{StringDecoder.decode("NTliNzJjZjAxYWIwODlhNzA4YjYyODdjY2Q0YTRmYTQzMzZhNTlmY2VhNmVlSOSC"), StringDecoder.decode("YTNmOWU1MWI2NTc2NzgzZjg3ODY5YjIwYzAyNWM1ZmRkZDg1Y2VhSOSC"), StringDecoder.decode("ZWQ0MjgwOWYwODk2NDE4OTY5ZDI3NDg2YTY4NTk4YjY5NjhjSOSC"), StringDecoder.decode("YjdjNmY2ODFlZjc1OTdlZTJjN2NhNzhmYzljOTM5ZDE2OWU2ODA0SOSC")}) : (args.length == 2 ? ArgParser2.matchLast(args, this.getPlayerNames()) : null);
    }

    protected String[] getPlayerNames() {
        return CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // Only index 1, the player argument read in load, returns true.
        return index == 1;
    }
}
