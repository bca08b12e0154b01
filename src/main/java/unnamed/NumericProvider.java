/*
 * Refreshable2 that also exposes a settable integer size and a float factor.
 */
package unnamed;

public interface NumericProvider extends Refreshable2 {
	
	int setSize(int n);
	
	int getSize();
	
	float getFactor();
}
