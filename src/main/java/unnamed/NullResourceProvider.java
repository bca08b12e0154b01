/*
 * Implements ResourceLocator2 as an inert provider: each lookup and factory method returns null
 * and each store, remove, reset or flush call does nothing, so callers must handle null results.
 */
package unnamed;

import java.io.File;

public class NullResourceProvider implements ResourceLocator2 {
    private static final String CLASS_ID = "CL_00000602";

    @Override
    public String getLabel() {
        // The label is produced by StringDecoder on each call rather than held as a literal.
        return StringDecoder.decode("OTdmM2NmZmEyMzRiYWJjMjdkZGE5YjUzZDQ4ZTgyNTFhSOSC");
    }

    @Override
    public File resolveFile(String string) {
        // Returns null for any name, so no path ever resolves to a file.
        return null;
    }

    @Override
    public File getDirectory() {
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public StateSnapshot getSnapshot() {
        return null;
    }

    @Override
    public void store(StateSnapshot object, NbtCompound nBTTagCompound) {
    }

    @Override
    public Sampler createSampler(DimensionProvider2 worldSource) {
        return null;
    }

    @Override
    public void remove(StateSnapshot object) {
    }

    @Override
    public EventListener getEventListener() {
        return null;
    }

    @Override
    public void flush() {
    }
}
