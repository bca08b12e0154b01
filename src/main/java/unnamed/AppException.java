/*
 * Checked exception that carries only a message, passed unchanged to Exception.
 */
package unnamed;

public class AppException extends Exception
{
    private static final long SERIAL_VERSION = 1L;
    private static final String CLASS_ID = "CL_00000599";
    
    public AppException(final String message) {
        super(message);
    }
}
