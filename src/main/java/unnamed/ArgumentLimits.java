package unnamed;

/**
 * The kinds of result a command reports to its sender: how many runs succeeded, how many blocks,
 * entities or items it touched, and the value a query read.
 */
public enum ArgumentLimits
{
    SUCCESS_COUNT,
    AFFECTED_BLOCKS,
    AFFECTED_ENTITIES,
    AFFECTED_ITEMS,
    QUERY_RESULT;

    /** The kind's place in the stored arrays of SideConnections. */
    public int getIndex()
    {
        return this.ordinal();
    }

    /** The kind's name as the stats command takes and reports it (fromName reads it back). */
    public String getName()
    {
        return this.name();
    }

    /** The prefix of the kind's two keys in saved data: its name (chosen for this build). */
    public String getKey()
    {
        return this.name();
    }

    public static String[] getAllNames()
    {
        String[] names = new String[values().length];

        for (ArgumentLimits limits : values())
        {
            names[limits.ordinal()] = limits.name();
        }

        return names;
    }

    /**
     * Returns null for a name no kind has.
     */
    public static ArgumentLimits fromName(String name)
    {
        for (ArgumentLimits limits : values())
        {
            if (limits.name().equals(name))
            {
                return limits;
            }
        }

        return null;
    }
}
