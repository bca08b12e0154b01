/*
 * Describes a keyed source that opens a stream, can report a fallback, and finds named entries.
 */
package unnamed;

import java.io.InputStream;

public interface DataSource
{
    ResourceKey getKey();

    InputStream openStream();

    /** The same as openStream. */
    default InputStream getInputStream()
    {
        return this.openStream();
    }

    boolean hasFallback();

    Marker4 findEntry(String name);

    String getLabel();

}
