/*
 * Extends RemovableIterator2 with one accessor that returns a char symbol.
 */
package unnamed;

public interface CharProvider extends RemovableIterator2 {
    char getSymbol();
}
