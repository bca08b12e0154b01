/*
 * Names the type a JSON deserializer is registered for, via getTypeName.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

public interface ElementDeserializer extends JsonDeserializer {
    public abstract String getTypeName();
}
