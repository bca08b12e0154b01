package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.net.Proxy;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Downloads of resource packs: each runs a {@link FileDownloader} on the given executor. */
public class DownloadUtil {
    static final Logger logger = LogManager.getLogger();

    /** Downloads url to file (at most maxSize bytes), reporting to listener; done when the future completes. */
    public static ListenableFuture create(File file, String url, Map headers, int maxSize, StringEventListener listener, ListeningExecutorService executor) {
        Proxy proxy = AppBootstrap.getBootstrap().getProxy();
        return executor.submit(new FileDownloader(listener, url, proxy == null ? Proxy.NO_PROXY : proxy, headers, file, maxSize));
    }
}
