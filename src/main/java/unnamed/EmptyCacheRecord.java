/*
 * Material subclass built from a palette color whose isEmpty2 always reports false.
 */
package unnamed;

final class EmptyCacheRecord extends Material
{
	private static final String CLASS_ID = "CL_00000543";

	EmptyCacheRecord(final PaletteColor color)
	{
		super(color);
	}

	@Override
	public boolean isEmpty2()
	{
		return false;
	}
}
