/*
 * Builds a ColorScheme from a JSON object holding three optional three-number arrays: rotation,
 * translation and scale. deserialize is the Gson entry point and passes straight to
 * parseTransforms. parseTransforms calls readVector3f once per vector with a default and divides
 * translation by sixteen before building the result.
 */
package unnamed;

import javax.vecmath.Vector3f;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class ItemTransformsDeserializer implements JsonDeserializer {
   /**
    * Defaults used when a member is absent: zero rotation and translation, unit scale.
    */
   private static final Vector3f DEFAULT_ROTATION = new Vector3f(0.0F, 0.0F, 0.0F);
   private static final Vector3f DEFAULT_TRANSLATION = new Vector3f(0.0F, 0.0F, 0.0F);
   private static final Vector3f DEFAULT_SCALE = new Vector3f(1.0F, 1.0F, 1.0F);
   private static final String CLASS_ID = "CL_00002483";

   public ColorScheme parseTransforms(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject jsonObject = element.getAsJsonObject();
      Vector3f rotation = this.readVector3f(jsonObject, StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"), DEFAULT_ROTATION);
      // A translation of [8, 0, -16] becomes [0.5, 0, -1] after the scaling below; a missing
      // member yields the shared zero default, which scaling leaves at zero.
      Vector3f translation = this.readVector3f(jsonObject, StringDecoder.decode("ZTAxODhhZjhmYWQ2NmEyMGQyZmJmZGE3ZmVkNjNlNjUzMjRjYzk1ODYwNTFlSOSC"), DEFAULT_TRANSLATION);
      // translation is given in sixteenths
      translation.scale(0.0625F);
      MathUtil.clamp(translation.x, -1.5, 1.5);
      MathUtil.clamp(translation.y, -1.5, 1.5);
      MathUtil.clamp(translation.z, -1.5, 1.5);
      Vector3f scale = this.readVector3f(jsonObject, StringDecoder.decode("YWVlNmUwOWE5NzYyMTk2Yjk1OGRhYjJkMWI4NzA2ZDk1ODE5YmJmZmFjSOSC"), DEFAULT_SCALE);
      MathUtil.clamp(scale.x, -1.5, 1.5);
      MathUtil.clamp(scale.y, -1.5, 1.5);
      MathUtil.clamp(scale.z, -1.5, 1.5);
      return new ColorScheme(rotation, translation, scale);
   }

   /**
    * Returns the fallback instance itself when the member is missing. Otherwise the member must be
    * an array of exactly three numbers, or a JsonParseException naming the member and the actual
    * size is thrown.
    */
   private Vector3f readVector3f(JsonObject objectIn, String memberName, Vector3f fallback) {
      if (!objectIn.has(memberName)) {
         return fallback;
      } else {
         JsonArray jsonarray = JsonHelper.getJsonArray(objectIn, memberName);
         if (jsonarray.size() != 3) {
            throw new JsonParseException(StringDecoder.decode("NzBmMDUyODNiMDZiMDY0Yjg0Y2ZkMzRiNWJlNDU3NWYyZThhODUyZmNmNjgySOSC") + memberName + StringDecoder.decode("YWUxY2U0ZjFhYTYwYTY1ZGYwYzE4ZDhjMGNhYjRlZjAxM2U5ZDZhZDZkYjc0SOSC") + jsonarray.size());
         } else {
            float[] afloat = new float[3];

            for(int i = 0; i < afloat.length; ++i) {
               // Each element is converted separately, with a label built from the member name and
               // index passed to JsonHelper.
               afloat[i] = JsonHelper.getFloat(jsonarray.get(i), memberName + StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC") + i + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
            }

            return new Vector3f(afloat);
         }
      }
   }

   /**
    * Raw JsonDeserializer entry point; Gson's type and context are passed through unchanged.
    */
   public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      return this.parseTransforms(element, type, context);
   }
}
