/*
 * Maps an integer to a name string. Having one abstract method lets implementations be given as
 * lambdas.
 */
package unnamed;

public interface StringLookup
{
    String lookupName(int p0);
}
