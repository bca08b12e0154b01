/*
 * Turns one JSON object into a FaceCache made of two corner vectors, an optional rotation block, a
 * per-direction map of ComponentSpec values and a boolean flag. Gson calls deserialize, which
 * hands off to readModel; that runs the readers in a fixed order: first corner, second corner,
 * rotation block, then faces. Every reader validates its own piece and throws JsonParseException
 * on bad input, so a FaceCache is built only after all parts pass. The helpers keep no instance
 * state and work only on the object passed in.
 */
package unnamed;

import javax.vecmath.Vector3f;

import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

class SettingsDeserializer2 implements JsonDeserializer<FaceCache> {
    private static final String logger = "CL_00002509";

    public FaceCache readModel(JsonElement jsonelement, Type type, JsonDeserializationContext jsondeserializationcontext) {
        JsonObject jsonobject = jsonelement.getAsJsonObject();
        // The two corners are read raw, without the 1/16 scaling applied to the rotation origin in
        // readCuboid.
        Vector3f Vector3f = this.readFrom(jsonobject);
        Vector3f Vector3f1 = this.readTo(jsonobject);
        RenderConfig RenderConfig = this.readCuboid(jsonobject);
        // The face map comes back non-empty, since readFaces rejects an empty one.
        Map<Direction, ComponentSpec> map = this.readFaces(jsondeserializationcontext, jsonobject);

        if (jsonobject.has(StringDecoder.decode("NGFjZDE4ZjNhYzZhN2IwOTc3NjA4NmU1NGY2NDY3Mjg4ZWViOTRmMjZiNWJjSOSC")) && ! JsonHelper.isNull(jsonobject, StringDecoder.decode("NGFjZDE4ZjNhYzZhN2IwOTc3NjA4NmU1NGY2NDY3Mjg4ZWViOTRmMjZiNWJjSOSC"))) {
            throw new JsonParseException(StringDecoder.decode("Yjk3YzcyMzZiYjE4ZThhZTc2YzdkZDk3YzMwZmVlYzVlYzY3NjRkSOSC"));
        } else {
            boolean flag = JsonHelper.getBoolean(jsonobject, StringDecoder.decode("NGFjZDE4ZjNhYzZhN2IwOTc3NjA4NmU1NGY2NDY3Mjg4ZWViOTRmMjZiNWJjSOSC"), true);
            // When the key is absent, the flag defaults to true.
            return new FaceCache(Vector3f, Vector3f1, map, RenderConfig, flag);
        }
    }

    private RenderConfig readCuboid(JsonObject jsonobject) {
        // The result stays null when the block is missing, so callers of FaceCache must accept a
        // null RenderConfig.
        RenderConfig RenderConfig = null;

        if (jsonobject.has(StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"))) {
            JsonObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, StringDecoder.decode("MzE3NjI3OGJiNmQ3Mzk3N2M5N2IzMTgyZDEwN2RkYTJhMDFkYzNjN2EzNGY0SOSC"));
            Vector3f Vector3f = this.readVector3f(jsonobject1, StringDecoder.decode("M2IzYTMwNjYwM2NkZWU5OGM0ZjAyZTFmYWI2ZmNkOTI1NzUwOGJmSOSC"));
            // Multiplying by 0.0625 divides by 16, so an origin of [8, 8, 8] becomes [0.5, 0.5,
            // 0.5].
            Vector3f.scale(0.0625F);
            Axis Blocks3 = this.readBlocks(jsonobject1);
            float f = this.readRotation(jsonobject1);
            // When this key is absent, the flag defaults to false.
            boolean flag = JsonHelper.getBoolean(jsonobject1, StringDecoder.decode("NDQxOTUzNTdjZmUzNzc1NWM0ZWRhZjE0OGYzNTIwNDk3SOSC"), false);
            RenderConfig = new RenderConfig(Vector3f, Blocks3, f, flag);
        }

        return RenderConfig;
    }

    private float readRotation(JsonObject jsonobject) {
        float f = JsonHelper.getFloat(jsonobject, StringDecoder.decode("NWEwMWM4ZjYyMTZmYjI2YTVhMTI5MzE3YjJjZTc2OTg5MThjSOSC"));

        // only 0, 22.5 or 45 (after normalizing) are accepted
        if (f == 0.0F || MathUtil.wrapDegrees(f) == 22.5F || MathUtil.wrapDegrees(f) == 45.0F) {
            // The unwrapped input is returned, not the wrapped value used in the test.
            return f;
        } else {
            throw new JsonParseException(StringDecoder.decode("M2I3NjEyZGE1ZmI5OWU3NTAyYTg5ZjBhYTE1N2E5YTA0ZDAySOSC") + f + StringDecoder.decode("MzgwODgyMTFlMDBjODI2MjVhZDMxNzI2MzUyNDkxOTg2ODAwOGE4Y2U2NTIzSOSC"));
        }
    }

    private Axis readBlocks(JsonObject jsonobject) {
        String s = JsonHelper.getString(jsonobject, StringDecoder.decode("MmE0ODdiZjgyZmQyZjg0ZDRjMzhkODVmNjExOTljOTQ2SOSC"));
        // The name is lower-cased first, so the letter case used in the JSON does not matter.
        Axis blocks = Axis.byName(s.toLowerCase());

        if (blocks == null) {
            throw new JsonParseException(StringDecoder.decode("ODBmMmE2NThmMzk0ZWVhZjk2NmMxYjFjMGMzNzk0YzcxODU2ZjZiSOSC") + s);
        } else {
            return blocks;
        }
    }

