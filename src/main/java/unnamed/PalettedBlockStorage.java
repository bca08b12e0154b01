/*
 * Stores one 16x16x16 cube of block states as 4096 char IDs looked up in Box.STATE_IDS, plus two
 * 4-bit-per-position NibbleArray2 layers. setBlockState keeps running counts of non-air and
 * randomly ticking blocks so isEmpty and hasTickingBlocks need no scan. When indices are replaced
 * wholesale through setIndices, recalculate must run to rebuild those counts.
 */
package unnamed;

public class PalettedBlockStorage {
    private int bits;
    private int nonEmptyCount;
    private int tickingCount;
    /**
     * One entry per position. x, y and z must each be 0 to 15, or the packed index leaves the 0 to
     * 4095 range.
     */
    private char[] indices;
    private NibbleArray2 palette;
    private NibbleArray2 blockLight;
    private static final String CLASS_ID = "CL_00000375";

    public PalettedBlockStorage(int bits, boolean hasBlockLight) {
        this.bits = bits;
        this.indices = new char[4096];
        this.palette = new NibbleArray2();
        // The array in the blockLight field exists only when the flag is true, so setNibble and
        // getNibble need that flag.
        if (hasBlockLight) {
            this.blockLight = new NibbleArray2();
        }
    }

    public KeyedStore getBlockState(int x, int y, int z) {
        // indices are packed as y << 8 | z << 4 | x
        KeyedStore state = (KeyedStore) Box.STATE_IDS.getElement(
                this.indices[y << 8 | z << 4 | x]);
        return state != null ? state : Blocks.AIR.getDefaultState();
    }

    public void setBlockState(int x, int y, int z, KeyedStore state) {
        // The old block's contribution is removed before the new one is added, so replacing a
        // block with the same kind leaves both counts unchanged.
        Box oldShape = this.getBlockState(x, y, z).getBlock();
        Box newShape = state.getBlock();
        if (oldShape != Blocks.AIR) {
            --this.nonEmptyCount;
            if (oldShape.ticksRandomly()) {
                --this.tickingCount;
            }
        }

        if (newShape != Blocks.AIR) {
            ++this.nonEmptyCount;
            if (newShape.ticksRandomly()) {
                ++this.tickingCount;
            }
        }

        this.indices[y << 8 | z << 4 | x] = (char) (Box.STATE_IDS.indexOf(state));
    }

    public Box getShape(int x, int y, int z) {
        return this.getBlockState(x, y, z).getBlock();
    }

    public int getEncodedState(int x, int y, int z) {
        KeyedStore state = this.getBlockState(x, y, z);
        return state.getBlock().getMetaFromState(state);
    }

    public boolean isEmpty() {
        return this.nonEmptyCount == 0;
    }

    public boolean hasTickingBlocks() {
        return this.tickingCount > 0;
    }

    public int getBits() {
        return bits;
    }

    public void setNibble(int x, int y, int z, int value) {
        this.blockLight.setNibble(x, y, z, value);
    }

    public int getNibble(int x, int y, int z) {
        return this.blockLight.getNibble(x, y, z);
    }

    /**
     * These go to the NibbleArray2 held in the palette field, not the one in the blockLight field.
     */
    public void setBlockLight(int x, int y, int z, int value) {
        this.palette.setNibble(x, y, z, value);
    }

    public int getBlockLight(int x, int y, int z) {
        return this.palette.getNibble(x, y, z);
    }

    /**
     * Rebuilds both counts by scanning all 4096 positions through getShape.
     */
    public void recalculate() {
        this.nonEmptyCount = 0;
        this.tickingCount = 0;

        for (int x = 0; x < 16; ++x) {
            for (int y = 0; y < 16; ++y) {
                for (int z = 0; z < 16; ++z) {
                    Box shape = this.getShape(x, y, z);
                    if (shape != Blocks.AIR) {
                        ++this.nonEmptyCount;
                        if (shape.ticksRandomly()) {
                            ++this.tickingCount;
                        }
                    }
                }
            }
        }
    }

    public char[] getIndices() {
        return indices;
    }

    public void setIndices(char[] cs) {
        indices = cs;
    }

    public NibbleArray2 getPalette() {
        return palette;
    }

    public NibbleArray2 getBlockLightArray() {
        return blockLight;
    }

    public void setPalette(NibbleArray2 c) {
        palette = c;
    }

    public void setBlockLightArray(NibbleArray2 nibbleArray2) {
        this.blockLight = nibbleArray2;
    }
}
