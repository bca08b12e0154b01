/*
 * Wraps a GameProfile as an ExpirableItem that carries two optional dates and two optional texts,
 * and moves it to and from JSON. When reading, the static profileFromJson parses the profile
 * before the superclass constructor reads the rest of the object. When writing, the overridden
 * loadFromJson adds the id and name, then lets the superclass add its own fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.Date;
import java.util.UUID;

public class CachedProfile extends ExpirableItem
{
    private static final String CLASS_ID = "CL_00001872";

    public CachedProfile(GameProfile profile)
    {
        // Leaves all four dates and texts null.
        this(profile, (Date)null, (String)null, (Date)null, (String)null);
    }

    public CachedProfile(GameProfile profile, Date firstDate, String firstText, Date secondDate, String secondText)
    {
        super(profile, firstDate, firstText, secondDate, secondText);
    }

    public CachedProfile(JsonObject json)
    {
        super(profileFromJson(json), json);
    }

    @Override
    protected void loadFromJson(JsonObject json)
    {
        if (this.getValue() != null)
        {
            // A profile with no id is written with a fixed constant string in place of a UUID
            // text.
            json.addProperty(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"), ((GameProfile)this.getValue()).getId() == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : ((GameProfile)this.getValue()).getId().toString());
            json.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), ((GameProfile)this.getValue()).getName());
            // Runs only for a non-null profile, so a null profile adds nothing to the object.
            super.loadFromJson(json);
        }
    }

    private static GameProfile profileFromJson(JsonObject json)
    {
        // Both the id key and the name key must be present, or the profile is null.
        if (json.has(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"))
                && json.has(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")))
        {
            String s = json.get(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC")).getAsString();
            UUID uuid;

            try
            {
                uuid = UUID.fromString(s);
            }
            catch (Throwable e)
            {
                // Any parse failure, such as malformed id text, gives a null profile instead of an
                // exception.
                return null;
            }

            return new GameProfile(uuid, json.get(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")).getAsString());
        }
        else
        {
            return null;
        }
    }
}
