/*
 * Callback that receives one value of a ToggleState subtype.
 */
package unnamed;

public interface Callback2<E extends ToggleState> {
   void accept(E value);
}
