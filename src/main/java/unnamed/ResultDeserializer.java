/*
 * Turns one JSON object into a ComponentSpec for Gson. Three fields are read directly from the
 * object under encoded key names. The same object is then handed back to the Gson context to build
 * the RotatedValues part, so both readings share its keys. The raw deserialize entry point only
 * forwards to deserializeResult.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

class ResultDeserializer extends Object implements JsonDeserializer {
   private static final String ID = "CL_00002507";

   public ComponentSpec deserializeResult(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject json = element.getAsJsonObject();
      Direction direction = this.getDirection(json);
      int intValue = this.getIntField(json);
      String stringValue = this.getStringField(json);
      // Deserializes the whole object, not a nested member, so the rotation fields sit beside the
      // other keys.
      RotatedValues rotatedValues = (RotatedValues)context.deserialize(json, RotatedValues.class);
      return new ComponentSpec(direction, intValue, stringValue, rotatedValues);
   }

   protected int getIntField(JsonObject json) {
      // Passes -1 as the fallback value for this key.
      return JsonFields.getInt(json, StringDecoder.decode("OWYxMzAyNWM0ZTAyNmFlZGFiMmQyMTI0MmUxMmJlNTgyZTVlMTA5SOSC"), -1);
   }

   private String getStringField(JsonObject json) {
      String value = JsonFields.getString(json, StringDecoder.decode("ZWZlYzBjZGQ5MmFhYzc5MmUxN2JmMmFhMzc4OTUyODJjZmZmSOSC"));
      return value;
   }

   private Direction getDirection(JsonObject json) {
      String value = JsonFields.getString(json, StringDecoder.decode("MzE1YmRjODkyNGQxYzUzM2M0YmUzNWQzYmUwZTZmZWUwNTgxSOSC"), StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
      return Direction.byName(value);
   }

   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      return this.deserializeResult(element, type, context);
   }
}
