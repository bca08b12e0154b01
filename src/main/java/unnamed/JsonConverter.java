/*
 * Declares one method taking a Gson JsonElement and one producing one.
 */
package unnamed;

import com.google.gson.JsonElement;

public interface JsonConverter {
    void serialize(JsonElement element);

    JsonElement toJson();
}
