/*
 * Stores one chunk as a root tag holding a Level compound. load opens the region stream for (x,
 * z), reads the compressed tag, rejects it unless Level's xPos and zPos match, and rebuilds the
 * chunk with readChunk; save fills the same layout with writeChunk and writes it to the region
 * output stream. The two private methods mirror each other key for key, so a key changed in one
 * must change in the other.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Chunk loader keeping each chunk as a tag in the region files of a save folder: its sections'
 * block state ids and light, and its block entities.
 */
public class ChunkRegionLoader implements Sampler {
    private final File folder;

    public ChunkRegionLoader(File folder) {
        this.folder = folder;
    }

    @Override
    public BTreeNodeBalancer load(World2 world, int x, int z) {
        DataInputStream in = RegionFileCache.getInputStream(this.folder, x, z);
        // No stored data for this chunk gives null, as do a read error and a coordinate mismatch
        // below.
        if (in == null) {
            return null;
        }
        NbtCompound tag;
        try {
            tag = CompressedTagIo.readRootTag(in);
            in.close();
        } catch (IOException e) {
            return null;
        }
        NbtCompound level = tag.getCompound("Level");
        // A tag stored under other coordinates than those asked for is refused rather than placed
        // at the wrong spot.
        if (level.getInt("xPos") != x || level.getInt("zPos") != z) {
            return null;
        }
        return this.readChunk(world, level);
    }

    @Override
    public void save(World2 world, BTreeNodeBalancer chunk) throws LoadException {
        NbtCompound tag = new NbtCompound();
        NbtCompound level = new NbtCompound();
        tag.put("Level", level);
        this.writeChunk(chunk, level);
        try {
            DataOutputStream out = RegionFileCache.getOutputStream(this.folder, chunk.xPosition, chunk.zPosition);
            CompressedTagIo.writeRootTag(tag, out);
            out.close();
        } catch (IOException e) {
            // Only the I/O error's message is carried into the LoadException.
            throw new LoadException(e.getMessage());
        }
    }

    @Override
    public void saveExtra(World2 world, BTreeNodeBalancer chunk) {
    }

    @Override
    public void tick() {
    }

    @Override
    public void flush() {
        RegionFileCache.closeAll();
    }

    private void writeChunk(BTreeNodeBalancer chunk, NbtCompound level) {
        level.putInt("xPos", chunk.xPosition);
        level.putInt("zPos", chunk.zPosition);
        level.putLong("LastUpdate", chunk.getLastSaveTime());
        level.putBoolean("TerrainPopulated", chunk.isPopulated());
        ListTag sections = new ListTag();
        for (PalettedBlockStorage section : chunk.getSections()) {
            // Empty section slots write nothing, so on load those slots keep what the new chunk
            // has.
            if (section == null) {
                continue;
            }
            NbtCompound s = new NbtCompound();
            // getBits() shifted right by 4 is stored as Y and readChunk shifts it back: for 48, Y
            // is 3, which also indexes the sections array, and 3 << 4 gives 48 again.
            s.putByte("Y", (byte) (section.getBits() >> 4));
            char[] indices = section.getIndices();
            // Each char index is widened to an int for the tag; readChunk narrows them back, which
            // round-trips since every value fits in 16 bits.
            int[] ids = new int[indices.length];
            for (int i = 0; i < ids.length; ++i) {
                ids[i] = indices[i];
            }
            s.putIntArray("Blocks", ids);
            s.putByteArray("BlockLight", section.getPalette().getData());
            // Without the array from getBlockLightArray no SkyLight key is written; readChunk uses
            // that key's presence for the section's second constructor argument.
            if (section.getBlockLightArray() != null) {
                s.putByteArray("SkyLight", section.getBlockLightArray().getData());
            }
            sections.add(s);
        }
        level.put("Sections", sections);
        ListTag tiles = new ListTag();
        for (Object tile : chunk.getTileEntityMap().values()) {
            NbtCompound t = new NbtCompound();
            ((TileEntity) tile).writeNbt(t);
            tiles.add(t);
        }
        level.put("TileEntities", tiles);
    }

    private BTreeNodeBalancer readChunk(World2 world, NbtCompound level) {
        BTreeNodeBalancer chunk = new BTreeNodeBalancer(world, level.getInt("xPos"), level.getInt("zPos"));
        chunk.setLastSaveTime(level.getLong("LastUpdate"));
        chunk.setPopulated(level.getBoolean("TerrainPopulated"));
        ListTag sections = level.getList("Sections", 10);
        for (int i = 0; i < sections.size(); ++i) {
            NbtCompound s = sections.getCompound(i);
            int y = s.getByte("Y");
            PalettedBlockStorage section = new PalettedBlockStorage(y << 4, s.contains("SkyLight"));
            int[] ids = s.getIntArray("Blocks");
            char[] indices = new char[ids.length];
            for (int j = 0; j < ids.length; ++j) {
                indices[j] = (char) ids[j];
            }
            section.setIndices(indices);
            section.setPalette(new NibbleArray2(s.getByteArray("BlockLight")));
            if (s.contains("SkyLight")) {
                section.setBlockLightArray(new NibbleArray2(s.getByteArray("SkyLight")));
            }
            section.recalculate();
            chunk.getSections()[y] = section;
        }
        // Built once, after every stored section is in place.
        chunk.generateHeightMap();
        ListTag tiles = level.getList("TileEntities", 10);
        for (int i = 0; i < tiles.size(); ++i) {
            TileEntity tile = TileEntity.createAndLoad(tiles.getCompound(i));
            // A tag createAndLoad turns into null is skipped.
            if (tile != null) {
                chunk.addTileEntity(tile.getPos(), tile);
            }
        }
        // Cleared last, so the chunk comes back unmodified whatever the calls above did to the
        // flag.
        chunk.setModified(false);
        return chunk;
    }
}
