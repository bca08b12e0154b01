package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The sound categories, each with its own volume in the options; MASTER scales all of them.
 */
public enum Element
{
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    BLOCKS("block"),
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    PLAYERS("player"),
    AMBIENT("ambient");

    private static final Map BY_NAME = new HashMap();
    private final String name;

    private Element(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }

    /** Null for an unknown name. */
    public static Element byName(String name)
    {
        return (Element)BY_NAME.get(name);
    }

    static
    {
        for (Element element : values())
        {
            BY_NAME.put(element.getName(), element);
        }
    }
}
