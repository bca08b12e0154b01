package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Resource Search
 */
public interface ResourceIndex3 {

    /**
     * Returns all indexed entries.
     */
    Set keys();
    
    /**
     * Find all {@link DataSource}(s) of the given name/key.
     *
     * @param key the name/key.
     * @return the {@link DataSource}(s) hit by the seek.
     * @throws FileNotFoundException 
     */
    List list(ResourceKey key) throws FileNotFoundException;

    /**
     * Find a {@link DataSource} of the given name/key.
     *
     * @param key the name/key to find.
     * @return the {@link DataSource}.
     */
    DataSource find(ResourceKey key) throws IOException;
    
}
