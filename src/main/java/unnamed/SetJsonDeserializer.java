/*
 * Turns a JSON object into a set of labeled sort keys. Each member name becomes a key, and its
 * value must be an object holding two strings and a boolean flag, with false passed as the flag's
 * default. An empty string, or a key equal to one already collected, aborts parsing with a
 * JsonParseException. Gson calls deserialize, which delegates to parseSet, and the finished set is
 * wrapped in a CollectionHolder.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class SetJsonDeserializer extends BaseAdapter
{
    private static final String classId = "CL_00001111";

    public CollectionHolder parseSet(JsonElement element, Type type, JsonDeserializationContext context)
    {
        JsonObject jsonobject = element.getAsJsonObject();
        // A hash set, so duplicates are judged by the equals and hashCode of LabeledSortKey.
        HashSet<LabeledSortKey> set = Sets.newHashSet();
        Iterator iterator = jsonobject.entrySet().iterator();

        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            String s = (String)entry.getKey();
            JsonObject jsonobject1 = JsonHelper.getJsonObject((JsonElement)entry.getValue(), StringDecoder.decode("ZGE4OTE0ZDY2MDVjMDRmMWE1MWEzYmRkY2RjZWRmMDBiSOSC"));
            String s1 = JsonHelper.getString(jsonobject1, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC"));
            String s2 = JsonHelper.getString(jsonobject1, StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"));
            boolean flag = JsonHelper.getBoolean(jsonobject1, StringDecoder.decode("OWU4YjJkYzQyYmQyMTgyN2NkMGE3OTkxMjhiZGRkYzVjZTYySOSC"), false);

            // Both strings are checked before the key is built, so an invalid entry never reaches
            // the set.
            if (s1.isEmpty())
            {
                throw new JsonParseException(StringDecoder.decode("OTcxOGIwYzI0MzljODk5OWMzMDQwNDI3ZWYyYTA2NWIwOGU2MWNmODQ3SOSC") + s + StringDecoder.decode("NmExNGE3ZGUzMWE4MDRkZWNjMzI4ZmZlNDM2MzEzZTgwODkzYTNkMzA0ODZjSOSC"));
            }

            if (s2.isEmpty())
            {
                throw new JsonParseException(StringDecoder.decode("OTcxOGIwYzI0MzljODk5OWMzMDQwNDI3ZWYyYTA2NWIwOGU2MWNmODQ3SOSC") + s + StringDecoder.decode("NDk3Y2U2N2Q3MDJmM2Y2NDQ3NDY4YmIwYWU3OTdhM2NkZWMyMDIxOTcwOWYzSOSC"));
            }

            // Set.add returns false when an equal key is already present, so a repeated entry is
            // rejected instead of being silently dropped.
            if (!set.add(new LabeledSortKey(s, s1, s2, flag)))
            {
                throw new JsonParseException(StringDecoder.decode("OWMzZjcxMmMzN2M4ZTVkYzVkMTAzMDA5Yjk4MDRhMGI5MDQ0YzM3YTg3YjUySOSC") + s + StringDecoder.decode("NzQ4OWI5OGU4MWQ0MmIwMmZlNDJjZmU4NTA1ZTRhZGE5SOSC"));
            }
        }

        return new CollectionHolder(set);
    }

    @Override
    public String getTypeName()
    {
        // Decodes the same string used above to fetch each entry's object.
        return StringDecoder.decode("ZGE4OTE0ZDY2MDVjMDRmMWE1MWEzYmRkY2RjZWRmMDBiSOSC");
    }
    
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext arg2)
    {
        return this.parseSet(json, type, arg2);
    }
}
