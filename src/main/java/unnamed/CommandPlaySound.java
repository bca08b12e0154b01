/*
 * Builds an item stack from command arguments and hands it to a named player, requiring permission
 * level 2. load reads the target player, the item, an optional count, damage and tag, then calls
 * canInsert on the player's inventory and plays a sound when that returns true. On both branches
 * the stack is then dropped at the player: when none is left it is set to one and flushed,
 * otherwise the rest is dropped with the player as owner. resolve completes only the first two
 * arguments.
 */
package unnamed;

import java.util.List;

public class CommandPlaySound extends ArgParser2 {
    // Unused identifier constant carried by the class
    private static final String CLASS_ID = "CL_00000502";

    @Override
    public String getName() {
        return StringDecoder.decode("YzJhMDdlNTE3MzI3NmVhYWQ3Y2QwY2U4M2JjYzE3Y2NkZDRmNTFjYzVlNTdmSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("NTdkYTNjZDQ2OTVkYjM4OTQyYzg4N2NmZGRmMDFiMThiYzZkZjg2SOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException {
        if (args.length < 2) {
            throw new WrongUsageException(StringDecoder.decode("NTdkYTNjZDQ2OTVkYjM4OTQyYzg4N2NmZGRmMDFiMThiYzZkZjg2SOSC"));
        }

        ClientPlayer target = getPlayer(sender, args[0]);
        EntryRegistry5 item = getItem(sender, args[1]);

        // Count is parsed with bounds 1 and 64 and defaults to 1, while damage defaults to 0.
        int count = args.length >= 3 ? parseInt(args[2], 1, 64) : 1;
        int damage = args.length >= 4 ? parseInt(args[3]) : 0;

        ItemStack stack = new ItemStack(item, count, damage);

        // Arguments from index 4 on are joined and parsed as the stack's tag, and a parse error is
        // rethrown carrying the parser's message.
        if (args.length >= 5) {
            String nbt = joinArgs(args, 4);

            try {
                stack.setTag(ConfigParser.parse(nbt));
            } catch (ConfigurationException e) {
                throw new FormattedException(StringDecoder.decode("OTViMWQ5Yzg4N2IxMGE0ZTY4NzczZDU2YzA2YTViNjhjNjdmNDhmOGU5N2MySOSC"), e.getMessage());
            }
        }

        boolean add = ((AbstractHighlightWidget) target).inventory.canInsert(stack);

        if (add) {
            // Pitch is ((r1 - r2) * 0.7 + 1) * 2 with r1 and r2 from nextFloat, so r1 = 0.9 and r2
            // = 0.4 gives 2.7.
            target.world.playSound(target.posX, target.posY, target.posZ, StringDecoder.decode("NGIwMDc4NWI2NTA3NTYxNTM4NjVlNDhkM2I3YjJmNjMyZTA1MjRkZWE0SOSC"), 0.2F,
                    ((target.getRandom().nextFloat() - target.getRandom().nextFloat()) * 0.7F + 1.0F) * 2.0F);
        }

        if (add && stack.count <= 0) {
            stack.count = 1;
            sender.handleEvent(ArgumentLimits.AFFECTED_ITEMS, count);

            ConfigApplier entityItem = target.dropItem(stack, false);

            if (entityItem != null) {
                entityItem.flush();
            }
        } else {
            // The amount reported is count minus what stays in stack, so count 10 with 3 left
            // reports 7.
            sender.handleEvent(ArgumentLimits.AFFECTED_ITEMS, count - stack.count);

            ConfigApplier entityItem = target.dropItem(stack, false);

            if (entityItem != null) {
                entityItem.reset();
                entityItem.setOwner(target.getName());
            }
        }

        notifyOperators(sender, this, StringDecoder.decode("ZmEyZTVkMTlmZjAwOTlmNmMxMWRlZjgwMDFhZDk5NTg0YjRmMTE4ZmIySOSC"), stack.getDisplayName(), count, target.getName());
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Player names complete the first argument and item names the second, and any other
        // position yields null.
        return args.length == 1 ? getListOfStringsMatchingLastWord(args, getOptions()) : args.length == 2 ? getListOfStringsMatchingLastWord(args, itemNames()) : null;
    }

    protected String[] getOptions() {
        return CommandRegistry2.getServer().getPlayerManager().getOnlinePlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int index) {
        // Only index 0, the player name, is flagged.
        return index == 0;
    }
}
