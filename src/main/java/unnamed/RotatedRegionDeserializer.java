/*
 * Turns a JSON object into a RotatedValues holding an optional four-float array and a rotation
 * angle, as a Gson deserializer. The untyped deserialize entry point forwards to
 * deserializeRegion, which reads the array first and then the rotation. Either step can throw
 * JsonParseException, so no RotatedValues is built unless both succeed.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

class RotatedRegionDeserializer implements JsonDeserializer {

    private static final String idTag = "CL_00002504";

    public RotatedValues deserializeRegion(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        final JsonObject jsonObject = json.getAsJsonObject();

        final float[] values = this.readValues(jsonObject);
        final int rotation = this.readRotation(jsonObject);

        return new RotatedValues(values, rotation);
    }

    @Override
    public Object deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        return this.deserializeRegion(json, typeOfT, context);
    }

    protected int readRotation(final JsonObject object) {
        final int value = JsonHelper.getInt(object, StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"), 0);
        // Only 0, 90, 180 and 270 are accepted
        if (value >= 0 && value % 90 == 0 && value / 90 <= 3) {
            return value;
        }
        // For example, 45 fails the modulo test and 360 gives 360 / 90 = 4, so both reach this
        // throw, with the rejected value placed in the message.
        throw new JsonParseException(StringDecoder.decode("M2I3NjEyZGE1ZmI5OWU3NTAyYTg5ZjBhYTE1N2E5YTA0ZDAySOSC") + value + StringDecoder.decode("OGJhMWE5NjBkY2FkNTRjMWFmNjI2ZTM3MzVlYjg5Njg0OTQzSOSC"));
    }

    private float[] readValues(final JsonObject object) {
        if (!object.has(StringDecoder.decode("OWQ5MmM1YjU3ZGZlNGUzNmM1ZjYwYTM3NjJkOGU4MWM0OTA4NGQ2NThkSOSC"))) {
            // Without this key the result is null rather than an error, so the RotatedValues built
            // from it may carry no array.
            return null;
        }
        final JsonArray kindArray = JsonHelper.getJsonArray(object, StringDecoder.decode("OWQ5MmM1YjU3ZGZlNGUzNmM1ZjYwYTM3NjJkOGU4MWM0OTA4NGQ2NThkSOSC"));
        // Exactly four entries are required; any other size, including an empty array, falls
        // through to the exception that reports the actual size.
        if (kindArray.size() == 4) {
            final float[] kind = new float[4];
            for (int n = 0; n < kind.length; ++n) {
                // Each element is read with its index n concatenated into the label passed to the
                // helper.
                kind[n] = JsonHelper.getFloat(kindArray.get(n), StringDecoder.decode("YTc1MTU4ZTg3OWJmZTM2Zjc2NGViOThhMmNmNWQyYWVkSOSC") + n + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
            }
            return kind;
        }
        throw new JsonParseException(StringDecoder.decode("NjBhMGNmNWIyM2FmZWIyM2Y2NTVmZDgwYzY1NjRhNjM2OTNlNmUySOSC") + kindArray.size());
    }
}