    private Map readFaces(JsonDeserializationContext jsondeserializationcontext, JsonObject jsonobject) {
        Map<Direction, ComponentSpec> map = this.readFaceMap(jsondeserializationcontext, jsonobject);

        // A faces object with no entries passes readFaceMap but is rejected here.
        if (map.isEmpty()) {
            throw new JsonParseException(StringDecoder.decode("NDY0NWM3Njg2YzE1OGMxZTAyYTExYjlhZjU4NmI2ODE0Y2U0MjczSOSC"));
        } else {
            return map;
        }
    }

    private Map readFaceMap(JsonDeserializationContext jsondeserializationcontext, JsonObject jsonobject) {
        // Because this is an EnumMap keyed by Direction, iteration follows the enum's declaration
        // order and not the JSON order.
        EnumMap<Direction, ComponentSpec> EnumMap = Maps.newEnumMap(Direction.class);
        JsonObject jsonobject1 = JsonHelper.getJsonObject(jsonobject, StringDecoder.decode("OGVmNDFkZmFkNDgyOTQyM2I1YjJmZjZhYzZjNWZjOTgyYzMwSOSC"));
        Iterator iterator = jsonobject1.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Each value goes back through the Gson context, so whichever adapter is registered
            // for ComponentSpec parses it. If two keys resolve to the same Direction, the later
            // put replaces the earlier one.
            EnumMap.put(this.parseFace((String) entry.getKey()), jsondeserializationcontext.deserialize((JsonElement) entry.getValue(), ComponentSpec.class));
        }

        return EnumMap;
    }

    private Direction parseFace(String s) {
        Direction direction = Direction.byName(s);

        // An unknown face name aborts the whole element instead of being skipped.
        if (direction == null) {
            throw new JsonParseException(StringDecoder.decode("NDQ5OGQwMGRhMjM5ZjdiZDJjZWQ2NTlkM2QxOTNjN2UxNGQ5MjQ0NzI2Njg1SOSC") + s);
        } else {
            return direction;
        }
    }

    private Vector3f readTo(JsonObject jsonobject) {
        Vector3f Vector3f = this.readVector3f(jsonobject, StringDecoder.decode("MDk5YzUwMTJjZThiY2M1NWM0ZDUyNzcyYjlmZGUzNjI4MzAwMTIyY2YySOSC"));

        // Each component must lie in the inclusive range -16 to 32. [-16, 0, 32] passes, while
        // [33, 0, 0] fails. A NaN component fails every comparison, so it is rejected as well.
        if (Vector3f.x >= -16.0F && Vector3f.y >= -16.0F && Vector3f.z >= -16.0F && Vector3f.x <= 32.0F && Vector3f.y <= 32.0F && Vector3f.z <= 32.0F) {
            return Vector3f;
        } else {
            throw new JsonParseException(StringDecoder.decode("YzFkNWMyY2U1NjMwMWM2MGUwMTAzMDhkZTI3ZTdiNTFjMWZmZjI2NDZjSOSC") + Vector3f);
        }
    }

    private Vector3f readFrom(JsonObject jsonobject) {
        Vector3f Vector3f = this.readVector3f(jsonobject, StringDecoder.decode("MTM1Y2FmYTcwMWNmMmIyZjY4YTFhOWQyN2IzMzg4YWNlYzY0NDNiSOSC"));

        // Same inclusive -16 to 32 check as readTo, applied to the first corner.
        if (Vector3f.x >= -16.0F && Vector3f.y >= -16.0F && Vector3f.z >= -16.0F && Vector3f.x <= 32.0F && Vector3f.y <= 32.0F && Vector3f.z <= 32.0F) {
            return Vector3f;
        } else {
            throw new JsonParseException(StringDecoder.decode("YWRlODQ4MTM4NTlmNDczMTA1OTZjMWJhZjllMjFiMGIyYjRiMzlhZGQxZDg1SOSC") + Vector3f);
        }
    }

    private Vector3f readVector3f(JsonObject jsonobject, String s) {
        JsonArray jsonarray = JsonHelper.getJsonArray(jsonobject, s);

        // Exactly three elements are required. Two or four elements both throw, and the actual
        // size is reported.
        if (jsonarray.size() != 3) {
            throw new JsonParseException(StringDecoder.decode("NzBmMDUyODNiMDZiMDY0Yjg0Y2ZkMzRiNWJlNDU3NWYyZThhODUyZmNmNjgySOSC") + s + StringDecoder.decode("YWUxY2U0ZjFhYTYwYTY1ZGYwYzE4ZDhjMGNhYjRlZjAxM2U5ZDZhZDZkYjc0SOSC") + jsonarray.size());
        } else {
            float[] ds = new float[3];

            for (int i = 0; i < ds.length; ++i) {
                // Each element is read with a label built from the key and the element's index.
                ds[i] = JsonHelper.getFloat(jsonarray.get(i), s + StringDecoder.decode("MWY1ZWZkN2RmMTBmN2Q3NzU4OTg3NTU2ZDE3NWU2MTg3SOSC") + i + StringDecoder.decode("NzlkMmU0Y2I2NDg1M2RhMDc5YzY1OWE0MzY3OWMxNGU5N2YxSOSC"));
            }

            // The array is consumed in order, giving x, y and z.
            return new Vector3f(ds);
        }
    }

    @Override
    public FaceCache deserialize(JsonElement jsonelement, Type type, JsonDeserializationContext jsondeserializationcontext) {
        return this.readModel(jsonelement, type, jsondeserializationcontext);
    }
}
