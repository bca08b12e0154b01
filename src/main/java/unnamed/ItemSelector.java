/*
 * Gives a world and a select call over a placement, modifier and scale.
 */
package unnamed;

public interface ItemSelector
{
	public World2 getWorld ();

	public boolean select (final NamedPlacement source, final StyleModifier selection, final float scale);
}
