package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * JsonFields' getters plus strict ones: a named member that is missing or of another kind is a
 * syntax error naming it.
 */
public class JsonHelper extends JsonFields
{
    public static boolean hasKey(JsonObject object, String name)
    {
        return object != null && object.get(name) != null;
    }

    /** Another name of hasKey (the blend state reader's). */
    public static boolean hasField(JsonObject object, String name)
    {
        return hasKey(object, name);
    }

    public static JsonObject getJsonObject(JsonElement element, String name)
    {
        if (element == null || !element.isJsonObject())
        {
            throw new JsonSyntaxException("Expected " + name + " to be an object, was " + element);
        }
        return element.getAsJsonObject();
    }

    /** The named member of object, which must be an object. */
    public static JsonObject getJsonObject(JsonObject object, String name)
    {
        return getJsonObject(object.get(name), name);
    }

    /** The named member as an object, or the fallback when it is missing. */
    public static JsonObject getJsonObject(JsonObject object, String name, JsonObject fallback)
    {
        return object.has(name) ? getJsonObject(object.get(name), name) : fallback;
    }

    public static JsonObject getObject(JsonElement element, String name)
    {
        return getJsonObject(element, name);
    }

    public static JsonArray getJsonArray(JsonObject object, String name)
    {
        JsonElement element = object.get(name);
        if (element == null || !element.isJsonArray())
        {
            throw new JsonSyntaxException("Expected " + name + " to be an array, was " + element);
        }
        return element.getAsJsonArray();
    }

    /** The named member, which must be an object. */
    public static JsonObject getElement(JsonObject object, String name)
    {
        return getJsonObject(object, name);
    }

    public static JsonArray getArray(JsonObject object, String name)
    {
        return getJsonArray(object, name);
    }

    public static boolean isNull(JsonObject object, String name)
    {
        JsonElement element = object.get(name);
        return element != null && element.isJsonNull();
    }

    /** The element as a number; name labels it in the error. */
    public static float getFloat(JsonElement element, String name)
    {
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber())
        {
            throw new JsonSyntaxException("Expected " + name + " to be a float, was " + element);
        }
        return element.getAsFloat();
    }

    public static float getFloat(JsonObject object, String name)
    {
        return getFloat(object.get(name), name);
    }

    public static int getInt(JsonObject object, String name)
    {
        JsonElement element = object.get(name);
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isNumber())
        {
            throw new JsonSyntaxException("Expected " + name + " to be an int, was " + element);
        }
        return element.getAsInt();
    }
}
