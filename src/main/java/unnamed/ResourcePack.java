package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * A source of resources (a folder, an archive or the program's own files), searched by key.
 */
public interface ResourcePack
{
    InputStream getInputStream(ResourceKey location);

    boolean contains(ResourceKey location);

    /** The namespaces this pack holds resources for. */
    Set getNamespaces();

    /** Reads the named section of the pack's metadata, or null if it has none. */
    Marker4 getPackMetadata(GsonRegistry registry, String section) throws IOException;

    BufferedImage getPackImage() throws IOException;

    String getName();
}
