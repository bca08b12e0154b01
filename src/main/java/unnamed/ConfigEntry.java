/*
 * Forwards a name and index, with the flag fixed false, or a collection and index, to BaseOption.
 */
package unnamed;

public class ConfigEntry extends BaseOption {
    private static final String classId = "CL_00001731";

    public ConfigEntry(String name, int index) {
        super(name, false, index);
    }

    public ConfigEntry(ElementCollection collection, int index) {
        super(collection, index);
    }
}
