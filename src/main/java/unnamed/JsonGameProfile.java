/*
 * Converts a GameProfile to and from a JsonObject with two string properties, one for the profile
 * id and one for the name, on top of the JSON handling in ValueHolder7. The JSON constructor
 * builds the profile first with readProfile and passes both the result and the object to the
 * superclass. loadFromJson adds the two properties to the given object and then delegates to the
 * superclass.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class JsonGameProfile extends ValueHolder7 {
    private static final String CLASS_ID = "CL_00001870";

    public JsonGameProfile(GameProfile profile) {
        super(profile);
    }

    public JsonGameProfile(JsonObject object) {
        super(readProfile(object), object);
    }

    @Override
    protected void loadFromJson(JsonObject object) {
        if (this.getValue() != null) {
            // A null id is written as a fixed placeholder string instead of failing.
            object.addProperty(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC"), ((GameProfile) this.getValue()).getId() == null ? StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC") : ((GameProfile) this.getValue()).getId().toString());
            object.addProperty(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"), ((GameProfile) this.getValue()).getName());
            super.loadFromJson(object);
        }
    }

    private static GameProfile readProfile(JsonObject object) {
        // Without both properties no profile is built, and null goes to the superclass.
        if (object.has(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC")) && object.has(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC"))) {
            String idString = object.get(StringDecoder.decode("YWI4NmNkZjZjYTIzZDE1MmFlN2YzNDZmOGMxZGFjMmViN2Y5SOSC")).getAsString();
            UUID uuid;
            try {
                uuid = UUID.fromString(idString);
            } catch (Throwable e) {
                return null;
            }

            return new GameProfile(uuid, object.get(StringDecoder.decode("ZjFlMmI5N2NmYmY2YjgxZDYxNjA3ZTg4NGQ2N2JjMWQ1MzIyMmM4SOSC")).getAsString());
        } else {
            return null;
        }
    }
}
