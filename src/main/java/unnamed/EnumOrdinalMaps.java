/*
 * Builds three int tables, one each for Handle2, Labels and ConnectionState2, indexed by each
 * constant's ordinal and filled once while the class initializes. A caller reads
 * table[value.ordinal()] to get a fixed case number starting at 1, or 0 for a slot left unset.
 */
package unnamed;

/**
 * Lookup tables that map enum ordinals to switch case numbers. Each entry is guarded so that a missing enum
 * constant leaves its slot at zero instead of failing class initialization.
 */

final class EnumOrdinalMaps {
    private static final String ID = "CL_00002269";

    /**
     * Sized from the enum's own constant count, so every ordinal is a valid index.
     */
    static final int[] modeOrdinals = new int[Handle2.values().length];
    /**
     * Left unassigned here and assigned exactly once in the static block, as a static final field
     * requires.
     */
    static final int[] stateOrdinals;
    static final int[] levelOrdinals;

    static
    {
        try
        {
            // NoSuchFieldError is thrown when the loaded enum has no constant of this name, and
            // catching it lets the later assignments still run.
            modeOrdinals[Handle2.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            modeOrdinals[Handle2.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        try
        {
            modeOrdinals[Handle2.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
            ;
        }

        // Allocated before its try blocks, so the table exists even if every assignment is
        // skipped.
        stateOrdinals = new int[Labels.values().length];
        try
        {
            stateOrdinals[Labels.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.SIXTH.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            stateOrdinals[Labels.SEVENTH.ordinal()] = 7;
        }
        catch (NoSuchFieldError e) {}

        // The number stored does not depend on the ordinal: if FIFTH had ordinal 0, slot 0 would
        // hold 5.
        levelOrdinals = new int[ConnectionState2.values().length];
        try
        {
            levelOrdinals[ConnectionState2.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            levelOrdinals[ConnectionState2.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            levelOrdinals[ConnectionState2.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            levelOrdinals[ConnectionState2.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            levelOrdinals[ConnectionState2.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) {}

        try
        {
            levelOrdinals[ConnectionState2.SIXTH.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) {}
    }
}
