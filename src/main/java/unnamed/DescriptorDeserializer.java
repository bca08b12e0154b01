/*
 * Turns a JSON object into a CompositeKey for Gson by reading a name, a light mode from two
 * integers, a boolean flag and an index. The deserialize entry point delegates to parseDescriptor,
 * which calls one reader per value through JsonUtils and then rewrites the name into a resource
 * key.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Implemented as a raw JsonDeserializer, so deserialize is declared to return Object.
 */
public class DescriptorDeserializer implements JsonDeserializer {
    private static final String logger = "CL_00002494";

    public CompositeKey parseDescriptor(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
    {
        final JsonObject jsonMesh = json.getAsJsonObject();

        String name = this.readName(jsonMesh);
        LightMode mode = this.readMode(jsonMesh);
        boolean flag = this.readFlag(jsonMesh);
        int i = this.readIndex(jsonMesh);
        // readMode can throw JsonParseException before any key is built, so an invalid mode pair
        // produces no CompositeKey.
        return new CompositeKey(buildKey(name), mode, flag, i);
    }

    private ResourceKey buildKey(final String name)
    {
        ResourceKey resLoc = new ResourceKey(name);
        // Keeps the namespace of the parsed name and prepends a decoded constant to its path only,
        // so a path "x" becomes that constant followed by "x".
        return new ResourceKey(resLoc.getNamespace(), StringDecoder.decode("MTYzNzNhNWNhMjZiZTUyZTg1NzRiMDkyNzdhMzBhODQzMGU2ZmQ3MTk5OGJmSOSC") + resLoc.getPath());
    }

    private boolean readFlag(final JsonObject jsonMesh)
    {
        // Defaults to false when the key is absent.
        return JsonUtils.getBoolean(jsonMesh, StringDecoder.decode("ZTBjYzM0ZjZiNTMxM2QzN2VlMTNjY2RlY2Y2OTZmZDgxMjExOTZlSOSC"), false);
    }

    protected LightMode readMode(final JsonObject jsonMesh)
    {
        // Both integers default to 0; LightMode.of returns null for a pair it does not accept.
        int i = JsonUtils.getInt(jsonMesh, StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC"), 0);
        int j = JsonUtils.getInt(jsonMesh, StringDecoder.decode("NjNkNmM5ZjYzM2JmZDRkMGY1MTA3YWFlN2RjYWQwYjRiZWE1MTE1SOSC"), 0);
        LightMode mode = LightMode.of(i, j);

        if (mode == null)
        {
            // The message carries both raw integers so the rejected pair can be seen.
            throw new JsonParseException(
                    StringDecoder.decode("M2Q3YjJkYjRiNzExODRmNmU2MjRiODc3MWQ2MmI1MTQ4OGQ3ZjgwODAySOSC")
                    + i
                    + StringDecoder.decode("NGY2OWY3OTM2ZjQ2ZmI0OTI5ZmM3NDA1M2RmYWE5MTk1ZDE2NTgwYmY4SOSC")
                    + j);
        }
        else
        {
            return mode;
        }
    }

    protected String readName(final JsonObject jsonMesh)
    {
        // Unlike the other readers, no default value is passed here.
        return JsonUtils.getString(jsonMesh, StringDecoder.decode("ZTdmNzVjM2QwM2YxNGIyNWVmZTZjMDYwZDJlYzcwMmY2SOSC"));
    }

    protected int readIndex(final JsonObject jsonMesh)
    {
        // Defaults to 1 when the key is absent.
        return JsonUtils.getInt(jsonMesh, StringDecoder.decode("NDhhOTFmYWMzMGJlZTAxYzMzMzQ2NjZkZThjNjcwOTEzYjdkYmIwNTgwODc1SOSC"), 1);
    }

    @Override
    public Object deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
        return this.parseDescriptor(element, typeOfT, context);
    }
}
