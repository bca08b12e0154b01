/*
 * Declares a refreshable holder whose value can be read, replaced, or read as double.
 */
package unnamed;

public interface ValueHolder9<V> extends Refreshable2{
  public V getValue();
  public V setValue(V v);
  public double doubleValue();
}
