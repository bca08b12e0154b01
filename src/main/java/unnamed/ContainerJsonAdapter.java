/*
 * Converts Record objects to and from Gson JSON objects, acting as both deserializer and
 * serializer. The raw-typed deserialize and serialize entry points delegate to fromJson and
 * toJson. Each of the four Record fields maps to a key built by StringDecoder.decode, and both
 * directions use the same keys so a record can round-trip. Nested values go through the Gson
 * context, while the name is a plain string.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Both Gson interfaces are raw, so the entry points take and return Object and must cast.
 */
public class ContainerJsonAdapter implements JsonDeserializer, JsonSerializer {

    private static final String logger = "CL_00001388";


    public Record fromJson(final JsonElement json, final Type type, final JsonDeserializationContext context) {

        final JsonObject object = JsonHelper.getObject(json, StringDecoder.decode("ODY3NDcxNzUwYTYzMjRkYzkzMDAyMjFiOTc2NmYzYmRlZDM1SOSC"));
        final Record c = new Record();

         // Each key is checked with has before reading, so a missing key leaves that field as new
         // Record() set it.
         if (object.has(StringDecoder.decode("ODhmMmViZmMxOThkZTZmM2U1NjUzN2JhOTU1MGFmMjJlOGRkSOSC"))) {
                // The Gson context decodes the nested value with whatever adapter is registered
                // for ElementCollection.
                c.setStyle((ElementCollection) context.deserialize(object.get(StringDecoder.decode("ODhmMmViZmMxOThkZTZmM2U1NjUzN2JhOTU1MGFmMjJlOGRkSOSC")), ElementCollection.class));
            }

         if (object.has(StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC"))) {
                c.setHolder((GameProfileHolder) context.deserialize(object.get(StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC")), GameProfileHolder.class));
            }

         if (object.has(StringDecoder.decode("MDY1YTNiMGYyZWFhMzE1YjlkMmUzNzI5ZDAyNDg4ODJjOTEyNzU1SOSC"))) {
                c.setNamedCount((NamedCount) context.deserialize(object.get(StringDecoder.decode("MDY1YTNiMGYyZWFhMzE1YjlkMmUzNzI5ZDAyNDg4ODJjOTEyNzU1SOSC")), NamedCount.class));
            }

         if (object.has(StringDecoder.decode("OTcyMGRjMjZhNjlhZTYzYTQ5NzA5YTc1M2NhZDA5NWU2SOSC"))) {
                // The name is a plain string, so it is read with JsonHelper.getString rather than
                // through the context.
                c.setName(JsonHelper.getString(object, StringDecoder.decode("OTcyMGRjMjZhNjlhZTYzYTQ5NzA5YTc1M2NhZDA5NWU2SOSC")));
            }
        
        return c;
    }

    /**
     * Null fields are left out, so a Record with all four fields null becomes an empty object.
     */
    public JsonElement toJson(final Record c, final Type type, final JsonSerializationContext context) {

        final JsonObject object = new JsonObject();

            if (c.getStyle() != null) {
                object.add(StringDecoder.decode("ODhmMmViZmMxOThkZTZmM2U1NjUzN2JhOTU1MGFmMjJlOGRkSOSC"), context.serialize(c.getStyle()));
            }

            if (c.getHolder() != null) {
                object.add(StringDecoder.decode("ZGJjNjdkMmMyOWExNDcwMjAzYTA2YmVkMmJmZjFhMDZhMGM2YWEzSOSC"), context.serialize(c.getHolder()));
            }

            if (c.getNamedCount() != null) {
                object.add(StringDecoder.decode("MDY1YTNiMGYyZWFhMzE1YjlkMmUzNzI5ZDAyNDg4ODJjOTEyNzU1SOSC"), context.serialize(c.getNamedCount()));
            }

            if (c.getName() != null) {
                // addProperty stores the name as a JSON string primitive.
                object.addProperty(StringDecoder.decode("OTcyMGRjMjZhNjlhZTYzYTQ5NzA5YTc1M2NhZDA5NWU2SOSC"), c.getName());
            }
        return object;
    }

    public JsonElement serialize(Object src, Type type, JsonSerializationContext context) {
        // A src that is not a Record throws ClassCastException here.
        return this.toJson((Record) src, type, context);
    }

    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return this.fromJson(json, type, context);
    }
}
