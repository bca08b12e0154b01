/*
 * Defines a tool item built with a fixed 1.0 factor and a shared static set of ten Box constants,
 * whose accepts check approves only two of those constants.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class ExcludedTypeFilter extends ToolItem
{
    /**
     * Built once in the static block and handed to every instance's superclass constructor, so all
     * instances share one set object.
     */
    private static final Set EXCLUDED_TYPES;

    private static final String TYPE_ID = "CL_00000063";

    public ExcludedTypeFilter(EmptyItem container)
    {
        super(1.0F, container, EXCLUDED_TYPES);
    }

    @Override
    public boolean accepts(Box box)
    {
        // Identity comparison, so the other eight members of the set are rejected.
        return box == Boxes.ACCEPTED_PRIMARY ||
               box == Boxes.ACCEPTED_SECONDARY;
    }

    /**
     * Runs at class initialization, before any constructor, so the set is never null when passed
     * to the superclass.
     */
    static
    {
        EXCLUDED_TYPES = Sets.newHashSet(Boxes.LISTED_FIRST,
                                         Boxes.LISTED_SECOND,
                                         Boxes.LISTED_THIRD,
                                         Boxes.LISTED_FOURTH,
                                         Boxes.LISTED_FIFTH,
                                         Boxes.LISTED_SIXTH,
                                         Boxes.LISTED_SEVENTH,
                                         Boxes.ACCEPTED_SECONDARY,
                                         Boxes.ACCEPTED_PRIMARY,
                                         Boxes.LISTED_LAST);
    }
}
