/*
 * Checked exception that carries a message plus a varargs array of arguments. The array passed in
 * is stored and returned without copying.
 */
package unnamed;

public class FormattedException extends Exception
{
    private static final long serialVersionUID = 1L;
    private final Object[] arguments;
    private static final String registryKey = "CL_00001187";
    
    public FormattedException(final String message, final Object... arguments) {
        super(message);
        this.arguments = arguments;
    }
    
    public Object[] getArguments() {
        return this.arguments;
    }
}
