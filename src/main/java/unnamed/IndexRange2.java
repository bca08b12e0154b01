/*
 * Holds three immutable ints; the package-private constructor delegates to the private one and
 * ignores its parent argument.
 */
package unnamed;

public class IndexRange2
{
	public final int firstValue;
	public final int secondValue;
	public final int thirdValue;
	
	private static final String CLASS_ID = "CL_00002559";

	private IndexRange2(int first, int second, int third)
	{
		this.firstValue = first;
		this.secondValue = second;
		this.thirdValue = third;
	}
	
	IndexRange2(int first, int second, int third, Object parent)
	{
		this(first, second, third);
	}
}
