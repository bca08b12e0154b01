/*
 * Moves an entity either to another entity's position and rotation or to parsed coordinates with
 * optional yaw and pitch, then reports the move through notifyOperators. load chooses the entity
 * to move from the argument count, then branches: one or two arguments name a destination entity,
 * and three to six give coordinates. ClientPlayer targets are moved through their connection,
 * which also receives RelativeFlag values for the relatively written axes; other targets get
 * setPosition directly. resolve offers online player names for the first two arguments.
 */
package unnamed;

import java.util.EnumSet;
import java.util.List;

public class TeleportCommand extends ArgParser2
{
	private static final String logger = "CL_00001180";

	/**
	 * Gets the name of the command
	 */
	@Override
	public String getName()
	{
		return StringDecoder.decode("MWYwNGQ3YjhiYTgzNjAzOTZjMTVhYzZlZWIyMDYzODQ4NjY1MzM4YWQwMGJiSOSC");
	}

	/**
	 * Return the required permission level for this command.
	 */
	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	/**
	 * Gets the usage string for the command.
	 */
	@Override
	public String getUsage(WorldAccessor sender)
	{
		return StringDecoder.decode("MzhkNzI2YmRkOGYxMjNmNWY4ZGRiNjhiY2FmOGMwZjJhMmRjMzU3ZjcxSOSC");
	}

