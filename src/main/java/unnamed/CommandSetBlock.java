/*
 * Implements a command that places one block at given coordinates, with optional metadata, a mode
 * argument and an NBT tag for blocks with tile entities. load validates arguments and the
 * position, applies the mode, clears any existing tile entity, places the new state, loads the tag
 * into the new tile entity, then notifies neighbours and operators. resolve offers tab completions
 * based on how many arguments are typed.
 */
package unnamed;

import java.util.List;

public class CommandSetBlock extends ArgParser2
{
	private static final String CLASS_ID = "CL_00000949";

	@Override
	public String getName()
	{
		return StringDecoder.decode("Y2IyOGNmZTljNTVkYzc0ZmFhZTQyNmUwNzA0ZjRiODgxOTM2YTQzZWUzSOSC");
	}

	@Override
	public int getRequiredPermissionLevel()
	{
		return 2;
	}

	@Override
	public String getUsage(final WorldAccessor iCommandSender)
	{
		return StringDecoder.decode("ZjEyZDFhMTgzZTNmYTNkYzAyMzE2ODM0ZDljNzY2OGNkZTkwOTgxZjM5NGVkSOSC");
	}

	@Override
	public void load(final WorldAccessor iCommandSender, final String[] array) throws FormattedException
	{
		// Three coordinates plus a block name are the minimum.
		if (array.length < 4)
		{
			throw new WrongUsageException(StringDecoder.decode("ZjEyZDFhMTgzZTNmYTNkYzAyMzE2ODM0ZDljNzY2OGNkZTkwOTgxZjM5NGVkSOSC"), new Object[0]);
		}
		// The affected-blocks count starts at 0, so any exception thrown below leaves it at 0; it
		// becomes 1 only after a full placement.
		iCommandSender.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, 0);
		final Vec3 parsePos = parsePos(iCommandSender, array, 0, false);
		final Box parseBlock = ArgParser2.parseBlock(iCommandSender, array[3]);
		int parseInt = 0;
		if (array.length >= 5)
		{
			// Metadata is bounded to 0–15 by the min and max arguments and defaults to 0.
			parseInt = parseInt(array[4], 0, 15);
		}
		final World2 getWorld = iCommandSender.getWorld();
		if (!World2.isValid(parsePos))
		{
			throw new FormattedException(StringDecoder.decode("ZDMzODRkMjk3NTJmMjg5MzA3ZmUwNGY5ZTA3MmY2N2M3SOSC"), new Object[0]);
		}
		NbtCompound setTag = new NbtCompound();
		boolean b = false;
		// A tag is parsed only with seven or more arguments and a block that has a tile entity;
		// otherwise extra arguments are ignored. Joining from index 6 lets the tag contain spaces.
		if (array.length >= 7 && parseBlock.hasTileEntity())
		{
			final String isReady2 = joinArgs(array, 6);
			try
			{
				setTag = ConfigParser.parse(isReady2);
				b = true;
			}
			catch (ConfigurationException ex)
			{
				throw new FormattedException(StringDecoder.decode("ZDgxOTYzMDgyNWYwZGQ2ZTc2NDEzYWMwYjgzNjE5Y2Q2MjAzNWJmNjQ2SOSC"), new Object[] { ex.getMessage() });
			}
		}
		if (array.length >= 6)
		{
			if (array[5].equals(StringDecoder.decode("NTAzMzUxOWM5NGFjMWRmYjZjZTYyMzkyNzg4OTJhYTFlN2FlZGViODViSOSC")))
			{
				getWorld.setAir(parsePos, true);
				// The position already holds air, so the success message is sent here and the
				// count stays 0, skipping placement.
				if (parseBlock == Blocks.AIR)
				{
					notifyOperators(iCommandSender, this, StringDecoder.decode("ZTNiODBjZGE4MDg4ZjA0YmE2ZjU0MjdkODhkOTQ2ODU5SOSC"), new Object[0]);
					return;
				}
			}
			else if (array[5].equals(StringDecoder.decode("NzkyZDIwYTE3NmRjZTIxNjE3NTU2YzVmOTgwYWY5MzI1YzA2NGY0OWQ0N2YySOSC")) && !getWorld.isAirBlock(parsePos))
			{
				throw new FormattedException(StringDecoder.decode("NWM4MjBiMjQ5ZjQ3YzRlZTI2ZjA0NTUwY2E1MzE4MjFiYTk3SOSC"), new Object[0]);
			}
		}
		// An existing tile entity is cleared by setting air first, using flag 2 when the target is
		// air and 4 otherwise.
		final TileEntity getTileEntity = getWorld.getTileEntity(parsePos);
		if (getTileEntity != null)
		{
			if (getTileEntity instanceof DoubleSequence)
			{
				((DoubleSequence)getTileEntity).trimToSize();
			}
			getWorld.setBlockState(parsePos, Blocks.AIR.getDefaultState(), (parseBlock == Blocks.AIR) ? 2 : 4);
		}
		final KeyedStore getStateFromMeta = parseBlock.getStateFromMeta(parseInt);
		if (!getWorld.setBlockState(parsePos, getStateFromMeta, 2))
		{
			throw new FormattedException(StringDecoder.decode("NWM4MjBiMjQ5ZjQ3YzRlZTI2ZjA0NTUwY2E1MzE4MjFiYTk3SOSC"), new Object[0]);
		}
		if (b)
		{
			// The tile entity is fetched again after placement, and the tag's three coordinate
			// entries are overwritten with the target position before it is read.
			final TileEntity getTileEntity2 = getWorld.getTileEntity(parsePos);
			if (getTileEntity2 != null)
			{
				setTag.setInt(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), parsePos.getX());
				setTag.setInt(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), parsePos.getY());
				setTag.setInt(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), parsePos.getZ());
				getTileEntity2.readNbt(setTag);
			}
		}
		getWorld.notifyNeighbors(parsePos, getStateFromMeta.getBlock());
		iCommandSender.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, 1);
		notifyOperators(iCommandSender, this, StringDecoder.decode("ZTNiODBjZGE4MDg4ZjA0YmE2ZjU0MjdkODhkOTQ2ODU5SOSC"), new Object[0]);
	}

	@Override
	public List resolve(final WorldAccessor iCommandSender, final String[] array, final Vec3 vec3)
	{
		// Completions: arguments 1–3 get coordinates, 4 gets block names, 6 gets the three mode
		// strings; any other count returns null.
		if (array.length > 0 && array.length <= 3)
		{
			return completeCoordinates(array, 0, vec3);
		}
		if (array.length == 4)
		{
			return getListOfStringsMatchingLastWord(array, blockNames());
		}
		if (array.length == 6)
		{
			return getListOfStringsMatchingLastWord(array, StringDecoder.decode("MWNmYTk4ZjkwYjkyOTYyNmI3Mjc5ODMzZGIwMTJmNzRhZDIwZGZmMjAxYWQxSOSC"), StringDecoder.decode("NTAzMzUxOWM5NGFjMWRmYjZjZTYyMzkyNzg4OTJhYTFlN2FlZGViODViSOSC"), StringDecoder.decode("NzkyZDIwYTE3NmRjZTIxNjE3NTU2YzVmOTgwYWY5MzI1YzA2NGY0OWQ0N2YySOSC"));
		}
		return null;
	}
}
