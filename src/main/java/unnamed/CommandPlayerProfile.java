/*
 * Implements a server command that takes exactly one non-empty player name, looks it up in the
 * operator list, removes that profile from the operators and notifies operators of the change. Tab
 * completion offers the current operator names for the first argument.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class CommandPlayerProfile extends ArgParser2
{
    private static final String CLASS_ID = "CL_00000244";

    @Override
    public String getName()
    {
        return Messages.translate("Mzc5ZjIyYmI3MjMzMWUzMzc5YzlmYWYwM2EwOTk0YjQ3SOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 3;
    }

    @Override
    public String getUsage(WorldAccessor sender)
    {
        return Messages.translate("NmVjOTkwNDc0OTgyMDE5ZDg0OTg5ZDE1MzFkOWNiMmRjNjcxMmM5SOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] arg) throws FormattedException
    {
        // No argument, several arguments or an empty first argument all fall through to the usage
        // error below.
        if (arg.length == 1 && arg[0].length() > 0)
        {
            CommandRegistry2 registry = CommandRegistry2.getServer();
            GameProfile profile = registry.getPlayerManager().getOps().findByName(arg[0]);

            // A name not found among the operators fails with an error that carries the name, and
            // nothing is removed.
            if (profile == null)
            {
                throw new FormattedException(Messages.translate("NWQyZTkyM2FiOGM4NDFkNWNmYTZmOTUzZDNjZjM3ZmVmZDUxSOSC"), arg[0]);
            }
            else
            {
                registry.getPlayerManager().removeOp(profile);
                notifyOperators(sender, this, Messages.translate("NDBmYmFhODkwN2RkNzk4ZjA4YTcwYmYzNzRjOWMwZWFhMTZlMGQxODNjOWU5SOSC"), new Object[] {arg[0]});
            }
        }
        else
        {
            throw new WrongUsageException(Messages.translate("NmVjOTkwNDc0OTgyMDE5ZDg0OTg5ZDE1MzFkOWNiMmRjNjcxMmM5SOSC"));
        }
    }

    @Override
    public List resolve(WorldAccessor sender, String[] arg, Vec3 pos)
    {
        // Only the first argument gets completions; null is returned for every other position.
        return arg.length == 1 ? getListOfStringsMatchingLastWord(arg, CommandRegistry2.getServer().getPlayerManager().getOps().getNames()) : null;
    }
}
