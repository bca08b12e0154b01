/*
 * Builds a tagged record describing a ProgressNode: the superclass gets a decoded tag name, three
 * decoded keys map to the node's name, its registry key number and its description, and the
 * record's value is that number set between two decoded fragments.
 */
package unnamed;

public class ConfigBackedRecord extends TagEntry2 {
    private static final String classIdTag = "CL_00001824";

    public ConfigBackedRecord(ProgressNode entry) {
        super(StringDecoder.decode("MWE4YzdiMjQxZDJmMjBhNTM3YjkzM2U3YWYxODFlYjNkSOSC"));
        this.put(StringDecoder.decode("NTJmY2UwMTllZGQ4MmEwZWE1YjA5YjcyODQ4M2Y3ODMzN2VhZGZkYWU3SOSC"), entry.name);
        // The number stored under this key is the same one embedded in the value below.
        this.put(StringDecoder.decode("MGMxNjc3N2JjZTA3OTg0ODIyZjU0NTg3NWIxYmQyODk2YTRhSOSC"), entry.registryKey().NUMBER());
        this.put(StringDecoder.decode("YWYyODQ5MTMzZjBiZjA4YjQwOWJhY2I5YjRjZGRkNTcxMmQ0MGZkMTE4ZDY2SOSC"), entry.description());
        this.setValue(StringDecoder.decode("MGNlZjk3YmY1M2NhMGU1YTQ3ZDAyZGU2MTQ5MGRmNjg2MzVkNGQ1ODdkSOSC") + entry.registryKey().NUMBER() + StringDecoder.decode("MmMxYzBkNDMyM2Q1YmQ4OGZjYTYyMjZkMjNkMDBkYWJmMDlmSOSC"));
    }
}
