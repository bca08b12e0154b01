package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Converts the status record's NamedCount (a version name and its protocol number) to and from
 * JSON, with the same keys both ways.
 */
public class SettingAdapter implements JsonDeserializer, JsonSerializer
{
    private static final String NAME = StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC");
    private static final String COUNT = "protocol";

    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        JsonObject object = JsonHelper.getJsonObject(element, "version");
        return new NamedCount(JsonHelper.getString(object, NAME), JsonHelper.getInt(object, COUNT));
    }

    public JsonElement serialize(Object o, Type type, JsonSerializationContext context)
    {
        NamedCount version = (NamedCount) o;
        JsonObject object = new JsonObject();
        object.addProperty(NAME, version.getLabel());
        object.addProperty(COUNT, Integer.valueOf(version.getCount()));
        return object;
    }
}
