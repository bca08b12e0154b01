/*
 * Keeps per-item map tile data saved in the world and repaints it from the terrain around a
 * highlighted entity. getTileFromContext looks up a MapDataState under a decoded prefix plus the
 * stack's item name. On the non-remote side it creates that state on demand, storing a fresh id as
 * the stack's damage and centring the tile on the spawn point. Each draw call does that lookup,
 * adds the entity's highlight and, when active, runs smoothTile, which samples block columns and
 * writes shaded color bytes into the 128 by 128 colors array. onCrafted copies the state to a new
 * id one step coarser, and the tooltip reads the same state back.
 */
package unnamed;

import com.google.common.collect.HashMultiset;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multisets;

import java.util.List;

public class SmoothLayer extends PermissiveResolver {

    private static final String logger = "CL_00000047";

    protected SmoothLayer() {
        this.setPermissive(true);
    }

    /**
     * Unlike getTileFromContext, this keys by the given offset and creates data on either side.
     * The new entry is stored before returning, so a second call with the same offset gets the
     * same object.
     */
    public static MapDataState getCachedTile(final int offset,
            final World2 world) {
        final String key = StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC") + offset;
        MapDataState mapdata = (MapDataState) world.getSavedData(
                MapDataState.class, key);
        if (mapdata == null) {
            mapdata = new MapDataState(key);
            world.setSavedData(key, mapdata);
        }

        return mapdata;
    }

    public MapDataState getTileFromContext(final ItemStack stack,
            final World2 world) {
        MapDataState mapdata = (MapDataState) world.getSavedData(
                MapDataState.class, StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC")
                        + stack.getItemName());
        // On the remote side a missing entry is not created, so callers can get null here.
        if (mapdata == null && !world.isRemote) {
            // The stack's damage takes a new id before the key is rebuilt below, so that key
            // reflects what getItemName returns after the change rather than the one used in the
            // lookup.
            stack.setDamage(world
                    .getNextMapId(StringDecoder.decode("MDcwZjA3YTRhMzhiYTYxMDU1MWUwOGNkYzNhNDM3MjIzNTMxYTlkZGQxSOSC")));
            final String key = StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC")
                    + stack.getItemName();
            mapdata = new MapDataState(key);
            // The dimension field holds the scale exponent: 3 gives 1 << 3 = 8 blocks per pixel in
            // smoothTile. The field named scale holds the world's dimension id, which smoothTile
            // compares against before painting.
            mapdata.dimension = 3;
            mapdata.calculateCenter(world.getWorldInfo().getSpawnX(),
                    world.getWorldInfo().getSpawnZ(), mapdata.dimension);
            mapdata.scale = (byte) world.dimension.getId();
            mapdata.markDirty();
            world.setSavedData(key, mapdata);
        }

        return mapdata;
    }

