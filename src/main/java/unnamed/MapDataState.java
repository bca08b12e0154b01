/*
 * Keeps a 128x128 grid of color bytes with a center position and two byte settings, reads and
 * writes them through an NBT compound, and tracks one RegionSplitter per holder plus a name-keyed
 * map of markers. updateDecoration registers the holder, drops splitters whose owner is removed or
 * no longer carries the stack, and re-adds markers from owners, from an item frame and from the
 * stack's tag list. addDecoration turns world coordinates into marker bytes. regionMap and
 * dirtyRegions change together: each splitter is added to both and removed from both.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class MapDataState extends AbstractPlacement {

    public int centerX;

    public int centerZ;

    public byte scale;

    public byte dimension;

    /**
     * 16384 is 128*128, indexed as x + y*128 (see the copy loop in visit).
     */
    public byte[] colors = new byte[16384];

    /**
     * Holds the same RegionSplitter objects as the values of regionMap; updateDecoration and
     * onRegionUpdate walk this list.
     */
    public List dirtyRegions = Lists.newArrayList();

    /**
     * Keys each holder to its splitter, so a holder never gets a second one.
     */
    private Map regionMap = Maps.newHashMap();

    /**
     * Marker name to ByteQuad; the linked map keeps markers in the order they were first added.
     */
    public Map decorations = Maps.newLinkedHashMap();

    private static final String REGISTRY_NAME = "CL_00000577";

    /** The same as label: the name the data is saved under (the map texture cache keys by it). */
    public final String id;


    public MapDataState(String id) {
        super(id);
        this.id = id;
    }

    /**
     * Snaps to a grid of cells j wide, offset by 64. Scale 0: j = 128, x = 100 gives
     * floor(164/128) = 1, so centerX = 128 + 64 - 64 = 128; x = 0 gives centerX = 0. Scale 1: j =
     * 256, x = 0 gives 0 + 128 - 64 = 64.
     */
    public void setCenter(double x, double z, int scale) {
        int j = 128 * (1 << scale);
        int k = MathUtil.floor((x + 64.0D) / j);
        int l = MathUtil.floor((z + 64.0D) / j);
        this.centerX = k * j + j / 2 - 64;
        this.centerZ = l * j + j / 2 - 64;
    }

    @Override
    public void visit(NbtCompound nbttagcompound) {
        // Reads the same decoded keys that accept writes, so a saved compound loads back into
        // these fields.
        this.scale = nbttagcompound.getByte(StringDecoder.decode("ODA2MWMzN2UxODM3MWViODBhM2FmMmIwY2FlOGExNjY0SOSC"));
        this.centerX = nbttagcompound.getInt(StringDecoder.decode("NzFkNjA1ODA5MmMzZjE3OTFmMGYxOTQzMzZhMzc1ZGIzNGRiSOSC"));
        this.centerZ = nbttagcompound.getInt(StringDecoder.decode("MzZlNmJmMGFiZmZjYTJlMThiYTdmNDk2YTI2ZDViZmQ1SOSC"));
        this.dimension = nbttagcompound.getByte(StringDecoder.decode("YWVlNmUwOWE5NzYyMTk2Yjk1OGRhYjJkMWI4NzA2ZDk1ODE5YmJmZmFjSOSC"));
        // Limits dimension to 0..4, so 1 << dimension in addDecoration is at most 16.
        this.dimension = (byte) MathUtil.clamp(this.dimension, 0, 4);
        short short1 = nbttagcompound.getShort(StringDecoder.decode("YTJjMDlhN2FiMTRjYjZiNTBkZmRjY2Q3YzhhZWJmODUyYTNkOTlmMjFmSOSC"));
        short short2 = nbttagcompound.getShort(StringDecoder.decode("OTE1ZDU1MDg0YWExMTY3ZWVlOTE2ZjMxNjBjOTI2MGZjNzY2ZTk4NGY2SOSC"));

        // A 128 by 128 stored size takes the array as it is.
        if (short1 == 128 && short2 == 128) {
            this.colors = nbttagcompound.getByteArray(StringDecoder.decode("MmI1MmMwMGJjMzhiMzRiNzc0N2NmM2JkMDUyOWYyZGMwZjQ3ODkxNGJjSOSC"));
        } else {
            // Stored colors have another size: copy them centered into a 128x128 array
            byte[] abyte = nbttagcompound.getByteArray(StringDecoder.decode("MmI1MmMwMGJjMzhiMzRiNzc0N2NmM2JkMDUyOWYyZGMwZjQ3ODkxNGJjSOSC"));
            this.colors = new byte[16384];
            // Offsets center the stored image. Width 64 gives j = 32, so stored column 0 lands at
            // column 32; width 256 gives j = -64, so stored columns below 64 or above 191 fall
            // outside 0..127 and are skipped.
            int j = (128 - short1) / 2;
            int k = (128 - short2) / 2;

            for (int l = 0; l < short2; ++l) {
                int i1 = l + k;

                if (i1 >= 0 && i1 < 128) {
                    for (int j1 = 0; j1 < short1; ++j1) {
                        int k1 = j1 + j;

                        if (k1 >= 0 && k1 < 128) {
                            this.colors[k1 + i1 * 128] = abyte[j1 + l * short1];
                        }
                    }
                }
            }
        }
    }

    @Override
    public void accept(NbtCompound nbttagcompound) {
        nbttagcompound.putByte(StringDecoder.decode("ODA2MWMzN2UxODM3MWViODBhM2FmMmIwY2FlOGExNjY0SOSC"), this.scale);
        nbttagcompound.putInt(StringDecoder.decode("NzFkNjA1ODA5MmMzZjE3OTFmMGYxOTQzMzZhMzc1ZGIzNGRiSOSC"), this.centerX);
        nbttagcompound.putInt(StringDecoder.decode("MzZlNmJmMGFiZmZjYTJlMThiYTdmNDk2YTI2ZDViZmQ1SOSC"), this.centerZ);
        nbttagcompound.putByte(StringDecoder.decode("YWVlNmUwOWE5NzYyMTk2Yjk1OGRhYjJkMWI4NzA2ZDk1ODE5YmJmZmFjSOSC"), this.dimension);
        // Always writes 128 by 128, so a later visit takes the direct path.
        nbttagcompound.putShort(StringDecoder.decode("YTJjMDlhN2FiMTRjYjZiNTBkZmRjY2Q3YzhhZWJmODUyYTNkOTlmMjFmSOSC"), (short) 128);
        nbttagcompound.putShort(StringDecoder.decode("OTE1ZDU1MDg0YWExMTY3ZWVlOTE2ZjMxNjBjOTI2MGZjNzY2ZTk4NGY2SOSC"), (short) 128);
        nbttagcompound.putByteArray(StringDecoder.decode("MmI1MmMwMGJjMzhiMzRiNzc0N2NmM2JkMDUyOWYyZGMwZjQ3ODkxNGJjSOSC"), this.colors);
    }

    public void updateDecoration(AbstractHighlightWidget mapInfo, ItemStack stack) {
        if (!this.regionMap.containsKey(mapInfo)) {
            RegionSplitter mapinfo = new RegionSplitter(this, mapInfo);
            this.regionMap.put(mapInfo, mapinfo);
            this.dirtyRegions.add(mapinfo);
        }

        // A holder that no longer carries the stack loses the marker under its name.
        if (!mapInfo.inventory.contains(stack)) {
            this.decorations.remove(mapInfo.getName());
        }

        for (int j = 0; j < this.dirtyRegions.size(); ++j) {
            RegionSplitter mapinfo1 = (RegionSplitter) this.dirtyRegions.get(j);

            // A splitter stays while its owner is not removed and carries the stack, or while the
            // stack is in a frame; otherwise it leaves both collections.
            if (!mapinfo1.owner.removed && (mapinfo1.owner.inventory.contains(stack) || stack.isInFrame())) {
                // A type 0 marker is added only when the stack is not framed and the owner's
                // dimension equals this.scale.
                if (!stack.isInFrame() && mapinfo1.owner.dimension == this.scale) {
                    this.addDecoration(0, mapinfo1.owner.world, mapinfo1.owner.getName(), mapinfo1.owner.posX, mapinfo1.owner.posZ, mapinfo1.owner.yaw);
                }
            } else {
                this.regionMap.remove(mapinfo1.owner);
                this.dirtyRegions.remove(mapinfo1);
            }
        }

        // A framed stack adds a type 1 marker at the frame's position, named by a prefix plus the
        // frame's name, with rotation of 90 degrees per horizontal index.
        if (stack.isInFrame()) {
            HoveringCreature entityplayer = stack.getItemFrame();
            Vec3 vec3d = entityplayer.getPosition();
            this.addDecoration(1, mapInfo.world, StringDecoder.decode("ZDA4NGI2OWFiMjhiMWE5MGI3YmZlOWUxOTAzNjgxNWFjZGI3SOSC") + entityplayer.getName(), vec3d.getX(), vec3d.getZ(), entityplayer.direction.getHorizontalIndex() * 90);
        }

        // NBT type 9 is a list and 10 a compound; entries whose name already has a marker are
        // skipped, so they are not overwritten here.
        if (stack.hasTag() && stack.getTag().hasKey(StringDecoder.decode("NjY2Mzk0N2MxY2UyNWZkZWIwMDVjZWJlNTNmYWQ4YjAzSOSC"), 9)) {
            ListTag nbttaglist = stack.getTag().getTagList(StringDecoder.decode("NjY2Mzk0N2MxY2UyNWZkZWIwMDVjZWJlNTNmYWQ4YjAzSOSC"), 10);

            for (int i = 0; i < nbttaglist.size(); ++i) {
                NbtCompound nbttagcompound = nbttaglist.getCompound(i);

                if (!this.decorations.containsKey(nbttagcompound.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")))) {
                    this.addDecoration(nbttagcompound.getByte(StringDecoder.decode("MjIyODkyMWZlNzNkNTU1MDQyNTM5Njk4Y2NhZjA4ZTAwZDg5YjRmYTlmMWQxSOSC")), mapInfo.world, nbttagcompound.getString(StringDecoder.decode("Njg5MjNkYzgzNTVmOTM4MzhlN2QzYjYyNTcwZDRhNjVhMThjSOSC")), nbttagcompound.getDouble(StringDecoder.decode("NTQ3MzdmYmRhOGNhOGE5ODFjNjI4NmM0NTM0MDI3MmFjYmNlZTgzYzYySOSC")), nbttagcompound.getDouble(StringDecoder.decode("Njg5YmFhODQ0MTcwNjQ2NTViZDMzZGY3YTVhNDJkZjg4SOSC")), nbttagcompound.getDouble(StringDecoder.decode("Y2MwYTMyZmUwNTUxNTFhMDdkN2IwMDAzZWVjMjYzYjkyMzU2SOSC")));
                }
            }
        }
    }

    /**
     * With dimension 0 and x = centerX + 10, f = 10 and b0 = (int)(20 + 0.5) = 20. Markers within
     * 63 map units on both axes are placed directly, those out to 320 are pinned to an edge, and
     * those farther are removed.
     */
    private void addDecoration(int type, World2 c, String name, double x, double z, double rotation) {
        int k = 1 << this.dimension;
        float f = (float) (x - (double) this.centerX) / (float) k;
        float f1 = (float) (z - (double) this.centerZ) / (float) k;
        byte b0 = (byte) ((int) ((double) (f * 2.0F) + 0.5D));
        byte b1 = (byte) ((int) ((double) (f1 * 2.0F) + 0.5D));
        int l = 63;
        byte b2;

        if (f >= (float) (-l) && f1 >= (float) (-l) && f <= (float) l && f1 <= (float) l) {
            // Maps degrees to 16 steps after a half-step offset: rotation 90 gives (98 * 16 / 360)
            // = 4.
            b2 = (byte) ((int) ((rotation + (rotation < 0.0D ? -8.0D : 8.0D)) * 16.0D / 360.0D));

            if (this.scale < 0) {
                // Pseudo-random rotation that changes over time
                int i1 = (int) (c.getTotalTime() / 10L);
                // When scale is negative, rotation comes from a mix of the total time divided by
                // 10, masked to 0..15, so it changes every 10 time units.
                b2 = (byte) (i1 * i1 * 34187121 + i1 * 121 >> 15 & 15);
            }
        } else {
            if (Math.abs(f) >= 320.0F || Math.abs(f1) >= 320.0F) {
                this.decorations.remove(name);
                return;
            }

            // Outside the map: pin the marker to the nearest edge
            type = 6;
            b2 = 0;

            // (int)(126 + 2.5) = 128, which the byte cast turns into -128, the low edge.
            if (f <= (float) (-l)) {
                b0 = (byte) ((int) ((double) (l * 2) + 2.5D));
            }

            if (f1 <= (float) (-l)) {
                b1 = (byte) ((int) ((double) (l * 2) + 2.5D));
            }

            // l * 2 + 1 = 127, the high edge.
            if (f >= (float) l) {
                b0 = (byte) (l * 2 + 1);
            }

            if (f1 >= (float) l) {
                b1 = (byte) (l * 2 + 1);
            }
        }

        // A marker with the same name is replaced; the linked map keeps its first position.
        this.decorations.put(name, new ByteQuad((byte) type, b0, b1, b2));
    }

    /**
     * Returns null for a holder with no splitter; getOrCreateRegion creates one first.
     */
    public Processor createPacket(ItemStack stack, World2 c, AbstractHighlightWidget mapInfo) {
        RegionSplitter mapinfo1 = (RegionSplitter) this.regionMap.get(mapInfo);
        return mapinfo1 == null ? null : mapinfo1.createPacket(stack);
    }

    /**
     * Sets the enabled flag so the data is saved, then widens every splitter's bounds with the
     * same two values.
     */
    public void onRegionUpdate(int left, int right) {
        super.setEnabled(true);

        for (RegionSplitter regionsplitter : (List<RegionSplitter>) this.dirtyRegions) {
            regionsplitter.expandBounds(left, right);
        }
    }

    /**
     * Creates the splitter on first use and adds it to both collections.
     */
    public RegionSplitter getOrCreateRegion(AbstractHighlightWidget mapInfo) {
        RegionSplitter regionsplitter = (RegionSplitter) this.regionMap.get(mapInfo);

        if (regionsplitter == null) {
            regionsplitter = new RegionSplitter(this, mapInfo);
            this.regionMap.put(mapInfo, regionsplitter);
            this.dirtyRegions.add(regionsplitter);
        }

        return regionsplitter;
    }



    /** The same as setCenter. */
    public void calculateCenter(double x, double z, int scale) {
        this.setCenter(x, z, scale);
    }

    /** Marks the data to be saved. */
    public void markDirty() {
        // Sets the same flag as onRegionUpdate without touching any splitter.
        this.setEnabled(true);
    }

    /** The same as onRegionUpdate: pixel x, y changed (saved, and sent to the holders). */
    public void markColumnDirty(int x, int y) {
        this.onRegionUpdate(x, y);
    }

    /** The same as getOrCreateRegion. */
    public RegionSplitter getSplitter(AbstractHighlightWidget holder) {
        return this.getOrCreateRegion(holder);
    }

    /** The same as updateDecoration. */
    public void addHighlight(AbstractHighlightWidget holder, ItemStack stack) {
        this.updateDecoration(holder, stack);
    }

    /** The same as createPacket. */
    public Processor createProcessor(ItemStack stack, World2 world, AbstractHighlightWidget holder) {
        return this.createPacket(stack, world, holder);
    }
}
