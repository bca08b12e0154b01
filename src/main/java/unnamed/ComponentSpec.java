/*
 * Bundles an owning Direction, an index, a name and RotatedValues into one object whose fields are
 * set only by the constructor.
 */
package unnamed;

public class ComponentSpec
{
    /**
     * Because NONE is null, a spec built with NONE as owner holds null there.
     */
    public static final Direction NONE = null;
    
    public final Direction owner;
    public final int index;
    public final String name;
    public final RotatedValues rotation;
    private static final String CLASS_ID = "CL_00002508";
    
    public ComponentSpec(final Direction owner, final int index, final String name, final RotatedValues rotation) {
        this.owner = owner;
        this.index = index;
        this.name = name;
        this.rotation = rotation;
    }
}
