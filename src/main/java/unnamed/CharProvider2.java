/*
 * Declares a refreshable provider of a double and a settable char.
 */
package unnamed;

public interface CharProvider2 extends Refreshable2 {
	double getDouble();

	char getChar();

	char setChar(char value);
}
