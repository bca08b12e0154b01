/*
 * Serves resources from two sources: the classpath first, then a map of files keyed by each
 * location's string form. getInputStream tries openClasspathStream, then openFileStream, and
 * throws FileNotFoundException with the location's path when neither yields a stream; contains
 * checks the same two sources. Pack metadata comes from a file in the same map, and the pack image
 * from the classpath.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public class FileResourceLoader implements ResourcePack {
    /**
     * A fixed, immutable set of two decoded strings, returned as-is by getNamespaces.
     */
    public static final Set lookupKeys = ImmutableSet.of(StringDecoder.decode("NTQyNTQwNjMzMWVjZWJhNTA3YmZkMmNjYjQ3OGMxZjVlMzU2SOSC"), StringDecoder.decode("OGUyYThmYjdlNGNjMmZiZTM3MDdmZmQwNmY2NzhiYzgySOSC"));
    /**
     * Holds the caller's map itself, not a copy, so later changes to it are seen here; keys must
     * match ResourceKey.toString().
     */
    private final Map fileMap;
    private static final String CLASS_TAG = "CL_00001073";

    public FileResourceLoader(Map files) {
        this.fileMap = files;
    }

    @Override
    public InputStream getInputStream(ResourceKey location) {
        try {
            // When both sources have a resource, the classpath copy wins.
            InputStream inputstream = this.openClasspathStream(location);

            if (inputstream != null) {
                return inputstream;
            } else {
                inputstream = this.openFileStream(location);
                if (inputstream != null) {
                    return inputstream;
                } else {
                    throw new FileNotFoundException(location.getPath());
                }
            }
        } catch (Throwable e) {
            // The same throwable is rethrown unchanged, so the checked FileNotFoundException
            // leaves this method without being declared or wrapped.
            throw rethrow(e);
        }
    }

    public InputStream openFileStream(ResourceKey location) throws FileNotFoundException {
        File file = (File)this.fileMap.get(location.toString());
        // A missing key, or a path that is not a regular file, gives null so getInputStream can
        // report it as not found.
        return file != null && file.isFile() ? new FileInputStream(file) : null;
    }

    private InputStream openClasspathStream(ResourceKey location) {
        // The resource path is a decoded prefix, the namespace, a decoded separator, then the
        // location's path.
        return FileResourceLoader.class.getResourceAsStream(StringDecoder.decode("MDUwODMwZmFiMzc4NzY4YTBkMjcwZTIzM2EwNzdmY2Y0OTQ0SOSC") + location.getNamespace() + StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC") + location.getPath());
    }

    @Override
    public boolean contains(ResourceKey location) {
        return this.openClasspathStream(location) != null || this.fileMap.containsKey(location.toString());
    }

    @Override
    public Set getNamespaces() {
        return lookupKeys;
    }

    @Override
    public Marker4 getPackMetadata(GsonRegistry metadataSectionSerializerIn, String nameIn) {
        try {
            // If the key is absent, new FileInputStream(null) throws NullPointerException, which
            // the RuntimeException branch turns into a null result.
            return FolderResourcePack.parseMetadata(metadataSectionSerializerIn, new FileInputStream((File)this.fileMap.get(StringDecoder.decode("Y2MzZjcxYjE1Yjc3ZmVmM2E4MzE2YmQ0YzY3NDY0MzAyZGQ1ZDBlMzBiSOSC"))), nameIn);
        } catch (RuntimeException e) {
            return null;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public BufferedImage getPackImage() throws IOException {
        return ImageIO.read(FileResourceLoader.class.getResourceAsStream(StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC") + new ResourceKey(StringDecoder.decode("M2VmNDg0NGY5OGIyZGVhODg1OTg1N2Y1NDMwMzM5MWUySOSC")).getPath()));
    }

    @Override
    public String getName() {
        return StringDecoder.decode("NTY1MjRlNDlkYmY4Y2FkMWQ4OWNlODVlZDI0OGNlZDNiN2MzNmJmNmEyZmNjSOSC");
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through undeclared
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked; returning RuntimeException lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
