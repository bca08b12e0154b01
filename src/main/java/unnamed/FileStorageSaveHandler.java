package unnamed;

import java.io.File;

public class FileStorageSaveHandler extends DataFileStore {
    private static final String CLASS_MARKER = "CL_00000581";

    public FileStorageSaveHandler(File directory, String name, boolean enabled)
    {
        super(directory, name, enabled);
    }

    @Override
    public Sampler createSampler(DimensionProvider2 provider)
    {
        File baseDir = getDataFolder();
        File dir;

        // A provider that is both kinds takes this first branch and gets this subdirectory.
        if (provider instanceof BiomeSettings)
        {
            dir = new File(baseDir,
                    StringDecoder.decode("NjU2ZDgzMTllM2NkN2U0ZmQyZmVmODc3YzYxMzhmMmM3SOSC"));
            // The subdirectory and any missing parents are created before the encoder is built on
            // it.
            dir.mkdirs();
            return new ChunkRegionLoader(dir);
        }
        else if (provider instanceof Predator)
        {
            dir = new File(baseDir,
                    StringDecoder.decode("MWIwNzIwYzIzYjg2N2ViMjRkMGUzNDYyMzIyZTllNDUwZWJkSOSC"));
            dir.mkdirs();
            return new ChunkRegionLoader(dir);
        }
        else
        {
            // Any other provider writes straight into the base directory, with no subdirectory.
            return new ChunkRegionLoader(baseDir);
        }
    }

    @Override
    public void write(StateSnapshot state, NbtCompound data)
    {
        state.setFourthCount(19133);
        super.write(state, data);
    }

    @Override
    public void update()
    {
        // (no file-writing thread in this build: chunks are written at once, nothing is pending)
        // try
        // {
            // Pending pool work finishes before the cache is cleared. The clear still runs if the
            // wait is interrupted.
            // ThreadPool.get().waitForCompletion();
        // }
        // catch (InterruptedException e)
        // {
            // e.printStackTrace();
        // }

        RegionFileCache.closeAll();
    }
}
