/*
 * Fills every position in the box spanned by two corner coordinates with one block state and
 * reports how many positions changed. The load method reads corners, block, an optional metadata
 * mask and an optional mode word, then normalizes the corners into a minimum and a maximum corner.
 * Before it writes anything, it checks the size limit, the height range and that the region is
 * loaded. It then walks the region, applies the chosen mode at each position, collects the changed
 * positions and notifies their neighbours only after every write is done. The resolve method
 * offers completions for the same argument layout.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Command that fills the region between two corners with a block.
 */
public class CloneCommand extends ArgParser2 {
    private static final String classId = "CL_00002342";

    /**
     * Gets the name of the command
     */
    @Override
    public String getName() {
        return StringDecoder.decode("YmI5MjQyNmU2NmQ4OWY0MTdhYmVmNjg2ZDhmMDllZDc3NDY3YzYzN2U4SOSC");
    }
    

    /**
     * Gets the required permission level for this command.
     */
    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    /**
     * Gets the usage string for the command.
     */
    @Override
    public String getUsage(final WorldAccessor worldAccessor) {
        // The same decoded usage string is also the message of the WrongUsageException thrown by
        // load when too few arguments are given.
        return StringDecoder.decode("ZTQ1ZDFhNTA2MWZlZjE3YTcxMmUzNDg3NTM0MGQyN2FjMmJkOTAxMGU3NThjSOSC");
    }

