/*
 * Builds keyed entries on top of ExpirableItem, either directly from a key, time, value, expiry
 * date and system id, or from a JSON object whose key is read from one property. When saving to
 * JSON, the value is written under that same property before the parent class writes its fields.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

public class ArchivedEntry extends ExpirableItem {

    private static final String CLASS_ID = "CL_00001883";

    /**
     * Empty entry.
     * @param name The key for this entry.
     */
    public ArchivedEntry(String name) {
        // Only the key is set; the time, value, expiry date and system id are all null.
        this(name, (Date) null, (String) null, (Date) null, (String) null);

    }

    /**
     * Direct creation of an entry.
     */
    public ArchivedEntry(String key, Date time, String value, Date expiryDate, String systemId) {
        super(key, time, value, expiryDate, systemId);
    }

    /**
     * Create/init from JSON
     */
    public ArchivedEntry(JsonObject json) {
        super(readName(json), json);
    }

    private static String readName(JsonObject json) {
        // Returns null when the JSON lacks the property, so the entry's key is then null.
        return json.has(StringDecoder.decode("YmEzNWM2ZDhkZjQyZGNkNzljNTg4YmViNTU5MWFhNGEwNjUwSOSC")) ? json.get(StringDecoder.decode("YmEzNWM2ZDhkZjQyZGNkNzljNTg4YmViNTU5MWFhNGEwNjUwSOSC")).getAsString() : null;
    }

    @Override // unnamed.ExpirableItem
    protected void loadFromJson(JsonObject json) {
        // With a null value, nothing is added to the JSON object and the parent's loadFromJson is
        // not called.
        if (this.getValue() != null) {
            json.addProperty(StringDecoder.decode("YmEzNWM2ZDhkZjQyZGNkNzljNTg4YmViNTU5MWFhNGEwNjUwSOSC"), (String) this.getValue());
            super.loadFromJson(json);
        }
    }

}
