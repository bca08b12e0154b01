/*
 * Declares loading that may throw LoadException, StateSnapshot reads and writes with an
 * NbtCompound, per-dimension sampler creation and data-file lookup.
 */
package unnamed;

import java.io.File;

public interface ResourceLocator2 {
    StateSnapshot getSnapshot();

    void load() throws LoadException;

    Sampler createSampler(DimensionProvider2 dim);

    void write (StateSnapshot snap, NbtCompound tag);

    void read (StateSnapshot snap);

    EventListener getListener();

    void update();

    File getDataFolder();

    File getDataFile(String tag);

    String getName();
}
