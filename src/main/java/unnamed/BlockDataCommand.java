/*
 * Merges parsed tag data into the tile entity at given coordinates. load reads three coordinates
 * from args 0 to 2, joins the args from index 3 as data text, and rejects unloaded areas, missing
 * tile entities, parse failures and merges that change nothing. On success it reloads the merged
 * data into the tile entity, marks it dirty and reports an affected-block count of 1; resolve
 * completes only the coordinates.
 */
package unnamed;

import java.util.List;

public class BlockDataCommand extends ArgParser2
{
    private static final String commandKey = "CL_00002349";

    @Override
    public String getName()
    {
        return StringDecoder.decode("OTkyNzNlNGJhZjYxYTMwMmJlODE1YjRmMDdiZGJjZjhiOGFlOTU3MTlmSOSC");
    }

    @Override
    public int getRequiredPermissionLevel()
    {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor input)
    {
        return StringDecoder.decode("NTJjZWE5ZjQ3MjgwMmFkMDEzMDMyNDA2NGQ1YWI2MDBmYTZkZjc4SOSC");
    }

    @Override
    public void load(WorldAccessor input, String[] args) throws FormattedException
    {

        // Three coordinates plus at least one data argument are needed; the message is the same
        // decoded string getUsage returns.
        if (args.length < 4)
        {
            throw new WrongUsageException(StringDecoder.decode("NTJjZWE5ZjQ3MjgwMmFkMDEzMDMyNDA2NGQ1YWI2MDBmYTZkZjc4SOSC"));
        }

        // Reset to 0 before any check, so every failure below leaves the count at 0.
        input.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, 0);
        Vec3 pos = ArgParser2.parsePosition(input, args, 0, false);
        World2 world = input.getWorld();
        if (!world.isAreaLoaded(pos, pos))
        {
            throw new FormattedException(StringDecoder.decode("OGM3N2IxNGNjZTRlYTIwZDE4MmI4NzEwZDNhNjZiMThjZjJmNTg1SOSC"));
        }
        else
        {
            TileEntity tileEntity = world.getTileEntity(pos);

            if (tileEntity == null)
            {
                throw new FormattedException(StringDecoder.decode("NzllNWZlMTFhZDczMTAwNjRhYjY5YzJlMGZjYzI0YmM3YzA2SOSC"));
            }
            else
            {
                NbtCompound nbt = new NbtCompound();
                tileEntity.writeNbt(nbt);
                // Snapshot from before the merge, so the equality test compares against untouched
                // data.
                NbtCompound original = (NbtCompound)nbt.copy();
                NbtCompound parsed;

                try
                {
                    // Everything from index 3 on is joined, so data text with spaces may span
                    // several arguments.
                    parsed = ConfigParser.parse(ArgParser2.joinArgs(args, 3));
                }
                catch (ConfigurationException e)
                {
                    throw new FormattedException(StringDecoder.decode("ZDQ5ZmIxNjQ2NGVhYjZiNWJhZjcwNzg3YTU4MTRiYWU0MTg5NjIwSOSC"), e.getMessage());
                }

                nbt.merge(parsed);
                // Written after the merge, so values the parsed data gave these three keys are
                // replaced by the target coordinates.
                nbt.setDouble(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), pos.getX());
                nbt.setDouble(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), pos.getY());
                nbt.setDouble(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), pos.getZ());

                // An unchanged result fails instead of rewriting the tile entity.
                if (nbt.equals(original))
                {
                    throw new FormattedException(StringDecoder.decode("ZjUzYzFjZjcyOGZmZjQyZjVlZThiYWNlODIwMTBmZTBhMjRmNDRjZTA5ZjM1SOSC"), nbt.toString());
                }
                else
                {
                    tileEntity.readNbt(nbt);
                    tileEntity.markDirty();
                    world.markDirty(pos, pos);
                    input.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, 1);
                    ArgParser2.notifyCommand(input, this, StringDecoder.decode("NzdlM2RkMDc5YmEwN2IzNWZmNWZlOGJiODQ1ZTgyNmRjZDM3MjU2ZmYxZjdhSOSC"), new Object[] {nbt.toString()});
                }
            }
        }
    }

    /**
     * Returns tab completion options for the coordinate arguments, or null past them.
     */
    @Override
    public List resolve(WorldAccessor input, String[] args, Vec3 pos)
    {
        // For example, two args complete the second coordinate; four or more return null.
        return args.length > 0 && args.length <= 3 ? ArgParser2.completeCoordinates(args, 0, pos) : null;
    }
}
