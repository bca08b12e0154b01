/*
 * A refreshable symbol that exposes a scale, a character and a character mapping.
 */
package unnamed;

public interface RecipeSymbol extends Refreshable2 {
    float getScale();

    char getChar();

    char mapChar(char toConvert);
}
