package unnamed;

import java.io.Serializable;

/**
 * Imposes an order relation on a group of elements.
 */
public interface Ranker<T> extends Serializable
{
	/**
	 * Interface fields are implicitly public, static and final.
	 */
	long serialVersionUID = 5674097166776615540L;

	int hash(T obj);

	boolean equivalent(T first, T second);
}
