package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/**
 * The base of commands: permission check against the sender, no aliases, no completions, and the
 * argument parsing and feedback helpers the commands share.
 */
public abstract class ArgParser2 implements EntryProvider
{
    private static ModuleContract contract;

    public int getRequiredPermissionLevel()
    {
        return 4;
    }

    @Override
    public List getEntries()
    {
        return Collections.emptyList();
    }

    @Override
    public boolean isValid(WorldAccessor sender)
    {
        return sender.hasPermission(this.getRequiredPermissionLevel(), this.getName());
    }

    @Override
    public List resolve(WorldAccessor sender, String[] args, Vec3 pos)
    {
        return null;
    }

    @Override
    public boolean matches2(String[] args, int index)
    {
        return false;
    }

    @Override
    public int compareTo(Object other)
    {
        return this.getName().compareTo(((EntryProvider)other).getName());
    }

    public static int parseInt(String input) throws FormattedText2
    {
        try
        {
            return Integer.parseInt(input);
        }
        catch (NumberFormatException e)
        {
            throw new FormattedText2();
        }
    }

    /** = parseInt(input). */
    public static int toInt(String input) throws FormattedText2
    {
        return parseInt(input);
    }

    public static int parseInt(String input, int min) throws FormattedText2
    {
        return parseInt(input, min, Integer.MAX_VALUE);
    }

    /**
     * Values below min or above max fail like text that is no number.
     */
    public static int parseInt(String input, int min, int max) throws FormattedText2
    {
        int value = parseInt(input);

        if (value < min || value > max)
        {
            throw new FormattedText2();
        }

        return value;
    }

    /** Values below min or above max fail like text that is no number. */
    public static double parseDouble(String input, double min, double max) throws FormattedText2
    {
        double value = parseDouble(input);

        if (value < min || value > max)
        {
            throw new FormattedText2();
        }

        return value;
    }

    /** A number no lower than min. */
    public static double parseDouble(String input, double min) throws FormattedText2
    {
        return parseDouble(input, min, Double.MAX_VALUE);
    }

    /** A flag: true or 1, false or 0 (the forms chosen for this build); anything else is refused. */
    public static boolean parseBoolean(String input) throws FormattedText2
    {
        if (input.equals("true") || input.equals("1"))
        {
            return true;
        }

        if (input.equals("false") || input.equals("0"))
        {
            return false;
        }

        throw new FormattedText2();
    }

    public static double parseDouble(String input) throws FormattedText2
    {
        try
        {
            double value = Double.parseDouble(input);

            if (!Double.isInfinite(value) && !Double.isNaN(value))
            {
                return value;
            }
        }
        catch (NumberFormatException e)
        {
        }

        throw new FormattedText2();
    }

    /**
     * A coordinate: a number, or '~' and an optional offset from base. A whole number given
     * plainly is moved to the block's centre when centerBlock is set.
     */
    public static double parseCoordinate(double base, String input, boolean centerBlock) throws FormattedText2
    {
        boolean relative = input.startsWith("~");
        double value = relative ? base : 0.0D;

        if (!relative || input.length() > 1)
        {
            boolean decimal = input.indexOf('.') >= 0;
            value += parseDouble(relative ? input.substring(1) : input);

            if (!decimal && !relative && centerBlock)
            {
                value += 0.5D;
            }
        }

        return value;
    }

    /**
     * A coordinate as parseCoordinate reads it, kept with its form: min is the value reached from
     * base, max the number as given (the offset when relative), enabled whether it was relative.
     */
    public static Bounds parseBounds(double base, String input, boolean centerBlock) throws FormattedText2
    {
        return parseBounds(base, input, 0, 0, centerBlock);
    }

    /** As above; a min or max other than 0 bounds the value reached (min/max both 0: no bound). */
    public static Bounds parseBounds(double base, String input, int min, int max, boolean centerBlock) throws FormattedText2
    {
        boolean relative = input.startsWith("~");
        double value = parseCoordinate(base, input, centerBlock);

        if ((min != 0 || max != 0) && (value < min || value > max))
        {
            throw new FormattedText2();
        }

        return new Bounds(value, relative ? value - base : value, relative);
    }

