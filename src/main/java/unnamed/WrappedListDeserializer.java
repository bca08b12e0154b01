/*
 * A Gson deserializer that builds an ErrorInfo2 from a list of GroupMap entries. It reads one
 * nested object from the input, whose key comes from a decoded constant, and turns each of its
 * members into a GroupMap. The member name becomes the group name, and the member value becomes a
 * list of CompositeKey objects. Gson calls deserialize, which goes through deserializeList, then
 * deserializeEntries, then deserializeEntry.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WrappedListDeserializer implements JsonDeserializer {

    private static final String classId = "CL_00002497";

    public ErrorInfo2 deserializeList(JsonElement elem, Type type, JsonDeserializationContext context) {
        // The input must be a JSON object, because Gson's getAsJsonObject throws
        // IllegalStateException for any other element.
        List list = deserializeEntries(context, elem.getAsJsonObject());
        return new ErrorInfo2((Collection) list);
    }

    protected List deserializeEntries(JsonDeserializationContext context, JsonObject object) {
        JsonObject jsonobject = JsonUtils.getJsonObject(object, StringDecoder.decode("MzM5NTU5NGI0N2I3OGNkZjJiZTRjNzZjZDU4ZjQxMTRlZGQ2SOSC"));
        ArrayList list = Lists.newArrayList();
        Iterator iterator = jsonobject.entrySet().iterator();

        // Entries are appended in the nested object's iteration order, and an empty object gives
        // an empty list.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            list.add(deserializeEntry(context, entry));
        }

        return list;
    }

    protected GroupMap deserializeEntry(JsonDeserializationContext context, Map.Entry entry) {
        String name = (String) entry.getKey();
        ArrayList paths = Lists.newArrayList();
        JsonElement jElement = (JsonElement) entry.getValue();

        // The value can be an array or a single element. For example, "a": [x, y] gives
        // GroupMap("a", [x, y]), and "b": z gives GroupMap("b", [z]).
        if (jElement.isJsonArray()) {
            Iterator iterator = jElement.getAsJsonArray().iterator();

            while (iterator.hasNext()) {
                JsonElement jelement1 = (JsonElement) iterator.next();
                // Each element is passed back to the context, so whatever deserializer is
                // registered for CompositeKey does the parsing.
                paths.add((CompositeKey) context.deserialize(jelement1, CompositeKey.class));
            }
        } else {
            paths.add((CompositeKey) context.deserialize(jElement, CompositeKey.class));
        }

        return new GroupMap(name, paths);
    }

    public Object deserialize(JsonElement elem, Type type, JsonDeserializationContext context) {
        // The type argument is passed along, but deserializeList does not read it.
        return deserializeList(elem, type, context);
    }

}
