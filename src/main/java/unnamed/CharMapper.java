/*
 * Declares one operation that maps a character to another character.
 */
package unnamed;

public interface CharMapper {
	public char mapChar(char s);
}
