/*
 * Gives Gson an adapter for any enum type, built from a map of lowercased constant names to
 * constants. Each call to create scans the type's constants, keys them with toLowerKey, and passes
 * the map with this factory to MapValueAdapter.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;

public class EnumTypeAdapterFactory implements TypeAdapterFactory
{
    private static final String classId = "CL_00001494";

    public TypeAdapter create(Gson gson, TypeToken token)
    {
        Class c = token.getRawType();

        // Returning null tells Gson this factory does not handle the type, so Gson tries its other
        // factories.
        if (!c.isEnum())
            return null;

        HashMap map = Maps.newHashMap();
        Object[] constants = c.getEnumConstants();
        int count = constants.length;

        for (int index = 0; index < count; ++index)
        {
            Object constant = constants[index];
            // Keys that match after lowercasing collide, and the later constant replaces the
            // earlier one; for example, constants Red and RED both become key "red", and RED wins.
            map.put(toLowerKey(constant), constant);
        }

        return new MapValueAdapter(this, map);
    }

    final String toLowerKey(Object value)
    {
        // Locale.US keeps the lowercasing the same whatever the default locale is.
        return value instanceof Enum ? ((Enum)value).name().toLowerCase(Locale.US) : value.toString().toLowerCase(Locale.US);
    }
}
