/*
 * Keeps a hash set of strings that can be filled from a Gson JsonArray and written back as one;
 * ForwardingSet sends every set call to the entries field, so both directions see the same
 * contents.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Set;

/**
 * A Set of String values that can be serialized into a JsonElement
 */
public class JsonStringSet extends ForwardingSet implements JsonConverter {
    private final Set entries = Sets.newHashSet();
    private static final String CLASS_ID = "CL_00001482";

    public JsonStringSet() {
    }

    @Override
    public void serialize(JsonElement jsonElement) {
        // Input that is not an array is ignored; array elements are added to the existing entries,
        // and duplicates collapse into one.
        if (jsonElement.isJsonArray()) {
            for (JsonElement element : jsonElement.getAsJsonArray()) {
                this.add(element.getAsString());
            }
        }
    }

    @Override
    public JsonElement toJson() {
        final JsonArray jsonArray = new JsonArray();

        for (final Object s : this) {
            jsonArray.add(new JsonPrimitive((String) s));
        }
        return jsonArray;
    }

    @Override
    protected Set delegate() {
        return this.entries;
    }
}
