/*
 * Declares a subclass of AbstractBase that adds no members of its own.
 */
package unnamed;

public class ItemStub extends AbstractBase {
}
