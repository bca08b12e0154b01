/*
 * Builds one texture by copying a base image, drawing tinted layer images over it, and uploading
 * the result under this texture's id. loadTexture frees the old texture first, reads the base from
 * location, then walks names and layers in step: each name picks a mask image, and the layer at
 * the same index supplies its palette colour. A read failure logs and returns before any upload.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture extends AbstractTexture {

    private static final Logger logger = LogManager.getLogger();
    private final ResourceKey location;
    private final List names;
    private final List layers;
    private static final String OBF_ID = "CL_00002404";

    public LayeredTexture(ResourceKey location, List names,
                          List layers) {
        this.location = location;
        this.names = names;
        this.layers = layers;
    }

    @Override
    public void loadTexture(ResourceIndex3 resourceIndex) {
        this.deleteTexture();
        BufferedImage image;
        try {
            BufferedImage baseImage = ImageUtil.read(resourceIndex.find(this.location)
                    .getInputStream());
            int type = baseImage.getType();
            // Type 0 is BufferedImage.TYPE_CUSTOM, which the constructor rejects, so it falls back
            // to 6, TYPE_4BYTE_ABGR.
            if (type == 0) {
                type = 6;
            }

            image = new BufferedImage(baseImage.getWidth(), baseImage.getHeight(), type);
            image.getGraphics().drawImage(baseImage, 0, 0, (ImageObserver) null);

            // Pairs stop at the shorter list; with 3 names and 2 layers, only indexes 0 and 1 are
            // drawn.
            for (int i = 0; i
                    < this.names.size()
                    && i
                    < this.layers.size(); ++i) {
                String s = (String) this.names.get(i);
                PaletteColor color = ((DyeColor) this.layers
                        .get(i)).getPalette();
                if (s != null) {
                    BufferedImage image2 = ImageUtil.read(resourceIndex.find(new ResourceKey(s))
                            .getInputStream());
                    // Layers of another size, or not TYPE_4BYTE_ABGR, are skipped without a log.
                    if (image2.getWidth() == image.getWidth() && image2.getHeight() == image.getHeight()
                            && image2.getType() == 6) {
                        for (int i1 = 0; i1 < image2.getHeight(); ++i1) {
                            for (int i2 = 0; i2 < image2.getWidth(); ++i2) {
                                int p = image2.getRGB(i2, i1);
                                // Fully transparent mask pixels stay untouched. For the others,
                                // the mask's red byte becomes alpha, so 0x80C81020 yields alpha
                                // 0xC8. The RGB comes from blending the base pixel at the same
                                // spot with the palette colour.
                                if ((p & -16777216) != 0) {
                                    image2.setRGB(i2, i1,
                                            (p & 16711680) << 8 & -16777216
                                                    | ColorUtil.blend(baseImage.getRGB(i2,
                                                    i1),
                                                    color.colorValue)
                                                    & 16777215);
                                }
                            }
                        }

                        image.getGraphics().drawImage(image2, 0, 0, (ImageObserver) null);
                    }
                }
            }
        } catch (IOException e) {
            logger.error(StringDecoder.decode("ZGNmNGZkZTA1ODNhZGNkNjcxNGMxZDczNzZmMjBjNTE4ZWEzSOSC"),
                    e);
            return;
        }

        TextureUtil.upload(this.getTextureId(), image, false, false);
    }
}
