/*
 * Pairs a name with a tag, both set when the object is built.
 */
package unnamed;

public class NameTag
{
    
    private String name = null;
    private String tag  = null;
    
    public NameTag(String name, String tag)
    {
        this.name = name;
        this.tag  = tag;
    }

    public boolean accepts(String obj, String name)
    {
        return false;
    }

}
