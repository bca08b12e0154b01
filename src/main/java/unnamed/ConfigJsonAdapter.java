/*
 * Converts a ChatStyle to and from a JSON object for Gson. serialize and deserialize cast and
 * forward to writeConfig and parseConfig, which read and write one shared set of keys, each
 * produced at run time by StringDecoder.decode, so both directions must use the same key strings
 * for a value to survive a round trip. Five keys map to Boolean flags, color and the hover value
 * are handed to the Gson context, and click and hover events are nested objects holding an action
 * name and a value. A missing key leaves its field null on read, and a null field is left out on
 * write.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Implements the raw Gson interfaces, so the overriding methods take and return Object; serialize
 * casts its argument to ChatStyle and throws ClassCastException for any other type.
 */
public class ConfigJsonAdapter implements JsonSerializer, JsonDeserializer
{
    private static final String logger = "CL_00001268";

    /**
     * Starts from a new ChatStyle and sets only the fields whose key is present, so absent keys
     * stay null rather than false. Arrays, primitives and JSON null give null instead of a style.
     */
    public ChatStyle parseConfig(JsonElement element, Type type, JsonDeserializationContext context)
    {
        if (element.isJsonObject())
        {
            ChatStyle c = new ChatStyle();
            JsonObject asJsonObject = element.getAsJsonObject();

            if (asJsonObject == null)
            {
                return null;
            }
            else
            {
                if (asJsonObject.has(StringDecoder.decode("M2E0NzQ2MjVjYWJhOWY5NmJkN2RmYTNiYzU3NTcxNGI0SOSC")))
                {
                    // Boolean.valueOf boxes the flag so that an explicit false can be told apart
                    // from a missing key, which stays null.
                    c.bold = Boolean.valueOf(asJsonObject.get(StringDecoder.decode("M2E0NzQ2MjVjYWJhOWY5NmJkN2RmYTNiYzU3NTcxNGI0SOSC")).getAsBoolean());
                }

                if (asJsonObject.has(StringDecoder.decode("YjI1YWRlMTQzZDQxYWUwNmU0MjA1NDk4MGFkZDVkMTZiN2RiZGYxNDNjSOSC")))
                {
                    c.italic = Boolean.valueOf(asJsonObject.get(StringDecoder.decode("YjI1YWRlMTQzZDQxYWUwNmU0MjA1NDk4MGFkZDVkMTZiN2RiZGYxNDNjSOSC")).getAsBoolean());
                }

                if (asJsonObject.has(StringDecoder.decode("NTYxOWMzOGUyOWM5ZGNkMTgzYzEwMjFjODZiNDE2ZjJiSOSC")))
                {
                    c.underlined = Boolean.valueOf(asJsonObject.get(StringDecoder.decode("NTYxOWMzOGUyOWM5ZGNkMTgzYzEwMjFjODZiNDE2ZjJiSOSC")).getAsBoolean());
                }

                if (asJsonObject.has(StringDecoder.decode("ZGI2ODA5NTllMjZmMDllNTJjYTIwMDVkMmM0NDcwY2ZlYzJiYmI2ODRiSOSC")))
                {
                    c.strikethrough = Boolean.valueOf(asJsonObject.get(StringDecoder.decode("ZGI2ODA5NTllMjZmMDllNTJjYTIwMDVkMmM0NDcwY2ZlYzJiYmI2ODRiSOSC")).getAsBoolean());
                }

                if (asJsonObject.has(StringDecoder.decode("NWE1NTFmNWYxZGUzYjM0MmQ1ZTJjN2YwZjJmOTExMjU4YmUzYzRlZDcwNDBjSOSC")))
                {
                    c.obfuscated = Boolean.valueOf(asJsonObject.get(StringDecoder.decode("NWE1NTFmNWYxZGUzYjM0MmQ1ZTJjN2YwZjJmOTExMjU4YmUzYzRlZDcwNDBjSOSC")).getAsBoolean());
                }

                if (asJsonObject.has(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC")))
                {
                    // The Gson context decides how color is parsed, using whatever adapter is
                    // registered for Messages2.
                    c.color = (Messages2)context.deserialize(asJsonObject.get(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC")), Messages2.class);
                }

                if (asJsonObject.has(StringDecoder.decode("NWE2OTcwYTIwZmQ0NDU2ZjQwNTc3ZGVhYmZhMjYyMGJiZDZiSOSC")))
                {
                    c.insertion = asJsonObject.get(StringDecoder.decode("NWE2OTcwYTIwZmQ0NDU2ZjQwNTc3ZGVhYmZhMjYyMGJiZDZiSOSC")).getAsString();
                }

                if (asJsonObject.has(StringDecoder.decode("YTlmNGNlYjBlMTZjOGMzYzUzZDg4MTJiMTEzYjU1MThiYmY0NmUySOSC")))
                {
                    // The click event is a nested object that needs both an action name and a
                    // value before it is kept.
                    JsonObject asJsonObject1 = asJsonObject.getAsJsonObject(StringDecoder.decode("YTlmNGNlYjBlMTZjOGMzYzUzZDg4MTJiMTEzYjU1MThiYmY0NmUySOSC"));

                    if (asJsonObject1 != null)
                    {
                        JsonPrimitive asJsonPrimitive = asJsonObject1.getAsJsonPrimitive(StringDecoder.decode("NjA3YjY4MTk0MDc3NDEwZmU0NDg0OTU0OTQ0MGU3OGY1SOSC"));
                        // The action is resolved from its name by ClickAction.byName, and a
                        // missing action key gives null.
                        ClickAction c1 = asJsonPrimitive == null ? null : ClickAction.byName(asJsonPrimitive.getAsString());
                        JsonPrimitive asJsonPrimitive1 = asJsonObject1.getAsJsonPrimitive(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"));
                        String s = asJsonPrimitive1 == null ? null : asJsonPrimitive1.getAsString();

                        // If the action is missing or unknown, the value is missing, or isValid()
                        // is false, the click event is dropped without an error while the other
                        // fields stay set.
                        if (c1 != null && s != null && c1.isValid())
                        {
                            c.clickEvent = new ChatStyleEvent(c1, s);
                        }
                    }
                }

                if (asJsonObject.has(StringDecoder.decode("Zjk0MzQ0YjA0OGE1ZDVlYWVjNDhhZmZmYjM5ZmRiYTk5SOSC")))
                {
                    JsonObject asJsonObject1 = asJsonObject.getAsJsonObject(StringDecoder.decode("Zjk0MzQ0YjA0OGE1ZDVlYWVjNDhhZmZmYjM5ZmRiYTk5SOSC"));

                    if (asJsonObject1 != null)
                    {
                        // This uses the same action and value key strings as the click event, so
                        // both nested objects share one layout.
                        JsonPrimitive asJsonPrimitive = asJsonObject1.getAsJsonPrimitive(StringDecoder.decode("NjA3YjY4MTk0MDc3NDEwZmU0NDg0OTU0OTQ0MGU3OGY1SOSC"));
                        Defaults3 c1 = asJsonPrimitive == null ? null : Defaults3.byName(asJsonPrimitive.getAsString());
                        // The hover value is parsed by the context into an ElementCollection,
                        // unlike the click value, which is read as a plain string.
                        ElementCollection c2 = (ElementCollection)context.deserialize(asJsonObject1.get(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC")), ElementCollection.class);

                        // As with the click event, a hover event that fails any of these checks is
                        // dropped without an error.
                        if (c1 != null && c2 != null && c1.isValid())
                        {
                            c.hoverEvent = new Pair(c1, c2);
                        }
                    }
                }

                // An object with none of the keys, such as {}, still returns an empty ChatStyle,
                // not null.
                return c;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * This does not mirror parseConfig exactly: reading {} gives an empty style, but writing a
     * style for which isEmpty() is true gives null, not {}.
     */
    public JsonElement writeConfig(ChatStyle c, Type type, JsonSerializationContext context)
    {
        if (c.isEmpty())
        {
            return null;
        }
        else
        {
            JsonObject object = new JsonObject();

            // Each flag is written only when it is non-null, so an explicit false is written while
            // an unset flag is left out.
            if (c.bold != null)
            {
                object.addProperty(StringDecoder.decode("M2E0NzQ2MjVjYWJhOWY5NmJkN2RmYTNiYzU3NTcxNGI0SOSC"), c.bold);
            }

            if (c.italic != null)
            {
                object.addProperty(StringDecoder.decode("YjI1YWRlMTQzZDQxYWUwNmU0MjA1NDk4MGFkZDVkMTZiN2RiZGYxNDNjSOSC"), c.italic);
            }

            if (c.underlined != null)
            {
                object.addProperty(StringDecoder.decode("NTYxOWMzOGUyOWM5ZGNkMTgzYzEwMjFjODZiNDE2ZjJiSOSC"), c.underlined);
            }

            if (c.strikethrough != null)
            {
                object.addProperty(StringDecoder.decode("ZGI2ODA5NTllMjZmMDllNTJjYTIwMDVkMmM0NDcwY2ZlYzJiYmI2ODRiSOSC"), c.strikethrough);
            }

            if (c.obfuscated != null)
            {
                object.addProperty(StringDecoder.decode("NWE1NTFmNWYxZGUzYjM0MmQ1ZTJjN2YwZjJmOTExMjU4YmUzYzRlZDcwNDBjSOSC"), c.obfuscated);
            }

            if (c.color != null)
            {
                // Color goes through the context so that the Messages2 adapter used by parseConfig
                // writes the matching form.
                object.add(StringDecoder.decode("MGJmMDNmZmIxMWUyNzNkN2VlNDdmZTNhY2ZiMzYxM2QyNDNkSOSC"), context.serialize(c.color));
            }

            if (c.insertion != null)
            {
                object.add(StringDecoder.decode("NWE2OTcwYTIwZmQ0NDU2ZjQwNTc3ZGVhYmZhMjYyMGJiZDZiSOSC"), context.serialize(c.insertion));
            }

            if (c.clickEvent != null)
            {
                JsonObject object1 = new JsonObject();
                // The action is written by getName and read back through byName, so these two must
                // stay consistent or a written click event will not parse.
                object1.addProperty(StringDecoder.decode("NjA3YjY4MTk0MDc3NDEwZmU0NDg0OTU0OTQ0MGU3OGY1SOSC"), c.clickEvent.getAction().getName());
                object1.addProperty(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"), c.clickEvent.getValue());
                object.add(StringDecoder.decode("YTlmNGNlYjBlMTZjOGMzYzUzZDg4MTJiMTEzYjU1MThiYmY0NmUySOSC"), object1);
            }

            if (c.hoverEvent != null)
            {
                JsonObject object1 = new JsonObject();
                // The hover action is written by getName and read back through Defaults3.byName,
                // and its value is serialized through the context so that the ElementCollection
                // adapter is used in both directions.
                object1.addProperty(StringDecoder.decode("NjA3YjY4MTk0MDc3NDEwZmU0NDg0OTU0OTQ0MGU3OGY1SOSC"), c.hoverEvent.getKey().getName());
                object1.add(StringDecoder.decode("M2I3ZTU0ZDMwZjgxMGRlOWIxOGUxMTZhN2E5ODc4YzY4OGRiMDM2SOSC"), context.serialize(c.hoverEvent.getValue()));
                object.add(StringDecoder.decode("Zjk0MzQ0YjA0OGE1ZDVlYWVjNDhhZmZmYjM5ZmRiYTk5SOSC"), object1);
            }

            return object;
        }
    }

    @Override
    public JsonElement serialize(Object o, Type type, JsonSerializationContext context)
    {
        // Casts to ChatStyle and forwards; a null result from writeConfig is returned to Gson
        // unchanged.
        return writeConfig((ChatStyle)o, type, context);
    }

    @Override
    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
    {
        // Forwards to parseConfig, which returns null when the element is not an object.
        return parseConfig(element, type, context);
    }
}
