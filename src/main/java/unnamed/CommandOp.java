/*
 * Handles a command that adds an entry to the player list's banned-IP list. The first argument is
 * used directly when it matches NAME_PATTERN; otherwise it must name an online player, whose
 * address is used instead. Any later arguments supply an optional reason. addEntry then stores the
 * entry, kicks every connected player matching the banned value and notifies admins.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class CommandOp extends ArgParser2 {

    public static final Pattern NAME_PATTERN = Pattern.compile(StringDecoder.decode("NmYxZTU0MWMwNTY5YTg2N2U5MjE4MjFiNzlhNmM5OGI1MjUwMzBlMTRlSOSC"));

    private static final String ID = "CL_00000139";

    @Override
    public String getName() {
        return StringDecoder.decode("MzI4ZGY5ZjhhYWQzNGZlNGRlZGZlNjU1OTZhYjc2ZjFjZTVmNGJlSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 3;
    }

    @Override
    public boolean isValid(WorldAccessor sender) {
        // Both checks must pass: the banned-IP list has to be enabled, and the inherited sender
        // check has to succeed.
        return CommandRegistry2.getInstance().getPlayerList().getBannedIps().isEnabled() && super.isValid(sender);
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("YmFkMWQ5MjIzMDhhMmFkNjc2ZTBhMDQ3OTMwNjY4YTc0NTliMmYySOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws WrongUsageException, FormattedText3 {
        // This rejects a missing argument and also a one-character first argument such as "a".
        if (args.length < 1 || args[0].length() <= 1) {
            throw new WrongUsageException(StringDecoder.decode("YmFkMWQ5MjIzMDhhMmFkNjc2ZTBhMDQ3OTMwNjY4YTc0NTliMmYySOSC"));
        } else {
            // The selector is built from the arguments starting at index 1, and its label becomes
            // the reason; with a single argument the reason stays null.
            ElementCollection selector = args.length >= 2 ? this.getCollection(sender, args, 1) : null;
            // An argument matching the pattern is used as is; otherwise it names an online player
            if (CommandOp.NAME_PATTERN.matcher(args[0]).matches()) {
                this.addEntry(sender, args[0], (selector == null) ? null : selector.getLabel());
            } else {
                ClientPlayer player = CommandRegistry2.getInstance().getPlayerList().getPlayerByName(args[0]);
                // An unmatched name fails here, before any entry is added.
                if (player == null) {
                    throw new FormattedText3(StringDecoder.decode("NWUwOTZkYWU4YWY0MDRiYzY0ZGNhYmVmYzU4NDIzMGQ0YmM2SOSC"));
                }
                // The stored entry holds the player's address, not the name that was typed.
                this.addEntry(sender, player.getAddress(), (selector == null) ? null : selector.getLabel());
            }
        }
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Completion is offered only for the first argument, using online player names; later
        // positions return null.
        if (args.length == 1) {
            return getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerList().getOnlinePlayerNames());
        } else {
            return null;
        }
    }

    protected void addEntry(WorldAccessor sender, String username, String reason) {
        // Both date fields are null and the sender's name is recorded as the entry's source.
        ArchivedEntry entry = new ArchivedEntry(username, (Date) null, sender.getName(), (Date) null, reason);
        CommandRegistry2.getInstance().getPlayerList().getBannedIps().add(entry);
        List players = CommandRegistry2.getInstance().getPlayerList().getPlayersMatching(username);
        // The array is sized to the match list, so each kicked player's name fills one slot in
        // iteration order.
        String[] found = new String[players.size()];
        int i = 0;
        for (ClientPlayer player : (List<ClientPlayer>) players) {
            player.connection.kick(StringDecoder.decode("Mjg0MTU4MmM3ZWM1NTQ4MDc5NjAzZTg5ODQ2YjY1NWE4M2RiMjFmSOSC"));
            found[i++] = player.getName();
        }
        // With no matches, admins are told only the banned value; otherwise the kicked names are
        // appended.
        if (players.isEmpty()) {
            this.notifyAdmins(sender, this, StringDecoder.decode("M2M0ZGFlMzI2ZmFlYTBjODdjMDQ3MDkyNGIwZGI5MGFiOWI4MmEyYzA1NTk0SOSC"), new Object[] { username });
        } else {
            this.notifyAdmins(sender, this, StringDecoder.decode("ZTJhN2FkOGYyZDE1Mzg2MjlhYTk0MjZiZTYyODg4ZjZjZWJlMmI4ZjQ3SOSC"), new Object[] { username, formatNames(found) });
        }
    }
}
