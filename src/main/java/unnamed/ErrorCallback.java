/*
 * Declares a callback receiving an error message, raw data and a cause.
 */
package unnamed;

public interface ErrorCallback {
    public void onError(String message, byte[] data, Throwable cause);
}
