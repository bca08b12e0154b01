/*
 * Unchecked exception with an optional message.
 */
package unnamed;

public class StateException extends RuntimeException {
    public StateException() {
        super();
    }

    public StateException(String e) {
        super(e);
    }

}
