/*
 * Wraps one resource pack on disk, either a folder or an archive, and reads its metadata and
 * preview image once through load, which opens the pack, reads both, substitutes the context's
 * default image when none is found, then closes the handle. bindIcon turns that image into a
 * texture on its first call and caches the location for later calls. Equality and hashing both go
 * through toString, which combines the file name, the folder-or-archive kind and the last-modified
 * time.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class PackEntry
{
    private final File packFile;
    private ResourcePack pack;
    private CountedItem icon;
    private BufferedImage image;
    private ResourceKey location;
    private static final String CLASS_ID = "CL_00001090";
    /**
     * Supplies the registry used to parse metadata and the source of the fallback image.
     */
    final FileCache2 context;

    private PackEntry(final FileCache2 c, final File file) {
        this.context = c;
        this.packFile = file;
    }

    public void load() throws IOException {
        // Open the pack as a folder or as an archive.
        pack = this.packFile.isDirectory() ? new FolderResourcePack2(this.packFile) : new ZipResourcePack(this.packFile);

        final String key = StringDecoder.decode("ZTYzYzRmZDBkNTNjN2YxYjY5MmQ0MTE5MTdkZjkxZjMyNDZlZjU4YTU3SOSC");
        // A null result leaves icon null, which getText treats as missing metadata.
        this.icon = (CountedItem)pack.getPackMetadata(this.context.registry, key);

        try {
            this.image = pack.getPackImage();
        }
        catch (IOException ex) {
            // Ignore.
        }

        // Fall back to the default image when the pack has none.
        if (this.image == null) {
            this.image = this.context.source.getPackImage();
        }

        // Close the pack handle.
        this.closePack();
    }

    /**
     * load must run first so that image is set; the location is made once, so later changes to
     * image do not reach the texture.
     */
    public void bindIcon(final TextureManager c) {
        if (this.location == null) {
            final String identifier = StringDecoder.decode("NDU5NzJhZGY4ZjU3YmViY2YzYTNkY2VkNmI4NmQ2NDVmSOSC");
            this.location = c.generateLocation(identifier, new ArgbImage(this.image));
        }

        c.bindTexture(this.location);
    }

    public void closePack() {
        if (this.pack instanceof Closeable) {
            // Close the pack handle.
            IOUtils.closeQuietly((Closeable)this.pack);
        }
    }

    /**
     * Null before load runs; after load, this is the instance that load has already closed.
     */
    public ResourcePack getPack() {
        return this.pack;
    }

    /**
     * Dereferences pack, so load must run first.
     */
    public String getName() {
        return this.pack.getName();
    }

    public String getText() {
        return (this.icon == null) ? Messages2.RED + StringDecoder.decode("Y2UyMGVlZDFhNTM2M2RiZDY4MDgxYTU2N2RjNzViYjIyNmQ3MGY1ZjgwNGRlSOSC") : this.icon.getItem().getTitle();
    }

    @Override
    public boolean equals(final Object o) {
        // The same file compares unequal to itself once its modification time changes, since that
        // time is part of toString.
        return this == o || (o instanceof PackEntry && this.toString().equals(o.toString()));
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return String.format(StringDecoder.decode("Yzc4YTY3NzlkMzI4NzMwNGFkN2E5NTYxYjU5ZmY2NGJhY2FhOWQxSOSC"), this.packFile.getName(), this.packFile.isDirectory() ? StringDecoder.decode("ZTBiYzE2ZmIwYzhkOWZjZDZjNWYzNDU0MmU3N2NiOWY3ZjAzYmNhMDJlOGRmSOSC") : StringDecoder.decode("Y2ZlZDBiZjQyZjQ1Nzc1YjNhMWZhODlhNDE0ODg0MGY1MTJkNDc2SOSC"), Long.valueOf(this.packFile.lastModified()));
    }

    // Package-level entry point used by the owning cache; the extra argument is unused.
    PackEntry(final FileCache2 c, final File file, final Object o) {
        this(c, file);
    }
}
