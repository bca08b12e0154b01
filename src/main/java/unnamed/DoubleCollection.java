/*
 * Declares the operations of a collection of double values. They cover min and max, bulk adds from
 * a map or another collection, lookup and removal by value, and removal or retention by filter or
 * range check. Results come back as arrays, a Trove iterator or other containers.
 */
package unnamed;

import gnu.trove.iterator.TDoubleIterator;

import java.util.Map;

public interface DoubleCollection
{
	double max();

	double min();

	double accumulate( double first, double second );

	double combine( double first, double second );

	void putAll( Map<? extends Double, ? extends Double> map );

	void addAll( DoubleCollection other );

	double elementAt( double value );

	void clear();

	boolean isEmpty();

	double removeAt( double value );

	int size();

	Container3 toContainer();

	double[] toDoubleArray();

	double[] toArrayInto( double[] array );

	TDoubleIterator iterator();

	double[] toArray();

	double[] copyOf( double[] array );

	boolean contains( double value );

	boolean removeValue( double value );

	Scalable2 scalable();

	boolean removeAll( DoubleFilter filter );

	boolean containsAll( DoubleFilter filter );

	boolean removeIf( RangeCheck check );

	void forEach( ByteDoubleFunction function );

	boolean retainIf( RangeCheck check );

	boolean add( double value );

	boolean adjust( double first, double second );

	double interpolate( double first, double second, double third );
}