    /**
     * Repaints only when the world's dimension id equals mapdata.scale and the entity is a
     * highlight widget. Each call advances the splitter's options counter, so the sampled columns
     * rotate over sixteen calls.
     */
    public void smoothTile(final World2 world, final AbstractAnimatedWidget entity,
            final MapDataState mapdata) {
        if (world.dimension.getId() == mapdata.scale
                && entity instanceof AbstractHighlightWidget) {
            // i is blocks per pixel, and l and i2 are the entity's pixel column and row, offset by
            // 64 so the center lands mid-map. With i = 8 and an entity 40 blocks east of centerX,
            // l = 40 / 8 + 64 = 69.
            final int i = 1 << mapdata.dimension;
            final int j = mapdata.centerX;
            final int k = mapdata.centerZ;
            final int l = MathUtil.floor(entity.posX - j) / i + 64;
            final int i2 = MathUtil.floor(entity.posZ - k) / i + 64;
            // j2 is the repaint radius in pixels: 16 at i = 8, or 8 when the dimension reports
            // isSupported.
            int j2 = 128 / i;
            if (world.dimension.isSupported()) {
                j2 /= 2;
            }

            final RegionSplitter mapinfo = mapdata
                    .getSplitter((AbstractHighlightWidget) entity);
            ++mapinfo.options;
            boolean flag = false;

            for (int k2 = l - j2 + 1; k2 < l + j2; ++k2) {
                // Only columns whose low four bits match the counter are sampled, which is one
                // column in sixteen per call. flag also lets through the column right after one
                // that changed.
                if ((k2 & 15) == (mapinfo.options & 15) || flag) {
                    flag = false;
                    // d2 carries the previous row's mean height, so each pixel is shaded against
                    // its northern neighbour. The loop starts one row early (l2 may be -1) only to
                    // seed d2, and the l2 >= 0 check keeps that row from being written.
                    double d2 = 0.0D;
                    for (int l2 = i2 - j2 - 1; l2 < i2 + j2; ++l2) {
                        if (k2 >= 0 && l2 >= -1 && k2 < 128 && l2 < 128) {
                            final int i3 = k2 - l;
                            final int j3 = l2 - i2;
                            // flag2 marks pixels in the outer two-pixel ring of the circle, which
                            // are written in a checkerboard to dither the edge.
                            final boolean flag2 = i3 * i3 + j3 * j3 > (j2 - 2) * (j2 - 2);
                            // k3 and l3 are the world block coordinates of the pixel's corner; i4
                            // and j4 below are their offsets within the 16-wide chunk.
                            final int k3 = (j / i + k2 - 64) * i;
                            final int l3 = (k / i + l2 - 64) * i;
                            final HashMultiset hashmultiset = HashMultiset.create();
                            final BTreeNodeBalancer chunk = world.getChunkAt(new Vec3(k3,
                                    0, l3));

                            // Sampling happens only when isReady returns false; otherwise the
                            // pixel is left unchanged and d2 keeps its previous value.
                            if (!chunk.isReady()) {
                                final int i4 = k3 & 15;
                                final int j4 = l3 & 15;
                                int k4 = 0;
                                double d3 = 0.0D;

                                if (world.dimension.isSupported()) {
                                    // In an isSupported dimension there is no height scan. A hash
                                    // of the coordinates picks LIGHT weighted 10 or DARK weighted
                                    // 100, and the height is fixed at 100.
                                    final int l4 = k3 + l3 * 231871;

                                    if ((l4 * l4 * 31287121 + l4 * 11 >> 20 & 1) == 0) {
                                        hashmultiset.add(Colors.LIGHT.getMapColor(Colors.LIGHT.getKeyed()
                                                ), 10);
                                    } else {
                                        hashmultiset.add(Colors.DARK.getMapColor(Colors.DARK.getKeyed()
                                                ), 100);
                                    }

                                    d3 = 100.0D;
                                } else {
                                    for (int l4 = 0; l4 < i; ++l4) {
                                        for (int i5 = 0; i5 < i; ++i5) {
                                            int k5 = chunk.getHeightAt(l4 + i4,
                                                    i5 + j4) + 1;
                                            KeyedStore iblockstate = Colors.NONE.getKeyed();

                                            if (k5 > 1) {
                                                // Walks down from one above the height map value
                                                // until it finds a block whose map color is not
                                                // NONE, or until y reaches 0.
                                                do {
                                                    --k5;
                                                    iblockstate = chunk
                                                            .getBlockState(new Vec3(l4 + i4,
                                                                    k5, i5 + j4));
                                                } while (iblockstate.getBlock()
                                                        .getMapColor(iblockstate) == PaletteColor.NONE && k5 > 0);

                                                // count the liquid depth below the surface
                                                if (k5 > 0 && iblockstate.getBlock()
                                                        .getMaterial().isLiquid()) {
                                                    // k4 counts liquid blocks beneath the surface,
                                                    // summed over all i times i columns and averaged
                                                    // below.
                                                    int j5 = k5 - 1;
                                                    Box block;

                                                    do {
                                                        block = chunk.getBlockAt(l4 + i4,
                                                                j5--, i5 + j4);
                                                        ++k4;
                                                    } while (j5 > 0
                                                            && block.getMaterial().isLiquid());
                                                }
                                            }

                                            // Each of the i times i columns adds its share, so d3
                                            // ends as the mean surface height; at i = 8 each
                                            // column adds k5 / 64.
                                            d3 += k5 / (double) (i * i);
                                            hashmultiset.add(iblockstate
                                                    .getBlock()
                                                    .getMapColor(iblockstate));
                                        }
                                    }
                                }

                                k4 = k4 / (i * i);
                                // The slope against the previous row, plus a ±0.2 checkerboard
                                // term, picks the shade l5. With i = 8, d3 = 70 and d2 = 68, (2 *
                                // 4) / 12 = 0.67, giving 0.87 or 0.47, so shade 2 or 1. Drops
                                // below -0.6 give shade 0.
                                double d4 = (d3 - d2) * 4.0D / (i + 4)
                                        + ((k2 + l2 & 1) - 0.5D) * 0.4D;
                                int l5 = 1;

                                if (d4 > 0.6D) {
                                    l5 = 2;
                                }

                                if (d4 < -0.6D) {
                                    l5 = 0;
                                }

                                // The most frequent color among the sampled columns wins, and an
                                // empty multiset yields NONE.
                                final PaletteColor materialmapcolor = (PaletteColor) Iterables
                                        .getFirst(
                                                Multisets.copyHighestCountFirst(hashmultiset),
                                                PaletteColor.NONE);

                                // Liquid is shaded by depth instead of slope. A mean depth of 3
                                // gives 0.3 or 0.5, so shade 2 or 1, and depths of 10 or more
                                // always give shade 0.
                                if (materialmapcolor == PaletteColor.LIQUID) {
                                    d4 = k4 * 0.1D + (k2 + l2 & 1) * 0.2D;
                                    l5 = 1;

                                    if (d4 < 0.5D) {
                                        l5 = 2;
                                    }

                                    if (d4 > 0.9D) {
                                        l5 = 0;
                                    }
                                }

                                d2 = d3;

                                // Only pixels inside radius j2 are written, and on the dithered
                                // ring only those where k2 + l2 is odd.
                                if (l2 >= 0 && i3 * i3 + j3 * j3 < j2 * j2
                                        && (!flag2 || (k2 + l2 & 1) != 0)) {
                                    final byte b0 = mapdata.colors[k2
                                            + l2 * 128];
                                    // Each color byte packs the palette index times four plus a
                                    // shade from 0 to 2.
                                    final byte b1 = (byte) (materialmapcolor.index
                                            * 4 + l5);

                                    // Writing only on change limits markColumnDirty calls to real
                                    // edits, and setting flag makes the next column get sampled
                                    // too.
                                    if (b0 != b1) {
                                        mapdata.colors[k2 + l2 * 128] = b1;
                                        mapdata.markColumnDirty(k2, l2);
                                        flag = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void draw(final ItemStack stack, final World2 world,
            final AbstractAnimatedWidget entity, final int slot, final boolean active) {
        // All work is skipped on the remote side, where getTileFromContext would not create data.
        if (!world.isRemote) {
            final MapDataState mapdata = this.getTileFromContext(stack, world);
            if (entity instanceof AbstractHighlightWidget) {
                // Add marker to map
                mapdata.addHighlight((AbstractHighlightWidget) entity, stack);
            }
            if (active) {
                this.smoothTile(world, entity, mapdata);
            }
        }
    }

    @Override
    public Processor createProcessor(final ItemStack stack, final World2 world,
            final AbstractHighlightWidget entity) {
        // Builds the processor from the stack's stored tile state, which is created on demand as
        // in getTileFromContext.
        return this.getTileFromContext(stack, world).createProcessor(stack,
                world, entity);
    }

    @Override
    public void onCrafted(final ItemStack stack, final World2 world,
            final AbstractHighlightWidget entity) {
        // Runs only for a stack whose tag carries the decoded flag. The stack then gets a new id,
        // and a new state is saved under it while the old data stays under the old key.
        if (stack.isTagged()
                && stack.getTag().getFlag(StringDecoder.decode("YzZhNjg4NmU5YzJmMWFhZTNlOGQ1ZTczMmY5MWUwMzc2YzljMTQxSOSC"))) {
            final MapDataState fakestate = Layers.SMOOTH.getTileFromContext(stack,
                    world);
            stack.setDamage(world.getNextMapId(StringDecoder
                    .decode("MDcwZjA3YTRhMzhiYTYxMDU1MWUwOGNkYzNhNDM3MjIzNTMxYTlkZGQxSOSC")));
            final MapDataState mapstate = new MapDataState(StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC")
                    + stack.getItemName());

            // One step coarser than the source, capped at 4: a source at 3 gives 4, and one at 4
            // stays at 4.
            mapstate.dimension = (byte) (fakestate.dimension + 1);

            if (mapstate.dimension > 4) {
                mapstate.dimension = 4;
            }

            // Recentred at the old center with the new exponent. The dimension id in scale is
            // copied, so smoothTile still paints the tile in the same world.
            mapstate.calculateCenter(fakestate.centerX, fakestate.centerZ,
                    mapstate.dimension);
            mapstate.scale = fakestate.scale;
            mapstate.markDirty();
            world.setSavedData(StringDecoder.decode("YWZlODkwM2FjZTY0YzVlNjI5OTEzMjFkNjM3YjI5MWE4OTkySOSC")
                    + stack.getItemName(), mapstate);
        }
    }

    @Override
    public void addTooltipLines(final ItemStack stack,
            final AbstractHighlightWidget entity, final List tooltip,
            final boolean active) {
        final MapDataState mapdata = this.getTileFromContext(stack,
                entity.world);

        // mapdata is null when the entry is missing on the remote side.
        if (active) {
            if (mapdata == null) {
                tooltip.add(StringDecoder.decode("NDlmYjI0YjdmODZkYzI5NGYyYThlZjU5NTRhZjY1MmVlMWJlSOSC"));
            } else {
                // Shows the block span per pixel (8 for exponent 3), then the exponent against the
                // cap of 4 used in onCrafted.
                tooltip.add(StringDecoder.decode("NDBlMjg0MDFkODNkMGRkNTY2YjJiZGIzNWZmOWRkZDY4NjJjSOSC") + (1 << mapdata.dimension));
                tooltip.add(StringDecoder.decode("NjZhZjg5NGQ1NTZjZTE4YzRiZDFjMjZmMDU0ZGUzY2Q3SOSC")
                        + mapdata.dimension
                        + StringDecoder.decode("MDM5YTQ1YTljZTIzOTRmODE1M2U3ZjhhYTk5NThkMzM2MTk0YjdhYThlNWExSOSC")
                        + 4 + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
            }
        }
    }

    /** A filled map goes by its number (its damage): its data is saved under the map key and that number. */
    @Override
    public String getLabel(final ItemStack stack) {
        return String.valueOf(stack.getMetadata());
    }
}
