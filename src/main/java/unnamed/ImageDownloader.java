/*
 * Runs on its own thread to fetch the image at the URL held in the loader's name, through the
 * application's proxy, and hand it back to that loader. When the loader has a file, the body is
 * saved there first and the image is read back from disk; otherwise it is decoded straight from
 * the stream. An optional filter runs before setImage.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

class ImageDownloader extends Thread {

    final ImageFileLoader loader;

    ImageDownloader(ImageFileLoader loader, String name) {
        super(name);
        this.loader = loader;
    }
    
    @Override
    public void run() {
        HttpURLConnection connection = null;
        ImageFileLoader.LOGGER.debug(StringDecoder.decode("NTdjMDI1YjEwMWNjMWRlZWU3MTE1NGI2ZjE2NWE5YTNlMDI4MmYwMjAySOSC"), loader.name, loader.file);
        try {
            connection = (HttpURLConnection) new URL(loader.name).openConnection(AppBootstrap.getInstance().getProxy());
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
            // Only 2xx responses are accepted
            if (connection.getResponseCode() / 100 != 2) {
                return;
            }
            BufferedImage image;
            if (loader.file != null) {
                FileUtils.copyInputStreamToFile(connection.getInputStream(), loader.file);
                image = ImageIO.read(loader.file);
            } else {
                image = TextureUtil.readImage(connection.getInputStream());
            }
            if (loader.filter != null) {
                image = loader.filter.applyFilter(image);
            }
            loader.setImage(image);
        } catch (Exception e) {
            ImageFileLoader.LOGGER.error(StringDecoder.decode("ZjllNmFiZjgxNzQ0NjVkMjk3NWIxOTNjMmY2YzYyNDEzZmUxZjUxODc3SOSC"), e);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    
    // Class identifier string
    private static final String CLASS_ID = "CL_00001050";
    
}
