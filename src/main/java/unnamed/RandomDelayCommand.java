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
		if (args.length < 1 || args.length > 2)
		{
			throw new WrongUsageException(StringDecoder.decode("NTM0MzVlMzFhNzczN2ZiODA0YzhlMjMxODVmNDliMzU4SOSC"));
		}
		// random duration of 300 to 899 seconds, in ticks
		int delay = (300 + new Random().nextInt(600)) * 20;
		// A second argument replaces the random delay. It is read as seconds from 1 to 1000000, so
		// the largest result, 20000000 ticks, still fits in an int.
		if (args.length >= 2)
			delay = ArgParser2.parseIntBounded(args[1], 1, 1000000) * 20;
		// This always changes the first world's state, whichever world the sender is in.
		StateSnapshot state = GameServer.getServer().worlds[0].getState();
		if (StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC").equalsIgnoreCase(args[0]))
		{
			state.setFirstCount(delay);
			state.setSecondCount(0);
			state.setDelay(0);
			state.setRepeating(false);
			state.setEnabled(false);
			ArgParser2.notifyResult(world, this,
					StringDecoder.decode("YjQ1NDA0NDE1NTlkYzVlZDRhZDcyNmUwMDNiZDUwMjA2SOSC"));
		}
		else if (StringDecoder.decode("NTIwMTRlNWI0Nzc0OGRkODcyMGQ0Yjk1ZjQzMjYzY2JkZmVjYWE1SOSC").equalsIgnoreCase(args[0]))
		{
			// This branch differs from the last one only in leaving enabled false.
			state.setFirstCount(0);
			state.setSecondCount(delay);
			state.setDelay(delay);
			state.setRepeating(true);
			state.setEnabled(false);
			ArgParser2.notifyResult(world, this,
					StringDecoder.decode("MWUzMjc4NjY1Mzc4YzY0MmY3NjE1MDc1MmNlOGI4YzM3MmQyYzdmSOSC"));
		}
		else
		{
			// Any other first argument is rejected with the usage text. Names are matched
			// case-insensitively.
			if (!StringDecoder.decode("MmQ0Y2M5Njg1Yjc1ZWJmNmQ0OGQyMGVjZGU4ZDJlMTM5SOSC").equalsIgnoreCase(args[0]))
			{
				throw new WrongUsageException(StringDecoder.decode("NTM0MzVlMzFhNzczN2ZiODA0YzhlMjMxODVmNDliMzU4SOSC"));
			}
			state.setFirstCount(0);
			state.setSecondCount(delay);
			state.setDelay(delay);
			state.setRepeating(true);
			state.setEnabled(true);
			ArgParser2.notifyResult(world, this,
					StringDecoder.decode("OWE1YjUxNTMwY2JlYjcyYTkxODYxZDczODQyMTY3YzRlNjRkZmE0OTUyNmY1SOSC"));
		}
	}


	@Override
	public List resolve(WorldAccessor world, String[] args, Vec3 vec3)
	{
		// Only the first argument is completed; later ones get null.
		return (args.length == 1)
				? ArgParser2.getMatchingOptions(args,
						StringDecoder.decode("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC"),
						StringDecoder.decode("NTIwMTRlNWI0Nzc0OGRkODcyMGQ0Yjk1ZjQzMjYzY2JkZmVjYWE1SOSC"),
						StringDecoder.decode("MmQ0Y2M5Njg1Yjc1ZWJmNmQ0OGQyMGVjZGU4ZDJlMTM5SOSC"))
				: null;
	}
}
