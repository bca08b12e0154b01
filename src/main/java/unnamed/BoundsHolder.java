package unnamed;

public class BoundsHolder extends ZoomLayer2
{
	private static final String CLASS_ID = "CL_00000556";

	public BoundsHolder(long seed, LcgRandomSource random)
	{
		super(seed, random);
	}

	@Override
	protected int getInts(int left, int top, int right, int bottom)
	{
		// All four arguments go to selectValue in left, top, right, bottom order.
		return selectValue(new int[] {left, top, right, bottom});
	}
}
