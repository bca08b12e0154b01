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
