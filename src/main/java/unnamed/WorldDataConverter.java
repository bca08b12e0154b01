/*
 * Lists the save folders under a root folder and converts a save recorded at version 19132 into
 * the current version 19133 by rewriting its region files chunk by chunk. listLevels loads each
 * subfolder's StateSnapshot and builds a RangeKey summary for saves at either version. matches
 * collects region files from the save folder and two optional subfolders and picks a TileLayer for
 * each group. It then converts every file, stamps the new version, renames one file inside the
 * save and stores the snapshot through a handler from create. Progress goes to the callback as one
 * percentage spanning all collected files.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WorldDataConverter extends FileCache
{
    private static final Logger logger = LogManager.getLogger();
    private static final String CLASS_ID = "CL_00000582";

    public WorldDataConverter(File folder)
    {
        super(folder);
    }

    @Override
    public String getName()
    {
        return StringDecoder.decode("YTc5ZjU4ZGUxOTQ5NjdkYWM2OTk2YzM1MzliODNkZDQ3MTczNmVkSOSC");
    }

    @Override
    public List listLevels()
    {
        try
        {
            // The AppException thrown here is caught by the catch below and passed on unchanged by
            // rethrow.
            if (folder == null || !folder.exists() || !folder.isDirectory())
                throw new AppException(StringDecoder.decode("NGIzZjkwYjA2NzFiYzZmMGQxZTdlNGYyNjljOTVjOTExSOSC"));

            ArrayList arraylist = Lists.newArrayList();
            File[] afile = folder.listFiles();

            for (File file1 : afile)
            {
                if (file1.isDirectory())
                {
                    String s = file1.getName();
                    StateSnapshot worldinfo = load(s);

                    // Saves that fail to load (null) or carry any other version are left out of
                    // the list.
                    if (worldinfo != null && (worldinfo.getVersion() == 19132 || worldinfo.getVersion() == 19133))
                    {
                        // True when the save needs converting: 19132 gives true and 19133 gives
                        // false, unless a subclass overrides getCurrentVersion.
                        boolean flag1 = worldinfo.getVersion() != getCurrentVersion();
                        String s1 = worldinfo.getDisplayName();

                        // A null or empty display name falls back to the folder name.
                        if (StringUtils.isEmpty(s1))
                            s1 = s;

                        arraylist.add(new RangeKey(s, s1, worldinfo.getKey(), 0L, worldinfo.getSize(), flag1, worldinfo.getIcon(), worldinfo.getNote()));
                    }
                }
            }

            return arraylist;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * listLevels and isExpired compare against this value, so a subclass can override it.
     */
    protected int getCurrentVersion()
    {
        return 19133;
    }

    @Override
    public void init()
    {
        Registry.registerAll();
    }

    @Override
    public ResourceLocator2 create(String name, boolean dummy)
    {
        return new FileStorageSaveHandler(folder, name, dummy);
    }

    @Override
    public boolean isLegacyFormat(String saveName)
    {
        StateSnapshot worldinfo = load(saveName);
        // Only exactly 19132 counts as legacy; a save that cannot be loaded gives false.
        return worldinfo != null && worldinfo.getVersion() == 19132;
    }

    @Override
    public boolean isExpired(String saveName)
    {
        StateSnapshot worldinfo = load(saveName);
        // Any loaded version other than the current one counts as expired, a higher one included;
        // an unloadable save gives false.
        return worldinfo != null && worldinfo.getVersion() != getCurrentVersion();
    }

    /**
     * Converts the region files of the named save, reporting progress, and stores it with the current version
     */
    @Override
    public boolean matches(String name, StringEventListener progressCallback)
    {
        progressCallback.setLevel(0);
        ArrayList<File> arraylist = Lists.newArrayList();
        ArrayList<File> arraylist1 = Lists.newArrayList();
        ArrayList<File> arraylist2 = Lists.newArrayList();
        File file1 = new File(folder, name);
        File file2 = new File(file1, StringDecoder.decode("NjU2ZDgzMTllM2NkN2U0ZmQyZmVmODc3YzYxMzhmMmM3SOSC"));
        File file3 = new File(file1, StringDecoder.decode("MWIwNzIwYzIzYjg2N2ViMjRkMGUzNDYyMzIyZTllNDUwZWJkSOSC"));
        logger.info(StringDecoder.decode("MDYyZmEyZDdlOWU5ODhjMGZhYjg1NTIwMDQyNDg1YmM5SOSC"));
        // collectRegionFiles looks in a fixed child folder of the folder it is given, so each list
        // holds one folder's region files.
        collectRegionFiles(file1, arraylist);
        if (file2.exists())
        {
            collectRegionFiles(file2, arraylist1);
        }
        if (file3.exists())
        {
            collectRegionFiles(file3, arraylist2);
        }
        // Total file count across the three groups; it is the progress denominator. With no files
        // the loops below never run, so it is never divided by.
        int i = arraylist.size() + arraylist1.size() + arraylist2.size();
        logger.info(StringDecoder.decode("NTVmYmI0YWMzNWM2NjZjZjQ2OGViMmRlYTE3NTRiNDhiODRiZDE3OGY1YTM0SOSC") + i);
        StateSnapshot worldinfo = load(name);
        TileLayer b;

        // Weighted saves use one WeightedBlockGenerator; every other mode builds a TileLayer from
        // the snapshot's title, mode and count.
        if (worldinfo.getMode() == LayerMode.WEIGHTED)
        {
            b = new WeightedBlockGenerator(Block.BLOCK_A, 0.5F);
        }
        else
        {
            b = new TileLayer(worldinfo.getTitle(), worldinfo.getMode(), worldinfo.getCount());
        }

        // The skip arguments 0, size of the first list, and size of the first two lists keep
        // progress climbing across groups. With 3, 2 and 1 files the total is 6, the second group
        // starts at 3, and its first file lifts progress to round(100*4/6)=67.
        convertRegions(new File(file1, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC")), arraylist, b, 0, i, progressCallback);
        // When a subfolder is missing its list is empty, so this call does nothing.
        convertRegions(new File(file2, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC")), arraylist1, new WeightedBlockGenerator(Block.BLOCK_B, 0.0F), arraylist.size(), i, progressCallback);
        convertRegions(new File(file3, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC")), arraylist2, new WeightedBlockGenerator(Block.BLOCK_C, 0.0F), arraylist.size() + arraylist1.size(), i, progressCallback);
        // The version is stamped only after every region file has been processed.
        worldinfo.setVersion(19133);

        if (worldinfo.getMode() == LayerMode.DEFAULT)
        {
            worldinfo.setFooter(LayerMode.NONE);
        }

        // The rename runs before the snapshot is saved through a non-dummy handler.
        this.restoreBackup(name);
        ResourceLocator2 isaveholder = create(name, false);
        isaveholder.save(worldinfo);
        return true;
    }

    /**
     * Renames a file inside the save folder, warning if the folder or file is missing or the rename fails
     */
    private void restoreBackup(String saveName)
    {
        File file1 = new File(folder, saveName);

        if (!file1.exists())
        {
            logger.warn(StringDecoder.decode("ZjNjZGM0YmQ1OTlhOWFiODc5M2M3MTgxNGY3MTM0MmYwMTAzYjc0MTI1SOSC"));
        }
        else
        {
            File file2 = new File(file1, StringDecoder.decode("ZTZiYmIyZDIxZGM3YTc1MGEwOWVlYmMyOTlhNmI4YzEzYjc5SOSC"));

            if (!file2.exists())
            {
                logger.warn(StringDecoder.decode("ZjNjZGM0YmQ1OTlhOWFiODc5M2M3MTgxNGY3MTM0MmYwMTAzYjc0MTI1SOSC"));
            }
            else
            {
                File file3 = new File(file1, StringDecoder.decode("YjcwMWE5NjcwYzA1NWUzNzEzZGVjM2U1NjE1NjAwYTc4MzA3SOSC"));

                // renameTo reports failure by returning false, not by throwing, so the result must
                // be checked.
                if (!file2.renameTo(file3))
                {
                    logger.warn(StringDecoder.decode("ZjNjZGM0YmQ1OTlhOWFiODc5M2M3MTgxNGY3MTM0MmYwMTAzYjc0MTI1SOSC"));
                }
            }
        }
    }

    /**
     * Converts each region file and reports the overall progress
     */
    private void convertRegions(File regionDir, Iterable<File> regions, TileLayer converter, int skip, int total, StringEventListener progressCallback)
    {
        for (File file1 : regions)
        {
            convertRegion(regionDir, file1, converter, skip, total, progressCallback);
            // skip counts files finished so far. With skip 2 before the call and total 6, progress
            // becomes round(100*3/6)=50.
            ++skip;
            int j = (int)Math.round(100.0D * (double)skip / (double)total);
            progressCallback.setLevel(j);
        }
    }

    /**
     * Copies every chunk missing from the target region file, converting its tiles on the way
     */
    private void convertRegion(File directory, File file, TileLayer tileConverter, int cur, int max, StringEventListener progressCallback)
    {
        try
        {
            String s = file.getName();
            RegionFile regionfile = new RegionFile(file);
            // The target file sits in the given directory and keeps the source name, with its
            // fixed suffix cut off by length and a different suffix added.
            RegionFile regionfile1 = new RegionFile(new File(directory, s.substring(0, s.length() - StringDecoder.decode("ZjM0ODhiNTM2YzIyNGZiZGVkMjBhMDYwNjI3MTY3MDZlMmNkNzZkSOSC").length()) + StringDecoder.decode("ZjlkZTA5NWUyYmQ0MjZmMTgwMDE4MTQzNmY0YzVkZGI3MGVkSOSC")));

            // A region holds a 32 by 32 grid, so 1024 chunks per file.
            for (int i = 0; i < 32; ++i)
            {
                for (int j = 0; j < 32; ++j)
                {
                    // Only chunks present in the source and absent from the target are copied, so
                    // running again skips chunks already written.
                    if (regionfile.hasChunk(i, j) && !regionfile1.hasChunk(i, j))
                    {
                        DataInputStream datainputstream = regionfile.getInputStream(i, j);

                        // A present chunk with no readable stream is logged and skipped.
                        if (datainputstream == null)
                        {
                            logger.warn(StringDecoder.decode("YjgwNzM3NjcwODkwNmVhYTY2NjhiOWExNTgyNzU3M2MxSOSC"));
                        }
                        else
                        {
                            NbtCompound nbttagcompound = NbtIo.read(datainputstream);
                            datainputstream.close();
                            // The payload sits in a nested compound; it is decoded, converted into
                            // a fresh compound and wrapped under the same key before writing.
                            NbtCompound nbttagcompound1 = nbttagcompound.getCompound(StringDecoder.decode("YTM2MmRhYzAzYWQ2NWFiODZjNDNjOTA2MGZmM2NkMzQxY2YwZTViNTgzNTAwSOSC"));
                            SegmentedBuffer chunk = ChunkCodec.read(nbttagcompound1);
                            NbtCompound nbttagcompound2 = new NbtCompound();
                            NbtCompound nbttagcompound3 = new NbtCompound();
                            nbttagcompound2.put(StringDecoder.decode("YTM2MmRhYzAzYWQ2NWFiODZjNDNjOTA2MGZmM2NkMzQxY2YwZTViNTgzNTAwSOSC"), nbttagcompound3);
                            ChunkCodec.convert(chunk, nbttagcompound3, tileConverter);
                            DataOutputStream dataoutputstream = regionfile1.getOutputStream(i, j);
                            NbtIo.write(nbttagcompound2, (DataOutput)dataoutputstream);
                            dataoutputstream.close();
                        }
                    }
                }

                // l is progress at the start of this file and i1 after i+1 rows of 32 chunks. With
                // cur 1, max 4 and i 15: l=round(102400/4096)=25 and i1=round(153600/4096)=38.
                int l = (int)Math.round(100.0D * (double)(cur * 1024) / (double)(max * 1024));
                int i1 = (int)Math.round(100.0D * (double)((i + 1) * 32 + cur * 1024) / (double)(max * 1024));

                // The level is set only when rounding yields a strictly higher value.
                if (i1 > l)
                {
                    progressCallback.setLevel(i1);
                }
            }

            regionfile.close();
            regionfile1.close();
        }
        catch (IOException ioexception)
        {
            // An IOException is printed and swallowed, so convertRegions goes on with the next
            // file and still advances progress.
            ioexception.printStackTrace();
        }
    }

    private void collectRegionFiles(File savesFolder, Collection<File> collectTo)
    {
        File file1 = new File(savesFolder, StringDecoder.decode("NTBiNzNkMjllNTMyZWIyZTQ0YjA1Nzg0YjdkNzY1YWZhSOSC"));
        // listFiles returns null when the folder is missing, and then nothing is added.
        File[] afile = file1.listFiles(new ExtensionFilter(this));

        if (afile != null)
        {
            Collections.addAll(collectTo, afile);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast is unchecked because T is erased, so any Throwable passes. Declaring a
        // RuntimeException return lets callers write throw rethrow(...), but the method never
        // returns normally.
        throw (T)thrown;
    }
}
