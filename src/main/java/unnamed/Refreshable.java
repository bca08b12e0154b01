/*
 * Declares a single no-argument callback that implementers use to refresh themselves.
 */
package unnamed;

public interface Refreshable {
   void refresh();
}
