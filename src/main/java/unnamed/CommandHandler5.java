/*
 * Removes one entry from the player list's banned-IP list. isValid offers the command only while
 * that list is enabled, load checks the single argument and removes it, and resolve completes from
 * the list's names.
 */
package unnamed;

import java.util.List;

public class CommandHandler5 extends ArgParser2 {
	private static final String registryId = "CL_00000720";

	@Override
	public String getName() {
		return StringDecoder.decode("YjFhNGM2ZTZkZDYxY2JjNzM4NzA4MzU0ZDc5MjQ4NTZhSOSC");
	}

	@Override
	public int getRequiredPermissionLevel() {
		return 3;
	}

	@Override
	public boolean isValid(WorldAccessor c) {
		return CommandRegistry2.getInstance().getPlayerList().getBannedIps().isEnabled() && super.isValid(c);
	}

	@Override
	public String getUsage(WorldAccessor c) {
		return StringDecoder.decode("Zjk4ODUyMzlhNTg1NjI4M2MzMDQ4MjlkM2M0MjBjMTEzMGMxYzk1M2I1Yzc5SOSC");
	}

	@Override
	public void load(WorldAccessor c, String[] ss) throws FormattedException {
		// Exactly one argument of at least two characters is accepted; anything else, including no
		// arguments, throws the usage error.
		if (ss.length != 1 || ss[0].length() <= 1) {
			throw new WrongUsageException(StringDecoder.decode("Zjk4ODUyMzlhNTg1NjI4M2MzMDQ4MjlkM2M0MjBjMTEzMGMxYzk1M2I1Yzc5SOSC"));
		}
		// The argument must fully match CommandOp's pattern before anything is removed.
		if (!CommandOp.NAME_PATTERN.matcher(ss[0]).matches()) {
			throw new ResourceTemplate(StringDecoder.decode("YzBhNTFiNjI3OThlZmVjYjRlMTAyMjMwZWMxMTE4MDc3ZWQ0SOSC"));
		}
		CommandRegistry2.getInstance().getPlayerList().getBannedIps().remove(ss[0]);
		sendMessage(c, this, StringDecoder.decode("NmQ2NmU0M2Y2ODQxNDM3Njc3MTYyOWI0OTUyNDhmMmUxMzA3SOSC"), new Object[] { ss[0] });
	}

	@Override
	public List resolve(WorldAccessor c, String[] ss, Vec3 c1) {
		// Completion applies only to the first argument; other positions return null.
		return ss.length == 1 ? getListOfStringsMatchingLastWord(ss, CommandRegistry2.getInstance().getPlayerList().getBannedIps().getNames()) : null;
	}
}
