/*
 * Callback contract taking KeyBinding values, plus completion and reset signals.
 */
package unnamed;

public interface Listener3 {
    void accept(KeyBinding binding);

    void onComplete();

    void reset();
}
