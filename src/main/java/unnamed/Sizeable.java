/*
 * Describes an object with a size and a settable ratio, adding these to Refreshable2.
 */
package unnamed;

public interface Sizeable extends Refreshable2
{
    int getSize();
    
    double getRatio();
    
    double setRatio(final double p0);
}
