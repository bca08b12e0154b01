/*
 * Removes items from one player's inventory and reports how many were affected. `load` resolves
 * the target player, an optional item, two integers and an optional tag, then passes them all to
 * `clearMatchingItems`. The inventory is then synced to the client, and the count is reported to
 * `world`. A count of zero makes the command fail.
 */
package unnamed;

import java.util.List;

public class SetBlockCommand
        extends ArgParser2 {
    private static final String id = "CL_00000218";

    @Override
    public String getName() {
        return Messages.translate("ZjIwZGRiMGMxNGRmMDkyNzdjODVlNzc2NzQyOTY5Njg4SOSC");
    }

    @Override
    public String getUsage(WorldAccessor world) {
        return Messages.translate("YmFiZTExNmNmOTEyMTdkNjJlNmE1OTBjNzM5NTIwZjRhOGYwMDdkSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public void load(WorldAccessor world, String[] args) throws FormattedException {
        ClientPlayer player;
        // With no arguments the sender is the target; otherwise `args[0]` names the player.
        player = args.length == 0 ? SetBlockCommand.getSenderAsPlayer(world) : SetBlockCommand.getPlayer(world, args[0]);
        // Omitted arguments leave these at `null` or `-1`, and they are passed on unchanged.
        EntryRegistry5 entry = null;
        int data = -1;
        int mode = -1;
        NbtCompound tag = null;
        if (args.length >= 2) {
            entry = SetBlockCommand.getItem(world, args[1]);
        }
        if (args.length >= 3) {
            data = ArgParser2.parseInt(args[2], -1);
        }
        if (args.length >= 4) {
            mode = ArgParser2.parseInt(args[3], -1);
        }
        if (args.length >= 5) {
            try {
                // Every argument from index 4 onward is joined back together so a tag containing
                // spaces can still be parsed. A parse error becomes a `FormattedException`
                // carrying the parser's message.
                tag = ConfigParser.parse(SetBlockCommand.joinArgs(args, 4));
            } catch (ConfigurationException e) {
                throw new FormattedException(Messages.translate("NjgzZTBlY2UzZDRjYWY3MDU0YTVkMDgwZGQyY2JhNzc2MjQzMTE2SOSC"), e.getMessage());
            }
        }
        // An item name that does not resolve fails here, before any inventory change.
        if (args.length >= 2 && entry == null) {
            throw new FormattedException(Messages.translate("MjgwMmI1YTNkN2M3ODA0MDI2MzAxZmU5YTEzMWNhNTI1YzM4YzAzMmVmMDExSOSC"), new Object[]{player.getName()});
        }
        int count = ((AbstractHighlightWidget) player).inventory.clearMatchingItems(entry, data, mode, tag);
        player.inventoryContainer.sendUpdates();
        if (!player.abilities.hidden) {
            player.updateHeldItem();
        }
        // The count is reported before the zero check, so a failing run still reports 0.
        world.handleEvent(ArgumentLimits.AFFECTED_ITEMS, count);
        if (count == 0) {
            throw new FormattedException(Messages.translate("MjgwMmI1YTNkN2M3ODA0MDI2MzAxZmU5YTEzMWNhNTI1YzM4YzAzMmVmMDExSOSC"), new Object[]{player.getName()});
        }
        // Mode 0 messages only the sender; any other mode notifies operators.
        if (mode == 0) {
            world.sendMessage(new FormattedText(Messages.translate("ZmE3ODJkNmQ3NzVmOWUzY2E3YTdjMDM1YWIyZThlMDY5NDQySOSC"), new Object[]{player.getName(), count}));
        } else {
            SetBlockCommand.notifyOperators(world, this, Messages.translate("MTJmMmI5NjY3N2UzMzUyNjcwZDRlYWQwZWVjZDMwOGI0SOSC"), new Object[]{player.getName(), count});
        }
    }

    @Override
    public List resolve(WorldAccessor world, String[] args, Vec3 pos) {
        // Completes player names for the first argument and item names for the second; anything
        // else gets `null`.
        return args.length == 1 ? SetBlockCommand.matchArgs(args, this.getAliases()) : (args.length == 2 ? SetBlockCommand.matchArgs(args, itemNames()) : null);
    }

    protected String[] getAliases() {
        return CommandRegistry2.getInstance().getPlayerNames();
    }

    @Override
    public boolean matches2(String[] args, int i) {
        return i == 0;
    }
}
