/*
 * Serves resources from a zip archive on disk. The ZipFile opens on first use and stays open until
 * close. openResource, hasResource and getNamespaces all reach it through getZipFile, so they
 * share one open archive, and a call made after close opens it again. getNamespaces reads every
 * entry whose name starts with a fixed prefix and collects the second path segment.
 */
package unnamed;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourcePack
extends FolderResourcePack
implements Closeable {
    /**
     * Splits on '/', drops empty segments and returns at most three parts, so "a/ns/x/y.png" gives
     * [a, ns, x/y.png].
     */
    public static final Splitter PATH_SPLITTER = Splitter.on('/').omitEmptyStrings().limit(3);
    private ZipFile zipFile;
    private static final String __OBFID = "CL_00001075";

    public ZipResourcePack(File file) {
        super(file);
    }

    /**
     * Opens the archive once and reuses it; if opening fails the field stays null, so the next
     * call tries again.
     */
    private ZipFile getZipFile() throws IOException {
        if (this.zipFile == null) {
            this.zipFile = new ZipFile(this.file);
        }
        return this.zipFile;
    }

    @Override
    protected InputStream openResource(String name) {
        try {
            ZipFile zip = this.getZipFile();
            ZipEntry entry = zip.getEntry(name);
            // A missing entry raises MissingFileException instead of returning a null stream.
            if (entry == null) {
                throw new MissingFileException(this.file, name);
            }
            return zip.getInputStream(entry);
        }
        catch (Throwable e) {
            // Checked IOExceptions leave through rethrow unchanged, although this method declares
            // none.
            throw ZipResourcePack.rethrow(e);
        }
    }

    @Override
    protected boolean hasResource(String name) {
        try {
            return this.getZipFile().getEntry(name) != null;
        }
        catch (IOException e) {
            // When the archive cannot be opened, every name counts as absent.
            return false;
        }
    }

    @Override
    public Set getNamespaces() {
        ZipFile zip;
        try {
            zip = this.getZipFile();
        }
        catch (IOException e) {
            // An unreadable archive yields an empty, immutable set.
            return Collections.emptySet();
        }
        Enumeration entries = zip.entries();
        HashSet namespaces = Sets.newHashSet();
        while (entries.hasMoreElements()) {
            String entryName = ((ZipEntry)entries.nextElement()).getName();
            if (!entryName.startsWith(StringDecoder.decode("NjdhOGQ3ZmIxNTcyNmJiZWRlMjIxMDYzNDBlYWI0NGUwMzcxNTcxOTVkSOSC"))) continue;
            ArrayList parts = Lists.newArrayList(PATH_SPLITTER.split(entryName));
            // A name with a single non-empty segment has no namespace segment.
            if (parts.size() <= 1) continue;
            String namespace = (String)parts.get(1);
            // Namespaces that are not all lower case are logged and skipped; toLowerCase uses the
            // default locale.
            if (!namespace.equals(namespace.toLowerCase())) {
                logWarning(namespace);
                continue;
            }
            namespaces.add(namespace);
        }
        return namespaces;
    }

    @Override
    public void close() throws IOException {
        if (this.zipFile != null) {
            this.zipFile.close();
            // Clearing the field makes a second close do nothing and lets getZipFile reopen later.
            this.zipFile = null;
        }
    }

    @Override
	protected void finalize() throws Throwable {
        this.close();
        super.finalize();
    }

    // throws any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the Throwable is thrown as it is; the return type only lets
        // callers write throw.
        throw (T) t;
    }
}
