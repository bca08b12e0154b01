package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of a user list file: a list of its entries.
 */
class ParameterizedTypeImpl implements ParameterizedType
{
    public Type[] getActualTypeArguments()
    {
        return new Type[] {ValueHolder7.class};
    }

    public Type getRawType()
    {
        return List.class;
    }

    public Type getOwnerType()
    {
        return null;
    }
}
