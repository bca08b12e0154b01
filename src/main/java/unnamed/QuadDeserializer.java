/*
 * Builds a Quadruple from a JSON object by looking up four keys, each produced by
 * StringDecoder.decode, and having the Gson context deserialize each present value as a
 * ColorScheme. Any key that is absent leaves its slot at ColorScheme.DEFAULT, so an empty object
 * yields four defaults. deserialize is the Gson entry point and only forwards to readQuad.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

class QuadDeserializer implements JsonDeserializer{
  private static final String classId = "CL_00002481";

  public Quadruple readQuad(JsonElement pJson, Type pType, JsonDeserializationContext pContext) {

    // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON object,
    // so arrays and primitives are rejected here.
    JsonObject asJsonObject = pJson.getAsJsonObject();
    ColorScheme a = ColorScheme.DEFAULT;
    ColorScheme b = ColorScheme.DEFAULT;
    ColorScheme c = ColorScheme.DEFAULT;
    ColorScheme d = ColorScheme.DEFAULT;
    if (asJsonObject.has(StringDecoder.decode("Yjc1ZDk4MTRmM2Y2OTJmNTFjOWRmMWUzZWZiMTIzZTlkZWZmSOSC"))) {
      a = (ColorScheme)pContext.deserialize(asJsonObject.get(StringDecoder.decode("Yjc1ZDk4MTRmM2Y2OTJmNTFjOWRmMWUzZWZiMTIzZTlkZWZmSOSC")), ColorScheme.class);
    }

    if (asJsonObject.has(StringDecoder.decode("MTU1NDg2ZWI4ZWQ0MWQyNDJhYmJjZTJjZGEyYWU1NjEyNTdlMGFkSOSC"))) {
      b = (ColorScheme)pContext.deserialize(asJsonObject.get(StringDecoder.decode("MTU1NDg2ZWI4ZWQ0MWQyNDJhYmJjZTJjZGEyYWU1NjEyNTdlMGFkSOSC")), ColorScheme.class);
    }

    if (asJsonObject.has(StringDecoder.decode("NjJiYjk0MDRkNWNhYzkyM2MxNzM1MWM3NTZjOTUzMzJjNjU2MTc0SOSC"))) {
      c = (ColorScheme)pContext.deserialize(asJsonObject.get(StringDecoder.decode("NjJiYjk0MDRkNWNhYzkyM2MxNzM1MWM3NTZjOTUzMzJjNjU2MTc0SOSC")), ColorScheme.class);
    }

    if (asJsonObject.has(StringDecoder.decode("MmVjMTg5M2Q4NmJmM2E1ZTdjMDExOGQyYjJhMDk2Y2ZkZTU5ZjM2SOSC"))) {
      d = (ColorScheme)pContext.deserialize(asJsonObject.get(StringDecoder.decode("MmVjMTg5M2Q4NmJmM2E1ZTdjMDExOGQyYjJhMDk2Y2ZkZTU5ZjM2SOSC")), ColorScheme.class);
    }

    // Slots go to the constructor in the order their keys are checked.
    return new Quadruple(a, b, c, d);
    
  }

  /**
   * The raw JsonDeserializer forces an Object return, and pType is never read.
   */
  public Object deserialize(JsonElement pJson, Type pType, JsonDeserializationContext pContext) {
    return this.readQuad(pJson, pType, pContext);
  }
}
