/*
 * Adds no members; all its behavior and state are inherited from AbstractBase.
 */
package unnamed;

public class BaseRenderer extends AbstractBase {
}
