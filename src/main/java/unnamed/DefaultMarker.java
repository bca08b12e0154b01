/*
 * A subclass of ToggleState that adds no fields or methods of its own.
 */
package unnamed;

public class DefaultMarker extends ToggleState {
}
