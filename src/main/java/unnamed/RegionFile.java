/*
 * Stores up to 1024 compressed data blocks, one per cell of a 32 by 32 grid, in a single file
 * split into 4096-byte sectors. The first sector holds one packed location int per cell and the
 * second holds one int per cell that writeChunk sets to the current time in seconds. The
 * constructor reads both tables and builds a list of free sectors, which writeChunk then uses to
 * place each block. getInputStream unpacks a stored block, and getOutputStream gives a deflating
 * stream that is routed through CallbackByteStream.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class RegionFile {

    /**
     * A zero-filled sector that is appended whenever the file must grow; it is never written into.
     */
    private static final byte[] sectorBuffer = new byte[4096];

    /**
     * fileName on disc
     */
    private final File file;
    private RandomAccessFile raf;

    /**
     * Offsets in file
     */
    private final int[] offsets = new int[1024];

    private final int[] sizeTable = new int[1024];

    /**
     * One Boolean per sector of the file, true where the sector can be reused; sectors 0 and 1 are
     * always kept false for the two tables.
     */
    private List sectorFree;
    private int endOffset;
    private long lastModified;

    private static final String CLASS_ID = "CL_00000381";

    public RegionFile(File file) {
        this.file = file;
        this.endOffset = 0;

        try {
            if (file.exists())
            {
                this.lastModified = file.lastModified();
            }

            // If this throws, the IOException is printed and raf may stay null, which is why close
            // checks for null.
            this.raf = new RandomAccessFile(file, StringDecoder.decode("ZGUxMzJmMGQ4YzBkMTdmMWEwNTc3ODIyMDg4ZjkwYzhkNTBhY2IxSOSC"));

            // A new or too-short file gets two zeroed tables of 1024 four-byte ints, 4096 bytes
            // each.
            if (this.raf.length() < 4096L)
            {
                int i;

                for (i = 0; i < 1024; ++i)
                {
                    this.raf.writeInt(0);
                }

                for (i = 0; i < 1024; ++i)
                {
                    this.raf.writeInt(0);
                }

                this.endOffset += 8192;
            }

            int count;

            if ((this.raf.length() & 4095L) != 0L)
            {
                for (count = 0; (long) count < (this.raf.length() & 4095L); ++count)
                {
                    this.raf.write(0);
                }
            }

            // Builds the free list from the file length, and then clears each sector claimed by a
            // location entry.
            count = (int) this.raf.length() / 4096;
            this.sectorFree = Lists.newArrayListWithCapacity(count);
            int index;

            for (index = 0; index < count; ++index)
            {
                this.sectorFree.add(Boolean.valueOf(true));
            }

            this.sectorFree.set(0, false);
            this.sectorFree.set(1, false);
            this.raf.seek(0L);


            for (index = 0; index < 1024; ++index)
            {
                int entry = this.raf.readInt();
                this.offsets[index] = entry;

                // Entries whose sector run would pass the end of the file are kept in offsets but
                // do not reserve any sectors.
                if (entry != 0 && (entry >> 8) + (entry & 255) <= this.sectorFree.size())
                {
                    for (int j = 0; j < (entry & 255); ++j)
                    {
                        this.sectorFree.set((entry >> 8) + j, false);
                    }
                }
            }

            for (index = 0; index < 1024; ++index)
            {
                int value = this.raf.readInt();
                sizeTable[index] = value;
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a cell that is out of range, empty or invalid, has an unknown compression
     * type, or fails to read. The stored length counts the type byte, so the payload is length - 1
     * bytes.
     */
    public synchronized DataInputStream getInputStream(int x, int z)
    {

        if (this.outOfRange(x, z))
        {
            return null;
        }

        try
        {
            int offset = this.getOffset(x, z);

            if (offset == 0)
            {
                return null;
            }

            int sectorStart = offset >> 8;
            int sectorCount = offset & 255;

            if (sectorStart + sectorCount > this.sectorFree.size())
            {
                return null;
            }

            this.raf.seek((long) (sectorStart * 4096));
            int length = this.raf.readInt();

            if (length > 4096 * sectorCount)
            {
                return null;
            }

            if (length <= 0)
            {
                return null;
            }

            byte compressionType = this.raf.readByte();
            byte[] data;

            // Type 1 is read as GZIP, and type 2 as zlib, the format that writeSector records.
            if (compressionType == 1)
            {
                data = new byte[length - 1];
                this.raf.read(data);
                return new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
            }

            if (compressionType == 2)
            {
                data = new byte[length - 1];
                this.raf.read(data);
                return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
            }

            return null;

        }
        catch (IOException e)
        {
            return null;
        }
    }

    public DataOutputStream getOutputStream(int x, int z)
    {
        // DeflaterOutputStream writes zlib data, which matches the type 2 byte stored by
        // writeSector.
        return this.outOfRange(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new CallbackByteStream(this, x, z)));
    }

    /**
     * Rewrites a block in place when its sector count is unchanged; otherwise frees the old
     * sectors, reuses the first run of free sectors that is long enough, or appends new sectors at
     * the end of the file.
     */
    protected synchronized void writeChunk(int x, int z, byte[] data, int length)
    {

        try
        {
            int offset = this.getOffset(x, z);
            int sectorStart = offset >> 8;
            int sectorCount = offset & 255;
            // Adds 5 for the 4-byte length and the type byte; length 1000 needs 1005 / 4096 + 1 =
            // 1 sector, and length 5000 needs 1 + 1 = 2.
            int sectorsNeeded = (length + 5) / 4096 + 1;

            // The count has to fit in the 8 low bits of a location entry, so blocks of 256 or more
            // sectors are dropped without any error.
            if (sectorsNeeded >= 256)
            {
                return;
            }

            if (sectorStart != 0 && sectorCount == sectorsNeeded)
            {
                this.writeSector(sectorStart, data, length);
            }
            else
            {
                int sector;

                // The old sectors are freed first so the search below can reuse them, even for a
                // block that is growing.
                for (sector = 0; sector < sectorCount; ++sector)
                {
                    this.sectorFree.set(sectorStart + sector, true);
                }

                sector = this.sectorFree.indexOf(true);
                int runLength = 0;
                int i;

                if (sector != -1)
                {
                    // A first-fit scan: runLength counts consecutive free sectors from sector, and
                    // it resets when a used sector is met.
                    for (i = sector; i < this.sectorFree.size(); ++i)
                    {
                        if (runLength != 0)
                        {
                            if (((Boolean) this.sectorFree.get(i)).booleanValue())
                            {
                                ++runLength;
                            }
                            else
                            {
                                runLength = 0;
                            }
                        }
                        else if (((Boolean) this.sectorFree.get(i)).booleanValue())
                        {
                            sector = i;
                            runLength = 1;
                        }

                        if (runLength >= sectorsNeeded)
                        {
                            break;
                        }
                    }
                }

                if (runLength >= sectorsNeeded)
                {
                    sectorStart = sector;
                    this.setSlot(x, z, sector << 8 | sectorsNeeded);

                    for (i = 0; i < sectorsNeeded; ++i)
                    {
                        this.sectorFree.set(sectorStart + i, false);
                    }

                    this.writeSector(sectorStart, data, length);
                }
                else
                {
                    // No run is big enough, so blank sectors are appended and marked used before
                    // the data and its location entry are written.
                    this.raf.seek(this.raf.length());
                    sectorStart = this.sectorFree.size();

                    for (i = 0; i < sectorsNeeded; ++i)
                    {
                        this.raf.write(sectorBuffer);
                        this.sectorFree.add(Boolean.valueOf(false));
                    }

                    this.endOffset += 4096 * sectorsNeeded;
                    this.writeSector(sectorStart, data, length);
                    this.setSlot(x, z, sectorStart << 8 | sectorsNeeded);
                }
            }

            // The same time stamp is written on every path that stores data.
            this.setSizeEntry(x, z, (int) (TimeSource.currentTimeMillis() / 1000L));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void writeSector(int sector, byte[] data, int length) throws IOException
    {
        // Layout of a stored block: a 4-byte length that counts the type byte, then type 2, then
        // the data.
        this.raf.seek((long) (sector * 4096));
        this.raf.writeInt(length + 1);
        this.raf.writeByte(2);
        this.raf.write(data, 0, length);
    }

    /**
     * Is this an invalid chunk coordinate?
     */
    private boolean outOfRange(int x, int z)
    {
        return x < 0 || x >= 32 || z < 0 || z >= 32;
    }

    private int getOffset(int x, int z)
    {
        // The cell index is x + z * 32; for example, x 3 and z 2 give index 67, at file offset
        // 268.
        return this.offsets[x + z * 32];
    }

    public boolean hasData(int x, int z)
    {
        // Checks only the in-memory table, not the bounds or the stored data.
        return this.getOffset(x, z) != 0;
    }

    private void setSlot(int x, int z, int value) throws IOException
    {
        this.offsets[x + z * 32] = value;
        // The table is updated in memory and on disk together so both stay in step.
        this.raf.seek((long) ((x + z * 32) * 4));
        this.raf.writeInt(value);
    }

    private void setSizeEntry(int x, int z, int value) throws IOException
    {
        this.sizeTable[x + z * 32] = value;
        // The second table starts at 4096, so index 67 is written at offset 4364.
        this.raf.seek(4096 + (x + z * 32) * 4); //skip location info
        this.raf.writeInt(value);
    }

    /**
     * close this RegionFile
     */
    public void close() throws IOException
    {
        if (this.raf != null)
        {
            this.raf.close();
        }
    }
}
