package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * The type of a sound definition file: a map from event name to its definition.
 */
class MapTypeToken implements ParameterizedType
{
    public Type[] getActualTypeArguments()
    {
        return new Type[] {String.class, ItemBuffer.class};
    }

    public Type getRawType()
    {
        return Map.class;
    }

    public Type getOwnerType()
    {
        return null;
    }
}
