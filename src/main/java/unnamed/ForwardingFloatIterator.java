/*
 * A read-only FloatIterator that forwards hasNext, nextFloat, previousFloat and finish to an
 * iterator taken from the given PrimitiveFloatIterator's source, and throws
 * UnsupportedOperationException from set and remove.
 */
package unnamed;

class ForwardingFloatIterator implements FloatIterator
{
	FloatIterator iterator;
	final PrimitiveFloatIterator primitiveIterator;
	
	ForwardingFloatIterator(PrimitiveFloatIterator iterator)
	{
		super();
		this.primitiveIterator = iterator;
		// The source iterator is obtained once, at construction, so this object's position follows
		// it.
		this.iterator = this.primitiveIterator.source.iterator();
	}
	
	@Override
	public float nextFloat()
	{
		return this.iterator.nextFloat();
	}
	
	@Override
	public float  previousFloat()
	{
		return this.iterator.previousFloat();
	}
	
	@Override
	public void finish()
	{
		this.iterator.finish();
	}
	
	@Override
	public boolean hasNext()
	{
		return this.iterator.hasNext();
	}
	
	@Override
	public float  set(float obj)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
	
}
