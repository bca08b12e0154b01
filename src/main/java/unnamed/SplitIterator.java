/*
 * Walks integer points from source.min toward source.max for a Guava AbstractIterator, with x
 * changing fastest, then y, then z. Each point is derived from the previous one stored in
 * nextSegment.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class SplitIterator extends AbstractIterator
{
	private Vec3 nextSegment = null;
	private static final String ID = "CL_00002332";
	final BoundedIterable source;

	SplitIterator(BoundedIterable source)
	{
		this.source = source;
	}

	protected Vec3 findNextSegment()
	{
		if (this.nextSegment == null)
		{
			this.nextSegment = this.source.min;
			return this.nextSegment;
		}
		else if (this.nextSegment.equals(this.source.max))
		{
			// Max was already returned by the previous call, so iteration ends here.
			return (Vec3) this.endOfData();
		}
		else
		{
			int x = this.nextSegment.getX();
			int y = this.nextSegment.getY();
			int z = this.nextSegment.getZ();

			// Step along x first, then y, then z, resetting the lower axes to the minimum
			if (x < this.source.max.getX())
			{
				++x;
			}
			else if (y < this.source.max.getY())
			{
				x = this.source.min.getX();
				++y;
			}
			else if (z < this.source.max.getZ())
			{
				x = this.source.min.getX();
				y = this.source.min.getY();
				++z;
			}

			this.nextSegment = new Vec3(x, y, z);
			return this.nextSegment;
		}
	}

	protected Object computeNext()
	{
		return this.findNextSegment();
	}
}
