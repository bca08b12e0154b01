/*
 * Unchecked, so throwing methods need not declare it; the message is optional.
 */
package unnamed;

public class ValidationException extends RuntimeException {
    public ValidationException() {

    }

    public ValidationException(String message) {
        super(message);
    }
}
