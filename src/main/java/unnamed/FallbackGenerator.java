/*
 * Declares an empty subclass of AbstractBase that adds no members or behavior.
 */
package unnamed;

public class FallbackGenerator extends AbstractBase {}
