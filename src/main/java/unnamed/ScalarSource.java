/*
 * Exposes a symbol plus a weight that can be read and set.
 */
package unnamed;

public interface ScalarSource extends Refreshable2 {

	char getSymbol();
	
	double getWeight();
	
	double setWeight(double d);
}
