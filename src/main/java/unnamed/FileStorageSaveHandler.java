package unnamed;

import java.io.File;

public class FileStorageSaveHandler extends DataFileStore {
    private static final String CLASS_MARKER = "CL_00000581";

    public FileStorageSaveHandler(File directory, String name, boolean enabled)
    {
        super(directory, name, enabled);
    }

    @Override
    public Sampler createSaveHandler(DimensionProvider2 provider)
    {
        File baseDir = getBaseDirectory();
        File dir;

        // A provider that is both kinds takes this first branch and gets this subdirectory.
        if (provider instanceof BiomeSettings)
        {
            dir = new File(baseDir,
                    StringDecoder.decode("NjU2ZDgzMTllM2NkN2U0ZmQyZmVmODc3YzYxMzhmMmM3SOSC"));
            // The subdirectory and any missing parents are created before the encoder is built on
            // it.
            dir.mkdirs();
            return new EntryEncoder(dir);
        }
        else if (provider instanceof DimensionProvider)
        {
            dir = new File(baseDir,
                    StringDecoder.decode("MWIwNzIwYzIzYjg2N2ViMjRkMGUzNDYyMzIyZTllNDUwZWJkSOSC"));
            dir.mkdirs();
            return new EntryEncoder(dir);
        }
        else
        {
            // Any other provider writes straight into the base directory, with no subdirectory.
            return new EntryEncoder(baseDir);
        }
    }

    @Override
    public void mergeAndSave(StateSnapshot state, NbtCompound data)
    {
        state.checkVersion(19133);
        super.mergeAndSave(state, data);
    }

    @Override
    public void flush()
    {
        try
        {
            // Pending pool work finishes before the cache is cleared. The clear still runs if the
            // wait is interrupted.
            ThreadPool.get().waitForCompletion();
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        FileCache.clear();
    }
}
