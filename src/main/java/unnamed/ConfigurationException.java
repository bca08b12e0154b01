/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public class ConfigurationException extends Exception {
    private static final long serialVersionUID = 1L;
    private static final String CLASS_ID = "CL_00001231";

    public ConfigurationException(String s) {
        super(s);
    }
}
