/*
 * Contract for a resettable filter that maps one BufferedImage to a resulting BufferedImage.
 */
package unnamed;

import java.awt.image.BufferedImage;

public interface ImageFilter {
    public BufferedImage applyFilter(BufferedImage image);

    public void reset();
}
