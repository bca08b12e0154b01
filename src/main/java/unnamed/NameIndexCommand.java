/*
 * Sets an item stack into a named slot, either on a target looked up by name or in a container
 * tile found at a parsed position. The static block builds the name-to-index table that
 * lookupIndex reads. load picks the form from the first argument, then reads the slot name, item,
 * optional count, damage and tag in order. It reports the affected count through handleEvent and
 * notifies operators. resolve offers completions per argument position, and matches2 flags
 * argument 1 of the target form.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class NameIndexCommand extends ArgParser2 {
    // Maps slot names to their slot indices.
    private static final Map indexMap = Maps.newHashMap();
    private static final String CLASS_ID = "CL_00002340";

    static {
        // Each loop appends i to one decoded prefix, so this loop maps prefix+"0" through
        // prefix+"53" to indices 0 to 53.
        for (int i = 0; i < 54; ++i) {
            indexMap.put(StringDecoder.decode("NWJmMjc1YjY1ZDJjZDFjYzQyNmQ0NjY3NTc0N2Y0YjlhNmVmZTk3SOSC") + i, i);
        }

        for (int i = 0; i < 9; ++i) {
            indexMap.put(StringDecoder.decode("OWE5ZTczOWUzNzBjMTE0ZmViNDkyMTE5MTY2ZDQ0YjQ0YmM2SOSC") + i, i);
        }

        // The index is offset by 9, so prefix+"0" maps to 9 and prefix+"26" maps to 35. These
        // reuse indices from the first loop under different keys.
        for (int i = 0; i < 27; ++i) {
            indexMap.put(StringDecoder.decode("ZmMxMWMzNDIyOTdhY2NhZGUxZGI0NDYwNmY1ZGM5NGJlYThmYTdiSOSC") + i, 9 + i);
        }

        for (int i = 0; i < 27; ++i) {
            // The prefix+"0" through prefix+"26" keys map to 200 to 226, and the next two loops
            // use bases 300 and 500 the same way.
            indexMap.put(StringDecoder.decode("YTUwZjFhNmU5NDQ3MjM2OTZiMjc5Njk1ZGJhNzg0OWU5OWNkSOSC") + i, 200 + i);
        }

        for (int i = 0; i < 8; ++i) {
            indexMap.put(StringDecoder.decode("ZTQ3OTNkOWIxNWFjMWNjN2ZmZWFlMzhhYzU1ODc1ZGQwMjUzSOSC") + i, 300 + i);
        }

        for (int i = 0; i < 15; ++i) {
            indexMap.put(StringDecoder.decode("NWM1YzY2MDVjMTQ3OTM0NjdmYzA0ZDA4ZDNhNDlhY2U3ZDU3SOSC") + i, 500 + i);
        }

        // Fixed single names map to indices that no loop produces. A put with a key that already
        // exists replaces the earlier value.
        indexMap.put(StringDecoder.decode("MTYxNmViZjdhZjUyZWU0ZjkwZDg3Yjk0MjhlNzBkNWFiYmEyNjdjSOSC"), 99);
        indexMap.put(StringDecoder.decode("NmVmNzEzMzExMmVjYWQ3OTFjM2UxZjFjMzU4NjhhNjJlMmU0NDlhOTg0SOSC"), 103);
        indexMap.put(StringDecoder.decode("Zjg1ODM0OWQxMmIyM2VhMzkzYzI2ZTE2MDY3MmI2NDlkYTQxZTNhSOSC"), 102);
        indexMap.put(StringDecoder.decode("OGEwZDE0MWU4NmFkZTYwZDUzNjdkZjBiMjdhZjQ2NGUxY2Q1SOSC"), 101);
        indexMap.put(StringDecoder.decode("NmRiNGNmODEwMjNlZTAzNDJlODczNDE2ZDEyZmE5Yjk5M2FhMWU5ODE2SOSC"), 100);
        indexMap.put(StringDecoder.decode("ZjdlM2Y3NzdlMGY4YTFlMjQzN2JjNDMyNTcyZWQzYzFiOTYzNDEwMzA0SOSC"), 400);
        indexMap.put(StringDecoder.decode("ODhkN2ZhZDJiYWE3NjgzNmRkYWY1MmU4NWYzMDA5MTQ4Y2U0MDlhNzU0ZjNiSOSC"), 401);
        indexMap.put(StringDecoder.decode("MmFiYTMyZDYwM2Y1MTExYjQyN2I3YWFjMWQzNjAwZWZkSOSC"), 499);
    }

    @Override
    public String getName() {
        return StringDecoder.decode("MTk3NjFmNDZiNTc1Njg0NjRhNDFkNzBiYmY0NWQwMTk0OTNkZWI2SOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor accessor) {
        return StringDecoder.decode("MDI0MGJiNGUzZTNhZGFkMGU2YzhkZTZiY2QyMWYxMmUyM2Q5MzEyNjE3SOSC");
    }

    @Override
    public void load(WorldAccessor accessor, String[] args) throws FormattedException {
        // The first argument must be present because it selects the form.
        if (args.length < 1) {
            throw new WrongUsageException(StringDecoder.decode("MDI0MGJiNGUzZTNhZGFkMGU2YzhkZTZiY2QyMWYxMmUyM2Q5MzEyNjE3SOSC"));
        } else {
            boolean mode;
            // One decoded word selects the target form (mode false) and another selects the
            // position form (mode true). Any other word is a usage error.
            if (args[0].equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"))) {
                mode = false;
            } else {
                if (!args[0].equals(StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC"))) {
                    throw new WrongUsageException(StringDecoder.decode("MDI0MGJiNGUzZTNhZGFkMGU2YzhkZTZiY2QyMWYxMmUyM2Q5MzEyNjE3SOSC"));
                }

                mode = true;
            }

            int length;
            // length serves as a read cursor. The position form keeps args 1 to 3 for coordinates,
            // so its slot name is at 4. The target form has the target at 1 and the slot at 2.
            if (mode) {
                if (args.length < 6) {
                    throw new WrongUsageException(StringDecoder.decode("NGE1ZDg2MWUyNzVmOGYyYTYxNjIwYzYyNTFiZDcxNmNjMmJmSOSC"));
                }

                length = 4;
            } else {
                if (args.length < 4) {
                    throw new WrongUsageException(StringDecoder.decode("ODA5ZThkZGNjOWZmZWM5OWM2ZTlkMmRiN2QyNWEyN2NmZGJiNGRmSOSC"));
                }

                length = 2;
            }

            // Each length++ advances the cursor, so after these two reads it points at the
            // optional count.
            int index = lookupIndex(args[length++]);
            EntryRegistry5 entry;
            try {
                entry = getItem(accessor, args[length++]);
            } catch (FormattedText2 ex) {
                if (Box.getBlockFromName(args[length - 1]) != Blocks.AIR) {
                    throw ex;
                }

                entry = null;
            }

            // With one extra argument "5", count becomes 5, damage stays 0, and the cursor ends
            // past both. The count is bounded to 1 through 64.
            int count = args.length > length ? parseInt(args[length++], 1, 64) : 1;
            int damage = args.length > length ? parseInt(args[length++]) : 0;
            ItemStack stack = new ItemStack(entry, count, damage);
            // All remaining arguments from the cursor onward are joined and parsed as the stack's
            // tag. A parse error is rethrown with its message.
            if (args.length > length) {
                String format = getMessageFromArgs(accessor, args, length, false).getLabel();

                try {
                    stack.setTag(ConfigParser.parse(format));
                } catch (ConfigurationException e) {
                    throw new FormattedException(StringDecoder.decode("ZTgxNTZkOGVkYWU1ZmZiOTIxNTFlNjEwNjFhMDZjMzE4ZTFjOWIySOSC"), e.getMessage());
                }
            }

            // A null stack is what gets stored to empty the slot. The messages then show a fixed
            // decoded string in place of a display name.
            if (stack.getItem() == null) {
                stack = null;
            }

            if (mode) {
                accessor.handleEvent(ArgumentLimits.AFFECTED_ITEMS, 0);
                // Coordinates are read from arguments 1 to 3.
                Vec3 location = parsePos(accessor, args, 1, false);
                TileEntity tile = accessor.getWorld().getTileEntity(location);
                if (tile == null || !(tile instanceof DoubleSequence)) {
                    throw new FormattedException(StringDecoder.decode("ZjlkYzk3ZjIwZTc1YTMwODM0YmFjN2I2MTNjMGIxMjgyNGM1Mzg3SOSC"), location.getX(), location.getY(), location.getZ());
                }

                DoubleSequence container = (DoubleSequence) tile;
                // An index outside the container's size is skipped without an error, and the
                // success report below still runs.
                if (index >= 0 && index < container.size()) {
                    container.set(index, stack);
                }
            } else {
                // The target is resolved from argument 1 before the affected count is reset.
                AbstractAnimatedWidget widget = getTarget(accessor, args[1]);
                accessor.handleEvent(ArgumentLimits.AFFECTED_ITEMS, 0);
                if (widget instanceof AbstractHighlightWidget) {
                    ((AbstractHighlightWidget) widget).inventoryContainer.sendUpdates();
                }

                // When the target refuses the stack for this index, the command fails with the
                // index, count and item name.
                if (!widget.accepts(index, stack)) {
                    throw new FormattedException(StringDecoder.decode("ZTFjZDBkOTM0YTRjY2EzYzFlZTFjZGYxMTZiZGZlNTBmNjVkOTY1NTNkNWFkSOSC"), index, count, stack == null ? StringDecoder.decode("N2E5ODFmYWFmMjhiMWM3NWRmOTJkMGQ3YmNkYTJlY2YzZjJjYzM0OTAwYTVlSOSC") : stack.getDisplayName());
                }

                if (widget instanceof AbstractHighlightWidget) {
                    ((AbstractHighlightWidget) widget).inventoryContainer.sendUpdates();
                }
            }

            // This line is reached only on success and records count as the number of affected
            // items.
            accessor.handleEvent(ArgumentLimits.AFFECTED_ITEMS, count);
            notifyOperators(accessor, this, StringDecoder.decode("YzdiMDcyNmIwODljZGE4ZmM3NjNkNjIyNDZjOWRjZTgyYWFiZmYyZGZkNWZkSOSC"), index, count, stack == null ? StringDecoder.decode("N2E5ODFmYWFmMjhiMWM3NWRmOTJkMGQ3YmNkYTJlY2YzZjJjYzM0OTAwYTVlSOSC") : stack.getDisplayName());
        }
    }

    /**
     * A name not in indexMap raises an error carrying that name.
     */
    private int lookupIndex(String name) throws FormattedException {
        if (!indexMap.containsKey(name)) {
            throw new FormattedException(StringDecoder.decode("OGEwYzliZjdiNjQ4YzYyZThlYzUwMDRlOWU3NTExYmMxMjVmSOSC"), name);
        } else {
            return (Integer) indexMap.get(name);
        }
    }

    @Override
    public List resolve(WorldAccessor accessor, String[] args, Vec3 position) {
        // Argument 1 completes to the two form words and argument 2 of the target form to names
        // from getAliases. Slot names complete at position 3 (target) or 5 (position), and item
        // names at 4 or 6. Every other position gets null.
        return args.length == 1 ? matchLast(args, new String[]{StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC"), StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC")}) : (args.length == 2 && args[0].equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC")) ? matchLast(args, this.getAliases()) : (args.length == 3 && args[0].equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC")) || args.length == 5 && args[0].equals(StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC")) ? matchLast(args, (String[]) indexMap.keySet().toArray(new String[0])) : (args.length == 4 && args[0].equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC")) || args.length == 6 && args[0].equals(StringDecoder.decode("NmViYWY0OTNjNDk4ZWMzODVmMDVlOTliZGE2ZGFjMjdkYWM3YTgyNTkwYzY2SOSC")) ? matchLast(args, ArgParser2.itemNames()) : null)));
    }

    /**
     * getAliases is protected so that subclasses can supply different name candidates for
     * completion.
     */
    protected String[] getAliases() {
        return CommandRegistry2.getInstance().getPlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // matches2 returns true only for argument index 1, and only in the target form.
        return args.length > 0 && args[0].equals(StringDecoder.decode("NzQwZmVkYTQxOTVjODhlYmVhNTk1NGYzZGI5NmNkMGNjMGVkNmEySOSC")) && index == 1;
    }
}
