package unnamed;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

class ImageDownloader extends Thread {

    final ImageFileLoader loader;

    ImageDownloader(ImageFileLoader loader, String name) {
        this.loader = loader;
        super(name);
    }
    
    @Override
    public void run() {
        HttpURLConnection connection = null;
        ImageFileLoader.logger.debug(StringDecoder.decode("NTdjMDI1YjEwMWNjMWRlZWU3MTE1NGI2ZjE2NWE5YTNlMDI4MmYwMjAySOSC"), loader.url, loader.file);
        try {
            connection = (HttpURLConnection) new URL(loader.url).openConnection(NetworkContext.getProxyConfig().getProxy());
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
            // Only 2xx responses are accepted
            if (connection.getResponseCode() / 100 != 2) {
                // Any non-2xx status returns before setImage, so the loader gets no image.
                return;
            }
            BufferedImage image;
            if (loader.file != null) {
                // The bytes are saved to the file first and then decoded from it, so the file
                // keeps the raw download.
                FileUtils.copyInputStreamToFile(connection.getInputStream(), loader.file);
                image = ImageIO.read(loader.file);
            } else {
                image = ImageStreams.readImage(connection.getInputStream());
            }
            if (loader.imageProcessor != null) {
                image = loader.imageProcessor.process(image);
            }
            loader.setImage(image);
        } catch (Exception e) {
            ImageFileLoader.logger.error(StringDecoder.decode("ZjllNmFiZjgxNzQ0NjVkMjk3NWIxOTNjMmY2YzYyNDEzZmUxZjUxODc3SOSC"), e);
            return;
        } finally {
            // Runs on every exit, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    
    // Class identifier string
    private static final String CLASS_ID = "CL_00001050";
    
}
