/*
 * Converts profile cache entries to and from Gson JSON objects holding three string properties:
 * name, id and a formatted date. Gson calls serialize and deserialize, which only cast or delegate
 * to serializeProfile and deserializeProfile. Reading is lenient: anything that is not an object,
 * lacks a name or id, or has an id UUID cannot parse gives null instead of an exception. A missing
 * or unparsable date still gives an entry, with a null date. Each rebuilt entry gets the
 * ProfileCache this adapter was made with.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

/**
 * Gson adapter used for the de/serialization of profile cache entries.
 */
class ProfileEntryAdapter implements JsonDeserializer, JsonSerializer
{
	private static final String logger = "CL_00001884";
    /**
     * Passed into every ProfileCacheEntry that deserializeProfile builds.
     */
    final ProfileCache cache;

    private ProfileEntryAdapter(ProfileCache cache)
    {
        this.cache = cache;
    }

    public JsonElement serializeProfile(ProfileCacheEntry entry, Type type, JsonSerializationContext context)
    {
        JsonObject object = new JsonObject();
        object.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), entry.getProfile().getName());
        UUID id = entry.getProfile().getId();
        // A null id is written as a fixed decoded string instead of being left out, so the id
        // property is always present.
        object.addProperty(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"), id == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : id.toString());
        // Uses the same ProfileCache.dateFormat that deserializeProfile parses with, so written
        // dates can be read back.
        object.addProperty(StringDecoder.decode("YmNhN2E3ZjRjOGIyNjZhYTg0NjFhNmU4NmRmZWE3ZDQwZGNhZDJlSOSC"), ProfileCache.dateFormat.format(entry.getDate()));
        return object;
    }

    public ProfileCacheEntry deserializeProfile(JsonElement element, Type type, JsonDeserializationContext context)
    {
        if (element.isJsonObject())
        {
            JsonObject object = element.getAsJsonObject();
            JsonElement nameElement = object.get(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"));
            JsonElement idElement = object.get(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"));
            JsonElement dateElement = object.get(StringDecoder.decode("YmNhN2E3ZjRjOGIyNjZhYTg0NjFhNmU4NmRmZWE3ZDQwZGNhZDJlSOSC"));

            // Name and id are required, but the date is optional.
            if (nameElement != null && idElement != null)
            {
                String idString = idElement.getAsString();
                String name = nameElement.getAsString();
                Date date = null;

                if (dateElement != null)
                {
                    try
                    {
                        date = ProfileCache.dateFormat.parse(dateElement.getAsString());
                    }
                    catch (ParseException e)
                    {
                        date = null;
                    }
                }

                if (name != null && idString != null)
                {
                    UUID uuid;

                    try
                    {
                        uuid = UUID.fromString(idString);
                    }
                    catch (Throwable e)
                    {
                        return null;
                    }

                    // The fourth constructor argument is passed as null.
                    return new ProfileCacheEntry(this.cache, new GameProfile(uuid, name), date, null);
                }
                else
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }

    public JsonElement serialize(Object value, Type type, JsonSerializationContext context)
    {
        // Throws ClassCastException if Gson hands over a value that is not a ProfileCacheEntry.
        return this.serializeProfile((ProfileCacheEntry)value, type, context);
    }

    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        return this.deserializeProfile(element, type, context);
    }

    /**
     * Delegates to the private constructor, and the second argument is unused.
     */
    ProfileEntryAdapter(ProfileCache cache, Object ignored)
    {
        this(cache);
    }
}
