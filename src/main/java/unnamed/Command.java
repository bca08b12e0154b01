package unnamed;

/**
 * Runs a command as an entity at a position: the entity, three coordinates relative to it and
 * the command line to run. The command runs through CommandContext, which speaks with the
 * entity's name and answers to the sender.
 */
public class Command extends ArgParser2 {
    /** Name and messages: chosen for this build. */
    private static final String USAGE = "execute.usage";

    @Override
    public String getName() {
        return "execute";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(WorldAccessor sender) {
        return USAGE;
    }

    @Override
    public void load(WorldAccessor sender, String[] args) throws FormattedException {
        if (args.length < 5) {
            throw new WrongUsageException(USAGE);
        }
        AbstractAnimatedWidget entity = getTarget(sender, args[0]);
        double x = parseCoordinate(entity.posX, args[1], false);
        double y = parseCoordinate(entity.posY, args[2], false);
        double z = parseCoordinate(entity.posZ, args[3], false);
        // joined again by the separator the command manager splits lines by
        String line = String.join(StringDecoder.decode("NGFlNzYwZWFmZDI2MTNkZTY4YjU1YjE5NGQ1MjE4NWEwSOSC"), java.util.Arrays.copyOfRange(args, 4, args.length));
        CommandContext context = new CommandContext(this, entity, sender, new Vec3(x, y, z), x, y, z);
        if (CommandRegistry2.getServer().getCommandManager().countPrefixMatches(context, line) < 1) {
            throw new FormattedException("execute.failed", line);
        }
    }
}
