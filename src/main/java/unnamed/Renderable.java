/*
 * Exposes opacity, width, height and time-dependent visibility, extending the Class573 contract.
 */
package unnamed;

import gnu.trove.Class573;

public interface Renderable extends Class573 {
    float getOpacity();

    boolean isVisibleAt(float t);

    float getHeight();

    float getWidth();
}
