/*
 * Declares an iterable registry that stores values by key and finds them.
 */
package unnamed;

public interface Registry4 extends Iterable
{
	Object find(Object key);
	
	void put(Object key, Object value);
}
