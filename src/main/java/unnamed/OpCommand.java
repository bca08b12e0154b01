/*
 * Command that looks up a game profile by its single name argument, removes it from the profile
 * cache's repository, then notifies operators. It is only usable when that repository is enabled
 * and the inherited check passes, and it needs permission level 3. Tab completion offers the
 * repository's names for the first argument.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public class OpCommand extends ArgParser2
{
	private static final String CLASS_ID = "CL_00000747";
	
	@Override
	public String getName()
	{
		return Translations.translate("ZThkMjI2ZGNiYzg3YWIzZTk5NzFkMDVmOTJiYjkwNTkzNjgzMmUyNWQ5NDg0SOSC");
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 3;
	}

	@Override
	public String getUsage(WorldAccessor sender)
	{
		return Translations.translate("ZDU4YzAyODUxMmEyYTIyNGUzOGU4MjcxMWNjZmExZGQ0YTRkMDk2ZDNjSOSC");
	}

	@Override
	public boolean isValid(WorldAccessor sender)
	{
		return CommandRegistry2.getInstance().getProfileCache().getRepository().isEnabled() && super.isValid(sender);
	}

	@Override
	public void load(WorldAccessor sender, String[] args) throws FormattedException
	{
		// Accepts exactly one non-empty argument; anything else, including an empty name, raises
		// the usage error.
		if (args.length == 1 && args[0].length() > 0)
		{
			CommandRegistry2 registry = CommandRegistry2.getInstance();
			GameProfile profile = registry.getProfileCache().getRepository().findProfile(args[0]);

			// An unknown name fails with the argument echoed in the message, and nothing is
			// removed.
			if (profile == null)
			{
				throw new FormattedException(Translations.translate("MTRlOGUyMDFjNTNlNDFmNzcwMzJlMDNlZTgwZDJhYzcwMzQ4MjdhZmM0M2JmSOSC"), new Object[] {args[0]});
			}
			else
			{
				registry.getProfileCache().getRepository().remove(profile);
				OpCommand.notifyOperators(sender, this, Translations.translate("OWNjMDM2NmVjYjM5YjZjY2RjODM3YmU3Y2I3NmY3MmI1SOSC"), new Object[] {args[0]});
			}
		}
		else
		{
			throw new WrongUsageException(Translations.translate("ZDU4YzAyODUxMmEyYTIyNGUzOGU4MjcxMWNjZmExZGQ0YTRkMDk2ZDNjSOSC"));
		}
	}

	@Override
	public List resolve(WorldAccessor sender, String[] args, Vec3 pos)
	{
		// Suggestions are given only for the first argument; null means no suggestions.
		return args.length == 1 ? OpCommand.matchingLastWord(args, CommandRegistry2.getInstance().getProfileCache().getRepository().getNames()) : null;
	}
}
