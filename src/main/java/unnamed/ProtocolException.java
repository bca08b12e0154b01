/*
 * Unchecked exception that carries an ErrorInfo and reads its message and cause from it on each
 * call, so the info must be non-null.
 */
package unnamed;

public class ProtocolException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    private final ErrorInfo errorInfo;
    private static final String ID = "CL_00001579";

    public ProtocolException(ErrorInfo info) {
        errorInfo = info;
    }

    public ErrorInfo getDetail() {
        return errorInfo;
    }

    @Override
    public Throwable getCause() {
        return errorInfo.getCause();
    }

    @Override
    public String getMessage() {
        return errorInfo.getMessage();
    }
}
