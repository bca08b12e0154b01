/*
 * Declares a refreshable character translator exposing a code length and symbol.
 */
package unnamed;

public interface CharCodec extends Refreshable2 {

    short getCodeLength();

    char getSymbol();

    char translate(char paramChar);
}
