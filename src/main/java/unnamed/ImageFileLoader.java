/*
 * Loads a texture image from a local file, optionally passes it through a filter, and otherwise
 * starts a background daemon thread built around this loader. The image is only held in memory
 * until the texture id is requested, when it is uploaded once.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageFileLoader
        extends ResourceTextureLoader
{

    static final Logger LOGGER = LogManager.getLogger();

    /**
     * Shared by all instances, so each started thread gets a distinct increasing name suffix, e.g.
     * 1 then 2.
     */
    private static final AtomicInteger threadCount = new AtomicInteger(0);

    final File file;
    final String name;
    final ImageFilter filter;

    private BufferedImage image;
    private Thread thread;
    /**
     * Once true, initialize uploads nothing further, even if setImage later replaces the image.
     */
    private boolean loaded;

    private static final String CLASS_ID = "CL_00001049";

    public ImageFileLoader(File file, String name, ResourceKey key, ImageFilter filter)
    {
        super(key);
        this.file = file;
        this.name = name;
        this.filter = filter;
    }

    /**
     * Does nothing until an image is present; with a location set, the old texture is deleted
     * before uploading.
     */
    private void initialize()
    {
        if (!loaded && image != null)
        {
            if (location != null)
            {
                deleteTexture();
            }
            TextureUtil.uploadTexture(super.getTextureId(), image);
            loaded = true;
        }
    }

    @Override
    public int getTextureId()
    {
        // Uploads any pending image first, so the returned id already holds it.
        this.initialize();
        return super.getTextureId();
    }

    public void setImage(BufferedImage image)
    {
        this.image = image;
        // Resets the filter whenever the held image is replaced.
        if (filter != null)
        {
            filter.reset();
        }
    }

    @Override
    public void loadTexture(ResourceIndex3 index)
    {
        // The superclass load runs only when no image is held yet and a location is set.
        if (image == null && location != null)
        {
            super.loadTexture(index);
        }

        // With a thread already started, the file is not read again.
        if (thread == null)
        {
            if (file != null && file.isFile())
            {
                LOGGER.debug(StringDecoder.decode("ZWQ2N2IwYTFmM2UyMzYyYTAyN2QyNGFkNTBhMDlhMzQzNGEwYzhlOTU3ZGNkSOSC"), new Object[] { file });

                try
                {
                    image = ImageIO.read(file);
                    if (filter != null)
                    {
                        // Goes through setImage, so the filter is reset after producing its
                        // result.
                        setImage(filter.applyFilter(image));
                    }
                }
                catch (IOException e)
                {
                    LOGGER.error(StringDecoder.decode("NjgzMzgxZDA5Nzk3Yzk2MzA5Mjg3MzAyY2QzZDIzMTdkMzA5SOSC") + file, e);
                    // An unreadable file falls back to the thread, as a missing one does.
                    startLoader();
                }
            }
            else
            {
                startLoader();
            }
        }
    }

    protected void startLoader()
    {
        thread = new ImageDownloader(this, StringDecoder.decode("ZTg5Zjk5NTE5ZTc4MDVmYzcyOGVjZTQ1YTIxMzAxMTJjSOSC") + threadCount.incrementAndGet());
        // As a daemon, the thread does not keep the JVM running.
        thread.setDaemon(true);
        thread.start();
    }

}
