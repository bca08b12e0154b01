/*
 * Unchecked exception that carries an ErrorInfo2 value in place of a message or cause.
 */
package unnamed;

/**
 * Signals errors in actions.
 */
public class ActionException extends RuntimeException {

    private static final String TAG = "CL_00002496";

    /**
     * Package-private, so code in this package reads it directly.
     */
    final ErrorInfo2 info;

    public ActionException(ErrorInfo2 info) {

        super();

        this.info = info;
    }
}
