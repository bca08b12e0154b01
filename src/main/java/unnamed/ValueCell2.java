/*
 * Holds a value of type V that carries a version number.
 */
package unnamed;

public interface ValueCell2<V> extends Refreshable2 {

    long getVersion();

    V get();

    V set(V newValue);    
    
}
