/*
 * Runs a server whitelist command that requires permission level 3 and picks its action by exact
 * comparison of the first argument against decoded strings. Depending on that argument, `load`
 * switches the whitelist flag on or off, lists whitelisted names with counts, adds or removes a
 * player resolved by name through the profile cache, or reloads the whitelist. Every branch except
 * the listing one ends with an operator notification. `resolve` supplies tab completions from the
 * same six decoded strings, then player names for the add and remove branches.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class WhitelistCommand extends ArgParser2
{
    private static final String commandId = "CL_00001186";

    @Override
    public String getName()
    {
        return StringDecoder.decode("MjQ3ZDMyNjI4MmFlMDY2NGNjMmU3MTJhZmQ2ZGFhODRkSOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        // Returns the same level for every sender and argument set; nothing here varies it per
        // subcommand.
        return 3;
    }

    @Override
    public String getUsage(final WorldAccessor sender)
    {
        // The same decoded string is thrown as the usage message when `load` gets no arguments, so
        // the two stay in step.
        return StringDecoder.decode("NjhmZDQzZGNiNzYzMTc2MjhjNDE2NGFkNjVlYWUxNzA1ZDk2YTE4ZmJkSOSC");
    }

    @Override
    public void load(final WorldAccessor sender, final String[] args) throws FormattedException
    {
        // An empty argument array is rejected before any lookup, so `args[0]` below is always
        // present.
        if (args.length < 1)
            throw new WrongUsageException(StringDecoder.decode("NjhmZDQzZGNiNzYzMTc2MjhjNDE2NGFkNjVlYWUxNzA1ZDk2YTE4ZmJkSOSC"));
        
        // The registry instance is fetched once and shared by every branch for player-manager and
        // profile-cache access.
        CommandRegistry2 commandManager = CommandRegistry2.getInstance();

        // Matching uses case-sensitive `equals`; a first argument that matches none of the
        // branches falls through and the method returns without a message or exception.
        if (args[0].equals(StringDecoder.decode("MTcyOGNmOTI1YTRiZDEzNGI0YjZhZTg5NjAzYWU1MzcxNmE1SOSC")))
        {
            commandManager.getPlayerManager().setWhitelistEnabled(true);
            notifyOperators(sender, this, StringDecoder.decode("MDkzYWE3YWVmYjI1NjMwNWExNWQ4YmFkMTQ4MTFmNDY5MTlmNDEwSOSC"));
        }
        else if (args[0].equals(StringDecoder.decode("YTQ1Y2Y0NGYwMzY0ODhjZDI5YjY0ZDc1MTg0ZjdkMzI4SOSC")))
        {
            commandManager.getPlayerManager().setWhitelistEnabled(false);
            notifyOperators(sender, this, StringDecoder.decode("ZmJlYzhmODA4ZDIzNzg3OThiMThkMDgzMGQ4MDhiMDMwYzNlNjNlSOSC"));
        }
        else if (args[0].equals(StringDecoder.decode("Y2EyZTJjOWZjNDQwYzc5OGJjNDM2NzllMmRkZTIyYjRhM2ZhODI3OTk0SOSC")))
        {
            // The two counts come from the lengths of the whitelisted-name and seen-name arrays,
            // e.g. 3 whitelisted of 10 seen yields arguments 3 and 10.
            sender.sendMessage(new FormattedText(StringDecoder.decode("OWE3M2UxODlkY2I2MWZjMTFhYTNkNGY5ZTY3ODQxNTJlZDZhYjczODU1MzlkSOSC"), 
                new Object[] { Integer.valueOf(commandManager.getPlayerManager().getWhitelistedNames().length),
                               Integer.valueOf(commandManager.getPlayerManager().getSeenNames().length)}));
            // The names are fetched again rather than reused from the count call, so the count and
            // the joined list come from separate calls.
            String[] astring = commandManager.getPlayerManager().getWhitelistedNames();
            sender.sendMessage(new TextComponent(join(astring)));
        }
        else if (args[0].equals(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")))
        {
            // Only `args[1]` is used as the player name; any further arguments are ignored.
            if (args.length < 2)
                throw new WrongUsageException(StringDecoder.decode("ODM1ZjkxMWY5MDNkYzE5YWRhNDAxZWMwZTZlNmZlODE0SOSC"));

            GameProfile gameprofile = commandManager.getProfileCache().getProfileByName(args[1]);

            // An unknown name throws with the name as the format argument before `addToWhitelist`
            // runs, so nothing is added and no operators are notified.
            if (gameprofile == null) throw new FormattedException(StringDecoder.decode("YmYwN2RiNWRkYmQyZGQ5NjBhMWY1ZjJhMDViYzI4ODBiMmNhSOSC"), new Object[] {args[1]});
            commandManager.getPlayerManager().addToWhitelist(gameprofile);
            notifyOperators(sender, this, StringDecoder.decode("YWNiYzczMjQzMDcwMGIwN2JlNDlhZWFmOGI2YmJlM2YwMTRkSOSC"), new Object[] {args[1]});
        }
        else if (args[0].equals(StringDecoder.decode("N2QwNzljYjU5OGUwYzY1NGQ3YmQ0NWIxOTUyZTRhOTk5NGNkODU0MzM4M2NiSOSC")))
        {
            if (args.length < 2)
                throw new WrongUsageException(StringDecoder.decode("NDUzNjk2MDhjMTRkOGIzNTU5OWExZDk2N2Q5N2VmNjM5SOSC"));

            // This branch resolves names through the server's profile cache. An unresolved
            // name throws before removal.
            ProfileCache usercache = commandManager.getProfileCache();
            GameProfile gameprofile1 = usercache.getProfileByName(args[1]);

            if (gameprofile1 == null)
                throw new FormattedException(StringDecoder.decode("YzRlMmI0NjFmN2QyZDVlM2MxODVmZWE3ODBmMmY3YzkzODYzZmNmYzNjZGJkSOSC"), args[1]);

            // Reached only with a resolved profile, so removal always receives a non-null profile.
            commandManager.getPlayerManager().removeFromWhitelist(gameprofile1);
            notifyOperators(sender, this, StringDecoder.decode("NjhiOTdmNWRhNWQ4NTE1NDViZDgwMGUxNDYwOWFhY2YwSOSC"), new Object[] {args[1]});
        }
        else if (args[0].equals(StringDecoder.decode("YzEwOTExYTA5ODllYjkwNGE3NTEyMzk5MWY3NjRiYTVkMjBjOWNjSOSC")))
        {
            // The reload happens before the notification, so operators are told only after it
            // returns without throwing.
            commandManager.getPlayerManager().reloadWhitelist();
            notifyOperators(sender, this, StringDecoder.decode("Njg1ZjQyZjNmZjY0OTUwM2ZlNjQ4OTA3YjI0NWUxMmM1YzZlSOSC"));
        }
    }

    /**
     * Adds the strings available in this command to the given list of tab completion options.
     */
    @Override
    public List resolve(final WorldAccessor sender, final String[] args, final Vec3 pos)
    {
        // At the first position, the candidates are exactly the six strings that `load` dispatches
        // on.
        if (args.length == 1)
        {
            return getListOfStringsMatchingLastWord(args,
                StringDecoder.decode("MTcyOGNmOTI1YTRiZDEzNGI0YjZhZTg5NjAzYWU1MzcxNmE1SOSC"),
                StringDecoder.decode("YTQ1Y2Y0NGYwMzY0ODhjZDI5YjY0ZDc1MTg0ZjdkMzI4SOSC"),
                StringDecoder.decode("Y2EyZTJjOWZjNDQwYzc5OGJjNDM2NzllMmRkZTIyYjRhM2ZhODI3OTk0SOSC"),
                StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC"),
                StringDecoder.decode("N2QwNzljYjU5OGUwYzY1NGQ3YmQ0NWIxOTUyZTRhOTk5NGNkODU0MzM4M2NiSOSC"),
                StringDecoder.decode("YzEwOTExYTA5ODllYjkwNGE3NTEyMzk5MWY3NjRiYTVkMjBjOWNjSOSC"));
        }
        else
        {
            if (args.length == 2)
            {
                if (args[0].equals(StringDecoder.decode("N2QwNzljYjU5OGUwYzY1NGQ3YmQ0NWIxOTUyZTRhOTk5NGNkODU0MzM4M2NiSOSC")))
                {
                    // For the branch that calls `removeFromWhitelist`, suggestions come from the
                    // currently whitelisted names.
                    return getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerManager().getWhitelistedNames());
                }

                if (args[0].equals(StringDecoder.decode("NDg2NDMyZDlhN2NkZGNhNjE4OTQ1MWZmOTFlN2Q3ZWRmN2I1MTY3YTU4SOSC")))
                {
                    // For the branch that calls `addToWhitelist`, suggestions come from the names
                    // known to the profile cache, since that cache is what `load` resolves
                    // against.
                    return getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getProfileCache().getNames());
                }
            }

            // Any other position or subcommand yields null rather than an empty list.
            return null;
        }
    }
}
