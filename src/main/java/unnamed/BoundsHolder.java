package unnamed;

public class BoundsHolder extends ZoomLayer2
{
	private static final String CLASS_ID = "CL_00000556";

	public BoundsHolder(long seed, LcgRandomSource random)
	{
		super(seed, random);
	}

	@Override
	protected int majority(int left, int top, int right, int bottom)
	{
		// All four arguments go to pick in left, top, right, bottom order.
		return pick(new int[] {left, top, right, bottom});
	}
}
