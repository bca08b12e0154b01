package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;

/** Image reading under the name the layered banner texture (LayeredTexture) uses. */
final class ImageUtil
{
    private ImageUtil()
    {
    }

    /** The same as TextureUtil.readImage: reads the image and closes the stream. */
    static BufferedImage read(InputStream stream)
    {
        return TextureUtil.readImage(stream);
    }
}
