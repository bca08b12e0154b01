/*
 * Declares a value that exposes byte flags and a mask, and can set its flags.
 */
package unnamed;

public interface FlaggedValue extends Refreshable2 {
	byte getFlags();
	
	byte getMask();
	
	byte setFlags(byte flags);
}
