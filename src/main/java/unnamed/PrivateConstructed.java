/*
 * Holds four boolean flags that start true; the package constructor ignores its argument and just
 * runs the private one.
 */
package unnamed;

class PrivateConstructed
{
    public boolean flagOne = true;
    public boolean flagTwo = true;
    public boolean flagThree = true;
    public boolean flagFour = true;
    private static final String __OBFID  = "CL_00002550";

    private PrivateConstructed()
    {
    }

    PrivateConstructed(EnumOrdinalMap11 enumFacing)
    {
        this();
    }
}
