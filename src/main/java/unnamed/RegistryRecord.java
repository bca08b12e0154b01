/*
 * Exception whose no-argument constructor supplies a fixed decoded message; the other constructor
 * forwards a format string and its arguments to FormattedException.
 */
package unnamed;

public class RegistryRecord extends FormattedException {

    private static final long VERSION = 1L;
    private static final String CLASS_ID = "CL_00002335";

    public RegistryRecord() {
        this(StringDecoder.decode("NDc3M2FhMWY4NmNlOGJiYmM5ZjA4ZmEzYjVlYzdmOWU1YjExNWFmOWE0SOSC"));
    }

    public RegistryRecord(String s, Object... arguments) {
        super(s, arguments);
    }
    
}
