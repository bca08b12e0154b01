/*
 * Checks whether a target's stored data contains a given tag. load resolves the target from the
 * first argument and parses any remaining arguments as one tag. It serializes the target, compares
 * the two, and either fails with an error or notifies operators. Completion offers player names
 * for the first argument only.
 */
package unnamed;

import java.util.List;

public class CommandRunner extends ArgParser2 {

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
    public String getUsage(WorldAccessor sender) {
        return StringDecoder.decode("Mzg3ODUzZDIzM2QyMzI2MjVjYzZkNzU4ZTg5N2UyYmEwYTJiZGJmNTVmSOSC");
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException {
        // Without a target argument there is nothing to check, so a usage error is raised.
        if (args.length < 1) {
            throw new WrongUsageException(StringDecoder.decode("Mzg3ODUzZDIzM2QyMzI2MjVjYzZkNzU4ZTg5N2UyYmEwYTJiZGJmNTVmSOSC"));
        }

        AbstractAnimatedWidget entity = getTarget(sender, args[0]);
        NbtCompound tag = null;

        if (args.length >= 2) {
            try {
                // Arguments from index 1 on are joined back into one string so a tag containing
                // spaces parses whole; a parse failure is rethrown with the parser's message.
                tag = ConfigParser.parse(joinArgs(args, 1));
            } catch (ConfigurationException ex) {
                throw new FormattedException(StringDecoder.decode("MjBhOTNhYTQwOTAyZjUxZWVjMjc5MGIwNjcyOGJlNmU3ZTM1YmUzMmFjSOSC"), ex.getMessage());
            }
        }

        if (tag != null) {
            final NbtCompound written = new NbtCompound();
            entity.writeNbt(written);

            // With only one argument, tag stays null and this check is skipped, so any resolved
            // target succeeds.
            if (!NbtUtil.tagsMatch(tag, written, true)) {
                throw new FormattedException(StringDecoder.decode("OTM2ZjJlOTAwOGQzMzQ3ZDlkZTVhYzg0MTM1ZmYxNTgwY2I5SOSC"), entity.getName());
            }
        }

        notifyOperators(sender, this, StringDecoder.decode("NTMxNjUzNDc3MTcxNWUxYjIwZjcyOTc0YzUyODRmYjg2MWNiZmI3Y2ViSOSC"), new Object[] {entity.getName()});
    }

    @Override
    public boolean matches2(String[] args, int index) {
        return index == 0;
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos) {
        // Positions after the first get null, meaning no suggestions.
        return args.length == 1?getListOfStringsMatchingLastWord(args, CommandRegistry2.getInstance().getPlayerNames()):null;
    }

}
