/*
 * Converts a GameProfileHolder to and from a Gson JSON object that holds two integers and an
 * optional array of profile objects, each with an id string and a name. Gson calls serialize and
 * deserialize, which delegate to toJson and fromJson. Every key comes from StringDecoder.decode at
 * call time. Reader and writer decode the same strings, so the keys toJson writes are the ones
 * fromJson looks up.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

public class ProfileHolderSerializer implements JsonDeserializer, JsonSerializer
{
    private static final String logger = "CL_00001387";

    /**
     * The element must be a JSON object. Both integer keys are read before the optional profile
     * array is looked at.
     */
    public GameProfileHolder fromJson(JsonElement element, Type type, JsonDeserializationContext context)
    {
        JsonObject object = JsonHelper.getJsonObject(element, StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC"));
        // The first integer key is the one toJson writes from getCount and the second from
        // getOffset, so they feed the constructor in that order.
        GameProfileHolder holder = new GameProfileHolder(JsonHelper.getInt(object, StringDecoder.decode("NTA4ODdjNjA1YTk1MTY0OTY4ZmZkYjJjZTVhZmM4NjY4ZmIxNDFjSOSC")), JsonHelper.getInt(object, StringDecoder.decode("MWJiMzAyYjc5OTk4MWExNGY2ODkxN2RiNTJiODFkOTFhYTAwSOSC")));

        if (JsonHelper.hasKey(object, StringDecoder.decode("YTY5Mzk0ODk4Y2ZmZGVhYzNhNWE3YWY4ZDI0YjgxNTMwYjJiZjljY2UyNzRhSOSC")))
        {
            JsonArray array = JsonHelper.getJsonArray(object, StringDecoder.decode("YTY5Mzk0ODk4Y2ZmZGVhYzNhNWE3YWY4ZDI0YjgxNTMwYjJiZjljY2UyNzRhSOSC"));

            // An absent or empty array skips setProfiles, so the holder keeps whatever profiles
            // its constructor gave it.
            if (array.size() > 0)
            {
                GameProfile[] profiles = new GameProfile[array.size()];

                for (int i = 0; i < profiles.length; ++i)
                {
                    // The loop index is concatenated into the second argument, so each element
                    // gets its own description string.
                    JsonObject profileObject = JsonHelper.getJsonObject(array.get(i), StringDecoder.decode("NWVhMWUwNGE2YTE2NWQ0N2Q4MzQwYTFiZmIwOTM5ZGY1SOSC") + i + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
                    String id = JsonHelper.getString(profileObject, StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"));
                    // UUID.fromString throws IllegalArgumentException on a malformed id, which
                    // aborts the whole deserialization.
                    profiles[i] = new GameProfile(UUID.fromString(id), JsonHelper.getString(profileObject, StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")));
                }

                holder.setProfiles(profiles);
            }
        }

        return holder;
    }

    public JsonElement toJson(GameProfileHolder holder, Type type, JsonSerializationContext context)
    {
        JsonObject object = new JsonObject();
        object.addProperty(StringDecoder.decode("NTA4ODdjNjA1YTk1MTY0OTY4ZmZkYjJjZTVhZmM4NjY4ZmIxNDFjSOSC"), Integer.valueOf(holder.getCount()));
        object.addProperty(StringDecoder.decode("MWJiMzAyYjc5OTk4MWExNGY2ODkxN2RiNTJiODFkOTFhYTAwSOSC"), Integer.valueOf(holder.getOffset()));

        // A null or empty profile array leaves the array key out entirely, which fromJson's hasKey
        // check then treats as having no profiles.
        if (holder.getProfiles() != null && holder.getProfiles().length > 0)
        {
            JsonArray array = new JsonArray();

            for (int i = 0; i < holder.getProfiles().length; ++i)
            {
                JsonObject profileObject = new JsonObject();
                UUID id = holder.getProfiles()[i].getId();
                // A profile without a UUID gets a decoded fallback string rather than a JSON null.
                profileObject.addProperty(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC"), id == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : id.toString());
                profileObject.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), holder.getProfiles()[i].getName());
                array.add(profileObject);
            }

            object.add(StringDecoder.decode("YTY5Mzk0ODk4Y2ZmZGVhYzNhNWE3YWY4ZDI0YjgxNTMwYjJiZjljY2UyNzRhSOSC"), array);
        }

        return object;
    }

    // Raw-typed interface entry points delegating to the typed methods above
    public JsonElement serialize(Object o, Type type, JsonSerializationContext context)
    {
        // A value that is not a GameProfileHolder fails here with ClassCastException.
        return toJson((GameProfileHolder) o, type, context);
    }

    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        return fromJson(element, type, context);
    }
}
