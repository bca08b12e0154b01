/*
 * Writes each non-null value as the string the factory's toLowerKey gives for it, and reads a
 * string back by looking it up in the shared map. JSON null maps to Java null both ways.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

class MapValueAdapter extends TypeAdapter
{
    private static final String classTag = "CL_00001495";
    final HashMap map;
    final EnumTypeAdapterFactory factory;

    MapValueAdapter(final EnumTypeAdapterFactory factory, final HashMap map) {
        this.factory = factory;
        this.map = map;
    }

    public void write(final JsonWriter jsonWriter, final Object o) throws IOException {
        if (o == null) {
            jsonWriter.nullValue();
        }
        else {
            jsonWriter.value(this.factory.toLowerKey(o));
        }
    }

    public Object read(final JsonReader jsonReader) throws IOException {
        // The null token must be consumed with nextNull, since nextString would throw on it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        final String nextString = jsonReader.nextString();
        // A string with no entry in the map reads back as null rather than failing.
        return this.map.get(nextString);
    }
}
