/*
 * Concrete subclass of AbstractBase that adds no members or overrides.
 */
package unnamed;

public class ExtendedHolder extends AbstractBase
{}
