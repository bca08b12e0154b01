/*
 * Holds a name and key plus a time stamp read from TimeSource, refreshed on each updateTimestamp
 * call.
 */
package unnamed;

public class NamedTimestamp {
    private String name;
    private String key;
    private long timestamp;
    private static final String classId = "CL_00001134";

    public NamedTimestamp (String name, String key) {
        this.name = name;
        this.key = key;
        // Stamped at creation, so an instance starts out as freshly updated.
        this.timestamp = TimeSource.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void updateTimestamp() {
        this.timestamp = TimeSource.currentTimeMillis();
    }
}
