/*
 * Implements a player-targeted command. The first argument names a player, who is looked up
 * through the server's player manager. That player's connection kick call receives a message, and
 * operators are then notified. The message is a fixed decoded text unless more arguments supply
 * one, and tab completion offers online player names.
 */
package unnamed;

import java.util.List;

public class CommandHandler4 extends ArgParser2 {
    private static final String registryName = "CL_00000550";

    @Override
    public String getName() {
        return StringDecoder.decode("ZTY4ZjQ3OGQzNzViNDA4Zjc2MDQ0Zjk0MWVhNTRiNjZlMTU2SOSC");
    }

    /**
     * Returns the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    /**
     * Returns the correct syntax for this command.
     */
    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("N2YyMTIyMWJiZWIwMjcxYmYxYjI1ODc0ZmE0MmVhOGM5SOSC");
    }

    /**
     * Parses and executes the command with the given arguments (as passed by the command line).
     */
    @Override
    public void load(WorldAccessor sender, String[] args) throws WrongUsageException, FormattedText3 {
        // The first argument must be at least two characters long, so no arguments or a
        // one-character name such as {"a"} falls through to the usage exception.
        if (args.length > 0 && args[0].length() > 1) {
            ClientPlayer entityplayer1 = CommandRegistry2.getServer().getPlayerManager().getPlayerByName(args[0]);
            String s2 = StringDecoder.decode("Nzc1Yzg0YzczMGQ0ZTgwZTMwMTllZjFlN2E1ZmU0YTY5N2I3NGE2MzkzSOSC");
            boolean isWhisper = false;

            // A name that the player manager cannot resolve throws before anything is sent to any
            // connection.
            if (entityplayer1 == null) {
                throw new FormattedText3();
            }

            // Arguments from index 1 onward become the custom message, and the flag records that
            // one was given.
            if (args.length >= 2) {
                s2 = ArgParser2.getMessageFromArgs(sender, args, 1, false).getLabel();
                isWhisper = true;
            }

            entityplayer1.connection.kick(s2);

            // With a custom message, operators receive both the player's name and that message;
            // otherwise they receive only the name.
            if (isWhisper) {
                ArgParser2.notifyOperators(sender, this, StringDecoder.decode("NWJkN2RjNjYzYzAxNzM3NWY3YjYxYTkyZTgxNmFhZTY3Mzk2MzI3N2M3N2QxSOSC"), new Object[] {
                        entityplayer1.getName(), s2});
            } else {
                ArgParser2.notifyOperators(sender, this, StringDecoder.decode("MWZlNTY5NTQ1YTAzZTIyZGQ5OGNiZjNiMDdiNzIwNTNiSOSC"), new Object[] {
                        entityplayer1.getName()});
            }
        } else {
            throw new WrongUsageException(StringDecoder.decode("N2YyMTIyMWJiZWIwMjcxYmYxYjI1ODc0ZmE0MmVhOGM5SOSC"));
        }
    }

    /**
     * Return a list of options when the user types TAB
     */
    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Matches only the last word against online player names, whatever position it is in, and
        // returns null when no arguments exist.
        return args.length >= 1 ? ArgParser2.getListOfStringsMatchingLastWord(args,
        CommandRegistry2.getServer().getPlayerManager().getOnlinePlayerNames()) : null;
    }
}
