/*
 * Static helpers read typed values from Gson JSON objects and arrays, and fall back to a
 * caller-supplied default when the member or element is absent. Scalar getters look a key up with
 * JsonObject.get and convert it with Gson's getAs methods. The array getters also require an exact
 * expected length and then convert each element in turn. The two-argument getString and the
 * getXArray methods are shortcuts that pass a null default to their OrDefault counterparts.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public class JsonFields
{
    public static float getFloat(JsonObject object, String s, float f)
    {
        JsonElement element = object.get(s);
        // Only a missing key yields the default. A key holding JSON null returns a JsonNull, whose
        // getAsFloat throws, and a non-numeric value also throws inside Gson.
        return element == null ? f : element.getAsFloat();
    }

    public static boolean getBoolean(JsonObject object, String s, boolean z)
    {
        JsonElement element = object.get(s);
        return element == null ? z : element.getAsBoolean();
    }

    public static int getInt(JsonObject object, String s, int i)
    {
        JsonElement element = object.get(s);
        return element == null ? i : element.getAsInt();
    }

    public static String getString(JsonObject object, String s, String s1)
    {
        return getStringOrDefault(object, s, s1);
    }

    public static String getString(JsonObject object, String s)
    {
        return getStringOrDefault(object, s, (String) null);
    }

    public static String getStringOrDefault(JsonObject object, String s, String s1)
    {
        JsonElement element = object.get(s);
        return element == null ? s1 : element.getAsString();
    }

    public static float[] getFloatArray(JsonElement element, int i)
    {
        return getFloatArrayOrDefault( element, i, (float[]) null );
    }

    public static float[] getFloatArrayOrDefault(JsonElement element, int i, float[] fs)
    {
        if ( element == null )
        {
            return fs;
        } else
        {
            // A non-array element makes getAsJsonArray throw instead of returning the default.
            JsonArray jsonarray = element.getAsJsonArray();

            // The length must match exactly. With i = 3, a two-element or four-element array is
            // rejected rather than padded or truncated, and the message includes the actual size,
            // the expected size and the array itself.
            if ( jsonarray.size() != i )
            {
                throw new JsonParseException( StringDecoder.decode("YzJjZmE4YzhiOWI4NWIyNjRiY2ZlMTUxMDkwOTg2ZmVmYTk5ODUzMTUwZjVmSOSC") + jsonarray.size() + StringDecoder.decode("MTMyZjE0N2I3YjQ5MTk0Y2IxN2U0MDQyYzQwYTlhYTkxOTM0OTU0NmRiZGVhSOSC") + i + StringDecoder.decode("ZDJiNWJmOTFkMjllMTRlMzJlZDUyYmIzM2ViNDc4MDM5NmI3SOSC") + jsonarray );
            } else
            {
                float[] afloat = new float[jsonarray.size()];

                for ( int j = 0; j < afloat.length; ++j)
                {
                    afloat[j] = jsonarray.get( j ).getAsFloat();
                }

                return afloat;
            }
        }
    }

    public static int[] getIntArray(JsonElement element, int i)
    {
        return getIntArrayOrDefault( element, i, (int[]) null );
    }

    public static int[] getIntArrayOrDefault(JsonElement element, int i, int[] is)
    {
        if ( element == null )
        {
            return is;
        } else
        {
            JsonArray jsonarray = element.getAsJsonArray();

            // This applies the same exact-length rule as the float version.
            if ( jsonarray.size() != i )
            {
                throw new JsonParseException( StringDecoder.decode("YzJjZmE4YzhiOWI4NWIyNjRiY2ZlMTUxMDkwOTg2ZmVmYTk5ODUzMTUwZjVmSOSC") + jsonarray.size() + StringDecoder.decode("MTMyZjE0N2I3YjQ5MTk0Y2IxN2U0MDQyYzQwYTlhYTkxOTM0OTU0NmRiZGVhSOSC") + i + StringDecoder.decode("ZDJiNWJmOTFkMjllMTRlMzJlZDUyYmIzM2ViNDc4MDM5NmI3SOSC") + jsonarray );
            } else
            {
                int[] aint = new int[jsonarray.size()];

                for ( int j = 0; j < aint.length; ++j)
                {
                    aint[j] = jsonarray.get( j ).getAsInt();
                }

                return aint;
            }
        }
    }
}
