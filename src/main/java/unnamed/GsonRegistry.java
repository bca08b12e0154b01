/*
 * Builds a Gson instance from a configured builder and reads typed objects out of a JSON object by
 * key. registerAdapter stores each adapter under its type name and adds it to the builder. It then
 * clears the cached Gson, so the next readObject call rebuilds it with every adapter registered so
 * far.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class GsonRegistry {
    private final Registry4 adapterRegistry = new ValueMap();
    private final GsonBuilder builder;
    private Gson gson;
    private static final String classId = "CL_00001101";

    public GsonRegistry() {
        builder = new GsonBuilder();
        this.builder.registerTypeHierarchyAdapter(ElementCollection.class, new ComponentSerializer());
        this.builder.registerTypeHierarchyAdapter(ChatStyle.class, new ConfigJsonAdapter());
        this.builder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
    }

    public void registerAdapter(ElementDeserializer adapter, Class clazz) {
        // readObject looks entries up by JSON key, so data only resolves when its key equals the
        // adapter's type name.
        adapterRegistry.put(adapter.getTypeName(), new RegistryEntry2(this, adapter, clazz, null));
        this.builder.registerTypeAdapter(clazz, adapter);
        // Force the Gson instance to be rebuilt with the new adapter
        gson = null;
    }

    public Marker4 readObject(String key, JsonObject rawData) {
        if (key == null) {
            throw new IllegalArgumentException(StringDecoder.decode("OThlOGRhMmU2ZDBhYmUwMThmYjg2ZGU1MTcwZmY3MmE0OGU0SOSC"));
        }
        // An absent key yields null rather than an exception; only a null key or a non-object
        // value throws.
        if (!rawData.has(key)) {
            return null;
        }
        if (!rawData.get(key).isJsonObject()) {
            throw new IllegalArgumentException(StringDecoder.decode("Mjc3NTlkODUwM2FiNDA3ODRhYzI1MTJhODY4YjMxODEwSOSC") + key + StringDecoder.decode("MDE2NzUyMGNmZDE0ZmFjMTdkZTdhNzZkY2UyOTNjZDgyYjE0NTc2NjI2SOSC") + rawData.get(key));
        }
        RegistryEntry2 entry = (RegistryEntry2) adapterRegistry.find(key);
        if (entry == null) {
            throw new IllegalArgumentException(StringDecoder.decode("N2VjYzc4ZTc5M2RkMTc5ZDE4NzliZTg2NWIzYTZlNjRhNzI4SOSC") + key + StringDecoder.decode("MTgzYmNjOGNmM2JlZTdhNjcyMDBkZTM4NmY5MDJjM2UzYjU0YTk4MmM4M2MxSOSC"));
        }
        // The nested object is deserialized into the class registered with the matching adapter.
        return (Marker4) getGson().fromJson(rawData.getAsJsonObject(key), entry.valueClass);
    }

    private Gson getGson() {
        // Gson is null after construction and after each registration, so create runs only on the
        // first read following those.
        if (gson == null) {
            gson = this.builder.create();
        }
        return gson;
    }
}
