/*
 * Builds one texture by stacking several images named by resource keys, drawing each at the origin
 * over the previous ones, then uploads the result under this texture's key.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageStrip extends AbstractTexture
{
    private static final Logger logger = LogManager.getLogger();
    public final List names;
    private static final String __OBFID = "CL_00001051";

    public ImageStrip(String... paths)
    {
        // List order is the drawing order, so later paths cover earlier ones.
        this.names = Lists.newArrayList(paths);
    }

    @Override
    public void compose(ContextStore store)
    {
        // The old texture goes first, so a failed read leaves no texture at all.
        deleteTexture();
        BufferedImage image = null;

        try
        {
            Iterator iterator = this.names.iterator();

            // Layers are drawn over each other in list order; the first one sets the size.
            while (iterator.hasNext())
            {
                String name = (String)iterator.next();

                // Null entries are skipped.
                if (name != null)
                {
                    Resource resource = store.list(new ResourceKey(name));
                    BufferedImage layer = TextureUtil.readImage(resource.open());

                    if (image == null)
                    {
                        // Type 2 is ARGB, keeping transparency; any part of a later, larger layer
                        // beyond the first layer's size is clipped.
                        image = new BufferedImage(layer.getWidth(), layer.getHeight(), 2);
                    }

                    image.getGraphics().drawImage(layer, 0, 0, (ImageObserver)null);
                }
            }
        }
        catch (IOException e)
        {
            logger.error(StringDecoder.decode("ZGNmNGZkZTA1ODNhZGNkNjcxNGMxZDczNzZmMjBjNTE4ZWEzSOSC"), e);
            return;
        }

        TextureUtil.uploadImage(this.getKey(), image);
    }
}
