/*
 * A Biome whose creature list is emptied once the superclass constructor has run.
 */
package unnamed;

public class BoundedSet extends Biome
{
    private static final String CLASS_ID = "CL_00000181";

    public BoundedSet(int size)
    {
        super(size);
        this.creatureList.clear();
    }
}
