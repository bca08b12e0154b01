/*
 * Bundles four ColorScheme values in public final fields that the constructor sets once, with a
 * shared EMPTY instance whose slots all hold ColorScheme.DEFAULT.
 */
package unnamed;

public class Quadruple
{
    public static final Quadruple EMPTY = new Quadruple(ColorScheme.DEFAULT, ColorScheme.DEFAULT, ColorScheme.DEFAULT, ColorScheme.DEFAULT);
    public final ColorScheme first;
    public final ColorScheme second;
    public final ColorScheme third;
    public final ColorScheme fourth;
    private static final String CLASS_ID = "CL_00002482";

    /**
     * Arguments are stored as given without checks, so a null passes straight into its field.
     */
    public Quadruple(ColorScheme first, ColorScheme second, ColorScheme third, ColorScheme fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
