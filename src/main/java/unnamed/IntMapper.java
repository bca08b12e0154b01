/*
 * Declares a one-method contract that maps an int to an int.
 */
package unnamed;

public interface IntMapper
{
	int applyInt(int p_applyInt_1_);
}
