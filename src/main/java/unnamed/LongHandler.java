/*
 * Callback that takes one long and returns a boolean result.
 */
package unnamed;

public interface LongHandler {

    public boolean handle(long num);
}
