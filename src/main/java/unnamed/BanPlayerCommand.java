/*
 * Bans a player by name: the name is resolved through the user cache, a ban entry is added with
 * the sender as source and an optional reason, an online player is kicked, and operators are
 * notified. The command is available only while the ban list is enabled and the parent's check
 * also passes. Tab completion matches the last argument against the registry's player names.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.List;

public class BanPlayerCommand extends ArgParser2
{
    private static final String logger = "CL_00000165";

    @Override
    public String getName()
    {
        return StringDecoder.decode("NGMzMTE1MGI2ZDJkMWQyYzQ4ZDdiYjk5MzJlYTNiNzIwYjQ4MDBiYTBiMjQ0SOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getUsage(WorldAccessor sender)
    {
        return StringDecoder.decode("Y2Y4MjZhYTc4OTBhMWM1YzQ3YWViOTU5YTZjYWRkMzhjSOSC");
    }

    @Override
    public boolean isValid(WorldAccessor sender)
    {
        // When the ban list is disabled the command is invalid regardless of the inherited check.
        return CommandRegistry2.getInstance().getBanManager().getBanList().isEnabled() && super.isValid(sender);
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException
    {
        // An empty first argument counts as missing and falls through to the usage error.
        if (args.length >= 1 && args[0].length() > 0)
        {
            CommandRegistry2 registry = CommandRegistry2.getInstance();
            GameProfile profile = registry.getUserCache().getProfileByName(args[0]);

            // Only names known to the user cache can be banned; an unknown name is passed as the
            // message's format argument.
            if (profile == null)
                throw new FormattedException(StringDecoder.decode("YjA4MTZlYTIyNTdiYWQyMGMyZjg4OWQ3NDdmYjRhMWYxOGY3MzhmZjQxSOSC"), new Object[] {args[0]});

            String reason = null;

            // Everything from index 1 onward forms the reason, so a lone name leaves it null.
            if (args.length >= 2)
                reason = getMessageFromArgs(sender, args, 1, false).getLabel();

            CachedProfile entry = new CachedProfile(profile, (Date) null, sender.getName(), (Date) null, reason);
            registry.getBanManager().getBanList().add(entry);
            // The ban is recorded first, so it applies whether or not the player is currently
            // online.
            ClientPlayer player = registry.getBanManager().getOnlinePlayer(args[0]);

            // Disconnect the banned player if they are currently online
            if (player != null)
                player.connection.kick(StringDecoder.decode("MjE1MmE1YWI4MzViNTgyMjVlZGU1YWZiZDJlYWZiZDAwZmFlYzYzMWE1NDRlSOSC"));

            notifyOperators(sender, this, StringDecoder.decode("YWVlZWU5NDY2OGQ0OTExMTFlN2Q5Y2NmMmJmNTEzYTVhSOSC"), new Object[] {args[0]});
        }
        else
        {
            throw new WrongUsageException(StringDecoder.decode("Y2Y4MjZhYTc4OTBhMWM1YzQ3YWViOTU5YTZjYWRkMzhjSOSC"));
        }
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos)
    {
        // With no arguments there is nothing to complete, so null is returned.
        return args.length >= 1 ? matchLastWord(args, CommandRegistry2.getInstance().getPlayerNames()) : null;
    }
}
