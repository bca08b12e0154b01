/*
 * Callback receiving a key with a byte value, returning a boolean.
 */
package unnamed;

public interface KeyedByteAction<K> {

   boolean handle(K key, byte value);
}
