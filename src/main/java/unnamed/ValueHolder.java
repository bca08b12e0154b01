/*
 * Refreshable contract giving an int, a typed value and a typed setter.
 */
package unnamed;

public interface ValueHolder<V> extends Refreshable2 {
   int getFirst();

   V getValue();

   V setFirst(V actualValue);
}
