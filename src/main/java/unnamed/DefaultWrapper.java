/*
 * Subclasses ToggleState without adding any members of its own.
 */
package unnamed;

public class DefaultWrapper extends ToggleState 
{
}