	@Override
	public void load(WorldAccessor sender, String[] args) throws FormattedException
	{
		if (args.length < 1) throw new WrongUsageException(StringDecoder.decode("MzhkNzI2YmRkOGYxMjNmNWY4ZGRiNjhiY2FmOGMwZjJhMmRjMzU3ZjcxSOSC"));
		int argIndex = 0;
		AbstractAnimatedWidget target;
		// Even counts put the target name first. With 4 arguments, target is args[0] and x, y, z
		// come from args[1..3]. Counts 1, 3, 5 and above 6 move the sender, so 5 arguments read x,
		// y, z, yaw and pitch from args[0..4].
		if (args.length == 2 || args.length == 4 || args.length == 6) { target = getTarget(sender, args[0]); argIndex = 1; }
		else target = getSenderAsPlayer(sender);
		if (args.length == 1 || args.length == 2)
		{
			AbstractAnimatedWidget destination = getTarget(sender, args[args.length - 1]);
			// The move goes ahead only when both entities hold the same ridingEntity reference;
			// otherwise it is refused with a FormattedException.
			if (destination.ridingEntity != target.ridingEntity)
				throw new FormattedException(StringDecoder.decode("NmMyMmI2OTU1NDVlY2VjM2NiNGQxNjgxYTNlMGUzY2E0SOSC"));
			target.mountEntity((AbstractAnimatedWidget)null);
			if (target instanceof ClientPlayer) ((ClientPlayer)target).connection.sendPositionLook(destination.posX, destination.posY, destination.posZ, destination.yaw, destination.pitch);
			else target.setPosition(destination.posX, destination.posY, destination.posZ, destination.yaw, destination.pitch);
			// The message arguments are the moved entity's name followed by the destination's
			// name.
			notifyOperators(sender, this, StringDecoder.decode("MDc4ZDQwYjMzMmJiOWVjMjNjMTdkMWY0ZmY0ZDM5NjU0MTJlNDk5NTIwSOSC"), new Object[]{ target.getName(), destination.getName() });
		}
		else
		{
			if (args.length < argIndex + 3) throw new WrongUsageException(StringDecoder.decode("MzhkNzI2YmRkOGYxMjNmNWY4ZGRiNjhiY2FmOGMwZjJhMmRjMzU3ZjcxSOSC"));
			// A target without a world is left in place and no notification is sent.
			if (target.world != null)
			{
				int next = argIndex + 1;
				Bounds x = parseBounds(target.posX, args[argIndex], true);
				Bounds y = parseBounds(target.posY, args[next++], 0, 0, false);
				Bounds z = parseBounds(target.posZ, args[next++], true);
				// Yaw and pitch are optional. A missing one falls back to the same default string,
				// parsed against the target's current angle like a given value.
				Bounds yawBounds = parseBounds(target.yaw, args.length > next ? args[next++] : StringDecoder.decode("NWVjM2I4MTZhYWYyMDU3MDQ1MjkyZDUwZGNmYjA3OGNiZjlkYTllZmY5SOSC"), false);
				Bounds pitchBounds = parseBounds(target.pitch, args.length > next ? args[next] : StringDecoder.decode("NWVjM2I4MTZhYWYyMDU3MDQ1MjkyZDUwZGNmYjA3OGNiZjlkYTllZmY5SOSC"), false);
				if (target instanceof ClientPlayer)
				{
					// Records which of the five values were written relatively, so they are sent
					// with these flags instead of being resolved here.
					EnumSet flags = EnumSet.noneOf(RelativeFlag.class);
					if (x.isRelative()) flags.add(RelativeFlag.X);
					if (y.isRelative()) flags.add(RelativeFlag.Y);
					if (z.isRelative()) flags.add(RelativeFlag.Z);
					if (pitchBounds.isRelative()) flags.add(RelativeFlag.X_ROT);
					if (yawBounds.isRelative()) flags.add(RelativeFlag.Y_ROT);
					float yaw = (float)yawBounds.getMax();
					// Only absolute angles are wrapped. A relative angle is an offset and is sent
					// as given.
					if (!yawBounds.isRelative()) yaw = MathUtil.wrapDegrees(yaw);
					float pitch = (float)pitchBounds.getMax();
					if (!pitchBounds.isRelative()) pitch = MathUtil.wrapDegrees(pitch);
					// pitch past straight up/down: mirror it back and turn the yaw around
					if (pitch > 90.0F || pitch < -90.0F)
					{
						// For example, a pitch of 100 becomes 80 while the yaw is turned by 180
						// degrees.
						pitch = MathUtil.wrapDegrees(180.0F - pitch);
						yaw = MathUtil.wrapDegrees(yaw + 180.0F);
					}
					target.mountEntity((AbstractAnimatedWidget)null);
					((ClientPlayer)target).connection.sendPositionLook(x.getMax(), y.getMax(), z.getMax(), yaw, pitch, flags);
					target.setWeight(yaw);
				}
				else
				{
					// Non-player targets use getMin of each Bounds and always wrap both angles,
					// because this path has no relative flags.
					float yaw = (float)MathUtil.wrapDegrees(yawBounds.getMin());
					float pitch = (float)MathUtil.wrapDegrees(pitchBounds.getMin());
					// pitch past straight up/down: mirror it back and turn the yaw around
					if (pitch > 90.0F || pitch < -90.0F)
					{
						pitch = MathUtil.wrapDegrees(180.0F - pitch);
						yaw = MathUtil.wrapDegrees(yaw + 180.0F);
					}
					target.setPosition(x.getMin(), y.getMin(), z.getMin(), yaw, pitch);
					target.setWeight(yaw);
				}
				// The reported coordinates come from getMin on both paths, even though the player
				// path moved using getMax.
				notifyOperators(sender, this, StringDecoder.decode("MGVhZTE2ZTI3NzIwODBhMjkwMmNkYTAwMTQ3MDVjZTFiYzFiSOSC"), new Object[]{ target.getName(), x.getMin(), y.getMin(), z.getMin() });
			}
		}
	}

	/**
	 * Get a list of options for when the user presses the TAB key
	 */
	@Override
	public List resolve(WorldAccessor sender, String[] args, Vec3 pos)
	{
		// Player names are completed only for the first two arguments, which can hold a target or
		// destination name; any other position gets null.
		return args.length != 1 && args.length != 2 ? null : getMatchingCompletions(args, CommandRegistry2.getInstance().getPlayerManager().getOnlinePlayerNames());
	}

    @Override
    public boolean matches2(String[] args, int index)
    {
    	// True only for index 0, the argument that names an entity in every form that names one.
    	return index == 0;
    }
}
