/*
 * Declares a char transform that also exposes a key and a char value.
 */
package unnamed;

public interface CharTransform<K> extends Refreshable2 {

    char transform(char l);

    K getKey();

    char getValue();

}
