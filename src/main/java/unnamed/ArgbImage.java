/*
 * Keeps a width-by-height ARGB pixel array paired with a texture whose storage is allocated on
 * construction; fill uploads the array, so changes made through getPixels reach the texture only
 * after fill.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ArgbImage extends AbstractTexture
{

    private final int[] pixels;
    private final int width, height;
    private static final String CLASS_ID = "CL_00001048";

    public ArgbImage(BufferedImage image)
    {
        this(image.getWidth(), image.getHeight());
        // The scan stride equals width, so row y starts at pixels[y * width].
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
        fill();
    }

    public ArgbImage(int width, int height)
    {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        TextureUtil.allocateTexture(this.getTextureId(), width, height);
    }

    @Override
    public void loadTexture(ResourceIndex3 resources) 
    {
        return;
    }

    public void fill()
    {
        TextureUtil.uploadTexture(this.getTextureId(), pixels, width, height);
    }

    public int[] getPixels() {
        return pixels;
    }
}