    /**
     * Reads three coordinates from args[index] on, relative to the sender's position.
     */
    public static Vec3 parsePos(WorldAccessor sender, String[] args, int index, boolean centerBlock) throws FormattedText2
    {
        Vec3 origin = sender.getPosition();
        return new Vec3(parseCoordinate(origin.getX(), args[index], centerBlock), parseCoordinate(origin.getY(), args[index + 1], false), parseCoordinate(origin.getZ(), args[index + 2], centerBlock));
    }

    public static boolean startsWith(String prefix, String text)
    {
        return text.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * The options that start with the last argument, ignoring case.
     */
    /** The names joined into one line, separated by commas. */
    public static String join(Object[] names)
    {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < names.length; ++i)
        {
            if (i > 0)
            {
                line.append(", ");
            }
            line.append(names[i]);
        }
        return line.toString();
    }

    public static List getListOfStringsMatchingLastWord(String[] args, String... options)
    {
        String last = args[args.length - 1];
        List matches = Lists.newArrayList();

        for (String option : options)
        {
            if (startsWith(last, option))
            {
                matches.add(option);
            }
        }

        return matches;
    }

    /** Other names the commands call the completion of the last argument by. */
    public static List matchLast(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static List getMatchingCompletions(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static List suggestMatches(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static List completeWords(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static void notifyAdmins(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    /**
     * The player a selector or a name stands for: the selector's one match, else the online player
     * of that name; none fails as an unknown player.
     */
    public static ClientPlayer getPlayer(WorldAccessor sender, String name) throws FormattedText3
    {
        ClientPlayer player = ObfuscatedRuleParser.findPlayer(sender, name);

        if (player == null && CommandRegistry2.getInstance() != null && CommandRegistry2.getInstance().getPlayerManager() != null)
        {
            player = CommandRegistry2.getInstance().getPlayerManager().getPlayerByName(name);
        }

        if (player == null)
        {
            throw new FormattedText3();
        }

        return player;
    }

    /** The sender itself, when it is a player; any other sender fails as an unknown player. */
    public static ClientPlayer getSenderAsPlayer(WorldAccessor sender) throws FormattedText3
    {
        if (sender instanceof ClientPlayer)
        {
            return (ClientPlayer) sender;
        }

        throw new FormattedText3();
    }

    /** The arguments from index on joined by spaces. */
    public static String joinArgs(String[] args, int index)
    {
        StringBuilder line = new StringBuilder();

        for (int i = index; i < args.length; ++i)
        {
            if (i > index)
            {
                line.append(" ");
            }

            line.append(args[i]);
        }

        return line.toString();
    }

    /**
     * The arguments from index on as one chat text; where selectors are taken (advanced), each
     * selector argument stands for the names it matches.
     */
    public static ElementCollection getMessageFromArgs(WorldAccessor sender, String[] args, int index, boolean advanced)
    {
        TextComponent message = new TextComponent("");

        for (int i = index; i < args.length; ++i)
        {
            if (i > index)
            {
                message.withName(" ");
            }

            ElementCollection part = advanced ? ObfuscatedRuleParser.findElements(sender, args[i]) : null;
            message.add(part != null ? part : new TextComponent(args[i]));
        }

        return message;
    }

    public static Vec3 parsePosition(WorldAccessor sender, String[] args, int index, boolean centerBlock) throws FormattedText2
    {
        return parsePos(sender, args, index, centerBlock);
    }

    /**
     * Completes the coordinate being typed (the arguments from index on are x, y, z) with the
     * looked-at block's coordinate, or "~" when no block is looked at.
     */
    public static List completeCoordinates(String[] args, int index, Vec3 pos)
    {
        int axis = args.length - 1 - index;

        if (pos == null || axis < 0 || axis > 2)
        {
            return Lists.newArrayList("~");
        }

        return Lists.newArrayList(String.valueOf(axis == 0 ? pos.getX() : axis == 1 ? pos.getY() : pos.getZ()));
    }

    /** Another name the commands tell their feedback by. */
    public static void notifyCommand(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    /** The entity a selector stands for, else the online player of that name. */
    public static AbstractAnimatedWidget getTarget(WorldAccessor sender, String name) throws FormattedText3
    {
        AbstractAnimatedWidget entity = ObfuscatedRuleParser.findOne(sender, name, AbstractAnimatedWidget.class);
        return entity != null ? entity : getPlayer(sender, name);
    }

    public static void report(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    public static String joinNames(Object[] names)
    {
        return join(names);
    }

    public static List completeLastArg(String[] args, String... options)
    {
        return matchingLastWord(args, options);
    }

    public static List matchingLastWord(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static void notifyCommandListener(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    /** The block a registered name stands for, or a number as the block's id. */
    public static Box parseBlock(WorldAccessor sender, String name) throws FormattedText2
    {
        if (Box.REGISTRY.contains(new ResourceKey(name)))
        {
            return Box.getBlockFromName(name);
        }

        Box block = Box.getBlockById(parseInt(name));

        if (block == null)
        {
            throw new FormattedText2();
        }

        return block;
    }

    /** The block a name or id stands for (as parseBlock). */
    public static Box parseBox(WorldAccessor sender, String name) throws FormattedText2
    {
        return parseBlock(sender, name);
    }

    /** The registered names of every block. */
    public static String[] blockNames()
    {
        List names = Lists.newArrayList();

        for (Object key : Box.REGISTRY.keys())
        {
            names.add(key.toString());
        }

        return (String[]) names.toArray(new String[0]);
    }

    /** The item a registered name or a number (its id) stands for. */
    public static EntryRegistry5 getItem(WorldAccessor sender, String name) throws FormattedText2
    {
        EntryRegistry5 item = EntryRegistry5.parse(name);

        if (item == null)
        {
            throw new FormattedText2();
        }

        return item;
    }

    /** The registered names of every item. */
    public static String[] itemNames()
    {
        List names = Lists.newArrayList();

        for (Object key : EntryRegistry5.resolver.keys())
        {
            names.add(key.toString());
        }

        return (String[]) names.toArray(new String[0]);
    }

    public static List matchLastWord(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static void notifyStaff(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    public static List matchArgs(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    public static String formatNames(Object[] names)
    {
        return join(names);
    }

    /** The arguments from index on as one chat text, selectors taken as typed. */
    public static ElementCollection getCollection(WorldAccessor sender, String[] args, int index)
    {
        return getMessageFromArgs(sender, args, index, false);
    }

    public static void sendMessage(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    public static void broadcast(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    public static List getMatchingOptions(String[] args, String... options)
    {
        return getListOfStringsMatchingLastWord(args, options);
    }

    /** The names in the list that start with the last argument. */
    public static List getMatchingOptionsFromList(String[] args, java.util.Collection names)
    {
        return getListOfStringsMatchingLastWord(args, (String[]) names.toArray(new String[0]));
    }

    /**
     * The score holder name a selector or a name stands for: a plain name as it is, a selector its
     * one matched entity's name; a selector matching none fails as an unknown entity.
     */
    public static String getEntityName(WorldAccessor sender, String name) throws RegistryRecord
    {
        if (!ObfuscatedRuleParser.matchesRule(name))
        {
            return name;
        }

        AbstractAnimatedWidget entity = ObfuscatedRuleParser.findOne(sender, name, AbstractAnimatedWidget.class);

        if (entity == null)
        {
            throw new RegistryRecord();
        }

        return entity.getName();
    }

    public static void attach(ModuleContract feedback)
    {
        contract = feedback;
    }

    public static void notifyOperators(WorldAccessor sender, EntryProvider command, String messageKey, Object... args)
    {
        notifyOperators(sender, command, 0, messageKey, args);
    }

    public static void notifyOperators(WorldAccessor sender, EntryProvider command, int flags, String messageKey, Object... args)
    {
        if (contract != null)
        {
            contract.sendMessage(sender, command, flags, messageKey, args);
        }
    }
}
