/*
 * Contract exposing a typed source, a minimum, and a setter returning a double.
 */
package unnamed;

public interface MinMaxSource<K> extends Refreshable2
{
    K getSource();
    double getMin();
    double setValue(double value);
}
