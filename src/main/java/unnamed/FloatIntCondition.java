/*
 * Yes-or-no test applied to one float value and one int value.
 */
package unnamed;

public interface FloatIntCondition
{
	public abstract boolean isSatisfied(float param, int param2);
}
