/*
 * Declares a renderer subtype of AbstractBase that adds no members.
 */
package unnamed;

public class PlaceholderRenderer extends AbstractBase
{
}
