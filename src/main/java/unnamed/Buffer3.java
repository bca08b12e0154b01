package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * The image buffer of downloaded skins: copies the image into a fresh ARGB image of the same size,
 * so the uploaded pixels always carry alpha whatever format the download had.
 */
public class Buffer3 implements ImageFilter
{
    @Override
    public BufferedImage applyFilter(BufferedImage image)
    {
        if (image == null)
        {
            return null;
        }

        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = copy.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return copy;
    }

    @Override
    public void reset()
    {
    }
}