    /**
     * Callback for when the command is executed
     */
    @Override
    public void load(final WorldAccessor worldAccessor, final String[] args) {
        try {
            // Seven arguments is the minimum: two corners of three coordinates each, at indices 0
            // and 3, plus the block at index 6. Index 7 holds the optional mask, 8 the mode, 9 a
            // tag or filter block, and 10 a filter metadata value.
            if (args.length < 7) {
                throw new WrongUsageException(StringDecoder.decode("ZTQ1ZDFhNTA2MWZlZjE3YTcxMmUzNDg3NTM0MGQyN2FjMmJkOTAxMGU3NThjSOSC"));
            }

            // The affected-blocks value is reset to 0 first, so a failed run never leaves the
            // previous count behind; a successful run sets it again at the end.
            worldAccessor.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, 0);

            Vec3 pos1 = ArgParser2.parsePos(worldAccessor, args, 0, false);
            Vec3 pos2 = ArgParser2.parsePos(worldAccessor, args, 3, false);
            Box box = ArgParser2.parseBox(worldAccessor, args[6]);

            int mask = 0;

            if (args.length >= 8) {
                mask = ArgParser2.parseInt(args[7], 0, 15);
            }

            // Taking the per-axis minimum and maximum lets the corners come in any order, so every
            // loop below can run upward. For example, (5,70,-2) and (1,64,3) become A=(1,64,-2)
            // and B=(5,70,3).
            Vec3 posA = new Vec3(Math.min(pos1.getX(), pos2.getX()), Math.min(pos1.getY(), pos2.getY()), Math.min(pos1.getZ(), pos2.getZ()));
            Vec3 posB = new Vec3(Math.max(pos1.getX(), pos2.getX()), Math.max(pos1.getY(), pos2.getY()), Math.max(pos1.getZ(), pos2.getZ()));

            // Both ends are inclusive on each axis, so A=(0,0,0) and B=(9,4,2) give 10*5*3 = 150
            // positions.
            int size = (posB.getX() - posA.getX() + 1) * (posB.getY() - posA.getY() + 1) * (posB.getZ() - posA.getZ() + 1);

            if (size > 32768) {
                throw new FormattedException(StringDecoder.decode("MGQ2OTk1YTM2MWNkZjM5YzE3NGFhMTdhYTA4YjVlZDYySOSC"), size, 32768);
            }

            // Only regions lying wholly within heights 0 to 255 are processed; anything else ends
            // in the same exception as an unloaded region.
            if (posA.getY() >= 0 && posB.getY() < 256) {
                World2 world = worldAccessor.getWorld();

                // One position is checked every 16 blocks along x and z, and the bound is the max
                // plus 16, so the far edge is covered. With x from 3 to 20, the checks fall at
                // x=3, 19 and 35.
                for (int z = posA.getZ(); z < posB.getZ() + 16; z += 16) {
                    for (int x = posA.getX(); x < posB.getX() + 16; x += 16) {
                        if (!world.isLoaded(new Vec3(x, posB.getY() - posA.getY(), z))) {
                            throw new FormattedException(StringDecoder.decode("MDI4ZGYwZDZhZDZmNjVkZmY2ZjFhOWE1ODRlNjdlZjY2SOSC"));
                        }
                    }
                }

                NbtCompound nbtTagCompound = new NbtCompound();
                boolean tileTag = false;

                // A tag compound is parsed from index 9 onward only when there are at least 10
                // arguments and the block is empty. A parse failure is rethrown with the parser's
                // message.
                if (args.length >= 10 && box.isEmpty()) {
                    String s1 = ArgParser2.getCollection(worldAccessor, args, 9).getLabel();

                    try {
                        nbtTagCompound = ConfigParser.parse(s1);
                        tileTag = true;
                    } catch (ConfigurationException nbtexception) {
                        throw new FormattedException(StringDecoder.decode("NTA3NjBhM2NiMmE1Njg3ZmZhZTM2MWNkNTkzNGFiNDkzZDU2SOSC"), nbtexception.getMessage());
                    }
                }

                ArrayList<Vec3> positions = Lists.newArrayList();
                int affected = 0;

                // Positions are visited z, then y, then x, and every position is written, or
                // skipped, before any neighbour is notified.
                for (int z1 = posA.getZ(); z1 <= posB.getZ(); ++z1) {
                    for (int y1 = posA.getY(); y1 <= posB.getY(); ++y1) {
                        for (int x1 = posA.getX(); x1 <= posB.getX(); ++x1) {
                            Vec3 position = new Vec3(x1, y1, z1);

                            // With no mode argument, every position falls straight through to the
                            // tile entity handling and the fill below.
                            if(args.length >= 9) {
                                if (!args[8].equals(StringDecoder.decode("ZTI0ZjRkNTgxOGNjNjQ5NzA2YWNjMjk5ODMwYTJiYzQ3YWU3SOSC")) && !args[8].equals(StringDecoder.decode("ZjQ4NWY5NTA0MmVmZjkyNWQyNzYwNmVlZWFiZTQ1N2EwSOSC"))) {
                                    // This mode destroys the current block, with the boolean set
                                    // to true, and then still falls through to the fill.
                                    if (args[8].equals(StringDecoder.decode("NTAzMzUxOWM5NGFjMWRmYjZjZTYyMzkyNzg4OTJhYTFlN2FlZGViODViSOSC"))) {
                                        world.destroyBlock(position, true);
                                    } else if (args[8].equals(StringDecoder.decode("NzkyZDIwYTE3NmRjZTIxNjE3NTU2YzVmOTgwYWY5MzI1YzA2NGY0OWQ0N2YySOSC"))) {
                                        // In this mode, only positions that are currently air get
                                        // filled.
                                        if (!world.isAir(position)) {
                                            continue;
                                        }
                                    } else if (args[8].equals(StringDecoder.decode("MWNmYTk4ZjkwYjkyOTYyNmI3Mjc5ODMzZGIwMTJmNzRhZDIwZGZmMjAxYWQxSOSC")) && !box.isEmpty()) {
                                        // optional filter on the block currently at the position
                                        if (args.length > 9) {
                                            // This filter runs only when the fill block is not
                                            // empty. The block at index 9 is parsed again for each
                                            // position and compared with the block at the
                                            // position.
                                            Box wanted = ArgParser2.parseBox(worldAccessor, args[9]);
                                            if (world.getBlockState(position).getBox() != wanted) {
                                                continue;
                                            }
                                        }
                                        if (args.length > 10) {
                                            // An optional metadata value at index 10 must equal
                                            // the metadata the current block derives from its own
                                            // state.
                                            int wantedMeta = ArgParser2.parseInt(args[10]);
                                            KeyedStore state = world.getBlockState(position);
                                            if (state.getBox().getMeta(state) != wantedMeta) {
                                                continue;
                                            }
                                        }
                                    }
                                } else if (x1 != posA.getX() && x1 != posB.getX() && y1 != posA.getY() && y1 != posB.getY() && z1 != posA.getZ() && z1 != posB.getZ()) {
                                    // inner positions are skipped in these two modes; one of them clears them
                                    if (args[8].equals(StringDecoder.decode("ZjQ4NWY5NTA0MmVmZjkyNWQyNzYwNmVlZWFiZTQ1N2EwSOSC"))) {
                                        // Interior positions, where no coordinate lies on a face,
                                        // are cleared to air with flag 2 and recorded for
                                        // notification, but they are not counted as affected. In a
                                        // 3x3x3 region, only the centre is such a position.
                                        world.setBlockState(position, Blocks.AIR.getDefaultState(), 2);
                                        positions.add(position);
                                    }

                                    continue;
                                }
                            }

                            TileEntity tileentity = world.getTileEntity(position);
                            if (tileentity != null) {
                                // If the existing tile entity is a DoubleSequence, its contents
                                // are cleared before the block is replaced. The block is then set
                                // to stone, with flag 2 when the fill block is stone and 4
                                // otherwise.
                                if (tileentity instanceof DoubleSequence) {
                                    DoubleSequence iinventory = (DoubleSequence)tileentity;

                                    iinventory.clear();
                                }

                                world.setBlockState(position, Blocks.STONE.getDefaultState(), box == Blocks.STONE ? 2 : 4);
                            }

                            // Only a write that reports success is recorded and counted, so
                            // positions that already hold the target state, or that reject it, do
                            // not count toward the total.
                            if(world.setBlockState(position, box.getStateFromMeta(mask), 2)) {
                                positions.add(position);
                                ++affected;
                                if(tileTag) {
                                    TileEntity te = world.getTileEntity(position);
                                    if(te != null) {
                                        // One compound is shared across all positions, and its
                                        // three coordinate entries are overwritten with the
                                        // current position before readNbt, so each tile entity
                                        // reads its own coordinates.
                                        nbtTagCompound.setTag(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), position.getX());
                                        nbtTagCompound.setTag(StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), position.getY());
                                        nbtTagCompound.setTag(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC"), position.getZ());
                                        te.readNbt(nbtTagCompound);
                                    }
                                }
                            }
                        }
                    }
                }

                // Neighbours are notified only after the whole loop, so they see the finished
                // region rather than a half-written one.
                for (Vec3 position : positions) {
                    world.notifyNeighbors(position, world.getBlockState(position).getBox());
                }

                // A run with no counted writes fails, even if it cleared interior positions.
                // Otherwise the count is stored and sent to operators.
                if (affected <= 0) {
                    throw new FormattedException(StringDecoder.decode("NDhhYWIyNzFhNWE0ODFhMjgwYjQzNTI4ZTJjZDhjZTRiZTljNTk0SOSC"));
                } else {
                    worldAccessor.handleEvent(ArgumentLimits.AFFECTED_BLOCKS, affected);
                    ArgParser2.notifyOperators(worldAccessor, this, StringDecoder.decode("ZTgzZTFjNDJmZDczN2QzODk3NmVlOTVmNDQ1YTBjNDRmMjk4ZWU5YzhhSOSC"), Integer.valueOf(affected));
                }
            } else {
                throw new FormattedException(StringDecoder.decode("MDI4ZGYwZDZhZDZmNjVkZmY2ZjFhOWE1ODRlNjdlZjY2SOSC"));
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Adds the strings available in this command to the given list of tab completion options.
     */
    @Override
    public List resolve(final WorldAccessor worldAccessor, final String[] args, final Vec3 pos) {
        // Argument counts 1 to 3 complete the first corner, 4 to 6 the second, 7 a block name and
        // 9 one of the five mode words. Every other count, including 8 for the mask, returns null.
        return args.length > 0 && args.length <= 3 ? ArgParser2.completeCoordinates(args, 0, pos) : (args.length > 3 && args.length <= 6 ? ArgParser2.completeCoordinates(args, 3, pos) : (args.length == 7 ? ArgParser2.getListOfStringsMatchingLastWord(args, ArgParser2.blockNames()) : (args.length == 9 ? ArgParser2.getListOfStringsMatchingLastWord(args, StringDecoder.decode("MWNmYTk4ZjkwYjkyOTYyNmI3Mjc5ODMzZGIwMTJmNzRhZDIwZGZmMjAxYWQxSOSC"), StringDecoder.decode("NTAzMzUxOWM5NGFjMWRmYjZjZTYyMzkyNzg4OTJhYTFlN2FlZGViODViSOSC"), StringDecoder.decode("NzkyZDIwYTE3NmRjZTIxNjE3NTU2YzVmOTgwYWY5MzI1YzA2NGY0OWQ0N2YySOSC"), StringDecoder.decode("ZjQ4NWY5NTA0MmVmZjkyNWQyNzYwNmVlZWFiZTQ1N2EwSOSC"), StringDecoder.decode("ZTI0ZjRkNTgxOGNjNjQ5NzA2YWNjMjk5ODMwYTJiYzQ3YWU3SOSC")) : null)));
    }

    // rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so any Throwable, checked ones
        // included, leaves load without being declared. The RuntimeException return type only lets
        // callers write throw; the method never returns normally.
        throw (T) thrown;
    }
}
