/*
 * Declares a one-method contract that maps a float to a float.
 */
package unnamed;

public interface FloatMapper
{
	float applyFloat(float p_applyFloat_1_);
}
