/*
 * Holds a game profile with an integer level and converts both to and from a JSON object. The JSON
 * constructor rebuilds the profile from an id key and a name key, and sets the level to 0 when its
 * key is absent. loadFromJson writes those same keys back, so a written entry read again keeps its
 * level.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class PermissionProfileEntry extends ValueHolder7
{
    private final int level;
    private static final String CLASS_ID = "CL_00001878";

    public PermissionProfileEntry(final GameProfile gameProfile, final int level) {
        super(gameProfile);
        this.level = level;
    }

    public PermissionProfileEntry(final JsonObject entryData) {
        super(readProfile(entryData), entryData);
        this.level = (entryData.has(StringDecoder.decode("ZDYzOTdiYzIzYjViYmFlZmIzNDYxMTg2NGViOGY5NzUySOSC")) ? entryData.get(StringDecoder.decode("ZDYzOTdiYzIzYjViYmFlZmIzNDYxMTg2NGViOGY5NzUySOSC")).getAsInt() : 0);
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    protected void loadFromJson(final JsonObject json) {
        // Nothing is written without a profile, the case readProfile produces for a missing key or
        // a bad id.
        if (this.getValue() != null) {
            // A null id is written as a fixed string instead, so the id property is still present.
            json.addProperty(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"), ((GameProfile)this.getValue()).getId() == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : ((GameProfile)this.getValue()).getId().toString());
            json.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), ((GameProfile)this.getValue()).getName());
            super.loadFromJson(json);
            // The level goes in after the superclass has added its own properties.
            json.addProperty(StringDecoder.decode("ZDYzOTdiYzIzYjViYmFlZmIzNDYxMTg2NGViOGY5NzUySOSC"), Integer.valueOf(this.level));
        }
    }

    private static GameProfile readProfile(final JsonObject entryData) {
        if (entryData.has(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC")) && entryData.has(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"))) {
            final String idString = entryData.get(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC")).getAsString();
            UUID identifier;
            try {
                identifier = UUID.fromString(idString);
            }
            catch (Throwable exception) {
                // An id that UUID.fromString rejects yields a null profile rather than an
                // exception.
                return null;
            }
            return new GameProfile(identifier, entryData.get(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")).getAsString());
        }
        return null;
    }
}
