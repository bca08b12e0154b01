package unnamed;

/**
 * Pairs a short flags value with a typed value that setValue also returns.
 */
public interface Property2<V> extends Refreshable2
{
	public short getFlags();
	
	public V getValue();
	
	public V setValue(V value);
}
