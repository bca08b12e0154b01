/*
 * A callable whose result is the entry's name followed by a decoded suffix string.
 */
package unnamed;

import java.util.concurrent.Callable;

class ValueCallable implements Callable {

    private static final String logger = "CL" + "_00001061";

    final CacheEntry entry;
    final TextureAtlas atlas;

    ValueCallable(TextureAtlas atlas, CacheEntry entry) {
        this.atlas = atlas;
        this.entry = entry;
    }

    public String value() {
        return entry.getName()
                + StringDecoder.decode(
                "ZjRiYzY4ZTM2NjcxMmE4N2NlMWVjYTQ1MGRjY2I3ZGQ0OWRiMjdkM2E2SOSC");
    }

    @Override
    public Object call() {
        // Delegates to value(), so each call asks the entry for its name and decodes the suffix
        // again.
        return value();
    }
}
