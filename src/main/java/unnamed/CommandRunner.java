package unnamed;

import java.util.List;

public class CommandRunner extends CommandBase {

    private static final String logTag = "CL_00001182";

    @Override
    public String getName() {
        return StringDecoder.decode("YTYxOGFjOWE0YzdiNzhhMTg1MTQ3NDRjMzI4MDNkZTM5YWE4MDQ5YjExZjYwSOSC");
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return StringDecoder.decode("Mzg3ODUzZDIzM2QyMzI2MjVjYzZkNzU4ZTg5N2UyYmEwYTJiZGJmNTVmSOSC");
    }

    @Override
    public void load(CommandSender sender, String[] args) throws CommandException2 {
        // With no arguments the command fails with its usage text.
        if (args.length < 1) {
            throw new CommandUsageException(StringDecoder.decode("Mzg3ODUzZDIzM2QyMzI2MjVjYzZkNzU4ZTg5N2UyYmEwYTJiZGJmNTVmSOSC"));
        }

        Entity6 entity = getEntity(sender, args[0]);
        NBTTagCompound tag = null;

        // Everything from index 1 is parsed as one NBT compound; parse errors keep the parser's
        // message.
        if (args.length >= 2) {
            try {
                tag = NbtParser.parse(getString(args, 1));
            } catch (ParseException3 ex) {
                throw new CommandException2(StringDecoder.decode("MjBhOTNhYTQwOTAyZjUxZWVjMjc5MGIwNjcyOGJlNmU3ZTM1YmUzMmFjSOSC"), ex.getMessage());
            }
        }

        if (tag != null) {
            // Fresh NBT of the entity must match the given tag, or the command fails naming it.
            final NBTTagCompound written = new NBTTagCompound();
            entity.writeToNbt(written);

            if (!NbtUtil.tagsMatch(tag, written, true)) {
                throw new CommandException2(StringDecoder.decode("OTM2ZjJlOTAwOGQzMzQ3ZDlkZTVhYzg0MTM1ZmYxNTgwY2I5SOSC"), entity.getName());
            }
        }

        // Reached only without a tag or with a matching one.
        notifyOperators(sender, this, StringDecoder.decode("NTMxNjUzNDc3MTcxNWUxYjIwZjcyOTc0YzUyODRmYjg2MWNiZmI3Y2ViSOSC"), new Object[] {entity.getName()});
    }

    @Override
    public boolean matches2(String[] args, int index) {
        return index == 0;
    }

    @Override
    public List resolve(CommandSender sender, String[] args, BlockPos pos) {
        // Player names are completed only for the first argument.
        return args.length == 1?getListOfStringsMatchingLastWord(args, ServerHolder.getServer().getOnlinePlayerNames()):null;
    }

}
