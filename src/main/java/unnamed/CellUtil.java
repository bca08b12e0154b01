/*
 * Stores a type number and a list of tagged entries for a tile entity, taken from an item stack's
 * tag by load or from saved data by readNbt, and written back by writeNbt, which getUpdatePacket
 * reuses. The list, extra-value and label getters build their results lazily through refresh,
 * which caches two parallel lists and a label until load or readNbt clears them. Static helpers
 * read the type and the entry count straight from an item stack, or drop its last entry, without
 * needing a tile entity. Several public methods only forward to others under second names.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class CellUtil extends TileEntity {
    private int cellType;
    /**
     * Raw entry list kept as read; refresh turns it into cellItems and extraItems.
     */
    private ListTag itemList;
    /**
     * Set by load and readNbt; until then refresh only fills in a label and leaves both lists
     * null.
     */
    private boolean loaded;
    /**
     * Null means not yet built; refresh fills it and load or readNbt clear it again.
     */
    private List cellItems;
    private List extraItems;
    private String label;
    private static final String ID = "CL_00002044";

    public void load(ItemStack c) {
        this.itemList = null;
        // Without the sub-compound, itemList stays null and the type comes from the stack's
        // metadata instead.
        if (c.hasTag() && c.getTag().contains(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), 10)) {
            NbtCompound c1 = c.getTag().getCompound(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"));
            if (c1.hasKey(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"))) {
                // Stores the result of copy() rather than the list the tag returned.
                this.itemList = (ListTag)c1.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10).copy();
            }
            if (c1.contains(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC"), 99)) {
                this.cellType = c1.getInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC"));
            } else {
                // Keeps only the low four bits of the metadata, so metadata 19 (0x13) gives type
                // 3.
                this.cellType = (c.getMetadata() & 0xF);
            }
        } else {
            this.cellType = (c.getMetadata() & 0xF);
        }
        // Clearing the lists makes the next getter call refresh, which rebuilds all three fields,
        // overwriting the label set just below.
        this.cellItems = null;
        this.extraItems = null;
        this.label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        this.loaded = true;
    }

    @Override
    public void writeNbt(NbtCompound par1NBTTagCompound) {
        super.writeNbt(par1NBTTagCompound);
        par1NBTTagCompound.putInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC"), this.cellType);
        if (this.itemList != null) {
            par1NBTTagCompound.put(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), this.itemList);
        }
    }

    @Override
    public void readNbt(NbtCompound par1NBTTagCompound) {
        super.readNbt(par1NBTTagCompound);
        this.cellType = par1NBTTagCompound.getInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC"));
        // Clears the caches after this so that getters rebuild from the newly read data.
        this.itemList = par1NBTTagCompound.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10);
        this.cellItems = null;
        this.extraItems = null;
        this.label = null;
        this.loaded = true;
    }

    @Override
    public Processor getUpdatePacket() {
        NbtCompound c = new NbtCompound();
        this.writeNbt(c);
        // The whole state from writeNbt is sent, keyed by this tile's position.
        return new SerialRecord(this.pos, 6, c);
    }

    /** The same as load: the placed banner takes colour and patterns from the item stack. */
    public void setOwner(ItemStack c) {
        this.load(c);
    }

    /** The world the banner stands in (null before it is placed); the renderer sways it by its time. */
    public World2 getHolder() {
        return this.getWorld();
    }

    /** The block meta: sixteenths of a turn on a standing banner, the facing index on a wall one. */
    public int getFacing() {
        return this.getBlockMetadata();
    }

    /** The same as getLabel: the key the renderer keeps the banner's layered texture under. */
    public String getTextureName() {
        return this.getLabel();
    }

    /** The same as getCellItems: the pattern of each layer. */
    public List getElements() {
        return this.getCellItems();
    }

    /** The same as getExtraItems: the colour (DyeColor) of each layer. */
    public List getOptions() {
        return this.getExtraItems();
    }

    public int getCellType() {
        return this.cellType;
    }

    /** The same as getCellType: the base colour, the dropped banner item's damage. */
    public int getMeta() {
        return this.cellType;
    }

    public static int cellTypeOf(ItemStack c) {
        NbtCompound c1 = c.getSubCompound(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);
        // Unlike load, the metadata fallback here is not masked to four bits.
        return (c1 != null && c1.hasKey(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC"))) ? c1.getInt(StringDecoder.decode("NGQ4ZmVlY2NmMjFhMTk3ZGFlNjEwMTY3OTgyMTRjZTk5SOSC")) : c.getMetadata();
    }

    public static int cellCount(ItemStack c) {
        NbtCompound c1 = c.getSubCompound(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);
        // Returns 0 when the stack has no sub-compound or no list key.
        return (c1 != null && c1.hasKey(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"))) ? c1.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10).size() : 0;
    }

    public List getCellItems() {
        this.refresh();
        return this.cellItems;
    }

    public List getExtraItems() {
        this.refresh();
        return this.extraItems;
    }

    public String getLabel() {
        this.refresh();
        return this.label;
    }

    // Builds the cached lists and label from the stored item list on first use.
    private void refresh() {
        // Returns early only when all three caches are built.
        if (this.cellItems != null && this.extraItems != null && this.label != null) {
            return;
        }
        if (!this.loaded) {
            this.label = StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC");
        } else {
            this.cellItems = Lists.newArrayList();
            this.extraItems = Lists.newArrayList();
            // Slot 0 of both lists is the base entry: an empty element paired with cellType, so
            // each list has size one plus the number of decoded entries.
            this.cellItems.add(ModelElement.EMPTY);
            this.extraItems.add(TagValue.of(this.cellType));
            // For example, with cellType 4 the label starts as the fixed prefix followed by "4",
            // then grows by each entry's name and value.
            this.label = StringDecoder.decode("ZjVkYWU4N2FjYzNhM2MxMDUxMTgzMmZhNTVjOGRmZTdkNTNjNmUxYTY1SOSC") + this.cellType;
            if (this.itemList != null) {
                for (int i = 0; i < this.itemList.size(); ++i) {
                    NbtCompound c = this.itemList.getCompound(i);
                    ModelElement c2 = ModelElement.fromNbt(c.getChild(StringDecoder.decode("NTY1MDc2OGQ1MDQ1M2U5NTdjMDhjYmU2MDY1NzY2NmU2YjlmMTE2ZmNiSOSC")));
                    // Entries whose element does not decode are skipped entirely, so list
                    // positions can differ from itemList positions.
                    if (c2 != null) {
                        this.cellItems.add(c2);
                        int i1 = c.getInt(StringDecoder.decode("YmI2MGM0ZTk1MzY0NGNhMTJmYTRkZjRiNDEwMTNmMzliSOSC"));
                        this.extraItems.add(TagValue.of(i1));
                        this.label += c2.getName() + i1;
                    }
                }
            }
        }
    }

    public static void removeLastCell(ItemStack c) {
        NbtCompound c1 = c.getSubCompound(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"), false);
        // The key is checked with type 9 here but read with type 10 on the next line.
        if (c1 != null && c1.contains(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 9)) {
            ListTag c2 = c1.getList(StringDecoder.decode("ODk5ODJhYTgyZjAwZDQxZDU0NDAwMDZlZmRmZDAyM2I2YTA3ZjYzSOSC"), 10);
            if (c2.size() > 0) {
                // Removes only the last entry of the list it gets back.
                c2.remove(c2.size() - 1);
                if (c2.isEmpty()) {
                    // Once the list is empty, the whole sub-compound goes, and the stack's tag is
                    // set to null if nothing else is left in it.
                    c.getTag().remove(StringDecoder.decode("NjgzYjY0MWJlZWVkNTdiNjA2OTRkNDY5MTViZTY4M2YzMzM3YWQwODVlSOSC"));
                    if (c.getTag().isEmpty()) {
                        c.setTag((NbtCompound) null);
                    }
                }
            }
        }
    }
}
