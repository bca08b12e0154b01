package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.apache.commons.lang3.Validate;

/**
 * Turns a JSON object into a FloatArrayHolder that holds three float tables of 256 entries each,
 * and reports a type name through the BaseAdapter override.
 */
public class LutDeserializer extends BaseAdapter {

   private final static String CLASS_TAG = "CL_00001109";

   /**
    * Reads an optional table object from the root, then fills each index from 0 to 255 from the
    * child keyed by that index, falling back to per-table defaults. Any default or slot value
    * outside the range 0 to Float.MAX_VALUE makes Validate throw an IllegalArgumentException,
    * which aborts the whole parse.
    */
   public FloatArrayHolder parseLut(JsonElement element,
                                    Type type, JsonDeserializationContext context) {
      JsonObject root = element.getAsJsonObject();
      // The arrays are always 256 long. If the root lacks the table key, they come back
      // zero-filled, because the defaults below are copied in only by the loop.
      float[] firstValues = new float[256];
      float[] secondValues = new float[256];
      float[] thirdValues = new float[256];
      // Built-in defaults, replaced only when the table carries its nested defaults object.
      float firstDefault = 1.0F;
      float secondDefault = 0.0F;
      float thirdDefault = 0.0F;
      if (root.has(StringDecoder.decode("Mjk1MDkwZDBhMTAyNzM5Y2Q2ZmJiYzI0OGJkYmFmMTMyMTQxSOSC"))) {
         JsonElement entry = root.get(StringDecoder.decode("Mjk1MDkwZDBhMTAyNzM5Y2Q2ZmJiYzI0OGJkYmFmMTMyMTQxSOSC"));
         // A present value that is not an object fails the parse with a JsonParseException whose
         // message ends with the offending element.
         if (!entry.isJsonObject()) {
            throw new JsonParseException(StringDecoder.decode("N2M5YTJkZmVmZDc0YTU3M2E4ODg5NGU3ZWIyODA0OTY0OWIwOTliOWU3MGE5SOSC") + root.get(StringDecoder.decode("Mjk1MDkwZDBhMTAyNzM5Y2Q2ZmJiYzI0OGJkYmFmMTMyMTQxSOSC")));
         } else {
            JsonObject table = root.getAsJsonObject(StringDecoder.decode("Mjk1MDkwZDBhMTAyNzM5Y2Q2ZmJiYzI0OGJkYmFmMTMyMTQxSOSC"));
            // The nested defaults object is optional. Without it, the built-in 1, 0 and 0 fill
            // every slot that is missing or omits a field.
            if (table.has(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC"))) {
               entry = table.get(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC"));
               if (!entry.isJsonObject()) {
                  throw new JsonParseException(StringDecoder.decode("NmE0NzI0OWRkYmE5MGYxNzQ5MDc5ZWU5ZjZkMTViMDM5ZGYwSOSC") + table.get(StringDecoder.decode("MzhmZTE3YWEyZWJlZTU1NmRlNTQwMTU3ZGZhZDlkMDZjSOSC")));
               }

               JsonObject defaults = entry.getAsJsonObject();
               // Each default is read and range-checked before the next one, so the first bad
               // value stops parsing there.
               firstDefault = JsonHelper.getFloat(defaults, StringDecoder.decode("YTJjMDlhN2FiMTRjYjZiNTBkZmRjY2Q3YzhhZWJmODUyYTNkOTlmMjFmSOSC"), firstDefault);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, firstDefault, StringDecoder.decode("ZTcyMTYyNWM3MThiNzM5ZjhkNTA0Y2RjZWQ2OTc5N2VjNWNhSOSC"));
               secondDefault = JsonHelper.getFloat(defaults, StringDecoder.decode("YmYzOGNiYmRmZTBmZWUxZmJjNTJiMGVjMmU1YmZjOGQ5ZDA3SOSC"), secondDefault);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, secondDefault, StringDecoder.decode("NzUyMjgwZWE5ZjY1NzNiNTQ5OWMxMzg1ZGM1MDE4MDAwNjAxSOSC"));
               thirdDefault = JsonHelper.getFloat(defaults, StringDecoder.decode("Mzc0MjIzZDIyMmExMjFkZGIzMjEyODhjZmRiMjFkYzE2YTY0YWVjYjgzOTIySOSC"), secondDefault);
               Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, thirdDefault, StringDecoder.decode("Mzg2NjBlODMxOGZkMDMxNDJjMmVlZTRkNmNmZmI2NWY1ZmJjMWI1ZjIxZmFhSOSC"));
            }

            // Slots missing from the table keep the default values.
            for(int index = 0; index < 256; ++index) {
               // Keys are plain decimal strings, so index 7 is looked up as "7". A key such as
               // "007" or "256" is never read.
               JsonElement slot = table.get(Integer.toString(index));
               float first = firstDefault;
               float second = secondDefault;
               float third = thirdDefault;
               // A present slot still takes defaults for any field it omits. For example, a slot
               // that gives only the first value keeps the second and third defaults.
               if (slot != null) {
                  // The label passed with the slot is built from the index between two decoded
                  // strings, so each slot gets its own label.
                  JsonObject slotObject = JsonHelper.getJsonObject(slot, StringDecoder.decode("ZTkxYmY3ODJjM2U1MTFlZjZiMjUyNzIzODY1MWU3MGYxMjEwNTQ2SOSC") + index + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
                  first = JsonHelper.getFloat(slotObject, StringDecoder.decode("YTJjMDlhN2FiMTRjYjZiNTBkZmRjY2Q3YzhhZWJmODUyYTNkOTlmMjFmSOSC"), firstDefault);
                  Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, first, StringDecoder.decode("ZGQ1NTZiZGY4ZDI0ZDM5MDUwYjNlMTU1NmRlY2U3ZjJhMzZjYjU1ZjcySOSC"));
                  second = JsonHelper.getFloat(slotObject, StringDecoder.decode("YmYzOGNiYmRmZTBmZWUxZmJjNTJiMGVjMmU1YmZjOGQ5ZDA3SOSC"), secondDefault);
                  Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, second, StringDecoder.decode("NzA1MDQ3NzQ3NjkzYTRjOTcwZDAwMDc5ZmYxMWI5ZDZjMWM1MTFlSOSC"));
                  third = JsonHelper.getFloat(slotObject, StringDecoder.decode("Mzc0MjIzZDIyMmExMjFkZGIzMjEyODhjZmRiMjFkYzE2YTY0YWVjYjgzOTIySOSC"), thirdDefault);
                  Validate.inclusiveBetween(0.0D, 3.4028234663852886E38D, third, StringDecoder.decode("ODlkYWMyYjY3Y2I1MjU2OWFlOGE2M2JlMTIxZTU1NzI1NDI5ZGFmSOSC"));
               }

               firstValues[index] = first;
               secondValues[index] = second;
               thirdValues[index] = third;
            }
         }
      }

      return new FloatArrayHolder(firstValues, thirdValues, secondValues);
   }

   @Override
   public String getTypeName() {
      // The type name is produced at runtime by StringDecoder rather than stored as plain text.
      return StringDecoder.decode("YTFlZTE0ZGQ4MmEyZGJmZDVkODU4ZmMzOTQ4MjAyNDFkZTQyYjQ0MDhhSOSC");
   }

   /**
    * Gson entry point that delegates unchanged to parseLut, so callers receive the
    * FloatArrayHolder typed as Object.
    */
   public Object deserialize(JsonElement element,
                             Type type, JsonDeserializationContext context) {
      return this.parseLut(element, type, context);
   }
}
