package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of the profile cache file: a list of its entries.
 */
class ProfileListType implements ParameterizedType
{
    public Type[] getActualTypeArguments()
    {
        return new Type[] {ProfileCacheEntry.class};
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
