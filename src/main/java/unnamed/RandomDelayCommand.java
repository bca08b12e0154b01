/*
 * Implements a command that takes a mode keyword and an optional duration, then rewrites the state
 * of the first entry in the registry's worlds array. load checks the argument count, computes a
 * delay, matches the keyword case-insensitively to pick one of three settings for clear time,
 * height, count and two flags, and then notifies operators. resolve offers the same three keywords
 * for completion.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomDelayCommand extends ArgParser2
{
	private static final String CLASS_ID = "CL_00001185";

	@Override
	public String getName()
	{
		return StringDecoder.decode("ZjI2OTk2NmY4MTNjOTM3MDU4N2Y4NjY1NzNmOGE1M2ZhYzA5MWU2SOSC");
	}


	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}


	@Override
	public String getUsage(WorldAccessor icommandsender)
	{
		return StringDecoder.decode("NTM0MzVlMzFhNzczN2ZiODA0YzhlMjMxODVmNDliMzU4SOSC");
	}


	@Override
	public void load(WorldAccessor world, String[] args) throws FormattedText2, WrongUsageException
	{
		// Zero arguments, or more than two, are rejected before any state changes, with the same
		// message getUsage returns.
		if (args.length < 1 || args.length > 2)
		{
			throw new WrongUsageException(StringDecoder.decode("NTM0MzVlMzFhNzczN2ZiODA0YzhlMjMxODVmNDliMzU4SOSC"));
		}
		// random duration of 300 to 899 seconds, in ticks
		int delay = (300 + new Random().nextInt(600)) * 20;
		// An explicit duration replaces the random one and is passed bounds 1 and 1000000; for
		// example, 30 gives 600, and the maximum gives 20000000, which still fits in an int.
		if (args.length >= 2)
			delay = ArgParser2.parseInt(args[1], 1, 1000000) * 20;
		// Only worlds[0] is changed, whatever world the command came from.
		StateSnapshot state = CommandRegistry2.getInstance().worlds[0].getState();
		if (StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC").equalsIgnoreCase(args[0]))
		{
			// This mode stores the delay as clear time and zeroes height and count, with both
			// flags off.
			state.setClearTime(delay);
			state.setHeight(0);
			state.setCount(0);
			state.setActive2(false);
			state.setEnabled(false);
			ArgParser2.notifyOperators(world, this,
					StringDecoder.decode("YjQ1NDA0NDE1NTlkYzVlZDRhZDcyNmUwMDNiZDUwMjA2SOSC"));
		}
		else if (StringDecoder.decode("NTIwMTRlNWI0Nzc0OGRkODcyMGQ0Yjk1ZjQzMjYzY2JkZmVjYWE1SOSC").equalsIgnoreCase(args[0]))
		{
			// This branch and the last one store the delay as both height and count; they differ
			// only in the value passed to setEnabled.
			state.setClearTime(0);
			state.setHeight(delay);
			state.setCount(delay);
			state.setActive2(true);
			state.setEnabled(false);
			ArgParser2.notifyOperators(world, this,
					StringDecoder.decode("MWUzMjc4NjY1Mzc4YzY0MmY3NjE1MDc1MmNlOGI4YzM3MmQyYzdmSOSC"));
		}
		else
		{
			// A keyword that matches none of the three aborts with the usage message.
			if (!StringDecoder.decode("MmQ0Y2M5Njg1Yjc1ZWJmNmQ0OGQyMGVjZGU4ZDJlMTM5SOSC").equalsIgnoreCase(args[0]))
			{
				throw new WrongUsageException(StringDecoder.decode("NTM0MzVlMzFhNzczN2ZiODA0YzhlMjMxODVmNDliMzU4SOSC"));
			}
			state.setClearTime(0);
			state.setHeight(delay);
			state.setCount(delay);
			state.setActive2(true);
			state.setEnabled(true);
			ArgParser2.notifyOperators(world, this,
					StringDecoder.decode("OWE1YjUxNTMwY2JlYjcyYTkxODYxZDczODQyMTY3YzRlNjRkZmE0OTUyNmY1SOSC"));
		}
	}


	@Override
	public List resolve(WorldAccessor world, String[] args, Vec3 vec3)
	{
		// Only the first argument gets suggestions; the optional duration gets null.
		return (args.length == 1)
				? ArgParser2.getListOfStringsMatchingLastWord(args,
						StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC"),
						StringDecoder.decode("NTIwMTRlNWI0Nzc0OGRkODcyMGQ0Yjk1ZjQzMjYzY2JkZmVjYWE1SOSC"),
						StringDecoder.decode("MmQ0Y2M5Njg1Yjc1ZWJmNmQ0OGQyMGVjZGU4ZDJlMTM5SOSC"))
				: null;
	}
}
