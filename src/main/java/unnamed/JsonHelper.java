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

    public static JsonObject getJsonObject(JsonElement element, String name)
    {
        if (element == null || !element.isJsonObject())
        {
            throw new JsonSyntaxException("Expected " + name + " to be an object, was " + element);
        }
        return element.getAsJsonObject();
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
