/*
 * Builds an ItemBuffer from one JSON object for Gson, setting the replace flag (false when
 * absent), the category (MASTER's name when absent) and one Widget2 per element of the sounds
 * array. A bare string element sets only the label. An object element must have name and may set
 * type, volume, pitch, weight and stream, and any key it leaves out is not set on the entry. An
 * unknown category or type name stops the whole read with a JsonParseException.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Reads one sound definition: its category, whether it replaces earlier definitions, and its
 * sounds, each a bare name or an object with name, type, volume, pitch, weight and stream.
 */
public class StopListDeserializer implements JsonDeserializer
{
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context)
    {
        JsonObject object = json.getAsJsonObject();
        ItemBuffer buffer = new ItemBuffer();
        buffer.setFlag(object.has("replace") && object.get("replace").getAsBoolean());
        // The lookup is always by name, so an absent category goes through MASTER's own name and
        // yields MASTER.
        Element category = Element.byName(object.has("category") ? object.get("category").getAsString() : Element.MASTER.getName());
        if (category == null)
        {
            throw new JsonParseException("Unknown category " + object.get("category"));
        }
        buffer.setElement(category);

        // No sounds key leaves the buffer's item list as the buffer made it.
        if (object.has("sounds"))
        {
            for (JsonElement element : object.getAsJsonArray("sounds"))
            {
                Widget2 entry = new Widget2();
                if (element.isJsonPrimitive())
                {
                    entry.setLabel(element.getAsString());
                }
                else
                {
                    JsonObject sound = element.getAsJsonObject();
                    // An object entry without name makes get return null, and the getAsString call
                    // then fails.
                    entry.setLabel(sound.get("name").getAsString());
                    if (sound.has("type"))
                    {
                        Widget2.Kind kind = Widget2.Kind.byName(sound.get("type").getAsString());
                        if (kind == null)
                        {
                            throw new JsonParseException("Unknown type " + sound.get("type"));
                        }
                        entry.setKind(kind);
                    }
                    // volume goes to scaleX, pitch to scaleY and stream to visible; each is set
                    // only when its key is present.
                    if (sound.has("volume")) entry.setScaleX(sound.get("volume").getAsFloat());
                    if (sound.has("pitch")) entry.setScaleY(sound.get("pitch").getAsFloat());
                    if (sound.has("weight")) entry.setWeight(sound.get("weight").getAsInt());
                    if (sound.has("stream")) entry.setVisible(sound.get("stream").getAsBoolean());
                }
                buffer.getItems().add(entry);
            }
        }

        return buffer;
    }
}
