/*
 * Connects Gson to ValueHolder7 entries. Serialization creates an empty JsonObject, passes it to
 * the entry, and returns it, so the output holds whatever the entry puts there. Deserialization
 * accepts only JSON objects and hands them to the shared EntryStore to build the entry. The
 * untyped serialize and deserialize overrides are the methods Gson calls, and they only forward to
 * the typed writeObject and readObject.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ObjectJsonAdapter implements JsonDeserializer, JsonSerializer
{
    private static final String TYPE_ID = "CL_00001874";

    /**
     * Only readObject reads this store, so serializing never touches it.
     */
    final EntryStore entryStore;

    private ObjectJsonAdapter(EntryStore entryStore)
    {
        this.entryStore = entryStore;
    }

    public JsonElement writeObject(ValueHolder7 entry, Type type, JsonSerializationContext jsonSerializationContext)
    {
        JsonObject jsonobject = new JsonObject();
        entry.loadFromJson(jsonobject);
        return jsonobject;
    }

    public ValueHolder7 readObject(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
    {
        // Arrays, primitives and JSON null all give null here rather than an error.
        if (jsonElement.isJsonObject())
        {
            JsonObject jsonobject = jsonElement.getAsJsonObject();
            return this.entryStore.fromJson(jsonobject);
        }
        else
        {
            return null;
        }
    }

    @Override
    public JsonElement serialize(Object object, Type type, JsonSerializationContext context)
    {
        // Throws ClassCastException when given anything but a ValueHolder7.
        return this.writeObject((ValueHolder7)object, type, context);
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        return this.readObject(element, type, context);
    }

    /**
     * The second argument is never read; this constructor just forwards to the private one, and
     * code elsewhere in the package needs it because that one is private.
     */
    ObjectJsonAdapter(EntryStore entryStore, Object unused)
    {
        this(entryStore);
    }
}
