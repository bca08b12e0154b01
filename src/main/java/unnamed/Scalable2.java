/*
 * Declares width and height access for objects that are also refreshable.
 */
package unnamed;

public interface Scalable2 extends Refreshable2 {
	double getWidth();

	double getHeight();

	double setWidth(double width);
}
