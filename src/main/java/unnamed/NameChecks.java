package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The entity type names a selector may name, each with its entity class.
 */
public class NameChecks
{
    public static final Map TYPES = Maps.newHashMap();

    public static boolean isReserved(String name)
    {
        return TYPES.containsKey(name);
    }
}
